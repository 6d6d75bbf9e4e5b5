/*
 * Holds typed references to the views of the activity_create_backup layout and a bindable
 * CreateBackupActivity listener. Static inflate and bind factories build it. Each factory ends in
 * ViewDataBinding.inflateInternal or the three-argument bind with that layout id. The variants
 * without a component pass DataBindingUtil.getDefaultComponent(). The class is abstract and
 * setListener has no body here, so the object a factory returns is a subclass that supplies it.
 * The view fields are final and set once by the constructor, so callers reach each view directly
 * without a lookup.
 */
package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.views.activities.CreateBackupActivity;

@SuppressWarnings("unchecked")
public abstract class ActivityCreateBackupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final ConstraintLayout cardBluetooth;

  @NonNull
  public final ConstraintLayout cardDrive;

  @NonNull
  public final CardView cardNextSchedule;

  @NonNull
  public final CardView cardOriginalDeleted;

  @NonNull
  public final CardView cardRemoveOriginal;

  @NonNull
  public final ConstraintLayout cardWifi;

  /**
   * Typed as CheckBox, so callers can read and set its checked state directly.
   */
  @NonNull
  public final CheckBox cbDrive;

  @NonNull
  public final Button createBackup;

  @NonNull
  public final LinearLayout createBackupScreen;

  /**
   * The divider fields are typed only as View, so only base View methods such as visibility are
   * available on them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider23;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final AppCompatButton done;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView icCross;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final ImageView ivCp;

  /**
   * Despite the iv prefix this field is a CheckBox, not an ImageView, so checked-state calls work
   * on it.
   */
  @NonNull
  public final CheckBox ivDictionaryChecked;

  @NonNull
  public final ImageView ivDriveIcon;

  /**
   * Also a CheckBox, with checked state like ivDictionaryChecked.
   */
  @NonNull
  public final CheckBox ivLogsChecked;

  @NonNull
  public final ImageView ivMessages;

  /**
   * Typed as AppCompatImageView rather than ImageView, matching the class declared for it in the
   * layout.
   */
  @NonNull
  public final AppCompatImageView ivOriginalDeletedSuccess;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightArrowWifi;

  @NonNull
  public final ImageView ivRightDrive;

  /**
   * A CheckBox as well, unlike the ImageView fields around it.
   */
  @NonNull
  public final CheckBox ivSmsChecked;

  @NonNull
  public final ImageView ivStorage;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ImageView ivTick1;

  @NonNull
  public final ImageView ivUserDictionary;

  @NonNull
  public final ImageView ivWifiIcon;

  @NonNull
  public final CardView layoutSuccess;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout message;

  @NonNull
  public final ConstraintLayout message1;

  /**
   * Typed as FrameLayout, a ViewGroup, so child views can be added to it at run time.
   */
  @NonNull
  public final FrameLayout nativeContainerDeleted;

  @NonNull
  public final FrameLayout nativeContainerShare;

  @NonNull
  public final AppCompatButton removeOriginal;

  /**
   * An AppCompatTextView, unlike most text fields here, which are typed as plain TextView.
   */
  @NonNull
  public final AppCompatTextView removeOriginalConsent;

  @NonNull
  public final ConstraintLayout removeOriginalScreen;

  @NonNull
  public final LinearLayout shareScreen;

  @NonNull
  public final Button skip;

  @NonNull
  public final TextView skipTop;

  @NonNull
  public final TextView smsCount;

  @NonNull
  public final TextView titleActivity;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCountCalls;

  @NonNull
  public final TextView tvDescBluetoothStorage;

  @NonNull
  public final TextView tvDescDrive;

  @NonNull
  public final TextView tvDescWifiStorage;

  @NonNull
  public final TextView tvDriveStorage;

  @NonNull
  public final TextView tvEditSchedule;

  @NonNull
  public final TextView tvMessageStatus;

  @NonNull
  public final TextView tvMessageStatus1;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvNextSchedule;

  @NonNull
  public final AppCompatTextView tvOriginalDeleted;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPath1;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvReminderText;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvUserDictionary;

  @NonNull
  public final TextView tvUserDictionaryCount;

  @NonNull
  public final TextView tvWhatToSend;

  @NonNull
  public final TextView tvWhereToSaveBackup;

  @NonNull
  public final TextView tvWifiStorage;

  @NonNull
  public final Button upload;

  @Bindable
  protected CreateBackupActivity mListener;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding. Every other parameter is
   * a view already found by the caller, passed in the same order as the fields are declared.
   */
  protected ActivityCreateBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancel, ConstraintLayout cardBluetooth, ConstraintLayout cardDrive,
      CardView cardNextSchedule, CardView cardOriginalDeleted, CardView cardRemoveOriginal,
      ConstraintLayout cardWifi, CheckBox cbDrive, Button createBackup,
      LinearLayout createBackupScreen, View divider1, View divider2, View divider23, View divider3,
      View divider4, AppCompatButton done, TextView heading, ImageView icCross, ImageView ivCallIcon,
      ImageView ivCp, CheckBox ivDictionaryChecked, ImageView ivDriveIcon, CheckBox ivLogsChecked,
      ImageView ivMessages, AppCompatImageView ivOriginalDeletedSuccess, ImageView ivRightArrow,
      ImageView ivRightArrowWifi, ImageView ivRightDrive, CheckBox ivSmsChecked,
      ImageView ivStorage, ImageView ivTick, ImageView ivTick1, ImageView ivUserDictionary,
      ImageView ivWifiIcon, CardView layoutSuccess, ConstraintLayout mainLayout,
      ConstraintLayout message, ConstraintLayout message1, FrameLayout nativeContainerDeleted,
      FrameLayout nativeContainerShare, AppCompatButton removeOriginal,
      AppCompatTextView removeOriginalConsent, ConstraintLayout removeOriginalScreen,
      LinearLayout shareScreen, Button skip, TextView skipTop, TextView smsCount,
      TextView titleActivity, ConstraintLayout toolbar, TextView tvCall, TextView tvCountCalls,
      TextView tvDescBluetoothStorage, TextView tvDescDrive, TextView tvDescWifiStorage,
      TextView tvDriveStorage, TextView tvEditSchedule, TextView tvMessageStatus,
      TextView tvMessageStatus1, TextView tvMessages, TextView tvNextSchedule,
      AppCompatTextView tvOriginalDeleted, TextView tvPath, TextView tvPath1, TextView tvReminder,
      TextView tvReminderText, TextView tvStorage, TextView tvUserDictionary,
      TextView tvUserDictionaryCount, TextView tvWhatToSend, TextView tvWhereToSaveBackup,
      TextView tvWifiStorage, Button upload) {
    // Must run first, as Java requires, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cardBluetooth = cardBluetooth;
    this.cardDrive = cardDrive;
    this.cardNextSchedule = cardNextSchedule;
    this.cardOriginalDeleted = cardOriginalDeleted;
    this.cardRemoveOriginal = cardRemoveOriginal;
    this.cardWifi = cardWifi;
    this.cbDrive = cbDrive;
    this.createBackup = createBackup;
    this.createBackupScreen = createBackupScreen;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider23 = divider23;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.done = done;
    this.heading = heading;
    this.icCross = icCross;
    this.ivCallIcon = ivCallIcon;
    this.ivCp = ivCp;
    this.ivDictionaryChecked = ivDictionaryChecked;
    this.ivDriveIcon = ivDriveIcon;
    this.ivLogsChecked = ivLogsChecked;
    this.ivMessages = ivMessages;
    this.ivOriginalDeletedSuccess = ivOriginalDeletedSuccess;
    this.ivRightArrow = ivRightArrow;
    this.ivRightArrowWifi = ivRightArrowWifi;
    this.ivRightDrive = ivRightDrive;
    this.ivSmsChecked = ivSmsChecked;
    this.ivStorage = ivStorage;
    this.ivTick = ivTick;
    this.ivTick1 = ivTick1;
    this.ivUserDictionary = ivUserDictionary;
    this.ivWifiIcon = ivWifiIcon;
    this.layoutSuccess = layoutSuccess;
    this.mainLayout = mainLayout;
    this.message = message;
    this.message1 = message1;
    this.nativeContainerDeleted = nativeContainerDeleted;
    this.nativeContainerShare = nativeContainerShare;
    this.removeOriginal = removeOriginal;
    this.removeOriginalConsent = removeOriginalConsent;
    this.removeOriginalScreen = removeOriginalScreen;
    this.shareScreen = shareScreen;
    this.skip = skip;
    this.skipTop = skipTop;
    this.smsCount = smsCount;
    this.titleActivity = titleActivity;
    this.toolbar = toolbar;
    this.tvCall = tvCall;
    this.tvCountCalls = tvCountCalls;
    this.tvDescBluetoothStorage = tvDescBluetoothStorage;
    this.tvDescDrive = tvDescDrive;
    this.tvDescWifiStorage = tvDescWifiStorage;
    this.tvDriveStorage = tvDriveStorage;
    this.tvEditSchedule = tvEditSchedule;
    this.tvMessageStatus = tvMessageStatus;
    this.tvMessageStatus1 = tvMessageStatus1;
    this.tvMessages = tvMessages;
    this.tvNextSchedule = tvNextSchedule;
    this.tvOriginalDeleted = tvOriginalDeleted;
    this.tvPath = tvPath;
    this.tvPath1 = tvPath1;
    this.tvReminder = tvReminder;
    this.tvReminderText = tvReminderText;
    this.tvStorage = tvStorage;
    this.tvUserDictionary = tvUserDictionary;
    this.tvUserDictionaryCount = tvUserDictionaryCount;
    this.tvWhatToSend = tvWhatToSend;
    this.tvWhereToSaveBackup = tvWhereToSaveBackup;
    this.tvWifiStorage = tvWifiStorage;
    this.upload = upload;
  }

  /**
   * Declared without a body; the concrete subclass returned by inflate or bind implements it and
   * is where the listener gets stored.
   */
  public abstract void setListener(@Nullable CreateBackupActivity listener);

  @Nullable
  public CreateBackupActivity getListener() {
    return mListener;
  }

  /**
   * A non-null root supplies layout params for the inflated view. With attachToRoot true, the view
   * is also added to root.
   */
  @NonNull
  public static ActivityCreateBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_create_backup and returns the matching binding
    // typed as this class.
    return ViewDataBinding.<ActivityCreateBackupBinding>inflateInternal(inflater, R.layout.activity_create_backup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the view detached, so the caller must add binding.getRoot() to
    // a parent or set it as content.
    return ViewDataBinding.<ActivityCreateBackupBinding>inflateInternal(inflater, R.layout.activity_create_backup, null, false, component);
  }

  @NonNull
  public static ActivityCreateBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind returns a general ViewDataBinding, so the cast narrows it to this
    // layout's binding type.
    return (ActivityCreateBackupBinding)bind(component, view, R.layout.activity_create_backup);
  }
}
