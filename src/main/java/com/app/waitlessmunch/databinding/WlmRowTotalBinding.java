/*
 * Declares the data-binding holder for the wlm_row_total layout, with an arrow image, a
 * LinearLayout, and caption and value texts. Its inflate and bind overloads all route through
 * ViewDataBinding, passing the layout ID and a binding component. The overloads without a
 * component fill in DataBindingUtil's default. The concrete instance comes back from
 * ViewDataBinding as this abstract type.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.waitlessmunch.R;

public abstract class WlmRowTotalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout tableNoLayout;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvValue;

  protected WlmRowTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, LinearLayout tableNoLayout, TextView tvCaption, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tableNoLayout = tableNoLayout;
    this.tvCaption = tvCaption;
    this.tvValue = tvValue;
  }

  @NonNull
  public static WlmRowTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WlmRowTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and any attaching to root are done inside ViewDataBinding.inflateInternal, which
    // is given this layout's ID; this class itself does no per-view lookup or missing-view check.
    return ViewDataBinding.<WlmRowTotalBinding>inflateInternal(inflater, R.layout.wlm_row_total, root, attachToRoot, component);
  }

  @NonNull
  public static WlmRowTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WlmRowTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WlmRowTotalBinding>inflateInternal(inflater, R.layout.wlm_row_total, null, false, component);
  }

  /**
   * The overloads without a component read DataBindingUtil's default at call time and forward to
   * the component versions.
   */
  public static WlmRowTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WlmRowTotalBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind receives the layout ID along with the view, and its result is cast to
    // this abstract type.
    return (WlmRowTotalBinding)bind(component, view, R.layout.wlm_row_total);
  }
}
