/*
 * Binds FyBean rows into item_tjlb cards for a RecyclerView, showing the coins, time, disciple id
 * and message for each row. It reads from the list it was given, so the owner must add or clear
 * items in that list and then call notifyDataSetChanged.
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
import com.w.jxshnewz.bean.FyBean;

import java.util.List;

/**
 * 分佣记录：金币、时间、徒弟ID、说明
 */
public class TjAdapter extends RecyclerView.Adapter<TjAdapter.BXViewHolder> {
    /**
     * The reference passed in is kept, not copied, so changes the caller makes to its list show up
     * on the next bind.
     */
    private List<FyBean.DataDTO> list;
    private Context context;

    public TjAdapter(List<FyBean.DataDTO> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BXViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the RecyclerView attach the inflated item itself.
        return new BXViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tjlb, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BXViewHolder holder, int position) {
        FyBean.DataDTO bean = list.get(position);
        // balance is a string and is shown unchanged between a plus sign and the unit, so "12"
        // becomes "+12金币" and a null balance shows as "+null金币".
        holder.tv_price.setText("+" + bean.getBalance() + "金币");
        holder.tv_time.setText(bean.getCreate_time());
        // son_id goes after the "ID:" prefix, so a value of 1001 shows as "ID:1001".
        holder.tv_id.setText("ID:" + bean.getSon_id());
        holder.tv_type.setText(bean.getMessage());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the four text views found once per inflated item, so rebinding does not search the
     * item again.
     */
    static class BXViewHolder extends RecyclerView.ViewHolder {
        TextView tv_price, tv_time, tv_id, tv_type;

        public BXViewHolder(View view) {
            super(view);
            tv_price = view.findViewById(R.id.tv_price);
            tv_time = view.findViewById(R.id.tv_time);
            tv_id = view.findViewById(R.id.tv_id);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }
}
