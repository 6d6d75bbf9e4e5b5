package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentavan.smartswitch.backup.restore.R;

/**
 * Binding for app_bar_main: the top-bar images and the binding of the included content_main.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
  /**
   * This field holds the included layout's binding, not a View. The views of content_main are
   * reached through it.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final ImageView icDrawer;

  @NonNull
  public final ImageView ivPremMain;

  /**
   * contentMain comes first, in field-name order. The Impl passes it from slot 3 and the two
   * images from slots 1 and 2.
   */
  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentMainBinding contentMain, ImageView icDrawer, ImageView ivPremMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMain = contentMain;
    this.icDrawer = icDrawer;
    this.ivPremMain = ivPremMain;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, if one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks AppBarMainBindingImpl in the app's DataBinderMapperImpl.
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, attachToRoot has no effect; the caller adds the root to a container.
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
  }

  public static AppBarMainBinding bind(@NonNull View view) {
    // The view must be the root of an app_bar_main layout for the layout-id lookup to give this
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast only holds if the view was inflated from app_bar_main.
    return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
  }
}
