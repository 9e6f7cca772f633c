/*
 * Fills a grid of home-screen tiles from ShouyeBean items and reports taps by position to the
 * callback given to the constructor. Only each item's title is drawn. The item layout's root must
 * be a TextView, because every recycled or newly inflated view is cast to one.
 */
package com.w.jxshnewz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.w.jxshnewz.R;
import com.w.jxshnewz.bean.ShouyeBean;

import java.util.List;

/**
 * 首页图标格子：每项一个图标和标题，点击回调位置
 */
public class XxGridAdapter extends BaseAdapter {
    /**
     * The list is kept by reference, so the grid reflects the caller's list the next time it is
     * laid out or notified.
     */
    private List<ShouyeBean> list;
    private Context context;
    private OnItemClick onItemClick;

    public XxGridAdapter(List<ShouyeBean> list, Context context, OnItemClick onItemClick) {
        this.list = list;
        this.context = context;
        this.onItemClick = onItemClick;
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
        // A ClassCastException is raised here if item_xx_grid's root is not a TextView.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_xx_grid, parent, false));
        view.setText(list.get(position).getTitle());
        // The callback is called without a null check, so the constructor must receive a non-null
        // OnItemClick.
        view.setOnClickListener(v -> onItemClick.onItemClick(position));
        return view;
    }

    /**
     * The listener receives the tapped position; the caller maps it back to its own list to decide
     * what to do.
     */
    public interface OnItemClick {
        void onItemClick(int pos);
    }
}
