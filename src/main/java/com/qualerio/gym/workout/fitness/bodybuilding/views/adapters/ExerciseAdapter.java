/*
 * Fills a RecyclerView with one card per exercise and pairs each exercise with the ExerciseDay at
 * the same position. The constructor reads the user's weight from PrefsManager once and stores the
 * resource lookup values. bind uses them to compute calories, find a drawable by exercise name and
 * show a duration from WorkoutHelper. onViewRecycled clears text and image, so a reused card never
 * shows the previous exercise when no drawable matches.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.WorkoutItemBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AppUtils;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.WorkoutHelper;
import com.qualerio.gym.workout.fitness.bodybuilding.models.ExerciseDay;
import com.qualerio.gym.workout.fitness.bodybuilding.models.relations.ExerciseWithDetails;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;

import java.util.List;

public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExerciseHolder> {

    private String packageName, resourceType;
    private Resources resources;
    private Context context;

    //Data
    private float weight;
    /**
     * Passed to WorkoutHelper.parseSetValue so the set value matches the current week of the plan.
     */
    private int weekOfPlan;
    /**
     * Indexed in parallel with exercises and must hold at least as many entries, because
     * getItemCount counts exercises while onBindViewHolder reads workouts at the same position.
     */
    private List<ExerciseDay> workouts;
    private List<ExerciseWithDetails> exercises;

    class ExerciseHolder extends RecyclerView.ViewHolder {
        WorkoutItemBinding binding;

        ExerciseHolder(WorkoutItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Update exercise card with the exercises
         *
         * @param workout  the workout day entry used for the set value
         * @param exercise the exercise shown on the card
         */

        void bind(ExerciseDay workout, ExerciseWithDetails exercise) {
            //Get the exercise title
            final String name = exercise.getExercise().getName();

            //Setting the exercise name
            binding.titleText.setText(AppUtils.toTitleCase(name));

            //Set the calories
            float calories = weight * exercise.getExercise().getCalories();
            // Calories are weight times the exercise's calorie factor, rounded to a whole number;
            // for example, weight 70 and factor 0.5 give 35.
            binding.caloriesText.setText(context.getString(R.string.dynamic_calories,
                    String.valueOf(Math.round(calories))));

            // The exercise name is looked up as a drawable resource name. A result of 0 means
            // there is no match, so Picasso is skipped and the image stays cleared by onViewRecycled.
            int image = resources.getIdentifier(name, resourceType, packageName);
            if (image != 0) Picasso.get().load(image).into(binding.referenceImage);

            // The set value chosen for this week feeds calculateLoad, whose result is treated as
            // milliseconds below.
            int exerciseTime = WorkoutHelper.calculateLoad(exercise.getExercise(),
                    WorkoutHelper.parseSetValue(weekOfPlan, workout, exercise.getExercise()));

            // Integer division truncates to whole seconds, so 45500 displays as 45.
            binding.timeText.setText(context.getString(R.string.dynamic_seconds,
                    String.valueOf(exerciseTime / 1000)));
        }
    }

    public ExerciseAdapter(Context context, int weekOfPlan, final List<ExerciseDay> workouts,
                           final List<ExerciseWithDetails> exercises) {
        this.weekOfPlan = weekOfPlan;
        this.context = context;
        this.resourceType = "drawable";
        this.workouts = workouts;
        this.resources = context.getResources();
        this.packageName = context.getPackageName();
        this.exercises = exercises;

        PrefsManager prefsManager = PrefsManager.getInstance();
        // Weight is read only here, so a later change to the preference shows only in a newly
        // built adapter.
        this.weight = prefsManager.getFloat(context.getString(R.string.weight));
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public ExerciseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        WorkoutItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.row_layout_exercise, parent, false);
        return new ExerciseHolder(binding);
    }

    @Override
    public void onViewRecycled(ExerciseHolder holder) {
        holder.binding.titleText.setText(null);
        holder.binding.caloriesText.setText(null);
        holder.binding.timeText.setText(null);
        holder.binding.referenceImage.setImageDrawable(null);
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(ExerciseHolder holder, int position) {
        // Both lists are read at the same position, so their orders must match.
        holder.bind(workouts.get(position), exercises.get(position));
    }
}
