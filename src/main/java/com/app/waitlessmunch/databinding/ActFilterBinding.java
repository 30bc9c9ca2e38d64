/*
 * Wraps the act_filter layout, which has a list, a title text, and cancle and done text views.
 * inflate produces the view tree and forwards it to bind. bind searches the root and its
 * descendants for each required ID in a fixed order and throws NullPointerException at the first
 * one missing. If all are found, it builds the binding through the private constructor.
 * actSelectRow is the root view itself, cast to LinearLayout, not a separate child.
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

public final class ActFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actSelectRow;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView done;

  @NonNull
  public final ListView filterlistview;

  @NonNull
  public final TextView textstatic;

  private ActFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actSelectRow,
      @NonNull TextView cancle, @NonNull TextView done, @NonNull ListView filterlistview,
      @NonNull TextView textstatic) {
    this.rootView = rootView;
    this.actSelectRow = actSelectRow;
    this.cancle = cancle;
    this.done = done;
    this.filterlistview = filterlistview;
    this.textstatic = textstatic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same attached result
    // as letting the inflater attach. It also keeps the returned root as the inflated layout
    // rather than the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.act_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any ID is
      // checked.
      LinearLayout actSelectRow = (LinearLayout) rootView;

      // Each step writes id before calling findViewById, so a break leaves id naming the failed
      // child. Example: with cancle present but done missing, the loop breaks at done, and the
      // message names done.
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

      id = R.id.textstatic;
      TextView textstatic = rootView.findViewById(id);
      if (textstatic == null) {
        break missingId;
      }

      return new ActFilterBinding((LinearLayout) rootView, actSelectRow, cancle, done,
          filterlistview, textstatic);
    }
    // Builds the message from the resource name of the ID that failed, for example the entry name
    // done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
