/*
 * Wraps the row_order_summary_title layout: a TableRow holding one title text view. inflate
 * creates the row and forwards it to bind. bind finds txt_ordersummary_title, throws
 * NullPointerException with its resource name if it is absent, and otherwise builds the binding.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class RowOrderSummaryTitleBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView txtOrdersummaryTitle;

  private RowOrderSummaryTitleBinding(@NonNull TableRow rootView,
      @NonNull TextView txtOrdersummaryTitle) {
    this.rootView = rootView;
    this.txtOrdersummaryTitle = txtOrdersummaryTitle;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderSummaryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderSummaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done through addView, not the inflater. attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.row_order_summary_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderSummaryTitleBinding bind(@NonNull View rootView) {
    // Only one child is required, so this single lookup is checked directly and the error names
    // R.id.txt_ordersummary_title.
    @SuppressWarnings("ConstantConditions")
    TextView txtOrdersummaryTitle = (TextView) rootView.findViewById(R.id.txt_ordersummary_title);
    if (txtOrdersummaryTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_ordersummary_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The TableRow cast comes after the lookup. A root of another type with the title present
    // throws ClassCastException here.
    return new RowOrderSummaryTitleBinding((TableRow) rootView, txtOrdersummaryTitle);
  }
}
