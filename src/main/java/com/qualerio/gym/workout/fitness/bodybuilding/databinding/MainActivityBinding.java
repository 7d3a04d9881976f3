/*
 * Binds the main screen, which is a drawer holding a coordinator layout, an app bar with workout,
 * calorie and minute figures, a seven-day strip, a navigation view and the included content_main
 * layout, exposed as contentMain. A tap on statusText goes to MainActivity.openWeeklyGoal(), which
 * is looked up when the tap happens. invalidateAll(), hasPendingBindings() and executeBindings()
 * each also act on contentMain, so the outer and inner bindings are invalidated, reported and run
 * together. mDirtyFlags is only touched under the object's lock, and each binding pass takes and
 * clears it in one step.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.ViewDataBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.generated.callback.OnClickListener;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.MainActivity;

public class MainActivityBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Covers slots 4 to 31. Slots 0 to 3 are the drawer, the coordinator, statusText and the
   * included binding, and they are located without this map.
   */
  private static final SparseIntArray sViewsWithIds;
  public final AppBarLayout appBar;
  public final TextView calories;
  public final View caloriesUnderline;
  public final TextView caloriesUnit;
  public final MainTabsBinding contentMain;
  public final TextView day1;
  public final TextView day1Name;
  public final TextView day2;
  public final TextView day2Name;
  public final TextView day3;
  public final TextView day3Name;
  public final TextView day4;
  public final TextView day4Name;
  public final TextView day5;
  public final TextView day5Name;
  public final TextView day6;
  public final TextView day6Name;
  public final TextView day7;
  public final TextView day7Name;
  public final LinearLayout daysStrip;
  public final DrawerLayout drawerLayout;
  public final TextView minutes;
  public final View minutesUnderline;
  public final TextView minutesUnit;
  public final NavigationView navView;
  public final TextView statusText;
  public final Toolbar toolbar;
  public final CollapsingToolbarLayout toolbarLayout;
  public final TextView workouts;
  public final View workoutsUnderline;
  public final TextView workoutsUnit;
  private final View.OnClickListener mCallback;
  private final CoordinatorLayout coordinatorLayout;
  private MainActivity mActivity;
  /**
   * setActivity() ORs in bit 2, and invalidateAll() overwrites the flags with bit 4, the listener
   * bit.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(32);
    // Registers content_main inside slot 1, with its binding at slot 3. The cast of bindings[3] to
    // MainTabsBinding relies on this index.
    sIncludes.setIncludes(1, new String[] {"content_main"}, new int[] {3}, new int[] {R.layout.content_main});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 4);
    sViewsWithIds.put(R.id.toolbar_layout, 5);
    sViewsWithIds.put(R.id.workouts, 6);
    sViewsWithIds.put(R.id.workouts_underline, 7);
    sViewsWithIds.put(R.id.workouts_unit, 8);
    sViewsWithIds.put(R.id.calories, 9);
    sViewsWithIds.put(R.id.calories_underline, 10);
    sViewsWithIds.put(R.id.calories_unit, 11);
    sViewsWithIds.put(R.id.minutes, 12);
    sViewsWithIds.put(R.id.minutes_underline, 13);
    sViewsWithIds.put(R.id.minutes_unit, 14);
    sViewsWithIds.put(R.id.days_strip, 15);
    sViewsWithIds.put(R.id.day1, 16);
    sViewsWithIds.put(R.id.day1_name, 17);
    sViewsWithIds.put(R.id.day2, 18);
    sViewsWithIds.put(R.id.day2_name, 19);
    sViewsWithIds.put(R.id.day3, 20);
    sViewsWithIds.put(R.id.day3_name, 21);
    sViewsWithIds.put(R.id.day4, 22);
    sViewsWithIds.put(R.id.day4_name, 23);
    sViewsWithIds.put(R.id.day5, 24);
    sViewsWithIds.put(R.id.day5_name, 25);
    sViewsWithIds.put(R.id.day6, 26);
    sViewsWithIds.put(R.id.day6_name, 27);
    sViewsWithIds.put(R.id.day7, 28);
    sViewsWithIds.put(R.id.day7_name, 29);
    sViewsWithIds.put(R.id.toolbar, 30);
    sViewsWithIds.put(R.id.nav_view, 31);
  }

  public MainActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // Thirty-two slots, matching the size given to IncludedLayouts.
    final Object[] bindings = mapBindings(
            bindingComponent, root, 32, sIncludes, sViewsWithIds);
    this.appBar = (AppBarLayout) bindings[4];
    this.calories = (TextView) bindings[9];
    this.caloriesUnderline = (View) bindings[10];
    this.caloriesUnit = (TextView) bindings[11];
    this.contentMain = (MainTabsBinding) bindings[3];
    // Registers contentMain as contained in this binding, so its rebind requests go through this
    // binding.
    setContainedBinding(this.contentMain);
    this.statusText = (TextView) bindings[2];
    this.statusText.setTag(null);
    this.day1 = (TextView) bindings[16];
    this.day1Name = (TextView) bindings[17];
    this.day2 = (TextView) bindings[18];
    this.day2Name = (TextView) bindings[19];
    this.day3 = (TextView) bindings[20];
    this.day3Name = (TextView) bindings[21];
    this.day4 = (TextView) bindings[22];
    this.day4Name = (TextView) bindings[23];
    this.day5 = (TextView) bindings[24];
    this.day5Name = (TextView) bindings[25];
    this.day6 = (TextView) bindings[26];
    this.day6Name = (TextView) bindings[27];
    this.day7 = (TextView) bindings[28];
    this.day7Name = (TextView) bindings[29];
    this.daysStrip = (LinearLayout) bindings[15];
    this.drawerLayout = (DrawerLayout) bindings[0];
    // Tags on the drawer, coordinator and statusText are cleared once they have been located.
    this.drawerLayout.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[1];
    this.coordinatorLayout.setTag(null);
    this.minutes = (TextView) bindings[12];
    this.minutesUnderline = (View) bindings[13];
    this.minutesUnit = (TextView) bindings[14];
    this.navView = (NavigationView) bindings[31];
    this.toolbar = (Toolbar) bindings[30];
    this.toolbarLayout = (CollapsingToolbarLayout) bindings[5];
    this.workouts = (TextView) bindings[6];
    this.workoutsUnderline = (View) bindings[7];
    this.workoutsUnit = (TextView) bindings[8];
    setRootTag(root);
    // Id 1 is ignored on click because statusText is the only wired view.
    this.mCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentMain.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // The flags are set to bit 4, the only bit executeBindings() tests. Bit 2 is reserved for
      // setActivity, so this screen's listener bit differs from the other screens.
      mDirtyFlags = 4L;
    }
    // The included binding is marked too, so hasPendingBindings() stays true until both have
    // been processed.
    contentMain.invalidateAll();
    requestRebind();
  }

  public void setActivity(MainActivity Activity) {
    this.mActivity = Activity;
    synchronized (this) {
      // Bit 2 only records the change. executeBindings() never tests it as the click handler reads
      // mActivity at click time.
      mDirtyFlags |= 2L;
    }
    // Tells property-change observers that variable 1 changed, then schedules a pass.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 1 is the id setActivity notifies.
    if (1 == variableId) {
      setActivity((MainActivity) variable);
    } else {
      // Any id other than 1 is refused with false.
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
      // Copy and clear happen together under the lock, so a concurrent setActivity() leaves its
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainActivity activity = mActivity;
    // A pass started only by setActivity() carries bit 2 and skips this, so the listener stays as
    // it was.
    if ((dirtyFlags & 4) != 0) {
      this.statusText.setOnClickListener(mCallback);
    }
    // contentMain's pending bindings run on every pass of this binding, whatever the flags, after
    // this binding's own work.
    executeBindingsOn(contentMain);
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
    // Read at tap time, so the most recently set activity receives the tap. A null activity means
    // the tap is dropped.
    MainActivity activity = mActivity;

    if ((activity) != (null)) {
      activity.openWeeklyGoal();
    }
  }

}
