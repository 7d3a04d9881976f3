/*
 * Supplies three tabs to a ViewPager, for workout plans, diet and report, with titles taken from
 * string resources. The three fragments are created once in the constructor, and getItem hands
 * back those same instances instead of creating new ones.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.views.report.DietFragment;
import com.qualerio.gym.workout.fitness.bodybuilding.views.report.PlanFragment;
import com.qualerio.gym.workout.fitness.bodybuilding.views.report.ReportFragment;

public class PagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private PlanFragment workoutsFragment;
    private DietFragment dietFragment;
    private ReportFragment reportFragment;

    public PagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // Positions 0, 1 and 2 map to these fragments in getItem and to the matching titles in
        // getPageTitle, so the two switches must stay in the same order.
        workoutsFragment = new PlanFragment();
        dietFragment = new DietFragment();
        reportFragment = new ReportFragment();
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return workoutsFragment;
            case 1:
                return dietFragment;
            case 2:
                return reportFragment;
            default:
                // Not reached while getCount returns 3, since the pager only asks for positions 0
                // to 2.
                return null;
        }
    }

    @Override
    public int getCount() {
        // Adding or removing a tab means changing this count and both switches together.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.workouts);
            case 1:
                return context.getString(R.string.diet_plan);
            case 2:
                return context.getString(R.string.report);
            default:
                return null;
        }
    }
}
