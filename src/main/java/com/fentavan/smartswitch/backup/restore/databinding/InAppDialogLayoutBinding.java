/*
 * Holds typed references to the seventeen id-bearing views of the in_app_dialog_layout layout and
 * offers static factories that inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.in_app_dialog_layout, and both bind overloads end
 * in the library's bind for the same layout. The overloads without a component argument pass
 * DataBindingUtil's default one. No binding variables are declared, so callers only read the view
 * fields and attach their own listeners or text.
 */
package com.fentavan.smartswitch.backup.restore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentavan.smartswitch.backup.restore.R;

public abstract class InAppDialogLayoutBinding extends ViewDataBinding {

  @NonNull public final TextView exitDialogTextView;

  @NonNull public final ConstraintLayout forMonthView;

  @NonNull public final ConstraintLayout forOneMonth;

  @NonNull public final ConstraintLayout forSevenDaysView;

  @NonNull public final ConstraintLayout forThreeMonths;

  @NonNull public final ImageView imageView;

  @NonNull public final ImageView imageView15;

  @NonNull public final ImageView imageView17;

  @NonNull public final ImageView imageView8;

  @NonNull public final ImageView imageView9;

  @NonNull public final TextView text2;

  @NonNull public final TextView textView10;

  @NonNull public final TextView textView11;

  @NonNull public final TextView textView24;

  @NonNull public final TextView textView8;

  @NonNull public final TextView textView9;

  /**
   * Typed as LinearLayout, so the layout element with this id must be one or the cast in the
   * concrete constructor fails.
   */
  @NonNull public final LinearLayout view;

  /**
   * Stores the views the subclass has already cast; the argument order must match the parameter
   * order exactly, as several parameters share a type and a swap would still compile.
   */
  protected InAppDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exitDialogTextView, ConstraintLayout forMonthView, ConstraintLayout forOneMonth,
      ConstraintLayout forSevenDaysView, ConstraintLayout forThreeMonths, ImageView imageView,
      ImageView imageView15, ImageView imageView17, ImageView imageView8, ImageView imageView9,
      TextView text2, TextView textView10, TextView textView11, TextView textView24,
      TextView textView8, TextView textView9, LinearLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitDialogTextView = exitDialogTextView;
    this.forMonthView = forMonthView;
    this.forOneMonth = forOneMonth;
    this.forSevenDaysView = forSevenDaysView;
    this.forThreeMonths = forThreeMonths;
    this.imageView = imageView;
    this.imageView15 = imageView15;
    this.imageView17 = imageView17;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.text2 = text2;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView24 = textView24;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view = view;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not yet added to it.
   */
  @NonNull
  public static InAppDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InAppDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InAppDialogLayoutBinding>inflateInternal(inflater, R.layout.in_app_dialog_layout, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the layout's root element gets no parent to resolve its layout parameters
   * against.
   */
  @NonNull
  public static InAppDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InAppDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InAppDialogLayoutBinding>inflateInternal(inflater, R.layout.in_app_dialog_layout, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere instead of inflating a new one.
   */
  public static InAppDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InAppDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the base ViewDataBinding type, hence the downcast.
    return (InAppDialogLayoutBinding)bind(component, view, R.layout.in_app_dialog_layout);
  }
}
