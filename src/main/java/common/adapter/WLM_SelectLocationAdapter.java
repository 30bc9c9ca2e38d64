/*
 * Backs an autocomplete list of stores, where each row shows a store's name and address and typed
 * text narrows the list to stores whose name contains it. tempItems is a copy of the full list
 * taken at construction, and every search reads from it. items is the live list the adapter shows,
 * and the filter clears and refills it through ArrayAdapter's clear and add calls. When a
 * suggestion is chosen, convertResultToString puts its store name into the text field.
 */
package common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.bleep.bleepdev.R;

import java.util.ArrayList;
import java.util.List;

import models.WLM_StoreInformationResponse;

public class WLM_SelectLocationAdapter extends ArrayAdapter<WLM_StoreInformationResponse> {

    final Context context;
    final int layoutResourceId;
    final int textViewResourceId;
    final List<WLM_StoreInformationResponse> items;
    final List<WLM_StoreInformationResponse> tempItems;
    final List<WLM_StoreInformationResponse> suggestions;
    final LayoutInflater vi;

    public WLM_SelectLocationAdapter(Context context, int layoutResourceId, int textViewResourceId, ArrayList<WLM_StoreInformationResponse> items) {
        super(context, layoutResourceId, textViewResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.textViewResourceId = textViewResourceId;
        this.items = items;
        // This snapshot is taken once, so later changes to items do not reach it, and searches
        // keep seeing every store even after items has been cleared and refilled with matches.
        this.tempItems = new ArrayList<>(items);
        this.suggestions = new ArrayList<>();
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getCount() {
        // Counts the live list, which after a search holds just the matches.
        return items.size();
    }

    @Override
    public WLM_StoreInformationResponse getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Rows always use the wlm_row_oulrt_auto layout; lbl_name and lbl_sub_name are
            // null-checked, so a layout without them still binds.
            convertView = inflater.inflate(R.layout.wlm_row_oulrt_auto, parent, false);
        }

        WLM_StoreInformationResponse child = items.get(position);
        if (child != null) {
            final TextView lblName = convertView.findViewById(R.id.lbl_name);
            final TextView lblsub_name = convertView.findViewById(R.id.lbl_sub_name);

            if (lblName != null)
                lblName.setText(child.store_name);
            if (lblsub_name != null)
                lblsub_name.setText(child.store_address);
        }

        return convertView;
    }

    final Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((WLM_StoreInformationResponse) resultValue).store_name;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test of the constraint against store_name
            // across all stores in tempItems, e.g. "high" matches "High Street".
            if (constraint != null) {
                // Each run fills its own list, so a run still being published is not changed.
                List<WLM_StoreInformationResponse> suggestions = new ArrayList<>();
                try {
                    for (WLM_StoreInformationResponse searchData : tempItems) {
                        if (searchData.store_name.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            suggestions.add(searchData);
                        }
                    }
                } catch (Exception e) {
                    // A store with a null name throws inside the loop; the catch keeps the matches
                    // found before it, and those are published.
                    e.printStackTrace();
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives empty results with count 0, which publishResults
                // ignores.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<WLM_StoreInformationResponse> filterList = (ArrayList<WLM_StoreInformationResponse>) results.values;
            // With no matches the list keeps what it showed before; otherwise it is cleared and
            // refilled with the matches in tempItems order.
            if (results.count > 0) {
                clear();
                for (WLM_StoreInformationResponse store : filterList) {
                    add(store);
                    notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public Filter getFilter() {
        return nameFilter;
    }
}
