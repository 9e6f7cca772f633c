/*
 * Shows TjBean.DataDTO records in a RecyclerView, one item_tjlb row per record. The adapter keeps
 * the caller's list by reference, so getItemCount and onBindViewHolder read it live, and the
 * caller must notify the adapter after changing it.
 */
package com.wd.topon.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.topon.R;
import com.wd.topon.models.TjBean;

import java.util.List;

public class GqAdapter extends RecyclerView.Adapter<GqAdapter.BXViewHolder> {
    private List<TjBean.DataDTO> list;
    private Context context;


    public GqAdapter(List<TjBean.DataDTO> list,Context context) {
        this.list = list;
        this.context=context;

    }

    @NonNull
    @Override
    public BXViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the row gets the RecyclerView's layout
        // params, while the RecyclerView itself attaches the view.
        return new BXViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tjlb, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BXViewHolder holder, int position) {
        TjBean.DataDTO item = list.get(position);

        // The balance goes between a plus sign and a coin suffix, e.g. balance 5 shows "+5"
        // followed by the suffix.
        holder.tv_price.setText("+" + item.getBalance()+"金币");
        holder.tv_time.setText(item.getCreate_time());
        holder.tv_id.setText("ID:" + item.getSon_id());
        // Types 0 and 1 each get their own label; any other value, such as 2 or a negative, falls
        // to the unknown-source label.
        if (item.getType() == 0) {

            holder.tv_type.setText("提现股权");

        } else if (item.getType() == 1) {

            holder.tv_type.setText("朋友圈股权");

        }else{
            holder.tv_type.setText("未知来源");

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BXViewHolder extends RecyclerView.ViewHolder {
        TextView tv_price, tv_time, tv_id,tv_type;

        public BXViewHolder(View view) {
            super(view);
            tv_price = view.findViewById(R.id.tv_price);
            tv_time = view.findViewById(R.id.tv_time);
            tv_id = view.findViewById(R.id.tv_id);
            tv_type=view.findViewById(R.id.tv_type);
        }
    }

}
