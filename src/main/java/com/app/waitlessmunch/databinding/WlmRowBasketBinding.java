/*
 * Binds the wlm_row_basket layout: nine child views under a RelativeLayout root, including product
 * image, name, price and quantity text, and plus and minus images. inflate builds the tree and
 * passes the root to bind. bind looks up every child in declaration order and constructs the
 * binding only when all nine are found, so each field of an instance belongs to the same row.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmRowBasketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFirst;

  /**
   * A child found by its own id, unlike the llMain of WlmProductlistFragmentBinding, which is the
   * root itself.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productQty;

  /**
   * A TextView here, whereas the same txt_addcart id is a RelativeLayout in the product detail
   * fragment layout.
   */
  @NonNull
  public final TextView txtAddcart;

  private WlmRowBasketBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llMain, @NonNull ImageView minus, @NonNull ImageView plus,
      @NonNull ImageView productImg, @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productQty, @NonNull TextView txtAddcart) {
    this.rootView = rootView;
    this.llFirst = llFirst;
    this.llMain = llMain;
    this.minus = minus;
    this.plus = plus;
    this.productImg = productImg;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productQty = productQty;
    this.txtAddcart = txtAddcart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmRowBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmRowBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that a given parent can still supply layout params, leaving attaching
    // to the flag below. With the flag set and a null parent, addView throws.
    View root = inflater.inflate(R.layout.wlm_row_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmRowBasketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Searched first; when several children are absent, ll_first is the one named in the error.
      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageView minus = rootView.findViewById(id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = rootView.findViewById(id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_qty;
      TextView productQty = rootView.findViewById(id);
      if (productQty == null) {
        break missingId;
      }

      id = R.id.txt_addcart;
      TextView txtAddcart = rootView.findViewById(id);
      if (txtAddcart == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the unchecked cast throws ClassCastException
      // if the row root is not a RelativeLayout.
      return new WlmRowBasketBinding((RelativeLayout) rootView, llFirst, llMain, minus, plus,
          productImg, productName, productPrice, productQty, txtAddcart);
    }
    // id holds the first failed lookup. For example, a row lacking product_qty but holding the
    // seven views before it reports product_qty, and txt_addcart is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
