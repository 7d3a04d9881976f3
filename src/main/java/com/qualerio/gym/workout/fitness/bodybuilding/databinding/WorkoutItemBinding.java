/*
 * Holds typed references to a workout list item: a CardView root with title, calories and time
 * text views and a reference image, binding no variables. The constructor resolves all five slots
 * once and clears the card's tag. The flag methods run the ViewDataBinding cycle without writing
 * to any view.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.R;

public class WorkoutItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * IDs map to slots 1 to 4, each cast in the constructor to the type expected at that slot;
     * caloriesText is R.id.calories and timeText is R.id.time.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.calories, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.reference_image, 4);
    }
    public final TextView caloriesText;
    /**
     * The card is the root in slot 0, and only its tag is cleared.
     */
    private final CardView rootCard;
    public final AppCompatImageView referenceImage;
    public final TextView timeText;
    public final TextView titleText;

    private long mDirtyFlags = -1;
    public WorkoutItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.caloriesText = (TextView) bindings[2];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.referenceImage = (AppCompatImageView) bindings[4];
        this.timeText = (TextView) bindings[3];
        this.titleText = (TextView) bindings[1];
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
        // Reset under the lock so a concurrent invalidateAll is either consumed by this pass or
        // left pending for the next one.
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
