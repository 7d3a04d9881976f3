/*
 * Binds a Plan to a card layout, filling a title from a string resource formatted with the plan's
 * name and filling a second text view with the name itself. setChallenge stores the plan, sets
 * dirty bit 0x1 and schedules a pass, while invalidateAll sets bit 0x2 instead. executeBindings
 * later takes and clears the flags under the lock and, if either bit is set, reads the plan and
 * updates both texts. The views therefore change only on that later pass, not inside the setter.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.models.Plan;

public class ChallengeProgressBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists only views without binding expressions; the title and name views reach slots 1 and 2
     * through their binding tags rather than this map.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.percent, 5);
    }
    public final AppCompatImageView background;
    public final TextView nameText;
    public final TextView percentText;
    public final ProgressBar progressBar;
    public final TextView titleText;
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 means the challenge changed and bit 0x2 means a full rebind was requested;
     * hasPendingBindings is true while any bit is set.
     */
    private long mDirtyFlags = -1;
    /**
     * Written outside the lock before the dirty bit is set, then read by executeBindings on the
     * next pass.
     */
    private Plan challenge;
    public ChallengeProgressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.background = (AppCompatImageView) bindings[3];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.percentText = (TextView) bindings[5];
        this.progressBar = (ProgressBar) bindings[4];
        setRootTag(root);

        invalidateAll();
    }

    /**
     * @param challenge The challenge
     */
    public void setChallenge(Plan challenge) {
        this.challenge = challenge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the id setChallenge notifies.
        if (2 == variableId) {
            setChallenge((Plan) variable);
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
        // Read once, so both texts come from the same plan.
        final Plan challenge = this.challenge;
        String challengeName = null;
        String formattedTitle = null;

        // Mask 0x3 covers both bits. For example, after the constructor's invalidateAll the flags
        // are 2, and 2 & 3 = 2, so the title is formatted on the first pass even before any
        // challenge is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no challenge, challengeName stays null; that null is passed to the format
                // and set on nameText as is.
                if (challenge != null) {
                    // read challenge.name
                    challengeName = challenge.getName();
                }
            // read String.format(titleText.getResources().getString(R.string.dynamic_challenge), challengeName)
            formattedTitle = String.format(titleText.getResources().getString(R.string.dynamic_challenge), challengeName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, formattedTitle);
            TextViewBindingAdapter.setText(this.nameText, challengeName);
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
