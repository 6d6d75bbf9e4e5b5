/*
 * Declares typed handles to the schedule-backup screen's views and the static entry points that
 * create them. inflate builds a new tree from activity_schedule_backup, and bind wraps a view
 * already inflated from it. Both routes pass through ViewDataBinding, which returns the concrete
 * ActivityScheduleBackupBindingImpl, and that class fills every final field through the protected
 * constructor. The overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentavan.smartswitch.backup.restore.R;

/**
 * Base binding for activity_schedule_backup; it holds the views found by id and has no
 * bindable variables.
 */
public abstract class ActivityScheduleBackupBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor; the Impl passes the view mapped to
   * its id, for example cb_daily_backup in slot 8, so bindings[8] arrives here.
   */
  @NonNull
  public final CheckBox cbDailyBackup;

  @NonNull
  public final CheckBox cbMonthlyBackup;

  @NonNull
  public final CheckBox cbWeeklyBackup;

  /**
   * The four ConstraintLayout fields come from slots 6, 7, 11 and 9 in the Impl's table, not in
   * declaration order.
   */
  @NonNull
  public final ConstraintLayout clAdvanceSetting;

  @NonNull
  public final ConstraintLayout clDaily;

  @NonNull
  public final ConstraintLayout clMonthly;

  @NonNull
  public final ConstraintLayout clWeekly;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView message;

  /**
   * Typed as a FrameLayout, so code that adds child views to it can do so directly; it is slot 13,
   * the last id in the Impl's table.
   */
  @NonNull
  public final FrameLayout nativeAdScheduler;

  @NonNull
  public final TextView schedulerBtn;

  /**
   * Slot 1, the first view mapped by id after the root in slot 0.
   */
  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvAdvanceSetting;

  /**
   * The view parameters follow alphabetical field order rather than layout order, so a subclass
   * must match each array slot to its position here; _localFieldCount is 0 in the Impl because
   * nothing is observed.
   */
  protected ActivityScheduleBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDailyBackup, CheckBox cbMonthlyBackup, CheckBox cbWeeklyBackup,
      ConstraintLayout clAdvanceSetting, ConstraintLayout clDaily, ConstraintLayout clMonthly,
      ConstraintLayout clWeekly, ImageView icBack, TextView message, FrameLayout nativeAdScheduler,
      TextView schedulerBtn, LinearLayout topBar, TextView tvAdvanceSetting) {
    // The base class keeps the root view and sizes its store of field listeners by
    // _localFieldCount before any view is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDailyBackup = cbDailyBackup;
    this.cbMonthlyBackup = cbMonthlyBackup;
    this.cbWeeklyBackup = cbWeeklyBackup;
    this.clAdvanceSetting = clAdvanceSetting;
    this.clDaily = clDaily;
    this.clMonthly = clMonthly;
    this.clWeekly = clWeekly;
    this.icBack = icBack;
    this.message = message;
    this.nativeAdScheduler = nativeAdScheduler;
    this.schedulerBtn = schedulerBtn;
    this.topBar = topBar;
    this.tvAdvanceSetting = tvAdvanceSetting;
  }

  /**
   * Preferred entry when the caller has a parent: root supplies the layout params, and
   * attachToRoot decides whether the new tree is added to it.
   */
  @NonNull
  public static ActivityScheduleBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityScheduleBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks ActivityScheduleBackupBindingImpl in the app's DataBinderMapperImpl.
    return ViewDataBinding.<ActivityScheduleBackupBinding>inflateInternal(inflater, R.layout.activity_schedule_backup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML are not applied until the
   * tree is added to a parent.
   */
  @NonNull
  public static ActivityScheduleBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityScheduleBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the new tree detached, matching the overload
    // above.
    return ViewDataBinding.<ActivityScheduleBackupBinding>inflateInternal(inflater, R.layout.activity_schedule_backup, null, false, component);
  }

  /**
   * Wraps an existing view, such as one set with setContentView; the view must come from
   * activity_schedule_backup, or the cast in the next overload fails.
   */
  public static ActivityScheduleBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityScheduleBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast only holds if the view was inflated from activity_schedule_backup.
    return (ActivityScheduleBackupBinding)bind(component, view, R.layout.activity_schedule_backup);
  }
}
