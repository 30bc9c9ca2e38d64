/*
 * Binds cart items to swipeable RecyclerView rows and passes quantity changes and deletions to the
 * owning cart activity. Each row shows the quantity, the name with its first associated product, a
 * line total, and any custom options plus saved instructions that match the item. The activity's
 * isEditing flag decides whether a row shows the delete icon and quantity stepper or the price.
 * Plus and minus work out the new quantity and pass it with the row position to updateTotal;
 * delete, and minus at one after confirmation, go to deleteUpdateTotal, while removeItem drops an
 * item and keeps the stored count in step.
 */
package common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.waitlessmunch.WLM_CartListActivity;
import com.bleep.bleepdev.R;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import common.WLM_AppConstants;

import java.text.DecimalFormat;
import java.util.ArrayList;

import models.WLM_ViewCartResponse;

public class WLM_SwipeRowBasketAdapter extends RecyclerSwipeAdapter<WLM_SwipeRowBasketAdapter.SimpleViewHolder> {


    /**
     * The constructor casts its Activity to WLM_CartListActivity, so passing any other activity
     * throws ClassCastException.
     */
    public WLM_CartListActivity mContext;
    /**
     * Held by reference, so removeItem also changes the caller's list.
     */
    public ArrayList<WLM_ViewCartResponse.Items> cartItems;

    public WLM_SwipeRowBasketAdapter(Activity context, ArrayList<WLM_ViewCartResponse.Items> cartItems) {
        this.mContext = (WLM_CartListActivity) context;
        this.cartItems = cartItems;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wlm_swipe_row_basket, parent, false);

        return new SimpleViewHolder(v);
    }

    public ArrayList<WLM_ViewCartResponse.Items> getAllData() {
        return cartItems;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {
        bindData(position, viewHolder);
    }

    // Replace the contents of a view (invoked by the layout manager)
    public void bindData(final int position, final SimpleViewHolder viewHolder) {

        WLM_ViewCartResponse.Items child = cartItems.get(position);
        String associate = "";
        // Only the first associated product is shown, e.g. "2 x Burger - Fries"; when there are
        // none, the name ends in " - ".
        if (child.associated_products != null && child.associated_products.size() > 0) {
            associate = child.associated_products.get(0).item_name;
        } else {
            associate = "";
        }

        if (child.item_name != null) {

            viewHolder.product_name.setText(child.item_qty + " x " + child.item_name + " - " + associate);

        }
        if (child.item_qty != 0) {
            viewHolder.product_qty.setText("" + child.item_qty);
        } else {
            viewHolder.product_qty.setText("0");
        }

        if (child.item_qty > 1) {
            viewHolder.minus.setVisibility(View.VISIBLE);

        }
        viewHolder.product_qty.setTag(position);
        // Edit mode shows the delete icon and the stepper and hides the price. Outside edit mode,
        // delete is INVISIBLE and still keeps its space, while the stepper is GONE and takes no
        // space.
        if (mContext.isEditing == true) {
            viewHolder.delete.setVisibility(View.VISIBLE);
            viewHolder.ll_plusminus.setVisibility(View.VISIBLE);
            viewHolder.txt_prise.setVisibility(View.GONE);

        } else {
            viewHolder.delete.setVisibility(View.INVISIBLE);
            viewHolder.ll_plusminus.setVisibility(View.GONE);
            viewHolder.txt_prise.setVisibility(View.VISIBLE);
        }
        DecimalFormat f = new DecimalFormat("0.00");
        // The line total is unit price times quantity, e.g. 2.5 x 3 gives "£7.50"; a quantity of 0
        // shows the unit price instead.
        if (child.item_qty != 0) {
            viewHolder.txt_prise.setText("£" + f.format(child.price * child.item_qty));

        } else {
            viewHolder.txt_prise.setText("£" + f.format(child.price));

        }

        // Free products hide the plus button, so their quantity cannot be raised from this row.
        if (child.is_free_product == 1) {
            viewHolder.plus.setVisibility(View.GONE);
        } else {
            viewHolder.minus.setVisibility(View.VISIBLE);
            viewHolder.plus.setVisibility(View.VISIBLE);
            viewHolder.product_qty.setVisibility(View.VISIBLE);
        }


        if (child.custom_options != null && child.custom_options.size() > 0) {
            for (int j = 0; j < child.custom_options.size(); j++) {
                // Each custom option adds one "label:value" line.
                StringBuilder builder = new StringBuilder();
                for (WLM_ViewCartResponse.Custom_options details : child.custom_options) {
                    builder.append(details.label).append(":").append(details.value).append("\n");
                }
                viewHolder.mutlple_value.setText(builder.toString());

            }
            // Saved instructions are strings of the form itemId_productId_text, split on the first
            // two "_" so the text keeps its own. Both ids must match, ignoring case, before the
            // text is added; an entry without all three parts is skipped. Only items that have
            // custom options are checked.
            if (WLM_AppConstants.prefrences.getInstructions() != null &&
                    WLM_AppConstants.prefrences.getInstructions().size() > 0) {

                for (String ins : WLM_AppConstants.prefrences.getInstructions()) {
                    // For example, "12_34_no onions_please" splits into "12", "34" and "no
                    // onions_please".
                    String[] instruction = ins.split("_", 3);

                    if (instruction.length == 3 && child.item_id.equalsIgnoreCase(instruction[0]) &&
                            child.product_id.equalsIgnoreCase(instruction[1])) {

                        viewHolder.mutlple_value.setText(viewHolder.mutlple_value.getText().toString().trim() + "\n" +
                                "Instruction : " + instruction[2]);

                    }

                }

            }

        } else {
            viewHolder.mutlple_value.setText("");


        }

        // Rows with no option or instruction text hide this view, so it takes no space.
        if (viewHolder.mutlple_value.getText().length() <= 0) {
            viewHolder.mutlple_value.setVisibility(View.GONE);

        } else {
            viewHolder.mutlple_value.setVisibility(View.VISIBLE);
        }

        // Plus reads the shown quantity, adds one and passes the result to the activity; it does
        // not change the text view itself. Text that does not parse is reset to the item's stored
        // quantity.
        viewHolder.plus.setOnClickListener(v -> {
            if (viewHolder.product_qty.getText().toString().length() > 0) {
                try {
                    int qnty = Integer.parseInt(viewHolder.product_qty.getText().toString());
                    qnty = qnty + 1;

                    mContext.updateTotal(qnty, position);


                } catch (Exception e) {
                    viewHolder.product_qty.setText(child.item_qty + "");
                }

            } else {
                viewHolder.product_qty.setText(child.item_qty + "");
            }


        });
        // Minus at 1 asks to confirm removing the item instead of going to 0. Above 1 it sends the
        // quantity less one, e.g. 3 becomes 2.
        viewHolder.minus.setOnClickListener(v -> {
            if (viewHolder.product_qty.getText().toString().length() > 0) {
                try {
                    int qty = Integer.parseInt(viewHolder.product_qty.getText().toString());


                    if (qty == 1) {

                        showDeleteWarning(position);
                    } else {
                        if (qty > 1) {
                            qty = qty - 1;
                            mContext.updateTotal(qty, position);

                        }
                    }


                } catch (Exception e) {
                    viewHolder.product_qty.setText(child.item_qty + "");
                }

            } else {
                viewHolder.product_qty.setText(child.item_qty + "");
            }
        });
        // Delete goes straight to deleteUpdateTotal, without the confirmation dialog that minus
        // uses.
        viewHolder.delete.setOnClickListener(v -> {

            mContext.deleteUpdateTotal(position);
        });

    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }


    // Remove the item at the given position
    public WLM_ViewCartResponse.Items removeItem(int position) {
        // Removes the item and redraws the list, then stores the new item count under "count".
        // When the cart becomes empty, it finishes the activity and stores 0.
        final WLM_ViewCartResponse.Items model = cartItems.remove(position);
        notifyDataSetChanged();
        if (cartItems.size() == 0) {
            mContext.finish();
            WLM_AppConstants.prefrences.setPref("count", 0);
        } else {
            WLM_AppConstants.prefrences.setPref("count", cartItems.size());
        }
        return model;
    }

    void showDeleteWarning(final Integer position) {
        final WLM_ViewCartResponse.Items model = cartItems.get(position);
        // Yes closes the dialog and passes the position to deleteUpdateTotal; No, or cancelling
        // the dialog, leaves the cart unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setMessage("Are you sure you want to remove this item?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                (dialog, id) -> {
                    dialog.cancel();

                    mContext.deleteUpdateTotal(position);
                });

        builder.setNegativeButton(
                "No",
                (dialog, which) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }

    /**
     * Looks up the row views once for each holder created, so binds only set text, visibility and
     * listeners.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        private final ImageView delete;
        private final TextView product_name;
        private final TextView txt_prise;
        private final LinearLayout ll_plusminus;
        private final TextView product_qty;
        private final TextView mutlple_value;
        private final ImageView plus;
        private final ImageView minus;


        public SimpleViewHolder(final View itemView) {
            super(itemView);
            ll_plusminus = itemView.findViewById(R.id.ll_plusminus);
            delete = itemView.findViewById(R.id.delete);
            product_name = itemView.findViewById(R.id.product_name);
            txt_prise = itemView.findViewById(R.id.txt_prise);
            product_qty = itemView.findViewById(R.id.product_qty);
            mutlple_value = itemView.findViewById(R.id.mutlple_value);
            plus = itemView.findViewById(R.id.plus);
            minus = itemView.findViewById(R.id.minus);

        }
    }

}
