/*
 * Binds the profile form: unit and gender radio groups, age and weight inputs, height inputs as
 * centimetres or feet plus inches, and a button whose tap calls ProfileActivity.saveProfile(). The
 * constructor reads every view from a 21-slot array filled by mapBindings, creates one click
 * callback and marks bit 2 dirty. The next binding pass takes and clears the flags under the lock
 * and wires the button when bit 2 is present. The activity is only stored by setActivity() and
 * read when the button is tapped, so the form values are read by the activity itself, not by this
 * binding.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.ViewDataBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.ProfileActivity;

public class ProfileActivityBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final TextInputEditText age;
  public final TextInputLayout ageLayout;
  public final AppCompatButton button;
  public final TextInputEditText cm;
  public final TextInputLayout cmLayout;
  public final TextInputEditText feet;
  public final TextInputLayout feetLayout;
  public final RadioButton female;
  public final TextView gender;
  public final RadioGroup genderGroup;
  public final LinearLayout heightLayout;
  public final TextInputEditText inch;
  public final TextInputLayout inchLayout;
  public final RadioButton male;
  public final RadioButton unit1;
  public final RadioButton unit2;
  public final RadioGroup unitGroup;
  public final TextView units;
  public final TextInputEditText weight;
  public final TextInputLayout weightLayout;
  private final View.OnClickListener mCallback;
  private final ConstraintLayout root;
  private ProfileActivity mActivity;
  /**
   * Bit 1 records setActivity() calls and bit 2 requests wiring the button. Each method touches it
   * under synchronized(this).
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    // Covers slots 2 to 20. Slot 0 (root) and slot 1 (button) are not listed and are found through
    // their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.units, 2);
    sViewsWithIds.put(R.id.unit_group, 3);
    sViewsWithIds.put(R.id.unit1, 4);
    sViewsWithIds.put(R.id.unit2, 5);
    sViewsWithIds.put(R.id.gender, 6);
    sViewsWithIds.put(R.id.gender_group, 7);
    sViewsWithIds.put(R.id.male, 8);
    sViewsWithIds.put(R.id.female, 9);
    sViewsWithIds.put(R.id.age_layout, 10);
    sViewsWithIds.put(R.id.age, 11);
    sViewsWithIds.put(R.id.weight_layout, 12);
    sViewsWithIds.put(R.id.weight, 13);
    sViewsWithIds.put(R.id.height_layout, 14);
    sViewsWithIds.put(R.id.cm_layout, 15);
    sViewsWithIds.put(R.id.cm, 16);
    sViewsWithIds.put(R.id.feet_layout, 17);
    sViewsWithIds.put(R.id.feet, 18);
    sViewsWithIds.put(R.id.inch_layout, 19);
    sViewsWithIds.put(R.id.inch, 20);
  }

  public ProfileActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // For example, R.id.cm maps to 16, so cm is bindings[16] and its layout cmLayout is
    // bindings[15].
    final Object[] bindings = mapBindings(
            bindingComponent, root, 21, sIncludes, sViewsWithIds);
    this.age = (TextInputEditText) bindings[11];
    this.ageLayout = (TextInputLayout) bindings[10];
    this.cm = (TextInputEditText) bindings[16];
    this.cmLayout = (TextInputLayout) bindings[15];
    this.feet = (TextInputEditText) bindings[18];
    this.feetLayout = (TextInputLayout) bindings[17];
    this.female = (RadioButton) bindings[9];
    this.gender = (TextView) bindings[6];
    this.genderGroup = (RadioGroup) bindings[7];
    this.heightLayout = (LinearLayout) bindings[14];
    this.inch = (TextInputEditText) bindings[20];
    this.inchLayout = (TextInputLayout) bindings[19];
    this.male = (RadioButton) bindings[8];
    // The constructor parameter root shadows this field. this.root is slot 0 from the array, while
    // setRootTag(root) below receives the view passed into the constructor.
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.button = (AppCompatButton) bindings[1];
    // Clearing the tag on the button and the root after lookup leaves their tags free.
    this.button.setTag(null);
    this.unit1 = (RadioButton) bindings[4];
    this.unit2 = (RadioButton) bindings[5];
    this.unitGroup = (RadioGroup) bindings[3];
    this.units = (TextView) bindings[2];
    this.weight = (TextInputEditText) bindings[13];
    this.weightLayout = (TextInputLayout) bindings[12];
    // This passes the constructor parameter, not the slot-0 field, so the given view is tagged
    // with this binding.
    setRootTag(root);
    // Id 1 reaches _internalCallbackOnClick(), which does not branch on it because the button is
    // the only wired view.
    this.mCallback = new OnClickListener(this, 1);
    // This replaces the initial -1 with bit 2, so the first executeBindings() attaches the button listener.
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
    // This overwrites the flags with bit 2 and drops bit 1. That loses nothing because executeBindings() tests
    // only bit 2.
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  public void setActivity(ProfileActivity Activity) {
    this.mActivity = Activity;
    synchronized (this) {
      // Bit 1 only records the change, because the tap handler reads mActivity itself.
      mDirtyFlags |= 1L;
    }
    // Reports variable 1 to property-change observers, then schedules a binding pass.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 1 is the id setActivity notifies.
    if (1 == variableId) {
      setActivity((ProfileActivity) variable);
    } else {
      // Other ids are refused with false. A non-null value of the wrong type for id 1 fails the
      // cast.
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
      // The copy and the reset happen in one locked step, so bits set during the pass trigger
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProfileActivity activity = mActivity;
    // Only bit 2 wires the button. A pass started just by setActivity() leaves the listener
    // unchanged.
    if ((dirtyFlags & 2) != 0) {
      this.button.setOnClickListener(mCallback);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
    // Looked up per tap, so a tap before setActivity() does nothing.
    ProfileActivity activity = mActivity;

    if ((activity) != (null)) {
      activity.saveProfile();
    }
  }

}
