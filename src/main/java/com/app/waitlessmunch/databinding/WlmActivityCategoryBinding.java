/*
 * Wraps a layout whose LinearLayout root must contain one FrameLayout, exposing the root both
 * through getRoot and as llMain. inflate creates the root, attaches it to parent only if asked,
 * and passes it to bind, which checks for the container and reuses the root.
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

public final class WlmActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout llMain;

  private WlmActivityCategoryBinding(@NonNull LinearLayout rootView,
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
  public static WlmActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater derive the root's layout params while
    // keeping the returned view the root. A requested attach happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wlm_activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityCategoryBinding bind(@NonNull View rootView) {
    // With only one required child there is no labelled block; the same R.id constant serves both
    // the lookup and the error message.
    FrameLayout contentContainer = rootView.findViewById(R.id.contentContainer);
    if (contentContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.contentContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // llMain is the root itself, so it and getRoot return the same object. A root that is not a
    // LinearLayout throws ClassCastException here, after the container check has passed.
    LinearLayout llMain = (LinearLayout) rootView;

    return new WlmActivityCategoryBinding((LinearLayout) rootView, contentContainer, llMain);
  }
}
