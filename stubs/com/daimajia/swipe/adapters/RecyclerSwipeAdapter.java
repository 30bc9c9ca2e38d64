// Stand-in for the AndroidSwipeLayout library's RecyclerSwipeAdapter (not served by any registry):
// a RecyclerView adapter whose rows name their swipe layout.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSwipeLayoutResourceId(int position);
}
