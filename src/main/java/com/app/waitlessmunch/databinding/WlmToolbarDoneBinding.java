/*
 * Binds the wlm_toolbar_done layout: a Toolbar root with the ivBack and ivLogo image views and
 * ivDone, which is held as a TextView. inflate creates the tree, and bind resolves the three
 * children in the order iv_back, iv_done, iv_logo. It throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmToolbarDoneBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivDone;

  @NonNull
  public final ImageView ivLogo;

  private WlmToolbarDoneBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull TextView ivDone, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmToolbarDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmToolbarDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the Toolbar root that bind requires. Adding to
    // the parent happens afterwards, only when attachToParent is true, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wlm_toolbar_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmToolbarDoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      // Assigned as a TextView, so a view with this id of another widget type throws
      // ClassCastException here instead of reaching the null check.
      TextView ivDone = rootView.findViewById(R.id.iv_done);
      if (ivDone == null) {
        id = R.id.iv_done;
        break missingId;
      }

      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        id = R.id.iv_logo;
        break missingId;
      }

      return new WlmToolbarDoneBinding((Toolbar) rootView, ivBack, ivDone, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
