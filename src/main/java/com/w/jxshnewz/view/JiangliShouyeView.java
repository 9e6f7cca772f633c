/*
 * Row view for a BaoDiBean.DataDTO entry: it inflates its own layout, binds the child views by id,
 * and setData fills the image, name, subtitle and price and styles the action label from the
 * entry's status. A click on the iv_end area returns the same entry through the callback. It has
 * no progress bar and shows the price string without scaling.
 */
package com.w.jxshnewz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.w.jxshnewz.R;
import com.w.jxshnewz.bean.BaoDiBean;
import com.wd.topon.ICallBack;

public class JiangliShouyeView extends LinearLayout {
    @BindView(R.id.iv_end)
    ConstraintLayout iv_end;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi;
    @BindView(R.id.iv_tubiao)
    ImageView iv_tubiao;
    @BindView(R.id.tv_next)
    TextView tv_next;

    public JiangliShouyeView(Context context) {
        super(context);
        init(context, null);
    }

    public JiangliShouyeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public JiangliShouyeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating into this lets the bind call find the children with this view as the root;
        // before it the bound fields are null.
        LayoutInflater.from(context).inflate(R.layout.view_jiangli_shouye, this);
        ButterKnife.bind(this,this);
    }

    public void setData(BaoDiBean.DataDTO bean, int position, ICallBack<BaoDiBean.DataDTO> callBack) {
        Glide.with(getContext())
                .load(bean.getImage())
                .error(R.mipmap.icon_shop_gary_500)
                .into(iv_tubiao);
        tv_title.setText(bean.getName());
        tv_tag.setText(bean.getZhuanhua_title1());
        // The price is concatenated exactly as returned, between a plus sign and the unit.
        tv_jinbi.setText("+"+bean.getPeizhi_price()+"元");
        // Status 0 always picks the filled style, since no count is checked here, and status 1 the
        // grey style; other values keep the earlier text and look.
        switch (bean.getIs_status()){
            case 0:
                tv_next.setText("领取保底");
                tv_next.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_next.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_ffdf8f_ff4200));
                break;
            case 1:
                tv_next.setText("明日再来");
                tv_next.setTextColor(ContextCompat.getColor(getContext(), R.color.c_bcbcbc));
                tv_next.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_dadada_20dp));
                break;

        }
        // The lambda captures this call's bean, so a reused view reports only the newest entry.
        iv_end.setOnClickListener(v -> callBack.onCallBack(bean));
    }

    public void setBig() {
    }
}
