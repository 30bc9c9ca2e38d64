/*
 * Wraps the activity_wlmalert_view layout: a message text with close and OK buttons inside a
 * LinearLayout root. inflate builds the view tree and forwards it to bind. bind finds btn_close,
 * btn_ok and tv_message in that order and throws NullPointerException naming the first one absent.
 * Otherwise it constructs the binding with final fields.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class ActivityWlmalertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvMessage;

  private ActivityWlmalertViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnOk, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWlmalertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWlmalertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. attachToParent then adds the root through addView,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_wlmalert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWlmalertViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup so that a break leaves it naming the missing view. If
      // btn_close is present but btn_ok is not, the message names btn_ok and tv_message is never
      // checked.
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three children are found. A root of
      // another type is therefore not detected until then.
      return new ActivityWlmalertViewBinding((LinearLayout) rootView, btnClose, btnOk, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
