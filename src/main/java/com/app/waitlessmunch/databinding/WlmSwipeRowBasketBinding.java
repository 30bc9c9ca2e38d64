/*
 * Holds the views of one wlm_swipe_row_basket row: a LinearLayout root with delete, plus and minus
 * image views, two nested LinearLayouts, and text views for productName, productQty, mutlpleValue
 * and txtPrise. Callers either inflate a row or hand an existing row to bind, which resolves all
 * nine child views by id in a fixed order. A row whose layout lacks any of them produces an
 * exception rather than a binding, so code using the fields never needs null checks.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

/** Basket Row Item */
public final class WlmSwipeRowBasketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPlusminus;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final TextView mutlpleValue;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productQty;

  @NonNull
  public final TextView txtPrise;

  private WlmSwipeRowBasketBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llPlusminus, @NonNull ImageView minus,
      @NonNull TextView mutlpleValue, @NonNull ImageView plus, @NonNull TextView productName,
      @NonNull TextView productQty, @NonNull TextView txtPrise) {
    this.rootView = rootView;
    this.delete = delete;
    this.llMain = llMain;
    this.llPlusminus = llPlusminus;
    this.minus = minus;
    this.mutlpleValue = mutlpleValue;
    this.plus = plus;
    this.productName = productName;
    this.productQty = productQty;
    this.txtPrise = txtPrise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmSwipeRowBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmSwipeRowBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself, which bind needs as its
    // root. The row is then added by hand only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wlm_swipe_row_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmSwipeRowBasketBinding bind(@NonNull View rootView) {
    // Holds the id of the first view found missing. The labeled block below exits on the first
    // null lookup, so later lookups never run; for example, if delete resolves but ll_main does
    // not, id becomes R.id.ll_main and the remaining seven lookups are skipped.
    int id;
    missingId: {
      ImageView delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        id = R.id.delete;
        break missingId;
      }

      LinearLayout llMain = rootView.findViewById(R.id.ll_main);
      if (llMain == null) {
        id = R.id.ll_main;
        break missingId;
      }

      LinearLayout llPlusminus = rootView.findViewById(R.id.ll_plusminus);
      if (llPlusminus == null) {
        id = R.id.ll_plusminus;
        break missingId;
      }

      ImageView minus = rootView.findViewById(R.id.minus);
      if (minus == null) {
        id = R.id.minus;
        break missingId;
      }

      TextView mutlpleValue = rootView.findViewById(R.id.mutlple_value);
      if (mutlpleValue == null) {
        id = R.id.mutlple_value;
        break missingId;
      }

      ImageView plus = rootView.findViewById(R.id.plus);
      if (plus == null) {
        id = R.id.plus;
        break missingId;
      }

      TextView productName = rootView.findViewById(R.id.product_name);
      if (productName == null) {
        id = R.id.product_name;
        break missingId;
      }

      TextView productQty = rootView.findViewById(R.id.product_qty);
      if (productQty == null) {
        id = R.id.product_qty;
        break missingId;
      }

      TextView txtPrise = rootView.findViewById(R.id.txt_prise);
      if (txtPrise == null) {
        id = R.id.txt_prise;
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new WlmSwipeRowBasketBinding((LinearLayout) rootView, delete, llMain, llPlusminus,
          minus, mutlpleValue, plus, productName, productQty, txtPrise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
