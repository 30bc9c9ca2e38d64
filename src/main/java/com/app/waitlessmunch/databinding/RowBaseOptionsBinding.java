/*
 * Wraps the row_base_options layout: a RelativeLayout row holding a single text view, customTv.
 * inflate builds the row and hands it to bind. bind casts the root, finds custom_tv, and throws
 * NullPointerException with the resource name if it is missing. actSelectRow and the root are the
 * same view.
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

public final class RowBaseOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actSelectRow;

  @NonNull
  public final TextView customTv;

  private RowBaseOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actSelectRow, @NonNull TextView customTv) {
    this.rootView = rootView;
    this.actSelectRow = actSelectRow;
    this.customTv = customTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_base_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseOptionsBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of another type throws ClassCastException before custom_tv
    // is checked.
    RelativeLayout actSelectRow = (RelativeLayout) rootView;

    // With a single required child, the lookup is checked directly instead of through a labeled
    // block. The error path therefore names R.id.custom_tv itself.
    @SuppressWarnings("ConstantConditions")
    TextView customTv = (TextView) rootView.findViewById(R.id.custom_tv);
    if (customTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.custom_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowBaseOptionsBinding((RelativeLayout) rootView, actSelectRow, customTv);
  }
}
