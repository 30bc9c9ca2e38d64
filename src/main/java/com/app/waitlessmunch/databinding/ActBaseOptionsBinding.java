/*
 * Wraps the act_base_options layout, whose RelativeLayout root holds a list and a text view.
 * inflate creates the view tree and hands it to bind. bind checks that optionsSelection and
 * textstatic exist and throws NullPointerException naming the first one absent. Otherwise the
 * private constructor keeps the views in final fields. actSelectRow and the root refer to the same
 * view.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class ActBaseOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actSelectRow;

  @NonNull
  public final ListView optionsSelection;

  @NonNull
  public final TextView textstatic;

  private ActBaseOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actSelectRow, @NonNull ListView optionsSelection,
      @NonNull TextView textstatic) {
    this.rootView = rootView;
    this.actSelectRow = actSelectRow;
    this.optionsSelection = optionsSelection;
    this.textstatic = textstatic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBaseOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBaseOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still using parent for layout params. The
    // explicit addView afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_base_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBaseOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is inside the labeled block but is not a lookup. A root of the wrong type throws
      // ClassCastException rather than reaching the missing-ID message.
      RelativeLayout actSelectRow = (RelativeLayout) rootView;

      id = R.id.optionsSelection;
      ListView optionsSelection = rootView.findViewById(id);
      if (optionsSelection == null) {
        break missingId;
      }

      id = R.id.textstatic;
      TextView textstatic = rootView.findViewById(id);
      if (textstatic == null) {
        break missingId;
      }

      return new ActBaseOptionsBinding((RelativeLayout) rootView, actSelectRow, optionsSelection,
          textstatic);
    }
    // Reached only through a break. At that point id holds whichever of optionsSelection or
    // textstatic findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
