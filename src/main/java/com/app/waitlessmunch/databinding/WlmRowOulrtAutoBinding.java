/*
 * Binds the two labels, lbl_name and lbl_sub_name, of the wlm_row_oulrt_auto layout under a
 * RelativeLayout root. Both inflate overloads end in bind, which requires both labels and
 * otherwise throws a NullPointerException naming the missing one, checking lbl_name first.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmRowOulrtAutoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblSubName;

  private WlmRowOulrtAutoBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblName,
      @NonNull TextView lblSubName) {
    this.rootView = rootView;
    this.lblName = lblName;
    this.lblSubName = lblSubName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmRowOulrtAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmRowOulrtAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is decided by
    // attachToParent, and a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wlm_row_oulrt_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmRowOulrtAutoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.lbl_name;
      TextView lblName = rootView.findViewById(id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lbl_sub_name;
      TextView lblSubName = rootView.findViewById(id);
      if (lblSubName == null) {
        break missingId;
      }

      // Both lookups succeeded at this point; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new WlmRowOulrtAutoBinding((RelativeLayout) rootView, lblName, lblSubName);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
