/*
 * Gives typed access to a wlm_row_payment row: a CheckBox, an image, a RadioButton and a name text
 * inside a RelativeLayout root that is also exposed as mainRL. inflate creates the view tree and
 * hands it to bind, which resolves the four children by ID in order and builds the holder. A
 * missing child stops binding with a NullPointerException naming its resource.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmRowPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout mainRL;

  @NonNull
  public final RadioButton rdb;

  @NonNull
  public final TextView textViewName;

  private WlmRowPaymentBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView img, @NonNull RelativeLayout mainRL, @NonNull RadioButton rdb,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.img = img;
    this.mainRL = mainRL;
    this.rdb = rdb;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmRowPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmRowPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on purpose: the inflater uses parent only for layout params, and the addView
    // below does the attaching. That addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wlm_row_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmRowPaymentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run checkbox, img, rdb, textViewName. A break at any of them leaves id on that
    // lookup, so the error names the first missing view.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // mainRL is the root cast to RelativeLayout, not a child, so it cannot be missing, but a
      // different root type throws ClassCastException.
      RelativeLayout mainRL = (RelativeLayout) rootView;

      id = R.id.rdb;
      RadioButton rdb = rootView.findViewById(id);
      if (rdb == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      return new WlmRowPaymentBinding((RelativeLayout) rootView, checkbox, img, mainRL, rdb,
          textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
