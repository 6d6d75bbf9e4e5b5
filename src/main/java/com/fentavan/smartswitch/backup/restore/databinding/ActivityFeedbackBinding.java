/*
 * Declares the typed binding for the activity_feedback layout: three checkboxes, a text input and
 * its surrounding layout, a submit button, and a bindable FeedbackActivity listener. A subclass
 * provides setListener, and getListener reads the protected field that setter writes. Static
 * factories inflate the layout or bind an existing view using the default component.
 */
package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.views.activities.FeedbackActivity;

/**
 * This type is abstract, and the inflate and bind factories below are the way to get an instance
 * for activity_feedback.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox design;

  @NonNull
  public final TextInputEditText feedback;

  @NonNull
  public final TextInputLayout feedbackLayout;

  @NonNull
  public final AppCompatCheckBox functionality;

  @NonNull
  public final AppCompatCheckBox performance;

  @NonNull
  public final AppCompatButton submit;

  @Bindable
  protected FeedbackActivity mListener;

  /**
   * All six views are assigned once and never change for the life of the binding.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox design, TextInputEditText feedback, TextInputLayout feedbackLayout,
      AppCompatCheckBox functionality, AppCompatCheckBox performance, AppCompatButton submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.design = design;
    this.feedback = feedback;
    this.feedbackLayout = feedbackLayout;
    this.functionality = functionality;
    this.performance = performance;
    this.submit = submit;
  }

  /**
   * getListener returns mListener, so an implementation has to write that field for the getter to
   * see the new value.
   */
  public abstract void setListener(@Nullable FeedbackActivity listener);

  /**
   * Returns null until a listener has been set.
   */
  @Nullable
  public FeedbackActivity getListener() {
    return mListener;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_feedback into root when attachToRoot is true and returns the binding the
    // library creates for it.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by going through the overload below with the default component.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached, so the caller must attach it, for
    // example with setContentView.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * Binds an already-inflated view using the default component.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_feedback, the layout id passed to the
    // library's bind.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
