/*
 * Binds JlBean.DataDTO.ListDTO records to item_syjl rows in a RecyclerView, holding the caller's
 * list by reference so its size and contents are read at bind time.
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
import com.wd.topon.models.JlBean;

import java.util.List;

public class JlAdapter extends RecyclerView.Adapter<JlAdapter.BXViewHolder> {
    private List<JlBean.DataDTO.ListDTO> list;
    private Context context;


    public JlAdapter(List<JlBean.DataDTO.ListDTO> list,Context context) {
        this.list = list;
        this.context=context;

    }

    @NonNull
    @Override
    public BXViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BXViewHolder(LayoutInflater.from(context).inflate(R.layout.item_syjl, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BXViewHolder holder, int position) {
        JlBean.DataDTO.ListDTO item = list.get(position);
        // Uses the same "+balance" plus coin-suffix format as GqAdapter, e.g. balance 12 shows
        // "+12" followed by the suffix.
        holder.tv_price.setText("+" + item.getBalance()+"金币");
        holder.tv_time.setText(item.getCreate_time());
        // The type view takes the record's message text directly, with no mapping from a numeric
        // type.
        holder.tv_type.setText(item.getMessage());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the three TextViews, which are looked up once per inflated row, so rebinding a
     * recycled row skips findViewById.
     */
    static class BXViewHolder extends RecyclerView.ViewHolder {
        TextView tv_price, tv_time,  tv_type;

        public BXViewHolder(View view) {
            super(view);
            tv_price = view.findViewById(R.id.tv_price);
            tv_time = view.findViewById(R.id.tv_time);
            tv_type=view.findViewById(R.id.tv_type);
        }
    }

}
