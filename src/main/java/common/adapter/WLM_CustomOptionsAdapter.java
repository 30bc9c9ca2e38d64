/*
 * Lists option rows, each with a checkbox, and lets the user pick at most one of them. The pick is
 * held in selected_position, where -1 means none. Each bind of a row sets its checkbox and its
 * option's selected flag from selected_position. A tap on the row or on the checkbox stores the
 * new position and calls notifyDataSetChanged, so every visible row binds again. selectedOption
 * then turns the chosen option into the JSON array used as cart options.
 */
package common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bleep.bleepdev.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.WLM_Option;

import org.json.JSONArray;
import org.json.JSONObject;

public class WLM_CustomOptionsAdapter extends BaseAdapter 
{
	private static class ViewHolder
	{
		TextView name;
		CheckBox checkBox;
		RelativeLayout act_select_row;
	}

	/**
	 * The backing list is held by reference: getAllData returns this same list, and the selected
	 * flags set in getView are written into these same option objects.
	 */
	final List<WLM_Option> data;
	final LayoutInflater inflater;
	final Context context;
	ViewHolder viewHolder;

	public WLM_CustomOptionsAdapter(Context context, List<WLM_Option> data)
	{
		this.context = context;
		this.data = data;
		this.inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position)
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Index of the chosen row, -1 until a row is tapped; it is public, so callers can also set it
	 * before the next redraw.
	 */
	public int selected_position=-1;
	@Override
    public View getView(final int position, View view, ViewGroup parent) {

		if (view == null)
		{
			view = inflater.inflate(R.layout.row_car_filter, null);
			viewHolder = new ViewHolder();
			viewHolder.name = view.findViewById(R.id.custom_tv);
			viewHolder.act_select_row = view.findViewById(R.id.act_select_row);
			viewHolder.checkBox = view.findViewById(R.id.checkbox);
			// The holder is kept as the view's tag, so a reused view skips the findViewById
			// lookups; each child view is also tagged under its own id.
			view.setTag(viewHolder);
			view.setTag(R.id.custom_tv, viewHolder.name);
			view.setTag(R.id.act_select_row, viewHolder.act_select_row);
			view.setTag(R.id.checkbox, viewHolder.checkBox);
		}
		else
		{
			viewHolder = (ViewHolder) view.getTag();
		}
		String price = data.get(position).price;
		String text = data.get(position).title;
		viewHolder.name.setTag(position);
		viewHolder.checkBox.setTag(position);
		viewHolder.name.setText(text);

		// A price above zero is shown with two decimals, e.g. "12.5" on the title Pizza gives
		// "Pizza (£ 12.50) "; a price of zero or less, or a null price, shows the title alone. A
		// price that is not a number makes parseDouble throw NumberFormatException.
		if (price != null) {
			DecimalFormat f = new DecimalFormat("0.00");
			double mprice = Double.parseDouble(price);
			if(mprice>0){
				viewHolder.name.setText(text+" (£ "+f.format(mprice)+") ");
			}
			else {
				viewHolder.name.setText(text);
			}
		}else {
			viewHolder.name.setText(text);
		}

		// The option's selected flag is set to match selected_position each time its row is bound.
		if (position == selected_position) {
			viewHolder.checkBox.setChecked(true);
			data.get(position).selected=true;
		} else {
			viewHolder.checkBox.setChecked(false);
			data.get(position).selected=false;
		}
		viewHolder.act_select_row.setOnClickListener(v ->{
			for (WLM_Option option:getAllData())
			{
				if(option.selected==true) {
					viewHolder.checkBox.setChecked(false);
					data.get(position).selected=false;

				}
			}
			// Tapping a row, even the one already selected, redraws the list so every visible
			// row re-reads selected_position.
			selected_position = position;
			notifyDataSetChanged();
		});

		// Checkbox taps take the same path as row taps, so on redraw the checkbox state is read
		// back from selected_position.
		viewHolder.checkBox.setOnClickListener(v -> {
			for (WLM_Option option:getAllData())
			{
				if(option.selected==true) {
					viewHolder.checkBox.setChecked(false);
					data.get(position).selected=false;

				}
			}
			selected_position = position;
			notifyDataSetChanged();
		});

		
		return view;
	}
	public List<WLM_Option> getAllData(){
		return data;
	}

	/** The selected row as the cart's custom options: [{option_id, option_value}]. */
	public JSONArray selectedOption(String optionId) {
		// Precondition: a row must be selected, since at -1 the list lookup throws
		// IndexOutOfBoundsException. The value sent is the chosen option's optionTypeId, paired
		// with the optionId given by the caller.
		Map<String, String> option = new HashMap<>();
		option.put("option_id", optionId);
		option.put("option_value", data.get(selected_position).optionTypeId);
		return new JSONArray().put(new JSONObject(option));
	}
}
