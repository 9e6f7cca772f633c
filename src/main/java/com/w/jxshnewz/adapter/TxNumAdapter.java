/*
 * Adapts the withdrawal amount options for an AdapterView. It renders each option's price and
 * count label and marks the chosen option as selected. The adapter never changes any isC flag.
 * Clicks are forwarded to the listener set from outside, so the caller must update the flags
 * itself and then call notifyDataSetChanged to move the highlight.
 */
package com.w.jxshnewz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.w.jxshnewz.R;
import com.wd.topon.game.bean.TxlistBean;

import java.util.List;

/**
 * 提现金额档位：选中的一项（isC）高亮；点击交给 setOnItemClickListener 设的监听
 */
public class TxNumAdapter extends BaseAdapter {
    private Context context;
    private List<TxlistBean.DataDTO> list;
    /**
     * This may stay null; clicks are then ignored.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public TxNumAdapter(Context context, List<TxlistBean.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused without a ViewHolder, so the two text views are looked
        // up again on every call.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_tx_num, parent, false);
        TxlistBean.DataDTO bean = list.get(position);
        ((TextView) view.findViewById(R.id.tv_price)).setText(bean.getPrice() + "元");
        ((TextView) view.findViewById(R.id.tv_count)).setText(bean.getTixian_count_name());
        // The selected state is set on every bind, so a recycled view does not keep the highlight
        // of the option it showed before.
        view.setSelected(bean.isC());
        // The click listener is replaced on each bind, so the position it captures always matches
        // the option currently shown.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is passed as both the position and the id, which matches getItemId;
                // parent must be an AdapterView for this cast to work.
                onItemClickListener.onItemClick((AdapterView<?>) parent, v, position, position);
            }
        });
        return view;
    }
}
