/*
 * Gives typed access to a LinearLayout root and the one FrameLayout it must contain, with the root
 * doubling as llMain. Callers go through inflate, which ends in bind, or call bind on an existing
 * root; bind throws with the resource name if the container is absent.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityCategoryProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout llMain;

  private WlmActivityCategoryProductsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityCategoryProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityCategoryProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params for the root. When
    // attachToParent is true, addView below adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.wlm_activity_category_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityCategoryProductsBinding bind(@NonNull View rootView) {
    // findViewById searches the whole subtree under rootView, so the container may be nested at
    // any depth.
    FrameLayout contentContainer = rootView.findViewById(R.id.contentContainer);
    if (contentContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.contentContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is reused instead of looked up, so llMain can never be reported missing. Only a
    // root of a class other than LinearLayout fails, with ClassCastException.
    LinearLayout llMain = (LinearLayout) rootView;

    // Reached only after the container check has passed, so both fields are non-null in the
    // returned binding.
    return new WlmActivityCategoryProductsBinding((LinearLayout) rootView, contentContainer,
        llMain);
  }
}
