/*
 * Shows a report screen with a BMI scale, a text recommendation and 30-day weight and calorie line
 * charts. onCreate starts a background thread that reads recent stats from the database.
 * loadDailyData then places them into a fixed 30-day window, builds the chart entries and posts
 * chart setup to the UI thread. onActivityCreated reads the stored BMI from preferences, feeds six
 * ranges to the custom seek bar and picks a recommendation from a JSON asset. The Context saved in
 * onAttach is used for assets, colors and the ad.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.StatsBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Stats;
import com.qualerio.gym.workout.fitness.bodybuilding.models2.BmiRange;
import com.qualerio.gym.workout.fitness.bodybuilding.models2.Recommendation;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.util.AdManager;
import com.qualerio.gym.workout.fitness.bodybuilding.util.Analytics;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AssetReader;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends Fragment {

    private final String tag = ReportFragment.class.getSimpleName();
    private StatsBinding binding;
    /**
     * Created on the first loadDailyData call and appended to afterwards; onDestroy clears them.
     */
    private List<Entry> weightEntries, calorieEntries;
    /**
     * Filled on the background thread; index 0 is treated as the newest entry.
     */
    private ArrayList<Stats> dailyEntries;
    /**
     * Index 29 holds the anchor day and index 0 the day 29 days before it.
     */
    private Stats[] last30Days;
    /**
     * Saved in onAttach, so it is set before onCreate, onCreateView and the later setup methods
     * use it.
     */
    private Context context;

    /**
     * Reads the first element of the parsed list and picks one of its recommendations by BMI band.
     * If the asset cannot be read, the description text is left unchanged.
     */
    private void showRecommendation(float bmi) {
        String json = AssetReader.readAsset(context, "recommendation.json");
        if (json != null) {
            List<Recommendation> recommendationList = new Gson().fromJson(json, new TypeToken<List<Recommendation>>() {
            }.getType());
            String finalRecommendation = null;
            // Bands are half-open; for example, 22.4 falls in [18.5, 25) and uses index 2, and 30
            // or above uses index 4.
            if (bmi < 16) {
                finalRecommendation = recommendationList.get(0).getRecommendations().get(0);
            } else if (bmi >= 16 && bmi < 18.5) {
                finalRecommendation = recommendationList.get(0).getRecommendations().get(1);
            } else if (bmi >= 18.5 && bmi < 25) {
                finalRecommendation = recommendationList.get(0).getRecommendations().get(2);
            } else if (bmi >= 25 && bmi < 30) {
                finalRecommendation = recommendationList.get(0).getRecommendations().get(3);
            } else if (bmi >= 30) {
                finalRecommendation = recommendationList.get(0).getRecommendations().get(4);
            }

            // The recommendation text is parsed as HTML, so markup in the asset is rendered.
            binding.description.setText(Html.fromHtml(finalRecommendation));
        }
    }

    /**
     * Runs on the worker thread started in onCreate; only the chart setup at the end is moved to
     * the UI thread.
     */
    private void loadDailyData(long lastEntryDate) {
        // 86400000 ms is one day. The start is one day past the anchor because the loop subtracts
        // before use, so index 29 gets the anchor date itself.
        long nextDate = lastEntryDate + 86400000;
        last30Days = new Stats[30];

        // generate the last 30 days
        for (int i = 29; i >= 0; i--) {
            nextDate = nextDate - 86400000;
            Stats stats = new Stats(nextDate, 0, 0, 0, 0);
            last30Days[i] = stats;
        }

        // Values are copied by position, not matched by date. The newest entry fills day 29, the
        // next fills day 28, and so on. The dates already in the window are kept.
        int index = 29;
        // Assumes at most 30 entries; a 31st would use index -1 and throw.
        for (int i = 0; i < dailyEntries.size(); ++i) {
            Stats stats = dailyEntries.get(i);
            Stats myStats = last30Days[index];
            myStats.setWeight(stats.getWeight());
            myStats.setMinutes(stats.getMinutes());
            myStats.setWorkouts(stats.getWorkouts());
            myStats.setCalories(stats.getCalories());
            index--;
        }

        if (weightEntries == null) {
            weightEntries = new ArrayList<>();
        }

        if (calorieEntries == null) {
            calorieEntries = new ArrayList<>();
        }

        // The x value is the day's date in milliseconds, and the chart's axis formatter turns it
        // back into a date label.
        for (Stats stats : last30Days) {
            weightEntries.add(new Entry(stats.getDate(), stats.getWeight()));
            calorieEntries.add(new Entry(stats.getDate(), stats.getCalories()));
        }

        // The chart views are touched only on the UI thread. If getActivity() is null, the charts stay
        // unset.
        if (getActivity() != null) {
            // Chart views must be updated on the UI thread, and this method runs on the worker.
            getActivity().runOnUiThread(() -> {
                setupCalorieChart();
                setupWeightChart();
            });
        }
    }

    private void setupCalorieChart() {
        binding.caloriesChart.setBackgroundColor(Color.WHITE);
        binding.caloriesChart.setDrawGridBackground(false);
        binding.caloriesChart.getDescription().setEnabled(false);

        Legend l = binding.caloriesChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        YAxis rightAxis = binding.caloriesChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setSpaceBottom(0f);

        XAxis x = binding.caloriesChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        x.setDrawGridLines(true);
        x.setDrawAxisLine(false);
        // Axis values arrive as floats and are cast back to long milliseconds before formatting.
        x.setValueFormatter((value, axis) -> AppUtils.formatDate((long) value));

        LineDataSet set1;
        set1 = new LineDataSet(calorieEntries, getString(R.string.calories_burned));
        set1.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        set1.setCircleColor(ContextCompat.getColor(context, R.color.colorAccent));
        set1.setHighLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
        set1.setLineWidth(3f);
        set1.setFillColor(ContextCompat.getColor(context, R.color.colorPrimary));
        set1.setDrawFilled(true);

        // create a data object with the datasets
        LineData data = new LineData(set1);

        // set data
        binding.caloriesChart.setData(data);
        binding.caloriesChart.invalidate();
        binding.caloriesChart.animateX(1000);

        // Asks for the highlight at the chart's right edge in pixels, which selects the point
        // nearest the newest day.
        binding.caloriesChart.highlightValue(binding.caloriesChart.getHighlighter().getHighlight(binding.caloriesChart.getWidth(), 0f));
    }

    private void setupWeightChart() {
        binding.weightChart.setBackgroundColor(Color.WHITE);
        binding.weightChart.setDrawGridBackground(false);
        binding.weightChart.getDescription().setEnabled(false);

        Legend l = binding.weightChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        YAxis rightAxis = binding.weightChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setSpaceBottom(0f);

        XAxis x = binding.weightChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        x.setDrawGridLines(true);
        x.setDrawAxisLine(false);

        x.setValueFormatter((value, axis) -> AppUtils.formatDate((long) value));
        LineDataSet set1;
        set1 = new LineDataSet(weightEntries, getString(R.string.weight));
        set1.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        set1.setCircleColor(ContextCompat.getColor(context, R.color.colorOrangeText));
        set1.setHighLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
        set1.setFillColor(ContextCompat.getColor(context, R.color.colorPrimary));
        set1.setLineWidth(3f);

        // create a data object with the datasets
        LineData data = new LineData(set1);

        // set data
        binding.weightChart.setData(null);
        binding.weightChart.invalidate();

        binding.weightChart.setData(data);
        binding.weightChart.invalidate();
        binding.weightChart.animateX(1000);

        binding.weightChart.highlightValue(binding.weightChart.getHighlighter().getHighlight(binding.weightChart.getWidth(), 0f));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupBmiChart() {
        ArrayList<BmiRange> ranges = new ArrayList<>();
        // The BMI is read from preferences, not computed here.
        float bmiValue = PrefsManager.getInstance().getFloat(getString(R.string.bmi_value));
        DecimalFormat formatter = new DecimalFormat("##.##");
        // The value is shown in parentheses with up to two decimals, so 23.456 shows as "(23.46)".
        String bmiTitle="(" + formatter.format(bmiValue) + ")";
        binding.bmiValue.setText(bmiTitle);


        // mutate() gives this seek bar its own drawable state, so hiding the thumb does not change
        // other views sharing the same drawable.
        binding.bmiSeekBar.getThumb().mutate().setAlpha(0);

        // Returning true consumes every touch, so the user cannot drag the bar.
        binding.bmiSeekBar.setOnTouchListener((v, event) -> true);
        // The spans add up from BMI 10, giving bar ends at 16, 18.5, 24.5, 29.5, 34.5 and 59.5.
        // The sixth entry is what lets getBmiTitle handle values above 35.
        ranges.add(new BmiRange(6f, getResources().getColor(R.color.holo_blue_dark), getString(R.string.severely_under_weight)));
        ranges.add(new BmiRange(2.5f, getResources().getColor(R.color.blue), getString(R.string.under_weight)));
        ranges.add(new BmiRange(6f, getResources().getColor(R.color.green), getString(R.string.normal)));
        ranges.add(new BmiRange(5f, getResources().getColor(R.color.yellow), getString(R.string.overweight)));
        ranges.add(new BmiRange(5f, getResources().getColor(R.color.red), getString(R.string.obese)));
        ranges.add(new BmiRange(25f, getResources().getColor(R.color.holo_red_dark), getString(R.string.obese)));

        // Passes the ranges and BMI to the seek bar, which builds its paints; the invalidate then
        // redraws it with the new data.
        binding.bmiSeekBar.setData(ranges, bmiValue);
        binding.bmiSeekBar.invalidate();

        showRecommendation(bmiValue);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because the chart setup and setupBmiChart reach views
        // through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report, container, false);

        Analytics.getInstance().logEvent(tag, "Fragment opened");
        // Uses the Context stored in onAttach, which has already run by this point.
        AdManager.getInstance().loadNativeAd(context, binding.adContainer, AdManager.AdLayoutType.REGULAR_TYPE);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the entries are only created once the database has been read
        if (weightEntries != null) {
            weightEntries.clear();
        }
        if (calorieEntries != null) {
            calorieEntries.clear();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database read runs off the UI thread. If getInstance returns null, nothing is loaded
        // and the charts get no data.
        new Thread(() -> {
            final AppDatabase appDatabase = AppDatabase.getInstance();
            if (appDatabase != null) {
                dailyEntries = new ArrayList<>(appDatabase.getStatsDao().getRecent());
                long lastEntryDate;
                if (dailyEntries.size() > 0) {
                    // The newest stored entry anchors the 30-day window. With no entries, today's
                    // date is used instead.
                    lastEntryDate = dailyEntries.get(0).getDate();
                } else {
                    lastEntryDate = AppUtils.getCurrentDateMillis();
                }
                loadDailyData(lastEntryDate);
            }
        }).start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so binding is already set when setupBmiChart uses it.
        setupBmiChart();
    }

}
