/*
 * Binds ZHBean rows into item_syjl cards, each showing the coins, time and message of one entry.
 * Like the other record adapters, it reads a list owned by the caller, so changes to that list
 * appear only after the caller notifies the adapter.
 */
package com.w.jxshnewz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.w.jxshnewz.R;
import com.w.jxshnewz.bean.ZHBean;

import java.util.List;

/**
 * 额外收益记录：金币、时间、说明
 */
public class ZhAdapter extends RecyclerView.Adapter<ZhAdapter.BXViewHolder> {
    /**
     * This is not a copy: clearing or adding to the caller's list changes the item count
     * immediately.
     */
    private List<ZHBean.DataDTO> list;
    private Context context;

    public ZhAdapter(List<ZHBean.DataDTO> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BXViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated card is not attached to the parent here; the RecyclerView attaches it
        // itself.
        return new BXViewHolder(LayoutInflater.from(context).inflate(R.layout.item_syjl, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BXViewHolder holder, int position) {
        ZHBean.DataDTO bean = list.get(position);
        // The balance string is shown unchanged inside the sign and unit, so "3" shows as "+3金币"
        // and a null value as "+null金币".
        holder.tv_price.setText("+" + bean.getBalance() + "金币");
        // create_time is displayed exactly as it arrives, with no date formatting.
        holder.tv_time.setText(bean.getCreate_time());
        holder.tv_type.setText(bean.getMessage());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the three text views found once per card, so a rebind only sets their text.
     */
    static class BXViewHolder extends RecyclerView.ViewHolder {
        TextView tv_price, tv_time, tv_type;

        public BXViewHolder(View view) {
            super(view);
            tv_price = view.findViewById(R.id.tv_price);
            tv_time = view.findViewById(R.id.tv_time);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }
}
