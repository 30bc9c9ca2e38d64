/*
 * Binds the wlm_activity_contentwebview layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which finds each required child by ID and wraps the included toolbar in
 * its own binding. If any of these views is absent, no binding is made and a NullPointerException
 * names the missing ID.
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

public final class WlmActivityContentwebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WlmToolbarAddBinding homeToolbar;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Declared as a WebView despite the tv prefix, so a view of another type under tv_about_us fails
   * the cast with ClassCastException.
   */
  @NonNull
  public final WebView tvAboutUs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtStaticText;

  private WlmActivityContentwebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WlmToolbarAddBinding homeToolbar, @NonNull LinearLayout llMain,
      @NonNull WebView tvAboutUs, @NonNull TextView tvTitle, @NonNull TextView txtStaticText) {
    this.rootView = rootView;
    this.homeToolbar = homeToolbar;
    this.llMain = llMain;
    this.tvAboutUs = tvAboutUs;
    this.tvTitle = tvTitle;
    this.txtStaticText = txtStaticText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityContentwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityContentwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters. Attaching is done below, and
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.wlm_activity_contentwebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityContentwebviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the first missing ID, in lookup order, for
    // the message below.
    missingId: {
      View homeToolbar;
      id = R.id.home_toolbar;
      homeToolbar = rootView.findViewById(id);
      if (homeToolbar == null) {
        break missingId;
      }
      WlmToolbarAddBinding binding_homeToolbar = WlmToolbarAddBinding.bind(homeToolbar);

      // llMain is the root itself, so the root must be a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_about_us;
      WebView tvAboutUs = (WebView) rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_static_text;
      TextView txtStaticText = (TextView) rootView.findViewById(id);
      if (txtStaticText == null) {
        break missingId;
      }

      return new WlmActivityContentwebviewBinding((LinearLayout) rootView, binding_homeToolbar,
          llMain, tvAboutUs, tvTitle, txtStaticText);
    }
    // For example, when tv_title is absent, id still holds R.id.tv_title, and getResourceName
    // returns its full package:id/tv_title name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
