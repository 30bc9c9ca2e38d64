/*
 * Wraps the wlm_row_grid_cat layout. inflate builds the tree and passes it to bind, which looks up
 * the icon and the name text by ID and builds an immutable holder, or throws a
 * NullPointerException naming the first ID it could not find. The root RelativeLayout is returned
 * by getRoot and is also the rlCategory field.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmRowGridCatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final TextView textViewName;

  private WlmRowGridCatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewIcon,
      @NonNull RelativeLayout rlCategory, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.rlCategory = rlCategory;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmRowGridCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmRowGridCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params suited to
    // that parent. Because addView is called explicitly afterwards, an attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wlm_row_grid_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmRowGridCatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // rlCategory is the root view cast, not a child lookup; a root of any other type makes this
      // throw ClassCastException.
      RelativeLayout rlCategory = (RelativeLayout) rootView;

      id = R.id.textViewName;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      return new WlmRowGridCatBinding((RelativeLayout) rootView, imageViewIcon, rlCategory,
          textViewName);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
