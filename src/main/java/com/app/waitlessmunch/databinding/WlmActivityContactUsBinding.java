/*
 * Gives typed access to two EditText widgets, a TextView and a nested toolbar binding under a
 * LinearLayout root, which also serves as llMain. inflate produces the root and passes it to bind.
 * bind looks the children up in order and wraps the toolbar view with WlmToolbarDoneBinding.bind.
 * It throws naming the first absent id, or else builds the binding through the private
 * constructor.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Holds the binding returned by WlmToolbarDoneBinding.bind for the msg_toolbar view, not the
   * View itself.
   */
  @NonNull
  public final WlmToolbarDoneBinding msgToolbar;

  @NonNull
  public final TextView toMessageTV;

  private WlmActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull EditText edtComment,
      @NonNull EditText edtNumber, @NonNull LinearLayout llMain,
      @NonNull WlmToolbarDoneBinding msgToolbar, @NonNull TextView toMessageTV) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtNumber = edtNumber;
    this.llMain = llMain;
    this.msgToolbar = msgToolbar;
    this.toMessageTV = toMessageTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching is done by hand below so that
    // the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.wlm_activity_contact_us, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditText edtNumber = rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so it is never reported missing. A root that is not a
      // LinearLayout fails here with ClassCastException before msg_toolbar and toMessageTV are
      // checked.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.msg_toolbar;
      View msgToolbar = rootView.findViewById(id);
      if (msgToolbar == null) {
        break missingId;
      }
      // An exception from the nested bind propagates out of this method unchanged; toMessageTV is
      // checked only after it returns.
      WlmToolbarDoneBinding binding_msgToolbar = WlmToolbarDoneBinding.bind(msgToolbar);

      id = R.id.toMessageTV;
      TextView toMessageTV = rootView.findViewById(id);
      if (toMessageTV == null) {
        break missingId;
      }

      return new WlmActivityContactUsBinding((LinearLayout) rootView, edtComment, edtNumber,
          llMain, binding_msgToolbar, toMessageTV);
    }
    // If toMessageTV is absent, id still equals R.id.toMessageTV, and its resource name completes
    // the message; earlier failures leave id at their own constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
