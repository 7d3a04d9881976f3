/*
 * Collects feedback text and category checkboxes, checks that the text is not empty, then hands an
 * email draft to a mail app and closes.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.FeedbackActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback form: the ticked categories and the typed text go out in an email, then the screen
 * closes. Empty text only shows an error on the field.
 */
public class FeedbackActivity extends AppCompatActivity {

    private FeedbackActivityBinding binding;

    public void submit() {
        // trim makes whitespace-only input count as empty.
        String text = binding.feedback.getText().toString().trim();
        if (text.length() == 0) {
            binding.feedbackLayout.setError(getString(R.string.feedback_error));
            return;
        }
        // The categories are listed by the labels shown on their checkboxes.
        List<CharSequence> categories = new ArrayList<>();
        if (binding.design.isChecked()) categories.add(binding.design.getText());
        if (binding.functionality.isChecked()) categories.add(binding.functionality.getText());
        if (binding.performance.isChecked()) categories.add(binding.performance.getText());
        // ACTION_SENDTO with a mailto: URI offers only apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.feedback_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
        // feedback_body takes two arguments: the ticked labels joined with ", " and the text. With
        // no box ticked, the first argument is an empty string.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.feedback_body, TextUtils.join(", ", categories), text));
        startActivity(intent);
        // The screen closes right after the mail app starts, whether or not the email is sent.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        // Gives the layout's activity variable this instance; until it is set, bound expressions
        // see null.
        binding.setActivity(this);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored and true is always returned, so every menu item counts
        // as handled here.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The home arrow behaves like the back button.
                onBackPressed();
            }
            break;
        }
        return true;
    }
}
