/*
 * Wraps the splash layout wlm_activity_splash, whose only bound view is its RelativeLayout root,
 * so rlWlmSplash and getRoot return the same object.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlWlmSplash;

  private WlmActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlWlmSplash) {
    this.rootView = rootView;
    this.rlWlmSplash = rlWlmSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding the view by hand attaches it once, and
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.wlm_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivitySplashBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is the only case checked
    // here, and a root that is not a RelativeLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rlWlmSplash = (RelativeLayout) rootView;

    return new WlmActivitySplashBinding((RelativeLayout) rootView, rlWlmSplash);
  }
}
