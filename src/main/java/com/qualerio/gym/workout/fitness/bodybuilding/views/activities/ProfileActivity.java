/*
 * Lets the user enter gender, age, weight and height, rewrites the entered figures when the unit
 * radio changes, and on save checks them, stores them through PrefsManager and computes a BMI.
 * onCreate registers the activity as listener of both radio groups and then fills the fields from
 * stored values. onCheckedChanged swaps the centimetre field for the feet and inch fields and
 * converts their text through convertWeight and convertHeight. The is_first_run flag read in
 * onCreate decides where saving leads: first visits schedule the daily alarm and move on to
 * WeeklyGoalActivity, later visits show an interstitial and go back.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ProfileActivityBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.util.ActivityNavigator;
import com.qualerio.gym.workout.fitness.bodybuilding.util.AdManager;
import com.qualerio.gym.workout.fitness.bodybuilding.util.AlarmScheduler;
import com.qualerio.gym.workout.fitness.bodybuilding.util.Analytics;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AppUtils;

public class ProfileActivity extends AppCompatActivity
        implements RadioGroup.OnCheckedChangeListener {

    private final String tag = ProfileActivity.class.getSimpleName();
    private ProfileActivityBinding binding;
    /**
     * Set true in onCreate when the stored is_first_run flag is false; saveProfile reads it to
     * pick where to go after storing.
     */
    private boolean isFirstRun = false;

    /**
     * Rewrites the weight field in the newly chosen unit: true converts the shown pounds to
     * kilograms, false converts kilograms to pounds. An empty field is left as it is, and text
     * that is not a number makes parseFloat throw.
     */
    private void convertWeight(boolean isKg) {
        if (binding.weight.getText().toString().trim().length() > 0) {
            float val = Float.parseFloat(binding.weight.getText().toString().trim());
            if (isKg) val = AppUtils.lbToKg(val);
            else val = AppUtils.kgToLb(val);
            binding.weight.setText(String.valueOf(val));
        }
    }

    /**
     * True fills the centimetre field from feet and inches and needs both filled. False splits the
     * float from cmToFeetInches into the two fields. Only the target unit's fields are written, so
     * the hidden fields keep their old text.
     */
    private void convertHeight(boolean isCm) {
        if (isCm) {
            if (binding.feet.getText().toString().trim().length() > 0 &&
                    binding.inch.getText().toString().trim().length() > 0) {
                float feet = Float.parseFloat(binding.feet.getText().toString().trim());
                float inch = Float.parseFloat(binding.inch.getText().toString().trim());
                float val = AppUtils.feetInchesToCm(feet, inch);
                binding.cm.setText(String.valueOf(val));
            }
        } else {
            if (binding.cm.getText().toString().trim().length() > 0) {
                float val = AppUtils.cmToFeetInches(Float.parseFloat(binding.cm.getText().toString().trim()));
                // feet is the whole part and inch the first two decimal digits. For example,
                // 5.07 gives feet 5 and inch 7.
                int feet = (int) val;
                int inch = Math.round((val - feet) * 100);
                binding.feet.setText(String.valueOf(feet));
                binding.inch.setText(String.valueOf(inch));
            }
        }
    }

    private void loadValues() {
        // A stored gender of 1 checks male; any other value, including what getInt gives for a
        // missing key, checks female.
        RadioButton genderButton =
                PrefsManager.getInstance().getInt(getString(R.string.gender)) == 1 ?
                        binding.male : binding.female;
        genderButton.setChecked(true);
        // Age, weight and height are filled only when their keys exist, so a first visit shows
        // empty fields. Weight is shown as stored and height goes into the centimetre field.
        if (PrefsManager.getInstance().contains(getString(R.string.age))) {
            binding.age.setText(String.valueOf(PrefsManager.getInstance().getInt(getString(R.string.age))));
        }
        if (PrefsManager.getInstance().contains(getString(R.string.weight))) {
            binding.weight.setText(String.valueOf(PrefsManager.getInstance().getFloat(getString(R.string.weight))));
        }
        if (PrefsManager.getInstance().contains(getString(R.string.height))) {
            binding.cm.setText(String.valueOf(PrefsManager.getInstance().getFloat(getString(R.string.height))));
        }
    }

    /**
     * Checks age, then weight, then height, and keeps only the first error it hits. The ranges are
     * age 5 to 100, then either 15 to 250 kg with 61 to 243 cm, or 33 to 551 lb with 2 to 8 feet,
     * where 8 feet is accepted only with 0 inches.
     */
    public void saveProfile() {
        Analytics.getInstance().logEvent(tag, "Save clicked");
        String cm = binding.cm.getText().toString().trim();
        String feet = binding.feet.getText().toString().trim();
        String inch = binding.inch.getText().toString().trim();
        String age = binding.age.getText().toString().trim();
        String weight = binding.weight.getText().toString().trim();
        String error = null;
        if (age.length() != 0) {
            if (Integer.parseInt(age) >= 5 && Integer.parseInt(age) <= 100) {
                if (weight.length() == 0) {
                    error = getString(R.string.invalid) + " " + getString(R.string.weight);
                } else {
                    if (binding.unit1.isChecked()) {
                        if (Float.parseFloat(weight) < 15 || Float.parseFloat(weight) > 250) {
                            error = getString(R.string.invalid_kg_weight);
                        } else if (cm.length() == 0) {
                            error = getString(R.string.invalid) + " " + getString(R.string.height);
                        } else if ((Float.parseFloat(cm) < 61 || Float.parseFloat(cm) > 243)) {
                            error = getString(R.string.invalid_cm_height);
                        }
                    } else if (binding.unit2.isChecked()) {
                        if ((Float.parseFloat(weight) < 33 || Float.parseFloat(weight) > 551)) {
                            error = getString(R.string.invalid_lb_weight);
                        } else if (feet.length() == 0 || inch.length() == 0) {
                            error = getString(R.string.invalid) + " " + getString(R.string.height);
                        } else if (Integer.parseInt(feet) < 2 || Integer.parseInt(feet) > 8 ||
                                (Integer.parseInt(feet) >= 8 && Integer.parseInt(inch) > 0)) {
                            error = getString(R.string.invalid_feet_height);
                        }
                    }
                }
            } else {
                error = getString(R.string.invalid_age);
            }
        } else {
            error = getString(R.string.invalid) + " " + getString(R.string.age);
        }
        // The message is shown in lower case and nothing is stored when any check fails.
        if (error != null) {
            Toast.makeText(this, error.toLowerCase(), Toast.LENGTH_LONG).show();
            return;
        }
        // Only reached after the checks above, so the age and weight text parse as numbers.
        PrefsManager.getInstance().putInt(getString(R.string.age), Integer.parseInt(binding.age.getText().toString().trim()));
        float bmi;
        float value = Float.parseFloat(binding.weight.getText().toString().trim());
        if (binding.unit1.isChecked()) {
            PrefsManager.getInstance().putFloat(getString(R.string.weight), value);
            float height = Float.parseFloat(binding.cm.getText().toString().trim());
            PrefsManager.getInstance().putFloat(getString(R.string.height), height);
            // metric BMI: kg / m^2
            height = height * 0.01f;
            // For example, 70 kg at 175 cm gives 70 / (1.75 * 1.75) = about 22.9.
            bmi = value / (height * height);
        } else {
            // weight is stored in kg, the BMI below uses the entered pounds
            PrefsManager.getInstance().putFloat(getString(R.string.weight), AppUtils.lbToKg(value));
            // The feet and inch fields were checked as non-empty when unit2 is checked; stored
            // height is converted to centimetres like the metric path.
            float feets = 0, inches = 0;
            if (binding.feet.getText().toString().trim().length() > 0 &&
                    binding.inch.getText().toString().trim().length() > 0) {
                feets = Float.parseFloat(binding.feet.getText().toString().trim());
                inches = Float.parseFloat(binding.inch.getText().toString().trim());
                float height = AppUtils.feetInchesToCm(feets, inches);
                PrefsManager.getInstance().putFloat(getString(R.string.height), height);
            }
            // imperial BMI: lb / in^2 * 703
            int height = (int) (feets * 12 + inches);
            // Height is cut to whole inches first. For example, 5 ft 7 in is 67 in, and 150 lb
            // gives 150 / 4489 * 703 = about 23.5.
            bmi = (value / (height * height)) * 703f;
        }
        // Stored alongside the weight and height saved above.
        PrefsManager.getInstance().putFloat(getString(R.string.bmi_value), bmi);
        if (isFirstRun) {
            // The hour and minute keys are read as strings and parsed, so they must already hold
            // digit strings such as those ReminderActivity.pickTime writes.
            int hour = Integer.parseInt(PrefsManager.getInstance().getString(getString(R.string.hour)));
            int minute = Integer.parseInt(PrefsManager.getInstance().getString(getString(R.string.minute)));
            AlarmScheduler.getInstance().scheduleDailyAlarm(this, hour, minute);
            ActivityNavigator.getInstance().startActivity(this, WeeklyGoalActivity.class, false);
        } else {
            AdManager.getInstance().showAdMobInterstitial();
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        binding.setActivity(this);
        // A false is_first_run flag marks the first visit. That visit gets no up arrow, and saving
        // continues to the weekly goal screen instead of going back.
        if (!PrefsManager.getInstance().getBoolean(getString(R.string.is_first_run))) {
            isFirstRun = true;
        } else {
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Listeners are attached before loadValues, so checking the stored gender button fires
        // onCheckedChanged and writes the gender back as 1 or 2.
        binding.genderGroup.setOnCheckedChangeListener(this);
        binding.unitGroup.setOnCheckedChangeListener(this);
        loadValues();
        Analytics.getInstance().logEvent(tag, "Activity opened");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back. Every item is reported handled because true is returned for all of them.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
            }
            break;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.unit_group: {
                // unit1 is the kilogram and centimetre unit, matching the checks in saveProfile.
                // Layouts are switched before the text is converted into the fields now shown.
                if (checkedId == R.id.unit1) {
                    binding.feetLayout.setVisibility(View.GONE);
                    binding.inchLayout.setVisibility(View.GONE);
                    binding.cmLayout.setVisibility(View.VISIBLE);
                    convertWeight(true);
                    convertHeight(true);
                } else if (checkedId == R.id.unit2) {
                    binding.cmLayout.setVisibility(View.GONE);
                    binding.feetLayout.setVisibility(View.VISIBLE);
                    binding.inchLayout.setVisibility(View.VISIBLE);
                    convertWeight(false);
                    convertHeight(false);
                }
            }
            break;
            case R.id.gender_group: {
                // Gender is saved at once when the radio changes, not on save; male is stored as 1
                // and female as 2.
                if (checkedId == R.id.male)
                    PrefsManager.getInstance().putInt(getString(R.string.gender), 1);
                else if (checkedId == R.id.female)
                    PrefsManager.getInstance().putInt(getString(R.string.gender), 2);
            }
            break;
        }
    }
}
