/*
 * Exposes the feedback screen's views as typed fields and sends a tap on the submit button to
 * FeedbackActivity.submit(). The constructor takes each view from a fixed slot of the array that
 * mapBindings fills. It then builds one click callback and marks the binding dirty. The next
 * binding pass copies and clears mDirtyFlags under the object's lock, and attaches the callback
 * when bit 2 is set. setActivity() only stores the target. The click handler reads that target at
 * tap time, so the order of setActivity() and the binding pass does not matter.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.ViewDataBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.generated.callback.OnClickListener;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.FeedbackActivity;

public class FeedbackActivityBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps layout view ids to slots in the bindings array. Slots 0 and 1, the root and the submit
   * button, are not in this map, and the constructor clears their tags after lookup.
   */
  private static final SparseIntArray sViewsWithIds;
  public final AppCompatCheckBox design;
  public final TextInputEditText feedback;
  public final TextInputLayout feedbackLayout;
  public final AppCompatCheckBox functionality;
  public final AppCompatCheckBox performance;
  public final AppCompatButton submitButton;
  private final View.OnClickListener mCallback;
  private FeedbackActivity mActivity;
  private final RelativeLayout mRoot;
  /**
   * Bit 1 marks an activity change and bit 2 asks for the listener to be attached. Every method
   * below reads or writes it inside synchronized(this).
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.design, 2);
    sViewsWithIds.put(R.id.functionality, 3);
    sViewsWithIds.put(R.id.performance, 4);
    sViewsWithIds.put(R.id.feedbackLayout, 5);
    sViewsWithIds.put(R.id.feedback, 6);
  }

  public FeedbackActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Seven slots: 0 is the root, 1 is the submit button, and 2 to 6 come from sViewsWithIds. For
    // example, R.id.feedback maps to slot 6.
    final Object[] bindings = mapBindings(
            bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.design = (AppCompatCheckBox) bindings[2];
    this.feedback = (TextInputEditText) bindings[6];
    this.feedbackLayout = (TextInputLayout) bindings[5];
    this.functionality = (AppCompatCheckBox) bindings[3];
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    this.performance = (AppCompatCheckBox) bindings[4];
    this.submitButton = (AppCompatButton) bindings[1];
    this.submitButton.setTag(null);
    setRootTag(root);
    // Id 1 comes back as callbackId in _internalCallbackOnClick(), which ignores it because only
    // one view is wired.
    this.mCallback = new OnClickListener(this, 1);
    // This replaces the initial -1 with bit 2, so the first executeBindings() attaches the listener.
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
      // This overwrites the flags rather than OR-ing them in. It drops bit 1, which executeBindings()
      // never reads.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  public void setActivity(FeedbackActivity Activity) {
    this.mActivity = Activity;
    synchronized (this) {
      // Bit 1 only records the change. executeBindings() ignores it as the click handler reads
      // mActivity when the click happens.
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
      setActivity((FeedbackActivity) variable);
    } else {
      // An unknown id returns false, so the caller can tell the variable was not taken.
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
    // Copying and clearing in one locked step means a setActivity() or invalidateAll() arriving
    // during the pass sets fresh bits for another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedbackActivity activity = mActivity;
    // Only bit 2 attaches the listener. A pass started by setActivity() alone leaves the existing
    // listener in place.
    if ((dirtyFlags & 2) != 0) {
      this.submitButton.setOnClickListener(mCallback);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
    FeedbackActivity activity = mActivity;

    // A tap before any activity is set does nothing.
    if ((activity) != (null)) {
      activity.submit();
    }
  }

}
