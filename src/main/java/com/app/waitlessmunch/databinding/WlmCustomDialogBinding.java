/*
 * Binds the dialog layout wlm_custom_dialog: a LinearLayout root holding two EditTexts, three
 * TextViews and an ImageView. inflate loads the layout, by default with no parent, and passes the
 * root to bind. bind resolves the six ids in order and throws on the first missing one. Unlike
 * several sibling bindings here, the root has no separate field and is reached only through
 * getRoot.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button; the view at R.id.dialogButtonOK must be a TextView.
   */
  @NonNull
  public final TextView dialogButtonOK;

  /**
   * bind requires both edt_delivery_instruction and edt_instruction, so a layout lacking either
   * field cannot be bound.
   */
  @NonNull
  public final EditText edtDeliveryInstruction;

  @NonNull
  public final EditText edtInstruction;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView txtSave;

  private WlmCustomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogButtonOK,
      @NonNull EditText edtDeliveryInstruction, @NonNull EditText edtInstruction,
      @NonNull ImageView image, @NonNull TextView text, @NonNull TextView txtSave) {
    this.rootView = rootView;
    this.dialogButtonOK = dialogButtonOK;
    this.edtDeliveryInstruction = edtDeliveryInstruction;
    this.edtInstruction = edtInstruction;
    this.image = image;
    this.text = text;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, which suits a view that a caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only builds layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.wlm_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmCustomDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.dialogButtonOK;
      TextView dialogButtonOK = rootView.findViewById(id);
      if (dialogButtonOK == null) {
        break missingId;
      }

      id = R.id.edt_delivery_instruction;
      EditText edtDeliveryInstruction = rootView.findViewById(id);
      if (edtDeliveryInstruction == null) {
        break missingId;
      }

      id = R.id.edt_instruction;
      EditText edtInstruction = rootView.findViewById(id);
      if (edtInstruction == null) {
        break missingId;
      }

      // findViewById searches only this root's subtree, so the generic ids image and text match
      // views inside this layout alone.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView txtSave = rootView.findViewById(id);
      if (txtSave == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a wrong root type shows up only when
      // every child is present.
      return new WlmCustomDialogBinding((LinearLayout) rootView, dialogButtonOK,
          edtDeliveryInstruction, edtInstruction, image, text, txtSave);
    }
    // For example, a layout missing both image and text reports image, since its lookup comes
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
