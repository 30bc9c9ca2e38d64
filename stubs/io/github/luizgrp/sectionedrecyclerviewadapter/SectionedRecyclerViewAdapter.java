// Stand-in for the SectionedRecyclerViewAdapter library (not served by any registry): a RecyclerView
// adapter that lays its sections one after another and hands each row to its section.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    private final List<StatelessSection> sections = new ArrayList<>();

    public void addSection(StatelessSection section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections) {
            count += section.size();
        }
        return count;
    }

    /** VIEW_TYPE_HEADER or VIEW_TYPE_ITEM for the row at this position. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % 2;
    }

    // view type = section index * 2 + VIEW_TYPE_HEADER / VIEW_TYPE_ITEM
    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[0] * 2 + (at[1] < 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatelessSection section = sections.get(viewType / 2);
        boolean header = viewType % 2 == VIEW_TYPE_HEADER;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                header ? section.parameters.headerResourceId : section.parameters.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        StatelessSection section = sections.get(at[0]);
        if (at[1] < 0) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, at[1]);
        }
    }

    /** {section index, item position in the section or -1 for its header}. */
    private int[] locate(int position) {
        for (int i = 0; i < sections.size(); i++) {
            StatelessSection section = sections.get(i);
            if (position < section.size()) {
                return new int[]{i, section.parameters.headerResourceId != null ? position - 1 : position};
            }
            position -= section.size();
        }
        throw new IndexOutOfBoundsException("No row at this position");
    }
}
