/*
 * Lists workout plans as cards. Each card shows the plan name, a progress bar and a percentage
 * driven by the plan's selection value, plus a background image found by drawable name. A click on
 * the background passes the plan to the ItemListener. setPlans swaps the whole list and redraws
 * it, and onViewRecycled resets each card so reused views start blank.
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
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.ChallengeProgressBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;
import com.qualerio.gym.workout.fitness.bodybuilding.listeners.ItemListener;

import java.util.ArrayList;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanHolder> {

    private Context context;
    private ItemListener listener;
    /**
     * Holds the caller's list reference rather than a copy, and must not be null because
     * getItemCount reads its size.
     */
    private ArrayList<Plan> plans;

    private String packageName, resourceType;
    private Resources resources;

    class PlanHolder extends RecyclerView.ViewHolder {
        ChallengeProgressBinding binding;

        PlanHolder(ChallengeProgressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final Plan challenge) {
            // executePendingBindings runs the layout's binding expressions now instead of on the
            // next frame, before the direct view updates below.
            binding.setChallenge(challenge);
            binding.executePendingBindings();
            binding.titleText.setText(context.getString(R.string.dynamic_challenge,
                    challenge.getName()));
            binding.nameText.setText(challenge.getName());
            // The selection value drives both the bar and the percent text; a selection of 40 sets
            // progress 40 and formats 40 into dynamic_percent.
            binding.progressBar.setProgress(challenge.getSelection());
            binding.percentText.setText(context.getString(R.string.dynamic_percent,
                    String.valueOf(challenge.getSelection())));
            // The plan's image name is looked up among drawables. A result of 0 leaves the
            // background as cleared in onViewRecycled.
            int image = resources.getIdentifier(challenge.getImage(),
                    resourceType, packageName);
            if (image != 0) Picasso.get().load(image).into(binding.background);
            // The lambda captures this plan, and each rebind replaces the listener, so a recycled
            // card reports the plan it now shows.
            binding.background.setOnClickListener(view -> listener.accept(challenge));
        }
    }

    public PlanAdapter(final Context context, final ArrayList<Plan> list,
                       final ItemListener listener) {
        this.plans = list;
        this.context = context;
        this.listener = listener;
        this.resourceType = "drawable";
        this.resources = context.getResources();
        this.packageName = context.getPackageName();
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public PlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ChallengeProgressBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.row_layout_plan, parent, false);
        return new PlanHolder(binding);
    }

    @Override
    public void onViewRecycled(PlanHolder holder) {
        holder.binding.titleText.setText(null);
        holder.binding.nameText.setText(null);
        holder.binding.background.setImageDrawable(null);
        // Resetting to 0 stops a reused card from showing the previous plan's bar before bind
        // runs.
        holder.binding.progressBar.setProgress(0);
        holder.binding.percentText.setText(null);
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(PlanHolder holder, int position) {
        holder.bind(plans.get(position));
    }

    public void setPlans(ArrayList<Plan> plans) {
        this.plans = plans;
        // Every visible row is rebound, because the adapter does not track which plans changed.
        notifyDataSetChanged();
    }
}
