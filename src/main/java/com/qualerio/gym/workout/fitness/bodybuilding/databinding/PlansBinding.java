/*
 * Holds typed references to a layout with a RecyclerView id plans under a ConstraintLayout root,
 * binding no variables. The constructor resolves both views once through the ID map and clears the
 * root's tag. The flag methods only run the empty ViewDataBinding cycle.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.qualerio.gym.workout.fitness.bodybuilding.R;

public class PlansBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plans, 1);
    }
    public final RecyclerView plans;
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;
    public PlansBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size of 2 must cover every slot in sViewsWithIds plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.plans = (RecyclerView) bindings[1];
        setRootTag(root);

        invalidateAll();
    }


    /**
     * Returns false for every id, so a caller setting a variable learns that none was accepted.
     */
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
        // The copied flags are never read; the lock only makes the reset atomic against
        // invalidateAll.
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
