/*
 * Lists PyqGqBean.DataDTO records using the same item_tjlb row layout as GqAdapter, but fills the
 * views with different fields: the price view shows the user id and the id view shows the message.
 * The list is held by reference and read on each bind.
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
import com.wd.topon.models.PyqGqBean;

import java.util.List;

public class PyqShAdapter extends RecyclerView.Adapter<PyqShAdapter.BXViewHolder> {
    private List<PyqGqBean.DataDTO> list;
    private Context context;

    public PyqShAdapter(List<PyqGqBean.DataDTO> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public PyqShAdapter.BXViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PyqShAdapter.BXViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tjlb, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PyqShAdapter.BXViewHolder holder, int position) {
        PyqGqBean.DataDTO item = list.get(position);

        // A plus sign is put before the user id, e.g. user id 42 shows "+42".
        holder.tv_price.setText("+" + item.getUser_id());
        holder.tv_time.setText(item.getCreate_time());
        holder.tv_id.setText(item.getMessage());
        // Types 0, 1 and 2 map to three status labels, and every other value gets the fallback
        // label, so each bind sets tv_type and a recycled row never keeps text from its last item.
        if (item.getType() == 0) {

            holder.tv_type.setText("申请");

        } else if (item.getType() == 1) {

            holder.tv_type.setText("成功");

        }
        else if (item.getType() == 2) {

            holder.tv_type.setText("失败");
        }else{
            holder.tv_type.setText("未知");

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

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
