package com.qualerio.gym.workout.fitness.bodybuilding.views.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.AdContainerBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.WeekViewBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.listeners.IntListener;
import com.qualerio.gym.workout.fitness.bodybuilding.util.AdManager;

/**
 * Rows are week grids with an ad card fixed at position 1. itemCount includes that card, so a size
 * of 5 gives four week rows.
 */
public class ProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String tag = ProgressAdapter.class.getSimpleName();

    private Context context;
    private IntListener listener;

    /**
     * currentDay is the 1-based day counted across all weeks. weekCount is how many leading weeks
     * get day states and is derived only in setCurrentDay.
     */
    private int currentDay = 1, itemCount, weekCount = 1;

    public ProgressAdapter(Context context, IntListener listener, int size) {
        this.itemCount = size;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Resets a week row to its unselected state
     */

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only rows whose getItemViewType() value is 1 are treated as weeks. Every line and circle goes back to
        // its unselected drawable, and line4 takes the vertical variant, as in setDayState.
        super.onViewRecycled(holder);
        if (holder.getItemViewType() == 1) {
            WeekHolder weekHolder = (WeekHolder) holder;
            weekHolder.binding.line1.setImageResource(R.drawable.unselected_line);
            weekHolder.binding.line2.setImageResource(R.drawable.unselected_line);
            weekHolder.binding.line3.setImageResource(R.drawable.unselected_line);
            weekHolder.binding.line4.setImageResource(R.drawable.unselected_line_vertical);
            weekHolder.binding.line5.setImageResource(R.drawable.unselected_line);
            weekHolder.binding.line6.setImageResource(R.drawable.unselected_line);
            weekHolder.binding.line7.setImageResource(R.drawable.unselected_line);
            weekHolder.binding.cup.setImageResource(android.R.drawable.btn_star_big_off);

            weekHolder.binding.day1.setBackgroundResource(R.drawable.unselected_circle);
            weekHolder.binding.day2.setBackgroundResource(R.drawable.unselected_circle);
            weekHolder.binding.day3.setBackgroundResource(R.drawable.unselected_circle);
            weekHolder.binding.day4.setBackgroundResource(R.drawable.unselected_circle);
            weekHolder.binding.day5.setBackgroundResource(R.drawable.unselected_circle);
            weekHolder.binding.day6.setBackgroundResource(R.drawable.unselected_circle);
            weekHolder.binding.day7.setBackgroundResource(R.drawable.unselected_circle);

            // The days take back their numbers and colour too, or a recycled row keeps the stars
            // of the week it showed before.
            TextView[] days = {weekHolder.binding.day1, weekHolder.binding.day2, weekHolder.binding.day3,
                    weekHolder.binding.day4, weekHolder.binding.day5, weekHolder.binding.day6, weekHolder.binding.day7};
            for (int i = 0; i < days.length; i++) {
                days[i].setText(String.valueOf(i + 1));
                days[i].setTextColor(ContextCompat.getColor(context, R.color.colorGrayText));
            }
        }
    }

    /**
     * The item at position 1 is the ad card, the others are weeks.
     */

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A value of 1 is handled as a week row and 2 as the ad card, matching the types from
        // getItemViewType.
        switch (holder.getItemViewType()) {
            // Positions after the ad shift down by one: 0→0, 2→1, 3→2. bindWeek then adds 1 for
            // the label.
            case 1:
                //got the position, now lets get the week
                int week = position < 2 ? position : position - 1;
                ((WeekHolder) holder).bindWeek(week);
                break;
            case 2:
                ((AdHolder) holder).showAd();
                break;
        }
    }

    /**
     * Define the view type for each
     *
     * @param position current position
     */

    @Override
    public int getItemViewType(int position) {
        // Only position 1 is the ad (type 2). Moving it means changing the week offset in
        // onBindViewHolder as well.
        switch (position) {
            case 1:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Use the view type to inflate the right layout
     */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 inflates the ad card.
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(context);
            WeekViewBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.row_layout_progress, parent, false);
            return new WeekHolder(binding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            AdContainerBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.row_layout_ad_card, parent, false);
            return new AdHolder(binding);
        }
    }

    /**
     * Set the current workout day of the user
     *
     * @param currentDay pick the day we are in right now
     */

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
        // Days 1–7 give 1, 8–14 give 2, 15–21 give 3, and 22 or more give 4. A day of 0 or below
        // also gives 1.
        this.weekCount = this.currentDay <= 7 ? 1 : this.currentDay <= 14 ? 2
                : this.currentDay <= 21 ? 3 : 4;
        notifyDataSetChanged();
    }

    public class AdHolder extends RecyclerView.ViewHolder {
        private AdContainerBinding binding;

        AdHolder(AdContainerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void showAd() {
            // A native ad is requested on each bind of this row, not just once.
            AdManager.getInstance().loadNativeAd(context, binding.adContainer,
                    AdManager.AdLayoutType.REGULAR_TYPE);
        }
    }

    public class WeekHolder extends RecyclerView.ViewHolder{
        private WeekViewBinding binding;

        //which week are we?
        private int week;

        WeekHolder(WeekViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // This holder is the binding's listener, so onDayClick receives the day views passed
            // in.
            this.binding.setListener(this);
        }

        /**
         * Set the state of the day
         *
         * @param day    e.g 1
         * @param active is it active?
         */

        private void setDayState(int day, boolean active) {
            String dayName = String.valueOf(day);

            //Get defaults
            int textColor = ContextCompat.getColor(context, R.color.colorGrayText);
            // These dashed, gray defaults mark a day that is not active, such as the current day
            // itself.
            int drawableLine = R.drawable.dashed_line;
            int drawable = R.drawable.dashed_circle;

            // Active days show the star string instead of their number.
            if (active) {
                dayName = context.getString(R.string.star);
                drawable = R.drawable.selected_circle;
                drawableLine = R.drawable.selected_line;
                textColor = ContextCompat.getColor(context, R.color.colorRedText);
            }

            // A day outside 1–7 matches no case and changes nothing. bindWeek relies on this when
            // the day falls past this week.
            switch (day) {
                case 1:
                    //Change line color
                    binding.line1.setImageResource(drawableLine);

                    //Set day, color and background
                    binding.day1.setText(dayName);
                    binding.day1.setTextColor(textColor);
                    binding.day1.setBackgroundResource(drawable);
                    break;
                case 2:
                    //Change line color
                    binding.line2.setImageResource(drawableLine);

                    //Set day, color and background
                    binding.day2.setText(dayName);
                    binding.day2.setTextColor(textColor);
                    binding.day2.setBackgroundResource(drawable);
                    break;
                case 3:
                    //Change line color
                    binding.line3.setImageResource(drawableLine);

                    //Set day, color and background
                    binding.day3.setText(dayName);
                    binding.day3.setTextColor(textColor);
                    binding.day3.setBackgroundResource(drawable);
                    break;
                // Day 4 uses the vertical line drawables instead of drawableLine.
                case 4:
                    //Change line color
                    binding.line4.setImageResource(active ? R.drawable.selected_line_vertical :
                            R.drawable.unselected_line_vertical);

                    //Set day, color and background
                    binding.day4.setText(dayName);
                    binding.day4.setTextColor(textColor);
                    binding.day4.setBackgroundResource(drawable);
                    break;
                case 5:
                    //Change line color
                    binding.line5.setImageResource(drawableLine);

                    //Set day, color and background
                    binding.day5.setText(dayName);
                    binding.day5.setTextColor(textColor);
                    binding.day5.setBackgroundResource(drawable);
                    break;
                case 6:
                    //Change line color
                    binding.line6.setImageResource(drawableLine);

                    //Set day, color and background
                    binding.day6.setText(dayName);
                    binding.day6.setTextColor(textColor);
                    binding.day6.setBackgroundResource(drawable);
                    break;
                // The cup is set to selected only when day 7 is active. An inactive day 7 leaves
                // the cup unchanged.
                case 7:
                    //Change line color
                    binding.line7.setImageResource(drawableLine);

                    //Set day, color and background
                    binding.day7.setText(dayName);
                    binding.day7.setTextColor(textColor);
                    binding.day7.setBackgroundResource(drawable);

                    //If there is active
                    if (active) binding.cup.setImageResource(R.drawable.selected_cup);
                    break;
            }
        }

        /**
         * When someone clicks on the day
         *
         * @param view the day view will be used to detect if it should take action
         */

        public void onDayClick(View view) {
            //Check which day was clicked
            int day = 1;
            // An id not listed here keeps day 1.
            switch (view.getId()) {
                case R.id.day1:
                    day = 1;
                    break;
                case R.id.day2:
                    day = 2;
                    break;
                case R.id.day3:
                    day = 3;
                    break;
                case R.id.day4:
                    day = 4;
                    break;
                case R.id.day5:
                    day = 5;
                    break;
                case R.id.day6:
                    day = 6;
                    break;
                case R.id.day7:
                    day = 7;
                    break;
            }

            //Get the right day from the whole week
            day = (day + (week * 7)) - 7;

            //can't skip a day. you have to complete though
            if (day > currentDay) {
                // day is now the absolute day: week 2, slot 3 gives 3 + 14 − 7 = 10. Days after
                // currentDay are refused here.
                Toast.makeText(context, context.getString(R.string.complete_previous_day_first),
                        Toast.LENGTH_SHORT).show();
            } else if (listener != null) {
                // The listener gets the absolute day and may be null, in which case the click is
                // ignored.
                listener.accept(day);
            }
        }

        /**
         * Bind the week to the current view
         *
         * @param current the week being bound
         */

        void bindWeek(int current) {
            //Set the current week label
            this.week = current + 1;
            // week is 1-based. onDayClick uses it to turn a slot into an absolute day.
            binding.weekLabel.setText(context.getString(R.string.dynamic_week, week));

            //Get the default values of the day
            if (week <= weekCount) {
                // With currentDay 10, week 1 gets 10: that day is ignored and days 1–7 become
                // stars. Week 2 gets 3: day 3 is dashed and days 1–2 are stars. Later days and
                // weeks past weekCount are left untouched.
                int day = currentDay - (current * 7);

                //Set the current day + first x days
                setDayState(day, false);
                for (int item = day - 1; item >= 1; item--) setDayState(item, true);

            }
        }
    }
}
