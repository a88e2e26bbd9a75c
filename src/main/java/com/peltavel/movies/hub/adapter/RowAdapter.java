/*
 * Base of the list adapters: subclasses give each item's text, and this class inflates one text
 * row per item, binds that text and passes taps on with the row's current position. The listener
 * is set after construction and read only when a row is tapped.
 */
package com.peltavel.movies.hub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltavel.movies.hub.R;

import java.util.List;

/**
 * Lists items as rows of text and tells the listener the tapped row's position. A null list shows
 * no rows.
 */
abstract class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    interface ItemClickListener {
        void onItemClick(int position, View v);
    }

    private List<T> items;
    private Context context;
    private ItemClickListener listener;

    RowAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /** The row's text for the item. */
    abstract String text(T item);

    void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty subclass; attachToRoot is false because
        // RecyclerView adds the row itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(text(items.get(position)));
        // Holders are recycled, so each bind replaces the earlier click listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, so a row moved since binding reports where it is
                // now.
                listener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
