/*
 * Holds typed references to a scrolling stats screen with no variables bound: cards for calories,
 * an ad, weight and BMI, two LineCharts, a CustomSeekBar, an edit button and several text views.
 * The constructor resolves all fifteen slots once through the ID map and clears the root's tag.
 * Nothing here writes to any view, since executeBindings only resets the dirty flag.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.views.custom.CustomSeekBar;

public class StatsBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Fourteen IDs take slots 1 to 14, with slot 0 for the root, hence the array size of 15 in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_calories, 1);
        sViewsWithIds.put(R.id.calories_title, 2);
        sViewsWithIds.put(R.id.calories, 3);
        sViewsWithIds.put(R.id.card_ad, 4);
        sViewsWithIds.put(R.id.ad_container, 5);
        sViewsWithIds.put(R.id.card_weight, 6);
        sViewsWithIds.put(R.id.weight_title, 7);
        sViewsWithIds.put(R.id.weight, 8);
        sViewsWithIds.put(R.id.card_bmi, 9);
        sViewsWithIds.put(R.id.tv_bmi, 10);
        sViewsWithIds.put(R.id.tv_bmi_value, 11);
        sViewsWithIds.put(R.id.edit, 12);
        sViewsWithIds.put(R.id.seekbar_bmi, 13);
        sViewsWithIds.put(R.id.description, 14);
    }
    /**
     * Field names differ from the IDs: caloriesChart is R.id.calories, caloriesTitle is
     * calories_title, weightValue is weight_title, weightChart is weight, bmiTitle is tv_bmi,
     * bmiValue is tv_bmi_value, editButton is edit and bmiSeekBar is seekbar_bmi.
     */
    public final FrameLayout adContainer;
    public final LineChart caloriesChart;
    public final TextView caloriesTitle;
    public final CardView adCard;
    public final CardView bmiCard;
    public final CardView caloriesCard;
    public final CardView weightCard;
    public final TextView description;
    public final AppCompatButton editButton;
    /**
     * Private, since the root is reached through the binding's root view.
     */
    private final NestedScrollView scrollRoot;
    public final CustomSeekBar bmiSeekBar;
    public final TextView bmiTitle;
    public final TextView bmiValue;
    public final LineChart weightChart;
    public final TextView weightValue;

    private long mDirtyFlags = -1;
    public StatsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type in that slot; a mismatch throws
        // ClassCastException when the binding is built.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.adContainer = (FrameLayout) bindings[5];
        this.caloriesChart = (LineChart) bindings[3];
        this.caloriesTitle = (TextView) bindings[2];
        this.adCard = (CardView) bindings[4];
        this.bmiCard = (CardView) bindings[9];
        this.caloriesCard = (CardView) bindings[1];
        this.weightCard = (CardView) bindings[6];
        this.description = (TextView) bindings[14];
        this.editButton = (AppCompatButton) bindings[12];
        this.scrollRoot = (NestedScrollView) bindings[0];
        // Only the root has a tag to clear, as no other view carries a binding expression.
        this.scrollRoot.setTag(null);
        this.bmiSeekBar = (CustomSeekBar) bindings[13];
        this.bmiTitle = (TextView) bindings[10];
        this.bmiValue = (TextView) bindings[11];
        this.weightChart = (LineChart) bindings[8];
        this.weightValue = (TextView) bindings[7];
        setRootTag(root);

        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed only so that hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
