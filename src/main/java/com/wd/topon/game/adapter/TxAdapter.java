/*
 * Renders TxItemBean records into item_txlb rows, showing the amount with a yuan suffix, the time,
 * the account number, the name, an optional note and a status label. Each row also gets a click
 * listener that passes BaseApp.QQ_NUMBER and the context to Utils.numCopy.
 */
package com.wd.topon.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.topon.BaseApp;
import com.wd.topon.R;
import com.wd.topon.models.TxItemBean;
import com.wd.topon.utils.Utils;

import java.util.List;

public class TxAdapter extends RecyclerView.Adapter<TxAdapter.BXViewHolder> {
    private List<TxItemBean> list;
    private Context context;

    public TxAdapter(List<TxItemBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BXViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BXViewHolder(LayoutInflater.from(context).inflate(R.layout.item_txlb, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BXViewHolder holder, int position) {
        TxItemBean item = list.get(position);
        holder.tv_price.setText(item.getPrice() + "元");
        holder.tv_time.setText(item.getCreated_at());
        holder.tv_tel.setText(item.getZfb_number());
        holder.tv_type.setText(item.getTixian_name());
        // The note row is hidden when the message is null or empty and shown otherwise. Both
        // branches set visibility, so a recycled row that was visible is hidden again for an item
        // without a note.
        if (!TextUtils.isEmpty(item.getMessage())) {
            holder.tv_bz.setText(item.getMessage());
            holder.tv_bz.setVisibility(View.VISIBLE);
        } else {
            holder.tv_bz.setVisibility(View.GONE);
        }
        int status = item.getStatus();
        // Only statuses 0 to 3 set text. Any other value leaves tv_status as it was, which on a
        // recycled holder is the label of the item bound before.
        switch (status) {
            case 0:
                holder.tv_status.setText("正在审核");
                break;

            case 1:
                holder.tv_status.setText("已打款");
                break;

            case 2:
                holder.tv_status.setText("审核失败");
                break;

            case 3:
                holder.tv_status.setText("数据异常");
                break;


        }
        // A new listener is set on each bind and replaces the one from the holder's previous item.
        // It captures only the adapter's context, not the item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.numCopy(BaseApp.QQ_NUMBER,context);//qq群

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BXViewHolder extends RecyclerView.ViewHolder {
        TextView tv_price, tv_time, tv_type, tv_status, tv_tel, tv_bz;

        public BXViewHolder(View view) {
            super(view);
            tv_tel = view.findViewById(R.id.tv_tel);
            tv_type = view.findViewById(R.id.tv_type);
            tv_bz = view.findViewById(R.id.tv_bz);
            tv_price = view.findViewById(R.id.tv_price);
            tv_status = view.findViewById(R.id.tv_status);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }
}
