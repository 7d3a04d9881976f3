/*
 * Holds typed references to a layout whose root is a NestedScrollView wrapping a LinearLayout with
 * id meals, and binds no variables. Both views are found once in the constructor, the root as slot
 * 0 and the container as slot 1. The dirty-flag methods keep the ViewDataBinding contract and
 * update no views.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.qualerio.gym.workout.fitness.bodybuilding.R;

public class MealsBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.meals, 1);
    }
    public final LinearLayout meals;
    public final NestedScrollView scrollView;

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 1 at once;
     * any nonzero value makes hasPendingBindings true.
     */
    private long mDirtyFlags = -1;
    public MealsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the one mapped ID.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.meals = (LinearLayout) bindings[1];
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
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
        // Schedules executeBindings, whose only effect here is to zero the flag.
        requestRebind();
    }
}
