/*
 * Holds typed references to the id-bearing views of the content_main layout, plus a bindable
 * MainActivity listener, and offers static factories that inflate or bind that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.content_main, and both
 * bind overloads end in the library's bind for the same layout id. The overloads without a
 * component argument fill in DataBindingUtil's default component. A concrete subclass supplies the
 * views through the protected constructor and implements setListener. The view fields are final
 * and fixed once construction ends, while the listener can be replaced at any time.
 */
package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.views.activities.MainActivity;

public abstract class ContentMainBinding extends ViewDataBinding {

  @NonNull public final CardView adLayout;

  @NonNull public final FrameLayout adLayout1;

  @NonNull public final LinearLayout backupDataLayout;

  @NonNull public final TextView backupPhoneNext;

  @NonNull public final ConstraintLayout callsLayout;

  /**
   * cardBackupData, cardNew and cardOld are the only views the concrete binding attaches click
   * listeners to; the other views here are exposed for callers to fill or adjust directly.
   */
  @NonNull public final CardView cardBackupData;

  @NonNull public final CardView cardLastBackup;

  @NonNull public final CardView cardNew;

  @NonNull public final CardView cardNextSchedule;

  @NonNull public final CardView cardOld;

  @NonNull public final ImageView ivBackupDataIcon;

  @NonNull public final ImageView ivCallSmall;

  /**
   * Declared as SimpleDraweeView rather than ImageView, so the layout must use that class for this
   * id or the cast in the concrete constructor fails.
   */
  @NonNull public final SimpleDraweeView ivCp;

  @NonNull public final ImageView ivReceiveDataIcon;

  @NonNull public final ImageView ivSendDataIcon;

  @NonNull public final ImageView ivSmsSmall;

  @NonNull public final FrameLayout nativeContainer;

  @NonNull public final FrameLayout nativeContainerMain;

  @NonNull public final LinearLayout newPhoneLayout;

  @NonNull public final TextView newPhoneNext;

  @NonNull public final LinearLayout oldPhoneLayout;

  @NonNull public final TextView oldPhoneNext;

  @NonNull public final ConstraintLayout smsLayout;

  @NonNull public final LinearLayout smsLinearLayout;

  @NonNull public final TextView tvBackupData;

  @NonNull public final TextView tvBackupDataDesc;

  @NonNull public final TextView tvBackupLocation;

  @NonNull public final TextView tvCall;

  @NonNull public final TextView tvCallCount;

  @NonNull public final TextView tvEditSchedule;

  @NonNull public final TextView tvLastBackup;

  @NonNull public final TextView tvMessage;

  @NonNull public final TextView tvNextSchedule;

  @NonNull public final TextView tvPathBackupLocation;

  @NonNull public final TextView tvReceiveDataDesc;

  @NonNull public final TextView tvRecieveData;

  @NonNull public final TextView tvReminder;

  @NonNull public final TextView tvReminderText;

  @NonNull public final TextView tvSendData;

  @NonNull public final TextView tvSendDataDesc;

  @NonNull public final TextView tvSmsCount;

  @NonNull public final TextView tvViewDetailsLastBackup;

  @NonNull public final View viewGreen;

  @NonNull public final View viewRed;

  @Bindable
  protected MainActivity mListener;

  /**
   * Receives views already cast by the subclass and only stores them, so argument order must match
   * the parameter order exactly; two views of the same type in swapped positions would compile and
   * silently point fields at the wrong widgets.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adLayout, FrameLayout adLayout1, LinearLayout backupDataLayout,
      TextView backupPhoneNext, ConstraintLayout callsLayout, CardView cardBackupData,
      CardView cardLastBackup, CardView cardNew, CardView cardNextSchedule, CardView cardOld,
      ImageView ivBackupDataIcon, ImageView ivCallSmall, SimpleDraweeView ivCp,
      ImageView ivReceiveDataIcon, ImageView ivSendDataIcon, ImageView ivSmsSmall,
      FrameLayout nativeContainer, FrameLayout nativeContainerMain, LinearLayout newPhoneLayout,
      TextView newPhoneNext, LinearLayout oldPhoneLayout, TextView oldPhoneNext,
      ConstraintLayout smsLayout, LinearLayout smsLinearLayout, TextView tvBackupData,
      TextView tvBackupDataDesc, TextView tvBackupLocation, TextView tvCall, TextView tvCallCount,
      TextView tvEditSchedule, TextView tvLastBackup, TextView tvMessage, TextView tvNextSchedule,
      TextView tvPathBackupLocation, TextView tvReceiveDataDesc, TextView tvRecieveData,
      TextView tvReminder, TextView tvReminderText, TextView tvSendData, TextView tvSendDataDesc,
      TextView tvSmsCount, TextView tvViewDetailsLastBackup, View viewGreen, View viewRed) {
    // _localFieldCount is the number of observed fields the base class tracks; the concrete class
    // passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.adLayout1 = adLayout1;
    this.backupDataLayout = backupDataLayout;
    this.backupPhoneNext = backupPhoneNext;
    this.callsLayout = callsLayout;
    this.cardBackupData = cardBackupData;
    this.cardLastBackup = cardLastBackup;
    this.cardNew = cardNew;
    this.cardNextSchedule = cardNextSchedule;
    this.cardOld = cardOld;
    this.ivBackupDataIcon = ivBackupDataIcon;
    this.ivCallSmall = ivCallSmall;
    this.ivCp = ivCp;
    this.ivReceiveDataIcon = ivReceiveDataIcon;
    this.ivSendDataIcon = ivSendDataIcon;
    this.ivSmsSmall = ivSmsSmall;
    this.nativeContainer = nativeContainer;
    this.nativeContainerMain = nativeContainerMain;
    this.newPhoneLayout = newPhoneLayout;
    this.newPhoneNext = newPhoneNext;
    this.oldPhoneLayout = oldPhoneLayout;
    this.oldPhoneNext = oldPhoneNext;
    this.smsLayout = smsLayout;
    this.smsLinearLayout = smsLinearLayout;
    this.tvBackupData = tvBackupData;
    this.tvBackupDataDesc = tvBackupDataDesc;
    this.tvBackupLocation = tvBackupLocation;
    this.tvCall = tvCall;
    this.tvCallCount = tvCallCount;
    this.tvEditSchedule = tvEditSchedule;
    this.tvLastBackup = tvLastBackup;
    this.tvMessage = tvMessage;
    this.tvNextSchedule = tvNextSchedule;
    this.tvPathBackupLocation = tvPathBackupLocation;
    this.tvReceiveDataDesc = tvReceiveDataDesc;
    this.tvRecieveData = tvRecieveData;
    this.tvReminder = tvReminder;
    this.tvReminderText = tvReminderText;
    this.tvSendData = tvSendData;
    this.tvSendDataDesc = tvSendDataDesc;
    this.tvSmsCount = tvSmsCount;
    this.tvViewDetailsLastBackup = tvViewDetailsLastBackup;
    this.viewGreen = viewGreen;
    this.viewRed = viewRed;
  }

  /**
   * Abstract so the concrete binding can mark its dirty bit and request a rebind along with
   * storing the value.
   */
  public abstract void setListener(@Nullable MainActivity listener);

  /**
   * Returns null until setListener has been called with a non-null activity.
   */
  @Nullable
  public MainActivity getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * view is not yet added to it.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths land here or in the root-less variant below, so both must keep using
   * R.layout.content_main.
   */
  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so layout parameters declared on the layout's root element have no parent to
   * be resolved against.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere instead of inflating a new one.
   */
  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the base ViewDataBinding type, hence the downcast to this class.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
