/*
 * Wraps the act_quantity layout: a title and subtitle, cancel and done text views, step decrement
 * and increment controls, and a quantity text. Both inflate overloads end in bind. bind finds the
 * nine required children in a fixed order and throws NullPointerException naming the first one
 * absent. On success, the private constructor stores them in final fields. Here filterlistview and
 * textstatic are LinearLayout containers. actSelectRow is the root view cast to LinearLayout.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class ActQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actSelectRow;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final LinearLayout filterlistview;

  @NonNull
  public final TextView stepDecrement;

  @NonNull
  public final TextView stepIncrement;

  @NonNull
  public final TextView textSub;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout textstatic;

  @NonNull
  public final TextView txtQty;

  private ActQuantityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actSelectRow,
      @NonNull TextView cancel, @NonNull TextView done, @NonNull LinearLayout filterlistview,
      @NonNull TextView stepDecrement, @NonNull TextView stepIncrement,
      @NonNull TextView textSub, @NonNull TextView textTitle, @NonNull LinearLayout textstatic,
      @NonNull TextView txtQty) {
    this.rootView = rootView;
    this.actSelectRow = actSelectRow;
    this.cancel = cancel;
    this.done = done;
    this.filterlistview = filterlistview;
    this.stepDecrement = stepDecrement;
    this.stepIncrement = stepIncrement;
    this.textSub = textSub;
    this.textTitle = textTitle;
    this.textstatic = textstatic;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQuantityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // instead of a missing-ID error.
      LinearLayout actSelectRow = (LinearLayout) rootView;

      // id is reassigned ahead of every lookup, so a break leaves it holding the ID that returned
      // null. Checks stop at the first miss: with textSub and txt_qty both absent, only textSub is
      // named.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.filterlistview;
      // findViewById is generic, so its result is cast to LinearLayout on assignment. An ID found
      // on a view of another class throws ClassCastException rather than taking the missing-ID
      // path.
      LinearLayout filterlistview = rootView.findViewById(id);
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

      id = R.id.textSub;
      TextView textSub = rootView.findViewById(id);
      if (textSub == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textstatic;
      LinearLayout textstatic = rootView.findViewById(id);
      if (textstatic == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      return new ActQuantityBinding((LinearLayout) rootView, actSelectRow, cancel, done,
          filterlistview, stepDecrement, stepIncrement, textSub, textTitle, textstatic, txtQty);
    }
    // Resolves the failing integer ID to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
