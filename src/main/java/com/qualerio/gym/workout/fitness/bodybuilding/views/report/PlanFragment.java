/*
 * Lists workout plans and shows how much of each one remains. After the activity is created, a
 * background thread loads the plans with language 1, then on the UI thread hands them to the
 * adapter and starts six progress-log observers for ids 1 to 6. The observers are mapped to list
 * positions 0 to 5. Each observer writes a remaining percentage into its plan's selection, but
 * within observeProgress only the observer for id 6 calls refreshAdapter. Tapping a plan opens
 * ProgressActivity with that plan.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.report;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.PlansBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;
import com.qualerio.gym.workout.fitness.bodybuilding.listeners.ItemListener;
import com.qualerio.gym.workout.fitness.bodybuilding.util.ActivityNavigator;
import com.qualerio.gym.workout.fitness.bodybuilding.util.Analytics;
import com.qualerio.gym.workout.fitness.bodybuilding.viewmodel.ProgressViewModel;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.ProgressActivity;
import com.qualerio.gym.workout.fitness.bodybuilding.views.adapters.PlanAdapter;

import java.util.ArrayList;

public class PlanFragment extends Fragment implements ItemListener {
    private final String tag = PlanFragment.class.getSimpleName();
    private PlanAdapter adapter;
    /**
     * The same list is given to the adapter. Observers change its elements by position (position 0
     * from log id 1, and so on), so it is expected to hold at least six plans.
     */
    private ArrayList<Plan> plans;
    /**
     * Taken in onAttach; if it is null, loadPlans does nothing and the list stays empty.
     */
    private AppDatabase database;
    private PlansBinding binding;
    private ProgressViewModel viewModel;

    private void loadPlans() {
        if (database != null) {
            new Thread(() -> {
                // Copies the plans with language 1 into a new list off the main thread.
                plans = new ArrayList<>(database.getPlanDao().getByLang(1));
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        adapter.setPlans(plans);
                        // Observers are registered only after plans is filled, because they index
                        // into it.
                        observeProgress();
                    });
            }).start();
        }
    }

    // Sets each plan's remaining progress in percent, based on 28 days per plan
    private void observeProgress() {
        getActivity().runOnUiThread(() -> {
            if (getActivity() != null) {
                // The activity, not the fragment, is passed as the lifecycle owner, so these
                // observers follow the activity's lifecycle.
                viewModel.getLogs1(1).observe(getActivity(), progressLogs -> {
                    if (progressLogs != null) {
                        if (progressLogs.size() > 0) {
                            // Remaining percent is ceil(100 - logs/28*100). For example, 7 logs
                            // give 75, 10 logs give ceil(64.29) = 65, 28 logs give 0, and 30 logs
                            // give ceil(-7.14) = -7. An empty list leaves the selection unchanged.
                            int percent = (int) Math.ceil((100.0f - ((progressLogs.size() / 28f) * 100)));
                            plans.get(0).setSelection(percent);
                        }
                    }
                });
                viewModel.getLogs2(2).observe(getActivity(), progressLogs -> {
                    if (progressLogs != null) {
                        if (progressLogs.size() > 0) {
                            int percent = (int) Math.ceil((100.0f - ((progressLogs.size() / 28f) * 100)));
                            plans.get(1).setSelection(percent);
                        }
                    }
                });
                viewModel.getLogs3(3).observe(getActivity(), progressLogs -> {
                    if (progressLogs != null) {
                        if (progressLogs.size() > 0) {
                            int percent = (int) Math.ceil((100.0f - ((progressLogs.size() / 28f) * 100)));
                            plans.get(2).setSelection(percent);
                        }
                    }
                });
                viewModel.getLogs4(4).observe(getActivity(), progressLogs -> {
                    if (progressLogs != null) {
                        if (progressLogs.size() > 0) {
                            int percent = (int) Math.ceil((100.0f - ((progressLogs.size() / 28f) * 100)));
                            plans.get(3).setSelection(percent);
                        }
                    }
                });
                viewModel.getLogs5(5).observe(getActivity(), progressLogs -> {
                    if (progressLogs != null) {
                        if (progressLogs.size() > 0) {
                            int percent = (int) Math.ceil((100.0f - ((progressLogs.size() / 28f) * 100)));
                            plans.get(4).setSelection(percent);
                        }
                    }
                });
                viewModel.getLogs6(6).observe(getActivity(), progressLogs -> {
                    if (progressLogs != null) {
                        if (progressLogs.size() > 0) {
                            int percent = (int) Math.ceil((100.0f - ((progressLogs.size() / 28f) * 100)));
                            plans.get(5).setSelection(percent);
                            // This is the only observer that redraws the list, so changes made by
                            // the other five show up when it fires.
                            refreshAdapter();
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts notifyDataSetChanged to the UI thread and does nothing once the fragment is detached.
     */
    private synchronized void refreshAdapter() {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan, container, false);
        viewModel = ViewModelProviders.of(this).get(ProgressViewModel.class);


        // Starts with an empty list; loadPlans replaces it through setPlans.
        adapter = new PlanAdapter(binding.getRoot().getContext(), new ArrayList<>(), this);
        binding.plans.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.plans.setAdapter(adapter);

        Analytics.getInstance().logEvent(tag, "Fragment opened");
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        database = AppDatabase.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadPlans();
    }

    @Override
    public void accept(Plan plan) {
        Bundle bundle = new Bundle();
        // The plan is passed as a Serializable extra under the plan string key for
        // ProgressActivity to read.
        bundle.putSerializable(getString(R.string.plan), plan);
        Analytics.getInstance().logEvent(tag, plan.getName() + " selected");
        ActivityNavigator.getInstance().startActivity(getActivity(), ProgressActivity.class, bundle, true);
    }
}
