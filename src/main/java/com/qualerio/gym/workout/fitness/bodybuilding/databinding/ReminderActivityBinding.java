/*
 * Binds the reminder screen, which is a card with a label, time text and icon, an alarm switch, a
 * days text and an ad container. A tap on the time text calls ReminderActivity.pickTime(), and a
 * tap on the container calls pickRepeatDays(). The constructor sets bit 2 so that the next binding
 * pass attaches both listeners. The pass takes and clears mDirtyFlags under the object's lock. The
 * activity set by setActivity() is read on each tap, so a tap before it is set has no effect.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.ViewDataBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.generated.callback.OnClickListener;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.ReminderActivity;

public class ReminderActivityBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final FrameLayout adContainer;
  public final SwitchCompat alarm;
  public final CardView card;
  public final LinearLayout container;
  public final TextView days;
  public final TextView label;
  public final TextView timeText;
  public final AppCompatImageView timeIcon;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final NestedScrollView root;
  private ReminderActivity mActivity;
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    // Covers slots 3 to 8. Slot 0 is the root, 1 is timeText and 2 is the container, and these are
    // found by tag and have their tags cleared.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 3);
    sViewsWithIds.put(R.id.label, 4);
    sViewsWithIds.put(R.id.time_icon, 5);
    sViewsWithIds.put(R.id.alarm, 6);
    sViewsWithIds.put(R.id.days, 7);
    sViewsWithIds.put(R.id.ad_container, 8);
  }

  public ReminderActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(
            bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.adContainer = (FrameLayout) bindings[8];
    this.alarm = (SwitchCompat) bindings[6];
    this.card = (CardView) bindings[3];
    this.container = (LinearLayout) bindings[2];
    this.container.setTag(null);
    this.days = (TextView) bindings[7];
    this.label = (TextView) bindings[4];
    // The root parameter shadows this field, so setRootTag(root) below tags the view passed in,
    // not this slot-0 field.
    this.root = (NestedScrollView) bindings[0];
    this.root.setTag(null);
    this.timeIcon = (AppCompatImageView) bindings[5];
    this.timeText = (TextView) bindings[1];
    this.timeText.setTag(null);
    setRootTag(root);
    // mCallback1 carries id 2 and goes on the container, which calls pickRepeatDays(). mCallback2 carries id 1
    // and goes on the time text, which calls pickTime().
    this.mCallback1 = new OnClickListener(this, 2);
    this.mCallback2 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, which drops bit 1. The pass only tests bit 2.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  public void setActivity(ReminderActivity Activity) {
    this.mActivity = Activity;
    synchronized (this) {
      // Bit 1 only records the change, because taps read mActivity directly.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 1 is the id setActivity notifies.
    if (1 == variableId) {
      setActivity((ReminderActivity) variable);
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
    synchronized (this) {
      // Clearing under the lock keeps bits set by a concurrent call for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReminderActivity activity = mActivity;
    // Both listeners are attached on the same bit. A pass started only by setActivity() skips
    // this.
    if ((dirtyFlags & 2) != 0) {
      this.container.setOnClickListener(mCallback1);
      this.timeText.setOnClickListener(mCallback2);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
      boolean activityJavaLangObjectNull = false;
      ReminderActivity activity = mActivity;
    // Any other id does nothing. Each case skips its call when no activity is set.
    switch(callbackId) {
      case 1: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.pickTime();
        }
        break;
      }
      case 2: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.pickRepeatDays();
        }
        break;
      }
    }
  }

}
