/*
 * Shows language tags as bare TextViews, coloured by each tag's selected flag, and reports taps
 * with the tapped view and its position. refreshData swaps in a whole new list and redraws every
 * row, so a caller that changes selection flags needs it, or another notify call, before the
 * colours change.
 */
package com.tordevik.calldetail.watchvideoearnmoney.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.calldetail.R;
import com.tordevik.calldetail.watchvideoearnmoney.Models.Tagitems;

import java.util.ArrayList;

/** The row of language tags; the selected one is shown in the accent colour. */
public class LanguageCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Tagitems> list;
    private final Context context;
    private SetOnItemClickListener listener;

    public interface SetOnItemClickListener {
        void OnItemClick(View v, int pos);
    }

    public LanguageCategoryAdapter(ArrayList<Tagitems> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(SetOnItemClickListener listener) {
        this.listener = listener;
    }

    public void refreshData(ArrayList<Tagitems> tagitems) {
        list = tagitems;
        // The new list may differ in any item or in length, so every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_tag must be a TextView, since onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView tag = (TextView) holder.itemView;
        tag.setText(list.get(position).getmTagName());
        tag.setTextColor(ContextCompat.getColor(context, list.get(position).isSelected() ? R.color.colorAccent : R.color.black));
        // The position is read at tap time; a listener must be set before then.
        tag.setOnClickListener(v -> listener.OnItemClick(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
