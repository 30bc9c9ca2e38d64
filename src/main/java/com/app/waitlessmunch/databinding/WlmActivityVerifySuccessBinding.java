/*
 * Binds the verification success layout wlm_activity_verify_success, whose RelativeLayout root is
 * exposed as llMain and holds one Lottie animation view. inflate loads the layout, and bind
 * requires the animationView id to resolve before it builds the binding.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.waitlessmunch.R;

public final class WlmActivityVerifySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library; the view at R.id.animationView must be of this
   * type, or the assignment in bind throws.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout llMain;

  private WlmActivityVerifySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout llMain) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityVerifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityVerifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when requested, is a separate addView
    // call.
    View root = inflater.inflate(R.layout.wlm_activity_verify_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityVerifySuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // Cast only after the animation view is found; a root that is not a RelativeLayout then
      // fails with ClassCastException.
      RelativeLayout llMain = (RelativeLayout) rootView;

      return new WlmActivityVerifySuccessBinding((RelativeLayout) rootView, animationView, llMain);
    }
    // R.id.animationView is the only id ever assigned, so it is the only name this message can
    // carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
