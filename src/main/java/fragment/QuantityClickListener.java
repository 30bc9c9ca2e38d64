/*
 * Forwards a click to the fragment's onQuantityDialogClick, along with the quantity view, total
 * view, number format and amount fixed at construction, so each listener instance carries one
 * row's own context.
 */
package fragment;

import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;

public final class QuantityClickListener implements View.OnClickListener {
    public final WLM_ProductDetailFragment fragment;
    public final TextView quantityView;
    public final TextView totalView;
    public final DecimalFormat format;
    public final double amount;

    public QuantityClickListener(WLM_ProductDetailFragment fragment, TextView quantityView, TextView totalView, DecimalFormat format, double amount) {
        this.fragment = fragment;
        this.quantityView = quantityView;
        this.totalView = totalView;
        this.format = format;
        this.amount = amount;
    }

    /**
     * The clicked view is passed last, after the five stored values.
     */
    @Override
    public final void onClick(View clicked) {
        fragment.onQuantityDialogClick(quantityView, totalView, format, amount, clicked);
    }
}
