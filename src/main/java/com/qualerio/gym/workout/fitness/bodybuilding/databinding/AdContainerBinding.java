/*
 * Holds typed references to the views of a layout with a ConstraintLayout root, a CardView and a
 * FrameLayout, and binds no variables. The constructor resolves the views once through
 * mapBindings. The remaining methods only keep the ViewDataBinding dirty-flag cycle: invalidateAll
 * marks the binding dirty and schedules a pass, executeBindings clears the mark, and
 * hasPendingBindings reports true in between.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.qualerio.gym.workout.fitness.bodybuilding.R;

public class AdContainerBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills; slot 0 is reserved for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_ad, 1);
        sViewsWithIds.put(R.id.ad_container, 2);
    }
    public final FrameLayout adContainer;
    public final CardView adCard;
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;
    public AdContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.adContainer = (FrameLayout) bindings[2];
        this.adCard = (CardView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that located the root, leaving the view's tag free.
        this.rootLayout.setTag(null);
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
        // The snapshot is never read: with no expressions, a pass only resets the flags.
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
