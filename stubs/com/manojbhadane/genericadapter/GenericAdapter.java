// Stand-in for the GenericAdapter library (not served by any registry): a RecyclerView adapter whose
// rows are data-binding layouts, bound and clicked through the subclass.
package com.manojbhadane.genericadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Inflates each row's layout from getLayoutResId by data binding, hands the list item and its
 * binding to onBindData, and reports row taps to onItemClick unless the row has left the adapter.
 */
public abstract class GenericAdapter<T, D extends ViewDataBinding> extends RecyclerView.Adapter<GenericAdapter<T, D>.ViewHolder> {

    private final ArrayList<T> mList;

    public GenericAdapter(Context context, ArrayList<T> list) {
        mList = list;
    }

    public abstract int getLayoutResId();

    public abstract void onBindData(T model, int position, D dataBinding);

    public abstract void onItemClick(T model, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        D binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutResId(), parent, false);
        ViewHolder holder = new ViewHolder(binding);
        binding.getRoot().setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(mList.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindData(mList.get(position), position, holder.binding);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final D binding;

        ViewHolder(D binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
