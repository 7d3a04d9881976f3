/*
 * Submits feedback twice: whitespace-only text must show the error, start nothing and keep the
 * screen open. Filled text must start a mailto SENDTO intent whose body lists the ticked
 * categories and the message, and then close the screen.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.FeedbackActivityBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackActivityTest extends AppTest {

    @Test
    public void emptyTextShowsTheErrorAndFilledTextIsMailedWithTheTickedCategories() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        FeedbackActivityBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.feedback));

        // Three spaces count as empty text.
        binding.feedback.setText("   ");
        binding.submitButton.performClick();
        assertEquals(activity.getString(R.string.feedback_error), binding.feedbackLayout.getError().toString());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(activity.isFinishing());

        binding.design.setChecked(true);
        binding.performance.setChecked(true);
        binding.feedback.setText("Add a rest timer");
        binding.submitButton.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Ticked categories are joined with ", " in the order design, performance, and the
        // unticked functionality is left out.
        assertTrue(body, body.contains(binding.design.getText() + ", " + binding.performance.getText()));
        assertFalse(body, body.contains(binding.functionality.getText()));
        assertTrue(body, body.contains("Add a rest timer"));
        // The screen closes only after a successful send.
        assertTrue(activity.isFinishing());
    }
}
