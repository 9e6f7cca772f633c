/*
 * Row view that inflates its layout into itself, binds the child views by id, and then fills them
 * from a ZhuanhuaListBean on each setData call. setData loads the image, shows titles, a
 * done/target count pair, a scaled price and a progress percentage, and styles the action label
 * from the status and counts. A click on the iv_end area hands the bean back through the callback.
 * The bound fields stay null until init runs ButterKnife.bind, so setData depends on it.
 */
package com.w.jxshnewz.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.w.jxshnewz.R;
import com.w.jxshnewz.bean.ZhuanhuaListBean;
import com.wd.topon.ICallBack;
import com.wd.topon.utils.DoubleUtil;
import com.wd.topon.utils.Utils;

public class JiangliListView extends LinearLayout {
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
    @BindView(R.id.progressbar_1)
    ProgressBar progressbar_1;
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_next)
    TextView tv_next;
    public JiangliListView(Context context) {
        super(context);
        init(context, null);
    }

    public JiangliListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public JiangliListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the parent makes the layout's views children of this
        // LinearLayout, so the bind call can find them with the view itself as the root.
        LayoutInflater.from(context).inflate(R.layout.view_jiangli, this);
        ButterKnife.bind(this,this);
    }

    public void setData(ZhuanhuaListBean bean, int position, ICallBack<ZhuanhuaListBean> callBack) {
        // The listener is replaced on every call, so a reused row reports only the bean it was
        // last given.
        iv_end.setOnClickListener(v -> callBack.onCallBack(bean));
        Glide.with(getContext())
                .load(bean.getImage())
                .error(R.mipmap.icon_shop_gary_500)
                .into(iv_tubiao);
        tv_title.setText(bean.getZhuanhua_title());
        tv_tag.setText(bean.getZhuanhua_title1());

        // Shows the done count over the target count, each converted to a string and passed
        // through Utils.isWan first.
        tv_tag2.setText(Utils.isWan(bean.getUid_number()+"")+"/"+Utils.isWan(bean.getZhuanhua_number()+""));
        // The price string is parsed with Double.parseDouble, which throws on null or non-numeric
        // text, and passed with 10000.0 to DoubleUtil.div; the result is shown after a plus sign.
        tv_jinbi.setText("+"+ DoubleUtil.div(Double.parseDouble(bean.getPeizhi_price()), 10000.0)+"元");
        if(Build.VERSION.SDK_INT>=24){
            // Integer percentage of done over target, for example 3 of 8 gives 300 / 8 = 37; below
            // API 24 the bar is not touched and keeps its earlier value.
            progressbar_1.setProgress(bean.getUid_number() * 100 / bean.getZhuanhua_number());
        }

        // Status 0 picks the outlined style while the done count is below the target and the
        // filled style once it reaches it; status 1 picks the grey style; any other status keeps
        // the label's earlier text and look.
        switch (bean.getIs_status()){
            case 0:
                if(bean.getUid_number()<bean.getZhuanhua_number()){
                    tv_next.setText("去完成");
                    tv_next.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ff9d00));
                    tv_next.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_ff9d00_26dp_line));
                }else {
                    tv_next.setText("领取保底");
                    tv_next.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    tv_next.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_ffdf8f_ff4200));
                }
                break;
            case 1:
                tv_next.setText("明日再来");
                tv_next.setTextColor(ContextCompat.getColor(getContext(), R.color.c_bcbcbc));
                tv_next.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_dadada_20dp));
                break;

        }
    }
}
