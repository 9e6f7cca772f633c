/*
 * Binds each ShortInfo in the given list to a video_history_item row. Each row shows the height
 * cover loaded by Glide with rounded corners, the series name, and a selection icon that toggles
 * on tap. Taps on the row itself go to the listener set through setOnCustomClickListener, together
 * with the row's position at bind time. The adapter reads the caller's list directly, so changes
 * to that list show only after RecyclerView is notified.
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

public class VideoHistoryAdapter extends RecyclerView.Adapter<VideoHistoryAdapter.ItemViewHolder> {

    List<ShortInfo> shortInfoList;
    Context context;
    VideoLikeAdapter.CustomClickListener customClickListener;

    /**
     * Must be called before any row is tapped, because the row click handler calls this listener
     * without a null check.
     */
    public void setOnCustomClickListener(VideoLikeAdapter.CustomClickListener customClickListener) {
        this.customClickListener = customClickListener;
    }

    public VideoHistoryAdapter(Context context, List<ShortInfo> shortInfoList) {
        this.context = context;
        this.shortInfoList = shortInfoList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.video_history_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ShortInfo shortInfo = shortInfoList.get(position);
        // A one-element array lets the anonymous click listener flip the flag while the local
        // stays effectively final. It is created anew on every bind, so a recycled or rebound row
        // starts unselected, and its icon with it.
        boolean[] isSelect = {false};//初始为false,未选中
        holder.iv_video_history_item_seek.setImageResource(R.drawable.video_seek_unselect);
        // RoundedCorners(20) rounds the decoded image with a 20-pixel corner radius before Glide
        // places it in the cover view.
        Glide.with(holder.itemView.getContext()).load(shortInfo.coverUrlHeight())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.iv_video_history_item_cover);
        holder.tv_video_history_item_name.setText(shortInfo.shortName());
        holder.iv_video_history_item_seek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSelect[0]){
                    holder.iv_video_history_item_seek.setImageResource(R.drawable.video_seek_select);//选中
                }else{
                    holder.iv_video_history_item_seek.setImageResource(R.drawable.video_seek_unselect);//未选中
                }
                // The flag flips after the icon is set, so the icon always shows the state just
                // entered: the first tap selects and the second unselects.
                isSelect[0] = !isSelect[0];
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind. If rows are inserted or removed without
                // a rebind, it can point at a different entry.
                customClickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shortInfoList.size();
    }

    /**
     * Looks up the row's views once, so onBindViewHolder can reuse them when the row is recycled.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_video_history_item_cover;
        TextView tv_video_history_item_name_count;
        TextView tv_video_history_item_name;

        ImageView iv_video_history_item_seek;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_video_history_item_cover = itemView.findViewById(R.id.iv_video_history_item_cover);
            tv_video_history_item_name_count = itemView.findViewById(R.id.tv_video_history_item_name_count);
            tv_video_history_item_name = itemView.findViewById(R.id.tv_video_history_item_name);
            iv_video_history_item_seek = itemView.findViewById(R.id.iv_video_history_item_seek);
        }
    }

    public interface CustomClickListener {
        void onClick(View v, int position);
    }
}
