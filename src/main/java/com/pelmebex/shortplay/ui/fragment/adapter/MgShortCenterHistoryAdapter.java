/*
 * Shows a list of ShortInfo entries as rows with a rounded cover, an episode-count label and a
 * name, and passes row taps to an optional listener. The constructor keeps the caller's list by
 * reference, and getItemCount and onBindViewHolder both read that same list. onCreateViewHolder
 * inflates a row and caches its child views once. onBindViewHolder then fills those views for each
 * position and attaches the tap handler.
 */
package com.pelmebex.shortplay.ui.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelmebex.shortplay.R;
import com.pelmebex.start.interfaces.ShortInfo;

import java.util.List;

public class MgShortCenterHistoryAdapter extends RecyclerView.Adapter<MgShortCenterHistoryAdapter.ItemViewHolder> {
    public List<ShortInfo> shortInfos;
    CustomClickListener customClickListener;

    /**
     * Callback for row taps. position is the adapter index the row had when it was bound.
     */
    public interface CustomClickListener {
        void onClick(View view, int position);
    }

    public MgShortCenterHistoryAdapter(List<ShortInfo> shortInfos) {
        this.shortInfos = shortInfos;
    }

    public void setOnCustomClickListener(CustomClickListener customClickListener) {
        this.customClickListener = customClickListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the view itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_info_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final int pos = position;
        ShortInfo shortInfo = shortInfos.get(position);
        // Glide loads the tall cover URL into the row's image and crops it with a 20-pixel corner
        // radius.
        Glide.with(holder.itemView.getContext()).load(shortInfo.coverUrlHeight()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(holder.iv_history_item_cover);
        // A shortCount of 30 produces the label 全30集.
        holder.tv_mg_short_history_count.setText("全" + shortInfo.shortCount() + "集");
        holder.tv_history_short_name.setText(shortInfo.shortName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing while no listener has been registered.
                if (customClickListener != null) {
                    customClickListener.onClick(view, pos);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return shortInfos.size();
    }

    /**
     * Looks up the child views once for each inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_history_item_cover;
        TextView tv_mg_short_history_count, tv_history_short_name;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_history_item_cover = itemView.findViewById(R.id.iv_history_item_cover);
            tv_mg_short_history_count = itemView.findViewById(R.id.tv_mg_short_history_count);
            tv_history_short_name = itemView.findViewById(R.id.tv_history_short_name);
        }
    }
}
