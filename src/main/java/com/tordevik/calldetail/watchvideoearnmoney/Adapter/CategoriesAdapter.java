/*
 * Feeds a RecyclerView from a list of category items, choosing per position between an ad slot and
 * an icon-and-name cell. getItemViewType reads each item's flag, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills only the category holders, so ad rows keep whatever
 * AdsUtils put in them. Taps pass the row's adapter position to the OnItemClicked listener, which
 * has to be set before the first tap.
 */
package com.tordevik.calldetail.watchvideoearnmoney.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordevik.calldetail.R;
import com.tordevik.calldetail.watchvideoearnmoney.Models.category_model.DataItem;
import com.tordevik.calldetail.watchvideoearnmoney.Utils.AdsUtils;

import java.util.ArrayList;

/** The category grid; an entry whose isAds is "1" is an ad slot. */
public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_AD = 1;
    private final ArrayList<DataItem> list;
    private final Context context;
    private OnItemClicked onItemClicked;

    public interface OnItemClicked {
        void onClick(int i);
    }

    public CategoriesAdapter(ArrayList<DataItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    @Override
    public int getItemViewType(int position) {
        // Any other value, null included, gives type 0; calling equals on the literal keeps a
        // missing flag from throwing.
        return "1".equals(list.get(position).getIsAds()) ? TYPE_AD : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad rows get a new LinearLayout, hidden until AdsUtils puts an ad in it, so an ad that
        // never arrives takes no space. The context must be an Activity, or the cast throws.
        if (viewType == TYPE_AD) {
            LinearLayout adSlot = new LinearLayout(context);
            adSlot.setVisibility(View.GONE);
            AdsUtils.nativeBannerAds((Activity) context, adSlot);
            return new RecyclerView.ViewHolder(adSlot) {
            };
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad holders are anonymous plain ViewHolders, so this check skips them and binding leaves
        // their ad as it is.
        if (holder instanceof ViewHolder) {
            ViewHolder categoryHolder = (ViewHolder) holder;
            Glide.with(context).load(list.get(position).getIcon()).into(categoryHolder.imgIcon);
            categoryHolder.tvName.setText(list.get(position).getName());
            // The position is read when tapped, not when bound, so a row that moved since binding
            // still reports its current index.
            holder.itemView.setOnClickListener(v -> onItemClicked.onClick(holder.getBindingAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
