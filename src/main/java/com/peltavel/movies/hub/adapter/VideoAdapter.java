package com.peltavel.movies.hub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltavel.movies.hub.R;
import com.peltavel.movies.hub.entity.VideoEntity;

import java.util.List;

/**
 * Lists videos by title. A null list shows no rows.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface VideoItemClickListener {
        void onItemClick(int position, View v);
    }

    private List<VideoEntity> videos;
    private Context context;
    private VideoItemClickListener listener;

    public VideoAdapter(List<VideoEntity> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    public void setListener(VideoItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(videos.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }
}
