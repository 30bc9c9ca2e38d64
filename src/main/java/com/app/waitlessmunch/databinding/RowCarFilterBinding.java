/*
 * Wraps the row_car_filter layout: a RelativeLayout row with a checkbox and a text label. inflate
 * creates the row and forwards it to bind. bind finds checkbox and then custom_tv, and throws
 * NullPointerException naming the first one missing. Otherwise the private constructor stores the
 * views. actSelectRow is the row root itself, not a separate child.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class RowCarFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actSelectRow;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView customTv;

  private RowCarFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actSelectRow, @NonNull CheckBox checkbox,
      @NonNull TextView customTv) {
    this.rootView = rootView;
    this.actSelectRow = actSelectRow;
    this.checkbox = checkbox;
    this.customTv = customTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row. A true attachToParent then calls addView,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.row_car_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCarFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A non-RelativeLayout root throws ClassCastException,
      // not the missing-ID error.
      RelativeLayout actSelectRow = (RelativeLayout) rootView;

      // id is set before each findViewById so that, after a break, the message names the view that
      // returned null. If checkbox is missing, custom_tv is never looked up.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.custom_tv;
      TextView customTv = rootView.findViewById(id);
      if (customTv == null) {
        break missingId;
      }

      return new RowCarFilterBinding((RelativeLayout) rootView, actSelectRow, checkbox, customTv);
    }
    // Converts the failing ID into its resource name, such as the entry checkbox, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
