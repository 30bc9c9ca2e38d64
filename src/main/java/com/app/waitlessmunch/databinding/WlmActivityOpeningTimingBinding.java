/*
 * Gives typed access to the opening-timing screen's views: a nested toolbar binding, the root
 * LinearLayout, a WebView and a TextView. Callers inflate through either overload or hand an
 * existing root to bind. bind looks up each child in a fixed order and stops at the first absent
 * one. The private constructor receives only views that were already found.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityOpeningTimingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding built from the toolbar view, not the view itself, so the toolbar's own children are
   * reached through this object.
   */
  @NonNull
  public final WlmToolbarAddBinding homeToolbar;

  /**
   * Refers to the root itself, since bind casts rootView instead of looking up a child by ID.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final WebView tvOpeningtime;

  @NonNull
  public final TextView txtStaticText;

  private WlmActivityOpeningTimingBinding(@NonNull LinearLayout rootView,
      @NonNull WlmToolbarAddBinding homeToolbar, @NonNull LinearLayout llMain,
      @NonNull WebView tvOpeningtime, @NonNull TextView txtStaticText) {
    this.rootView = rootView;
    this.homeToolbar = homeToolbar;
    this.llMain = llMain;
    this.tvOpeningtime = tvOpeningtime;
    this.txtStaticText = txtStaticText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityOpeningTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityOpeningTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent for layout params. The manual
    // addView below keeps the returned view as the layout root even when attaching.
    View root = inflater.inflate(R.layout.wlm_activity_opening_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityOpeningTimingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      View homeToolbar;
      // The toolbar is checked first, then the web view, then the static text. When several are
      // missing, only the earliest in this order appears in the exception.
      id = R.id.home_toolbar;
      homeToolbar = rootView.findViewById(id);
      if (homeToolbar == null) {
        break missingId;
      }
      WlmToolbarAddBinding binding_homeToolbar = WlmToolbarAddBinding.bind(homeToolbar);

      // A root that is not a LinearLayout throws ClassCastException here, after the toolbar was
      // already found.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_openingtime;
      WebView tvOpeningtime = rootView.findViewById(id);
      if (tvOpeningtime == null) {
        break missingId;
      }

      id = R.id.txt_static_text;
      TextView txtStaticText = rootView.findViewById(id);
      if (txtStaticText == null) {
        break missingId;
      }

      return new WlmActivityOpeningTimingBinding((LinearLayout) rootView, binding_homeToolbar,
          llMain, tvOpeningtime, txtStaticText);
    }
    // id still holds the ID whose lookup failed, because every lookup assigns id before it
    // searches. getResourceName turns that integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
