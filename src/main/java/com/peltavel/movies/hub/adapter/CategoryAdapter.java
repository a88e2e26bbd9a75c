package com.peltavel.movies.hub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltavel.movies.hub.R;
import com.peltavel.movies.hub.entity.CategoryEntity;

import java.util.List;

/**
 * Lists categories by title. A null list shows no rows.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface CategoryItemClickListener {
        void onItemClick(int position, View v);
    }

    private List<CategoryEntity> categories;
    private Context context;
    private CategoryItemClickListener listener;

    public CategoryAdapter(List<CategoryEntity> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    public void setListener(CategoryItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(categories.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }
}
