/*
 * Binds the wlm_activity_disenroll layout, whose root is a RelativeLayout, to typed fields for the
 * root and two text views. inflate creates the tree and calls bind, which looks up the text views
 * by ID. bind throws NullPointerException naming the first one missing, so a returned binding has
 * every field set.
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

public final class WlmActivityDisenrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills both from the one root cast.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtContinue;

  private WlmActivityDisenrollBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llMain, @NonNull TextView txtCancel, @NonNull TextView txtContinue) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.txtCancel = txtCancel;
    this.txtContinue = txtContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityDisenrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityDisenrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout parameters. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.wlm_activity_disenroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityDisenrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout llMain = (RelativeLayout) rootView;

      // Looked up before txt_continue, so if both are absent the error names txt_cancel.
      id = R.id.txt_cancel;
      TextView txtCancel = (TextView) rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = (TextView) rootView.findViewById(id);
      if (txtContinue == null) {
        break missingId;
      }

      return new WlmActivityDisenrollBinding((RelativeLayout) rootView, llMain, txtCancel,
          txtContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
