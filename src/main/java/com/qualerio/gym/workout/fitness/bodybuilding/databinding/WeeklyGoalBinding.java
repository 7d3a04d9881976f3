/*
 * Binds a weekly goal screen to its WeeklyGoalActivity so that pressing the save button calls
 * saveGoal. The constructor builds one click listener with source id 1 and stores it in
 * arrowListener; the first pass after invalidateAll (bit 0x2) attaches it to saveButton.
 * setActivity only replaces the activity and sets bit 0x1. Because the listener looks the activity
 * up at click time, a new activity is used from the next click.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.WeeklyGoalActivity;

public class WeeklyGoalBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The spinner, labels and arrow image sit in slots 2 to 5; the save button in slot 1 is found
     * through its binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.weekly_label, 3);
        sViewsWithIds.put(R.id.days, 4);
        sViewsWithIds.put(R.id.arrow, 5);
    }
    public final AppCompatImageView arrow;
    public final AppCompatSpinner days;
    public final AppCompatButton saveButton;
    public final TextView subtitle;
    public final TextView weeklyLabel;
    private final ConstraintLayout rootLayout;
    /**
     * Attached to saveButton in executeBindings; the arrow view gets no listener here.
     */
    private final View.OnClickListener arrowListener;

    private long mDirtyFlags = -1;
    private WeeklyGoalActivity activity;
    public WeeklyGoalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.arrow = (AppCompatImageView) bindings[5];
        this.days = (AppCompatSpinner) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton = (AppCompatButton) bindings[1];
        this.saveButton.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.weeklyLabel = (TextView) bindings[3];
        setRootTag(root);

        // listeners
        arrowListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The only listener has id 1, so sourceId and view are ignored and every click arriving here
     * is a save press.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read into a local so the null check and the call use the same activity; if none has been
        // set, the click does nothing.
        final WeeklyGoalActivity activity = this.activity;

        final boolean callbackNotNull4 = (activity) != (null);
        if (callbackNotNull4) {

            activity.saveGoal();
        }
    }

    /**
     * @param activity The activity
     */
    public void setActivity(WeeklyGoalActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the id setActivity notifies.
        if (1 == variableId) {
            setActivity((WeeklyGoalActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final WeeklyGoalActivity activity = this.activity;

        // For example, the constructor leaves the flags at 2, and 2 & 2 = 2, so the listener is
        // attached. A later setActivity gives 1, and 1 & 2 = 0 skips re-attaching.
        if ((dirtyFlags & 0x2L) != 0) {
            this.saveButton.setOnClickListener(this.arrowListener);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
