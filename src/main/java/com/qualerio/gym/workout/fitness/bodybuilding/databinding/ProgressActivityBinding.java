/*
 * Binds the progress screen, which shows a plan title, days left, a percentage with a progress bar
 * and a list of weeks, with three tappable views. Taps on the back button, the title and the plan
 * button reach one handler. That handler switches on the callback id to call onBackPressed(),
 * confirmReset() or proceed() on the current ProgressActivity. The constructor wires nothing
 * itself. It sets bit 2 so that the next binding pass attaches all three listeners at once.
 * setActivity() stores the target, which is read only when a tap arrives.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.ViewDataBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.ProgressActivity;

public class ProgressActivityBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Covers slots 4 to 11. Slots 0 to 3, the root, back button, title and plan button, are found by
   * tag and then have their tags cleared.
   */
  private static final SparseIntArray sViewsWithIds;
  public final AppBarLayout appBar;
  public final ImageButton backButton;
  public final AppCompatImageView background;
  public final TextView daysLeft;
  public final AppCompatButton planButton;
  public final ConstraintLayout layout;
  public final TextView percent;
  public final TextView plan;
  public final ProgressBar progress;
  public final TextView title;
  public final RecyclerView weeks;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final ConstraintLayout root;
  private ProgressActivity mActivity;
  /**
   * setActivity() ORs in bit 1, and invalidateAll() overwrites the flags with bit 2, the wiring
   * bit.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 4);
    sViewsWithIds.put(R.id.layout, 5);
    sViewsWithIds.put(R.id.background, 6);
    sViewsWithIds.put(R.id.plan, 7);
    sViewsWithIds.put(R.id.days_left, 8);
    sViewsWithIds.put(R.id.percent, 9);
    sViewsWithIds.put(R.id.progress, 10);
    sViewsWithIds.put(R.id.weeks, 11);
  }

  public ProgressActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(
            bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.appBar = (AppBarLayout) bindings[4];
    this.backButton = (ImageButton) bindings[1];
    this.backButton.setTag(null);
    this.background = (AppCompatImageView) bindings[6];
    this.daysLeft = (TextView) bindings[8];
    this.planButton = (AppCompatButton) bindings[3];
    this.planButton.setTag(null);
    this.layout = (ConstraintLayout) bindings[5];
    // The constructor's root parameter shadows this field. The field is slot 0, while
    // setRootTag(root) below tags the view that was passed in.
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.percent = (TextView) bindings[9];
    this.plan = (TextView) bindings[7];
    this.progress = (ProgressBar) bindings[10];
    this.title = (TextView) bindings[2];
    this.title.setTag(null);
    this.weeks = (RecyclerView) bindings[11];
    setRootTag(root);
    // Field number and callback id differ: mCallback1 carries id 2 for the title, mCallback2
    // carries id 1 for the back button, and mCallback3 carries id 3 for the plan button. Changing
    // an id moves the click to another case in _internalCallbackOnClick().
    this.mCallback1 = new OnClickListener(this, 2);
    this.mCallback2 = new OnClickListener(this, 1);
    this.mCallback3 = new OnClickListener(this, 3);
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
      // Overwriting drops a pending bit 1, which the binding pass does not test.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  public void setActivity(ProgressActivity Activity) {
    this.mActivity = Activity;
    synchronized (this) {
      // Bit 1 only records the change. The tap handler reads mActivity when the tap arrives.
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
      setActivity((ProgressActivity) variable);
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
      // The snapshot and the reset are one locked step, so changes during the pass are kept for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProgressActivity activity = mActivity;
    // One bit wires all three views together. Passes started only by setActivity() leave the
    // listeners as they are.
    if ((dirtyFlags & 2) != 0) {
      this.backButton.setOnClickListener(mCallback2);
      this.planButton.setOnClickListener(mCallback3);
      this.title.setOnClickListener(mCallback1);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
      boolean activityJavaLangObjectNull = false;
      ProgressActivity activity = mActivity;
    // An id outside 1 to 3 matches no case and nothing happens. In each case a null activity skips
    // the call.
    switch(callbackId) {
      case 1: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.onBackPressed();
        }
        break;
      }
      case 2: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.confirmReset();
        }
        break;
      }
      case 3: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.proceed();
        }
        break;
      }
    }
  }

}
