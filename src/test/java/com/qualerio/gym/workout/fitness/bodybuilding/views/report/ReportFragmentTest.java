/*
 * Robolectric tests of the report tab. open stores a BMI, builds MainActivity and moves its
 * ViewPager to page 2. showReport then takes the StatsBinding from the ReportFragment's view and
 * waits until both line charts hold data. The tests check the 30-day weight and calorie series
 * built from Stats rows, the BMI label, the seek bar's drawn text and the advice text. The
 * expected advice is read from recommendation.json.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.views.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.text.Html;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.Gson;
import com.qualerio.gym.workout.fitness.bodybuilding.AppTest;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AppUtils;
import com.qualerio.gym.workout.fitness.bodybuilding.converters.AssetReader;
import com.qualerio.gym.workout.fitness.bodybuilding.database.AppDatabase;
import com.qualerio.gym.workout.fitness.bodybuilding.databinding.StatsBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Stats;
import com.qualerio.gym.workout.fitness.bodybuilding.models2.Recommendation;
import com.qualerio.gym.workout.fitness.bodybuilding.util.PrefsManager;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class ReportFragmentTest extends AppTest {
    private static final long DAY = 86400000L;
    private final Context app = RuntimeEnvironment.getApplication();

    private StatsBinding open(float bmi) throws Exception {
        PrefsManager.getInstance().putFloat(app.getString(R.string.bmi_value), bmi);
        return showReport(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static StatsBinding showReport(MainActivity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        StatsBinding b = DataBindingUtil.getBinding(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReportFragment).findFirst().get().getView());
        idleUntil(() -> points(b.weightChart) != null && points(b.caloriesChart) != null);
        return b;
    }

    /**
     * Reads the chart's private "data" field by reflection and returns null until data has been
     * set; otherwise it gives the first data set's entries.
     */
    private static List<Entry> points(LineChart chart) {
        LineData data = ReflectionHelpers.getField(chart, "data");
        return data == null ? null : data.getDataSets().get(0).getValues();
    }

    /**
     * Builds the expected advice from the first Recommendation's list at index band. Rendering it
     * through Html.fromHtml to plain text matches what the description view shows.
     */
    private String advice(int band) {
        String json = AssetReader.readAsset(app, "recommendation.json");
        return Html.fromHtml(new Gson().fromJson(json, Recommendation[].class)[0].getRecommendations().get(band)).toString();
    }

    @Test
    public void chartsBmiBarAndAdviceFollowTheStoredData() throws Exception {
        // Three rows are stored: at newest (two days before today) with weight 80 and 300
        // calories, one day earlier with 81 and 200, and two days earlier with 82 and 100.
        long newest = AppUtils.getCurrentDateMillis() - 2 * DAY;
        for (int i = 0; i < 3; i++) {
            Stats row = new Stats(newest - i * DAY, 80 + i, 10, 1, 300 - 100 * i);
            query(() -> AppDatabase.getInstance().getStatsDao().insert(row));
        }
        StatsBinding b = open(22.5f);
        List<Entry> weight = points(b.weightChart), calories = points(b.caloriesChart);
        // The 30 slots end at the newest stored row, not at today. Slot 29 is newest, and slot s
        // is 29 − s days before it. For example, slot 28 has age 1 and holds 81 and 200. Days with
        // no row plot as 0.
        assertEquals(30, weight.size());
        for (int slot = 0; slot < 30; slot++) {
            int age = 29 - slot;
            assertEquals((float) (newest - age * DAY), weight.get(slot).getX(), 0f);
            assertEquals(age < 3 ? 80 + age : 0, weight.get(slot).getY(), 0f);
            assertEquals(age < 3 ? 300 - 100 * age : 0, calories.get(slot).getY(), 0f);
        }

        // The value label puts the stored BMI in parentheses.
        assertEquals("(22.5)", b.bmiValue.getText().toString());
        List<String> drawn = new ArrayList<>();
        // The Canvas override records the strings passed to drawText instead of drawing them, so
        // the seek bar's labels can be inspected.
        b.bmiSeekBar.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertTrue(drawn.toString(), drawn.contains(app.getString(R.string.normal)));
        // 22.5 falls into band 2.
        assertEquals(advice(2), b.description.getText().toString());

        // Back on the tab after another, the charts show the same 30 days again.
        MainActivity main = (MainActivity) b.getRoot().getContext();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Index 29 is still the newest row's weight, 80, after the tab is left and shown again.
        List<Entry> back = points(showReport(main).weightChart);
        assertEquals(30, back.size());
        assertEquals(80, back.get(29).getY(), 0f);
    }

    @Test
    public void adviceBandsAreHalfOpen() throws Exception {
        // Each BMI is the lowest value of its band: 16 already gets band 1, 18.5 band 2, 25 band 3
        // and 30 band 4. So each band includes its lower bound and excludes its upper one.
        float[] bmis = {15.9f, 16f, 18.5f, 25f, 30f};
        for (int band = 0; band < 5; band++)
            assertEquals("BMI " + bmis[band], advice(band), open(bmis[band]).description.getText().toString());
    }
}
