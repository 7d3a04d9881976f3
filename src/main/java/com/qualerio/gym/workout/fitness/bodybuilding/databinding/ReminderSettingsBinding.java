/*
 * Holds typed references to the reminder settings views: a duration card, break and snooze
 * interval inputs, each with an icon, label and input layout, tts and language cards, each with an
 * option text, icon, label and switch, and an ad container. The constructor takes all of them from
 * a 22-slot array filled by mapBindings and then marks the binding dirty. mDirtyFlags is the only
 * state. invalidateAll() sets it, hasPendingBindings() reports it and executeBindings() clears it,
 * all under the object's lock. Code using this screen reads and changes the public view fields
 * directly, since no values are bound.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualerio.gym.workout.fitness.bodybuilding.R;

/**
 * Binds the reminder settings screen. It has no variable and no click listeners, so executeBindings()
 * only clears the flags.
 */
public class ReminderSettingsBinding extends ViewDataBinding {
  /**
   * No included layouts, so mapBindings has no nested binding to create.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Lists slots 1 to 21, every slot except 0, which is the root and is found by its tag.
   */
  private static final SparseIntArray sViewsWithIds;
  public final FrameLayout adContainer;
  public final TextInputEditText breakInterval;
  public final AppCompatImageView breakIntervalIcon;
  public final TextView breakIntervalLabel;
  public final TextInputLayout breakIntervalLayout;
  public final TextView duration;
  public final CardView durationCard;
  public final SwitchCompat language;
  public final CardView languageCard;
  public final AppCompatImageView languageIcon;
  public final TextView languageLabel;
  public final TextView languageOption;
  public final TextInputEditText snoozeInterval;
  public final AppCompatImageView snoozeIntervalIcon;
  public final TextView snoozeIntervalLabel;
  public final TextInputLayout snoozeIntervalLayout;
  public final SwitchCompat tts;
  public final CardView ttsCard;
  public final AppCompatImageView ttsIcon;
  public final TextView ttsLabel;
  public final TextView ttsOption;
  private final NestedScrollView root;
  /**
   * Starts at -1, all bits set, and the constructor replaces it with 1.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example, R.id.duration_card maps to 1, so durationCard is bindings[1] and the duration
    // text is bindings[2].
    sViewsWithIds.put(R.id.duration_card, 1);
    sViewsWithIds.put(R.id.duration, 2);
    sViewsWithIds.put(R.id.break_interval_icon, 3);
    sViewsWithIds.put(R.id.break_interval_label, 4);
    sViewsWithIds.put(R.id.break_interval_layout, 5);
    sViewsWithIds.put(R.id.break_interval, 6);
    sViewsWithIds.put(R.id.snooze_interval_icon, 7);
    sViewsWithIds.put(R.id.snooze_interval_label, 8);
    sViewsWithIds.put(R.id.snooze_interval_layout, 9);
    sViewsWithIds.put(R.id.snooze_interval, 10);
    sViewsWithIds.put(R.id.tts_card, 11);
    sViewsWithIds.put(R.id.tts_option, 12);
    sViewsWithIds.put(R.id.tts_icon, 13);
    sViewsWithIds.put(R.id.tts_label, 14);
    sViewsWithIds.put(R.id.tts, 15);
    sViewsWithIds.put(R.id.language_card, 16);
    sViewsWithIds.put(R.id.language_option, 17);
    sViewsWithIds.put(R.id.language_icon, 18);
    sViewsWithIds.put(R.id.language_label, 19);
    sViewsWithIds.put(R.id.language, 20);
    sViewsWithIds.put(R.id.ad_container, 21);
  }

  public ReminderSettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(
            bindingComponent, root, 22, sIncludes, sViewsWithIds);
    this.adContainer = (FrameLayout) bindings[21];
    this.breakInterval = (TextInputEditText) bindings[6];
    this.breakIntervalIcon = (AppCompatImageView) bindings[3];
    this.breakIntervalLabel = (TextView) bindings[4];
    this.breakIntervalLayout = (TextInputLayout) bindings[5];
    this.duration = (TextView) bindings[2];
    this.durationCard = (CardView) bindings[1];
    this.language = (SwitchCompat) bindings[20];
    this.languageCard = (CardView) bindings[16];
    this.languageIcon = (AppCompatImageView) bindings[18];
    this.languageLabel = (TextView) bindings[19];
    this.languageOption = (TextView) bindings[17];
    // The constructor's root shadows this field. this.root is slot 0, while setRootTag(root)
    // gets the view passed in.
    this.root = (NestedScrollView) bindings[0];
    // The root's tag is cleared once it has been located.
    this.root.setTag(null);
    this.snoozeInterval = (TextInputEditText) bindings[10];
    this.snoozeIntervalIcon = (AppCompatImageView) bindings[7];
    this.snoozeIntervalLabel = (TextView) bindings[8];
    this.snoozeIntervalLayout = (TextInputLayout) bindings[9];
    this.tts = (SwitchCompat) bindings[15];
    this.ttsCard = (CardView) bindings[11];
    this.ttsIcon = (AppCompatImageView) bindings[13];
    this.ttsLabel = (TextView) bindings[14];
    this.ttsOption = (TextView) bindings[12];
    // Tags the passed-in view with this binding so that the binding can later be retrieved from
    // it.
    setRootTag(root);
    // This replaces the initial -1 with bit 1, so hasPendingBindings() reports pending until executeBindings() runs.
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
      // Bit 1 is the only flag this binding uses, so overwriting loses nothing.
      mDirtyFlags = 1L;
    }
    // Schedules a pass rather than running executeBindings() immediately.
    requestRebind();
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
    // The copy goes unused. Clearing the flags under the lock lets hasPendingBindings() return
    // false afterwards.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
