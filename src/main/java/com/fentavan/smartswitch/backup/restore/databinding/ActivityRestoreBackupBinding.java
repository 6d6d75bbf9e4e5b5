/*
 * Declares the typed view holder for the activity_restore_backup layout. It holds final references
 * to the layout's views and one bindable RestoreBackupActivity variable, which a concrete subclass
 * stores and connects to click handlers. Callers get an instance only through the static inflate
 * or bind factories. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout resource, using the DataBindingUtil default component unless one is passed in.
 * setListener is abstract, so storing, notifying and rebinding belong to the subclass, while
 * getListener just reads the shared protected field.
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
import com.fentavan.smartswitch.backup.restore.views.activities.RestoreBackupActivity;

/**
 * Abstract because setListener and the binding pass live in a subclass; the constructor is
 * protected, so outside code obtains instances through inflate or bind.
 */
public abstract class ActivityRestoreBackupBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  /**
   * cardDictionary, cardLogs and cardSms are ConstraintLayouts that the subclass makes clickable,
   * whereas cardRestored is a CardView that gets no click listener.
   */
  @NonNull
  public final ConstraintLayout cardDictionary;

  @NonNull
  public final ConstraintLayout cardLogs;

  @NonNull
  public final CardView cardRestored;

  @NonNull
  public final ConstraintLayout cardSms;

  /**
   * The drive and local choices are CheckBox widgets; the binding never reads or sets their
   * checked state, so the code holding this binding must do that.
   */
  @NonNull
  public final CheckBox cbDriveChecked;

  @NonNull
  public final CheckBox cbLocalChecked;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final AppCompatButton done;

  @NonNull
  public final ImageView icDrawer;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final ImageView ivCp;

  /**
   * Typed as CheckBox despite the iv prefix, like ivLogsChecked and ivSmsChecked, so treating it
   * as an ImageView will not compile.
   */
  @NonNull
  public final CheckBox ivDictionaryChecked;

  @NonNull
  public final ImageView ivDriveIcon;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final CheckBox ivLogsChecked;

  @NonNull
  public final ImageView ivMessages;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightArrow1;

  @NonNull
  public final ImageView ivRightArrowWifi;

  @NonNull
  public final ImageView ivRightDrive;

  @NonNull
  public final CheckBox ivSmsChecked;

  @NonNull
  public final ImageView ivStorage;

  @NonNull
  public final AppCompatImageView ivSuccess;

  @NonNull
  public final ImageView ivUserDictionary;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final ConstraintLayout layoutDrive;

  @NonNull
  public final ConstraintLayout layoutLocalStorage;

  @NonNull
  public final ConstraintLayout layoutWifi;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout message;

  /**
   * The binding itself adds no children to this FrameLayout.
   */
  @NonNull
  public final FrameLayout nativeContainerRestored;

  @NonNull
  public final Button restoreBackup;

  /**
   * The binding never changes the visibility of restoreBackupScreen or restoreSourcesScreen;
   * switching between them is left to the code holding this binding.
   */
  @NonNull
  public final LinearLayout restoreBackupScreen;

  @NonNull
  public final LinearLayout restoreSourcesScreen;

  @NonNull
  public final Button select;

  @NonNull
  public final TextView smsCount;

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
  public final TextView tvDescWifi;

  @NonNull
  public final TextView tvDriveStorage;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final AppCompatTextView tvSuccess;

  @NonNull
  public final TextView tvUserDictionary;

  @NonNull
  public final TextView tvUserDictionaryCount;

  @NonNull
  public final TextView tvWhatToSend;

  @NonNull
  public final TextView tvWhereToSaveBackup;

  @NonNull
  public final TextView tvWifi;

  /**
   * Shared with the subclass: setListener writes it, while getListener and each click read it.
   * Because clicks read it at click time, the current value is used even though the click
   * listeners were attached earlier. It is null until setListener is called.
   */
  @Bindable
  protected RestoreBackupActivity mListener;

  /**
   * Only stores the views. The parameter order must match the subclass call, which passes
   * bindings-array slots by position, so reordering one side assigns the wrong view or fails a
   * cast at runtime. _localFieldCount is the number of observable fields tracked, which the
   * subclass gives as 0.
   */
  protected ActivityRestoreBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, ConstraintLayout cardDictionary, ConstraintLayout cardLogs,
      CardView cardRestored, ConstraintLayout cardSms, CheckBox cbDriveChecked,
      CheckBox cbLocalChecked, View divider1, View divider2, View divider3, View divider4,
      View divider5, AppCompatButton done, ImageView icDrawer, ImageView ivCallIcon, ImageView ivCp,
      CheckBox ivDictionaryChecked, ImageView ivDriveIcon, ImageView ivInfo,
      CheckBox ivLogsChecked, ImageView ivMessages, ImageView ivRightArrow,
      ImageView ivRightArrow1, ImageView ivRightArrowWifi, ImageView ivRightDrive,
      CheckBox ivSmsChecked, ImageView ivStorage, AppCompatImageView ivSuccess,
      ImageView ivUserDictionary, ImageView ivWifi, ConstraintLayout layoutDrive,
      ConstraintLayout layoutLocalStorage, ConstraintLayout layoutWifi,
      ConstraintLayout mainLayout, ConstraintLayout message, FrameLayout nativeContainerRestored,
      Button restoreBackup, LinearLayout restoreBackupScreen, LinearLayout restoreSourcesScreen,
      Button select, TextView smsCount, ConstraintLayout toolbar, TextView tvCall,
      TextView tvCountCalls, TextView tvDescBluetoothStorage, TextView tvDescDrive,
      TextView tvDescWifi, TextView tvDriveStorage, TextView tvMessages, TextView tvStorage,
      AppCompatTextView tvSuccess, TextView tvUserDictionary, TextView tvUserDictionaryCount,
      TextView tvWhatToSend, TextView tvWhereToSaveBackup, TextView tvWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cardDictionary = cardDictionary;
    this.cardLogs = cardLogs;
    this.cardRestored = cardRestored;
    this.cardSms = cardSms;
    this.cbDriveChecked = cbDriveChecked;
    this.cbLocalChecked = cbLocalChecked;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.done = done;
    this.icDrawer = icDrawer;
    this.ivCallIcon = ivCallIcon;
    this.ivCp = ivCp;
    this.ivDictionaryChecked = ivDictionaryChecked;
    this.ivDriveIcon = ivDriveIcon;
    this.ivInfo = ivInfo;
    this.ivLogsChecked = ivLogsChecked;
    this.ivMessages = ivMessages;
    this.ivRightArrow = ivRightArrow;
    this.ivRightArrow1 = ivRightArrow1;
    this.ivRightArrowWifi = ivRightArrowWifi;
    this.ivRightDrive = ivRightDrive;
    this.ivSmsChecked = ivSmsChecked;
    this.ivStorage = ivStorage;
    this.ivSuccess = ivSuccess;
    this.ivUserDictionary = ivUserDictionary;
    this.ivWifi = ivWifi;
    this.layoutDrive = layoutDrive;
    this.layoutLocalStorage = layoutLocalStorage;
    this.layoutWifi = layoutWifi;
    this.mainLayout = mainLayout;
    this.message = message;
    this.nativeContainerRestored = nativeContainerRestored;
    this.restoreBackup = restoreBackup;
    this.restoreBackupScreen = restoreBackupScreen;
    this.restoreSourcesScreen = restoreSourcesScreen;
    this.select = select;
    this.smsCount = smsCount;
    this.toolbar = toolbar;
    this.tvCall = tvCall;
    this.tvCountCalls = tvCountCalls;
    this.tvDescBluetoothStorage = tvDescBluetoothStorage;
    this.tvDescDrive = tvDescDrive;
    this.tvDescWifi = tvDescWifi;
    this.tvDriveStorage = tvDriveStorage;
    this.tvMessages = tvMessages;
    this.tvStorage = tvStorage;
    this.tvSuccess = tvSuccess;
    this.tvUserDictionary = tvUserDictionary;
    this.tvUserDictionaryCount = tvUserDictionaryCount;
    this.tvWhatToSend = tvWhatToSend;
    this.tvWhereToSaveBackup = tvWhereToSaveBackup;
    this.tvWifi = tvWifi;
  }

  /**
   * Implementations store the value into mListener and schedule a rebind; passing null turns every
   * later click into a no-op.
   */
  public abstract void setListener(@Nullable RestoreBackupActivity listener);

  /**
   * Returns whatever setListener last stored, or null if it was never called.
   */
  @Nullable
  public RestoreBackupActivity getListener() {
    return mListener;
  }

  /**
   * Inflates the layout detached, with no parent and not attached, using the default component;
   * the caller must still place getRoot() in a parent or set it as content.
   */
  @NonNull
  public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, and a null root gives none.
   */
  @NonNull
  public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, which may be null; the non-deprecated three-argument
   * overload passes the default component here.
   */
  @NonNull
  @Deprecated
  public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRestoreBackupBinding>inflateInternal(inflater, R.layout.activity_restore_backup, root, attachToRoot, component);
  }

  /**
   * Reached from the one-argument inflate; fixes root to null and attachToRoot to false.
   */
  @NonNull
  @Deprecated
  public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRestoreBackupBinding>inflateInternal(inflater, R.layout.activity_restore_backup, null, false, component);
  }

  /**
   * Binds this type to an already inflated activity_restore_backup view tree and casts the
   * ViewDataBinding result to this class.
   */
  @Deprecated
  public static ActivityRestoreBackupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRestoreBackupBinding)bind(component, view, R.layout.activity_restore_backup);
  }

  /**
   * Same as the two-argument bind, using DataBindingUtil.getDefaultComponent().
   */
  @SuppressWarnings("unchecked")
  public static ActivityRestoreBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
