/*
 * Shows the current day's meal plan as cards. When the activity is created, a background thread
 * parses the diets asset, picks the entry for the day number returned by computeDietDay, and
 * passes it to the UI thread. There, showDiets inflates one card per meal listing its recipe names
 * and inserts a native ad card after the first meal. computeDietDay keeps a day counter in
 * preferences together with the date it was last advanced.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AppUtils;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AssetReader;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.MealsBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.utils.Logs;
import com.qualerio.gym.workout.fitness.bodybuilding.models2.MealList;
import com.qualerio.gym.workout.fitness.bodybuilding.util.Analytics;
import com.qualerio.gym.workout.fitness.bodybuilding.util.AdManager;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

public class DietFragment extends Fragment {
    private final String tag = DietFragment.class.getSimpleName();
    private MealsBinding binding;
    /**
     * Holds the one MealList chosen for today; it is assigned on the worker thread before
     * showDiets is posted.
     */
    private MealList diets;
    /**
     * Captured in onAttach and used for asset reads, inflation and preference keys, including from
     * the worker thread.
     */
    private Context context;

    private void loadDiets() {
        new Thread(() -> {
            String content = AssetReader.readAsset(context, "diets_en.json");
            if (content != null) {
                // The whole file becomes an array, and computeDietDay()-1 indexes it, so day 1
                // selects index 0 and day 28 index 27. The array must hold at least as many
                // entries as the day number returned. computeDietDay runs on this worker thread
                // and may write preferences.
                MealList[] diets = new Gson().fromJson(content, MealList[].class);
                if (diets != null && diets.length > 0) {
                    Logs.write(tag, "Total diets: " + diets.length);
                    this.diets = diets[computeDietDay() - 1];
                    // If the fragment is no longer attached when parsing ends, the cards are
                    // simply not shown.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(this::showDiets);
                }
            }
        }).start();
    }

    private void showDiets() {
        for (int i = 0; i < diets.getMeals().length; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_diet_card, null);
            ImageView background = view.findViewById(R.id.background);
            TextView name = view.findViewById(R.id.name);
            TextView recipe = view.findViewById(R.id.recipe);

            StringBuilder results = new StringBuilder();
            name.setText(diets.getMeals()[i].getName());

            // Recipe names are each prefixed with a bullet and joined by newlines, with no
            // trailing newline. For example, recipes A and B give two lines: bullet A, then bullet
            // B.
            int len = diets.getMeals()[i].getRecipes().length;
            for (int j = 0; j < len; j++) {
                results.append("\u25AA ").append(diets.getMeals()[i].getRecipes()[j].getName());
                if (j < len - 1)
                    results.append("\n");
            }
            recipe.setText(results.toString());
            // The image follows position: 0 breakfast, 1 snack, 2 lunch, and 3 or any later
            // position dinner.
            background.setImageResource(i == 0 ? R.drawable.breakfast : i == 1 ? R.drawable.snack : i == 2 ? R.drawable.lunch : R.drawable.dinner);
            binding.meals.addView(view);

            // An ad card follows the first meal
            if (i == 0) {
                View v = LayoutInflater.from(context).inflate(R.layout.layout_ad_card, null);
                FrameLayout adContainer = v.findViewById(R.id.ad_container);
                // The ad card is added only when its layout contains ad_container.
                if (adContainer != null) {
                    AdManager.getInstance().loadNativeAd(context, adContainer, AdManager.AdLayoutType.REGULAR_TYPE);
                    binding.meals.addView(v);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_diet, container, false);
        binding.scrollView.setNestedScrollingEnabled(true);
        Analytics.getInstance().logEvent(tag, "Fragment opened");

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadDiets();
    }

    // Advances the diet day once per new date, starting over after day 28
    public int computeDietDay() {
        // Used when no date has been stored yet, so the first call ever returns and saves day 1.
        int currentDietDay = 1;

        long currentDate = AppUtils.getCurrentDateMillis();
        // If the current date is unavailable (-1), 1 is returned and nothing is saved.
        if (currentDate != -1L) {
            if (PrefsManager.getInstance().getLong(context.getString(R.string.last_diet_date)) != -1L) {
                // For the same date or an earlier one, the stored day is returned unchanged and
                // nothing is written, so repeated calls on one date agree.
                if (currentDate <= PrefsManager.getInstance().getLong(context.getString(R.string.last_diet_date))) {
                    return PrefsManager.getInstance().getInt(context.getString(R.string.diet_day));
                } else {
                    int previousDietDay = PrefsManager.getInstance().getInt(context.getString(R.string.diet_day));
                    // Stored day 27 becomes 28, and stored day 28 wraps back to 1.
                    if (previousDietDay < 28) {
                        previousDietDay++;
                    } else
                        previousDietDay = 1;
                    currentDietDay = previousDietDay;
                }
            }
            // Saving both the day and the date is what lets later calls on the same date return
            // this same day.
            PrefsManager.getInstance().putInt(context.getString(R.string.diet_day), currentDietDay);
            PrefsManager.getInstance().putLong(context.getString(R.string.last_diet_date), currentDate);
        }

        return currentDietDay;
    }
}
