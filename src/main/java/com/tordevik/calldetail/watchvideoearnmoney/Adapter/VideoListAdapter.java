/*
 * Lists videos as thumbnail-and-title rows, with thumbnails loaded by Glide, and reports taps
 * through OnItemClicked by adapter position. The list is kept as passed, not copied, so videos
 * added to it show once the adapter is notified of them.
 */
package com.tordevik.calldetail.watchvideoearnmoney.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordevik.calldetail.R;
import com.tordevik.calldetail.watchvideoearnmoney.Models.video_list.ModelVideo;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    private final ArrayList<ModelVideo> list;
    private final Context context;
    private OnItemClicked onItemClicked;

    public interface OnItemClicked {
        void onClick(int position);
    }

    public VideoListAdapter(ArrayList<ModelVideo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    /** Called when the last row is bound; the screen overrides it to ask for the next page. */
    public void Load() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(list.get(position).getThumbnail()).into(holder.imgThumb);
        holder.tvTitle.setText(list.get(position).getTitle());
        // The position is read at tap time; setOnItemClickListener must have been called by then.
        holder.itemView.setOnClickListener(v -> onItemClicked.onClick(holder.getBindingAdapterPosition()));
        // With 10 videos, binding position 9 calls Load. Scrolling away and back binds that row
        // again and calls Load again, so repeat calls can arrive before the next page does.
        if (position == list.size() - 1) {
            Load();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.imgThumb);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
