/*
 * Shows custom options as rows, each with a name and a quantity stepper made of plus and minus
 * icons. The quantity lives only in the row's text view: it starts empty at every bind, and the
 * buttons change it by mulQty. Nothing writes the quantity back to the options or to the list. The
 * options come from the list given to the ArrayAdapter constructor and are read through getItem.
 */
package common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bleep.bleepdev.R;

import java.util.ArrayList;

import models.WLM_CustomOption;

public class WLM_SwipeProductBasketAdapter extends ArrayAdapter<WLM_CustomOption>
{
    public ArrayList<WLM_CustomOption> orig;
    private final Context activity;
    /**
     * Step used by both buttons and parsed on each click; it is also the value that a blank or
     * unreadable quantity resets to.
     */
    private final String mulQty = "1";
    boolean isSpecial;
    int getPosition;

    static class ViewHolder
    {
        private TextView product_qty = null;
        private TextView product_name = null;
        private final TextView product_priceBrl = null;
        private ImageView product_img = null;
        private ImageView plus = null;
        private ImageView minus = null;
    }


    public WLM_SwipeProductBasketAdapter (Context context, ArrayList<WLM_CustomOption> options) {
        // The layout id passed here is only used by ArrayAdapter's own getView, which getView
        // below overrides to inflate wlm_swipe_row_basket instead.
        super(context, R.layout.wlm_row_basket, options);
        activity =  context;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.wlm_swipe_row_basket, null);
            viewHolder = new ViewHolder();
            viewHolder.product_img = convertView.findViewById(R.id.product_img);
            viewHolder.product_name = convertView.findViewById(R.id.product_name);
            viewHolder.product_qty = convertView.findViewById(R.id.product_qty);
            viewHolder.plus = convertView.findViewById(R.id.plus);
            viewHolder.minus = convertView.findViewById(R.id.minus);


            // The holder is stored as the view's tag, so reused views skip the findViewById
            // lookups.
            convertView.setTag(viewHolder);
            convertView.setTag(R.id.product_name, viewHolder.product_name);
            convertView.setTag(R.id.product_qty, viewHolder.product_qty);
            convertView.setTag(R.id.plus, viewHolder.plus);
            convertView.setTag(R.id.minus, viewHolder.minus);
            convertView.setTag(R.id.product_img, viewHolder.product_img);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Views are reused for other rows, so position tags, the name and the quantity text are
        // reset on every bind.
        viewHolder.product_name.setTag(position);
        viewHolder.product_qty.setTag(position);
        viewHolder.plus.setTag(position);
        viewHolder.minus.setTag(position);
        viewHolder.product_img.setTag(position);
        viewHolder.product_name.setText(getItem(position).title);
        viewHolder.product_qty.setText("");

        // Plus: a blank field shows "1", a number goes up by one (e.g. "3" becomes "4"), and text
        // that does not parse resets to "1".
        viewHolder.plus.setOnClickListener(v -> {
            if (viewHolder.product_qty.getText().toString().length() > 0) {
                try {
                    int pQty = Integer.parseInt(viewHolder.product_qty.getText().toString()) + Integer.parseInt(mulQty);
                    viewHolder.product_qty.setText(pQty + "");

                } catch (Exception e) {
                    viewHolder.product_qty.setText(mulQty);
                }

            } else {
                viewHolder.product_qty.setText(mulQty);
            }


        });
        // Minus only subtracts from values above 1: "3" becomes "2", while "1", "0" and negatives
        // are left as they are. A blank field or text that does not parse becomes "1".
        viewHolder.minus.setOnClickListener(v -> {
            if (viewHolder.product_qty.getText().toString().length() > 0) {
                try {
                    int qty = Integer.parseInt(viewHolder.product_qty.getText().toString());
                    if (qty > 1) {
                        qty = qty - Integer.parseInt(mulQty);
                    }
                    viewHolder.product_qty.setText(qty + "");

                } catch (Exception e) {
                    viewHolder.product_qty.setText(mulQty);
                }

            } else {
                viewHolder.product_qty.setText(mulQty);
            }
        });

        return convertView;

    }
}
