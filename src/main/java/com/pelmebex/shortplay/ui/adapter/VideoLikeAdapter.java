/*
 * Binds ShortInfo entries to mg_video_like_item rows that show a rounded Glide cover and the
 * series name. Row taps are reported, with their bound position, to a CustomClickListener.
 * VideoHistoryAdapter accepts this same CustomClickListener type, so one callback implementation
 * fits both adapters.
 */
package com.pelmebex.shortplay.ui.adapter;

import android.content.Context;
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

public class VideoLikeAdapter extends RecyclerView.Adapter<VideoLikeAdapter.ItemViewHolder> {

    List<ShortInfo> shortInfoList;
    Context context;
    CustomClickListener customClickListener;

    /**
     * Set this before rows can be tapped, because the click handler calls it without a null check.
     */
    public void setOnCustomClickListener(CustomClickListener customClickListener){
        this.customClickListener = customClickListener;
    }

    public VideoLikeAdapter(Context context, List<ShortInfo> shortInfoList) {
        this.context = context;
        this.shortInfoList = shortInfoList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.mg_video_like_item,viewGroup,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ShortInfo shortInfo = shortInfoList.get(position);
        // Loads coverUrlHeight() into the cover view with 20-pixel rounded corners, the same as
        // the history rows.
        Glide.with(holder.itemView.getContext()).
                load(shortInfo.coverUrlHeight()).
                apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(holder.mg_video_like_cover);
        holder.tv_mg_video_like_name.setText(shortInfo.shortName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time, so it can go stale if the list changes without a
                // rebind.
                customClickListener.onClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shortInfoList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView mg_video_like_cover;
        TextView tv_mg_video_like_name,tv_mg_video_like_count;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mg_video_like_cover = itemView.findViewById(R.id.mg_video_like_cover);
            tv_mg_video_like_name = itemView.findViewById(R.id.tv_mg_video_like_name);
            tv_mg_video_like_count = itemView.findViewById(R.id.tv_mg_video_like_count);
        }
    }

    /**
     * Callback that receives the tapped row view and the position it was bound at.
     */
    public interface CustomClickListener{
        void onClick(View v,int position);
    }
}
