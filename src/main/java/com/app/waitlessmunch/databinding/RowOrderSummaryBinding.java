/*
 * Wraps the row_order_summary layout: a TableRow holding item name and item price text views.
 * inflate builds the row and passes it to bind. bind finds item_name and then item_price, and
 * throws NullPointerException naming the first one absent. If both exist, it builds the binding
 * with final fields.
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

public final class RowOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  private RowOrderSummaryBinding(@NonNull TableRow rootView, @NonNull TextView itemName,
      @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. addView attaches the row when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated ahead of each lookup. A break on item_price therefore reports item_price,
      // while item_name found earlier is discarded.
      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      // The root is cast to TableRow only after both lookups succeed. A root of another type
      // passes the ID checks and then throws ClassCastException.
      return new RowOrderSummaryBinding((TableRow) rootView, itemName, itemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
