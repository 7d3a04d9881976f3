/*
 * Binds a week row of seven day text views, connecting lines, a cup image and a week label to a
 * WeekHolder that receives day clicks. The constructor creates seven click listeners, each
 * carrying its day number from 1 to 7 and pointing back at this binding. invalidateAll sets bit
 * 0x2, so the first pass attaches those listeners to the day views. A click then arrives in
 * _internalCallbackOnClick, which reads the current holder and forwards the view. setListener only
 * swaps the holder and sets bit 0x1, which executeBindings does not act on.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.views.adapters.ProgressAdapter.WeekHolder;

public class WeekViewBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists only views with no binding expression, in slots 8 to 16; the day views are found
     * through their binding tags in slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.week, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.line4, 12);
        sViewsWithIds.put(R.id.cup, 13);
        sViewsWithIds.put(R.id.line7, 14);
        sViewsWithIds.put(R.id.line6, 15);
        sViewsWithIds.put(R.id.line5, 16);
    }
    public final AppCompatImageView cup;
    public final TextView day1;
    public final TextView day2;
    public final TextView day3;
    public final TextView day4;
    public final TextView day7;
    public final TextView day6;
    public final TextView day5;
    /**
     * Line slots run against the numbering at the end: line5 is slot 16 and line7 is slot 14.
     */
    public final AppCompatImageView line1;
    public final AppCompatImageView line2;
    public final AppCompatImageView line3;
    public final AppCompatImageView line4;
    public final AppCompatImageView line5;
    public final AppCompatImageView line6;
    public final AppCompatImageView line7;
    private final ConstraintLayout rootLayout;
    public final TextView weekLabel;
    private final View.OnClickListener day6Listener;
    private final View.OnClickListener day7Listener;
    private final View.OnClickListener day4Listener;
    private final View.OnClickListener day5Listener;
    private final View.OnClickListener day2Listener;
    private final View.OnClickListener day3Listener;
    private final View.OnClickListener day1Listener;

    private long mDirtyFlags = -1;
    /**
     * Read at click time rather than bound to views, so a new holder takes effect on the next
     * click without a rebind.
     */
    private WeekHolder listener;
    public WeekViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 17 slots: the root, seven tagged day views and nine mapped IDs.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.cup = (AppCompatImageView) bindings[13];
        this.day1 = (TextView) bindings[1];
        this.day1.setTag(null);
        this.day2 = (TextView) bindings[2];
        this.day2.setTag(null);
        this.day3 = (TextView) bindings[3];
        this.day3.setTag(null);
        this.day4 = (TextView) bindings[4];
        this.day4.setTag(null);
        this.day7 = (TextView) bindings[7];
        this.day7.setTag(null);
        this.day6 = (TextView) bindings[6];
        this.day6.setTag(null);
        this.day5 = (TextView) bindings[5];
        this.day5.setTag(null);
        this.line1 = (AppCompatImageView) bindings[9];
        this.line2 = (AppCompatImageView) bindings[10];
        this.line3 = (AppCompatImageView) bindings[11];
        this.line4 = (AppCompatImageView) bindings[12];
        this.line5 = (AppCompatImageView) bindings[16];
        this.line6 = (AppCompatImageView) bindings[15];
        this.line7 = (AppCompatImageView) bindings[14];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.weekLabel = (TextView) bindings[8];
        setRootTag(root);

        // listeners
        day6Listener = new OnClickListener(this, 6);
        day7Listener = new OnClickListener(this, 7);
        day4Listener = new OnClickListener(this, 4);
        day5Listener = new OnClickListener(this, 5);
        day2Listener = new OnClickListener(this, 2);
        day3Listener = new OnClickListener(this, 3);
        day1Listener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * A click on day3 arrives as sourceId 3, passes the range check and calls onDayClick with the
     * day3 view. The holder must tell days apart by that view, since the id is not forwarded.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // only the seven day listeners dispatch clicks
        if (sourceId < 1 || sourceId > 7) {
            return;
        }
        // Copied to a local so the null check and the call see the same holder; with no holder
        // set, the click is dropped.
        final WeekHolder listener = this.listener;

        final boolean callbackNotNull1 = (listener) != (null);
        if (callbackNotNull1) {

            listener.onDayClick(view);
        }
    }

    /**
     * @param listener The week holder
     */
    public void setListener(WeekHolder listener) {
        this.listener = listener;
        synchronized(this) {
            // Sets bit 0x1 only; because executeBindings acts on 0x2 alone, the pass this triggers
            // re-attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the id setListener notifies.
        if (1 == variableId) {
            setListener((WeekHolder) variable);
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
        final WeekHolder listener = this.listener;

        // Listeners are attached on a full rebind only. After the constructor the flags are 2, and
        // 2 & 2 = 2, so they are set. After setListener alone the flags are 1, and 1 & 2 = 0, so
        // they are left as is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.day1.setOnClickListener(this.day1Listener);
            this.day2.setOnClickListener(this.day2Listener);
            this.day3.setOnClickListener(this.day3Listener);
            this.day4.setOnClickListener(this.day4Listener);
            this.day7.setOnClickListener(this.day7Listener);
            this.day6.setOnClickListener(this.day6Listener);
            this.day5.setOnClickListener(this.day5Listener);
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
