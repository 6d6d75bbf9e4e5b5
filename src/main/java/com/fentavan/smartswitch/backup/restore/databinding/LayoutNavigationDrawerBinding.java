package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.views.activities.MainActivity;

/**
 * Binding for the navigation drawer layout; each public view field is filled once in the
 * constructor and never reassigned.
 */
public abstract class LayoutNavigationDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cpDrawer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final AppCompatImageView ivMoreApps;

  @NonNull
  public final AppCompatImageView ivPrem;

  @NonNull
  public final AppCompatImageView ivPrivacyPolicy;

  @NonNull
  public final AppCompatImageView ivRateUs;

  @NonNull
  public final AppCompatImageView ivRestore;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final TextView moreApps;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPremium;

  /**
   * Marked bindable so notifyPropertyChanged can report changes to it; read by every drawer click,
   * which does nothing while it is null.
   */
  @Bindable
  protected MainActivity mListener;

  /**
   * The view arguments must arrive in this field order; the subclass picks each one out of its
   * mapped bindings array by index.
   */
  protected LayoutNavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cpDrawer, View divider, TextView feedback, AppCompatImageView icon,
      AppCompatImageView ivFeedback, AppCompatImageView ivMoreApps, AppCompatImageView ivPrem,
      AppCompatImageView ivPrivacyPolicy, AppCompatImageView ivRateUs,
      AppCompatImageView ivRestore, AppCompatImageView ivSettings, TextView moreApps,
      TextView privacyPolicy, TextView rateUs, TextView restore, TextView settings, TextView title,
      TextView tvPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpDrawer = cpDrawer;
    this.divider = divider;
    this.feedback = feedback;
    this.icon = icon;
    this.ivFeedback = ivFeedback;
    this.ivMoreApps = ivMoreApps;
    this.ivPrem = ivPrem;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivRateUs = ivRateUs;
    this.ivRestore = ivRestore;
    this.ivSettings = ivSettings;
    this.moreApps = moreApps;
    this.privacyPolicy = privacyPolicy;
    this.rateUs = rateUs;
    this.restore = restore;
    this.settings = settings;
    this.title = title;
    this.tvPremium = tvPremium;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind; passing null turns
   * every drawer click into a no-op.
   */
  public abstract void setListener(@Nullable MainActivity listener);

  /**
   * Returns whatever was last set, or null before setListener is first called.
   */
  @Nullable
  public MainActivity getListener() {
    return mListener;
  }

  /**
   * Inflates without a parent, so layout params from the XML root are not applied until the view
   * is attached somewhere.
   */
  @NonNull
  public static LayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   * @param inflater The LayoutInflater used to inflate the binding.
   * @param component Unused.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)} instead, as the Object-type parameter
   * has been deprecated.
   */
  @NonNull
  @Deprecated
  public static LayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the drawer detached; the caller must add
    // binding.getRoot() to a parent.
    return ViewDataBinding.<LayoutNavigationDrawerBinding>inflateInternal(inflater, R.layout.layout_navigation_drawer, null, false, component);
  }

  /**
   * Prefer this overload when a parent is known, so the XML layout params are built for that
   * parent.
   */
  @NonNull
  public static LayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   * @param inflater The LayoutInflater used to inflate the binding.
   * @param root The root ViewGroup to which the returned View should be attached. The Layout
   *     params from the XML are used to generate the LayoutParams for this root.
   * @param attachToRoot Whether the inflated View should be immediately added to the passed
   *     in root or not.
   * @param component Unused.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead, as the
   * Object-type parameter has been deprecated.
   */
  @NonNull
  @Deprecated
  public static LayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNavigationDrawerBinding>inflateInternal(inflater, R.layout.layout_navigation_drawer, root, attachToRoot, component);
  }

  /**
   * The view must be the root of layout_navigation_drawer; the cast in the overload below fails
   * otherwise.
   */
  @NonNull
  public static LayoutNavigationDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   * @param view The view elements that the binding will use to set the values in the layout.
   * @param component Unused.
   *
   * @deprecated Use {@link #bind(View)} instead, as the Object-type parameter
   * has been deprecated.
   */
  @NonNull
  @Deprecated
  public static LayoutNavigationDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNavigationDrawerBinding)bind(component, view, R.layout.layout_navigation_drawer);
  }
}
