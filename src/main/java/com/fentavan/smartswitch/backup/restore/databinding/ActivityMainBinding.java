package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fentavan.smartswitch.backup.restore.R;

/**
 * Binding for activity_main: the drawer root and the bindings of its two included layouts.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Not null because slot 1 of ActivityMainBindingImpl always holds this include.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutNavigationDrawerBinding layoutNavigationDrawer;

  /**
   * The included bindings arrive already bound; the Impl makes this binding contain them.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding appBarMain, DrawerLayout drawerLayout,
      LayoutNavigationDrawerBinding layoutNavigationDrawer) {
    // The includes are stored as passed. The Impl registers them as contained bindings afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.layoutNavigationDrawer = layoutNavigationDrawer;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks ActivityMainBindingImpl in the app's DataBinderMapperImpl.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, and attachToRoot is false, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view's root must carry the tag "layout/activity_main_0", or the mapper throws.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast only holds if the view was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
