/*
 * Wraps the act_associated_products layout so callers get its views as typed fields instead of
 * looking them up. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by ID and throws NullPointerException if one is absent. Otherwise it passes the
 * views to the private constructor, which stores them in final fields. Every instance therefore
 * comes from bind and holds only non-null views. getRoot returns the same LinearLayout that
 * actSelectRow holds.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class ActAssociatedProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind casts the root view itself, so this field and rootView always refer
   * to one object.
   */
  @NonNull
  public final LinearLayout actSelectRow;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView done;

  @NonNull
  public final ListView filterlistview;

  @NonNull
  public final TextView stepDecrement;

  @NonNull
  public final TextView stepIncrement;

  @NonNull
  public final TextView textstatic;

  @NonNull
  public final TextView txtQty;

  private ActAssociatedProductsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actSelectRow, @NonNull TextView cancle, @NonNull TextView done,
      @NonNull ListView filterlistview, @NonNull TextView stepDecrement,
      @NonNull TextView stepIncrement, @NonNull TextView textstatic, @NonNull TextView txtQty) {
    this.rootView = rootView;
    this.actSelectRow = actSelectRow;
    this.cancle = cancle;
    this.done = done;
    this.filterlistview = filterlistview;
    this.stepDecrement = stepDecrement;
    this.stepIncrement = stepIncrement;
    this.textstatic = textstatic;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAssociatedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root, as used when the caller sets the content view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAssociatedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and false keeps
    // it from attaching. attachToParent then adds the root explicitly, which needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_associated_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAssociatedProductsBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup and outside the labeled block. A root that is not a
    // LinearLayout throws ClassCastException before any missing child can be reported.
    LinearLayout actSelectRow = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so after a break it still names the child that was not found.
    // Lookups run in this order and stop at the first miss: if done and txt_qty are both absent,
    // only done is reported.
    missingId: {
      id = R.id.cancle;
      TextView cancle = rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.filterlistview;
      ListView filterlistview = rootView.findViewById(id);
      if (filterlistview == null) {
        break missingId;
      }

      id = R.id.stepDecrement;
      TextView stepDecrement = rootView.findViewById(id);
      if (stepDecrement == null) {
        break missingId;
      }

      id = R.id.stepIncrement;
      TextView stepIncrement = rootView.findViewById(id);
      if (stepIncrement == null) {
        break missingId;
      }

      id = R.id.textstatic;
      TextView textstatic = rootView.findViewById(id);
      if (textstatic == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      return new ActAssociatedProductsBinding((LinearLayout) rootView, actSelectRow, cancle, done,
          filterlistview, stepDecrement, stepIncrement, textstatic, txtQty);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
