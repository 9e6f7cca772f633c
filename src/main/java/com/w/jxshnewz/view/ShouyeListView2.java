/*
 * Row view for a ShouyeBean2 entry that picks one of six bundled icons from the row position,
 * shows the title, and shows the tag only when it is non-empty. A click on the iv_end area hands
 * the entry's type string to the callback. Views are bound in init, which must run before setData.
 */
package com.w.jxshnewz.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.w.jxshnewz.R;
import com.w.jxshnewz.bean.ShouyeBean2;
import com.wd.topon.ICallBack;

public class ShouyeListView2 extends LinearLayout {
    @BindView(R.id.iv_end)
    ConstraintLayout iv_end;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.iv_tubiao)
    ImageView iv_tubiao;

    public ShouyeListView2(Context context) {
        super(context);
        init(context, null);
    }

    public ShouyeListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShouyeListView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_shouye2, this);
        ButterKnife.bind(this,this);
    }

    public void setData(ShouyeBean2 shouyeBean, int position, ICallBack<String> callBack) {
        // Positions 2 to 6 map to icons 2 to 6, and 8 to 12 repeat them; any other position, such
        // as 0, 1, 7 or 13, keeps the first icon. For example, position 9 gives the third icon.
        int tubiao = R.mipmap.sy_baodi_1;
        switch (position){
            case 2:
            case 8:
                tubiao=R.mipmap.sy_baodi_2;
                break;
            case 3:
            case 9:
                tubiao=R.mipmap.sy_baodi_3;
                break;
            case 4:
            case 10:
                tubiao=R.mipmap.sy_baodi_4;
                break;
            case 5:
            case 11:
                tubiao=R.mipmap.sy_baodi_5;
                break;
            case 6:
            case 12:
                tubiao=R.mipmap.sy_baodi_6;
                break;
        }
        // Glide loads the resource id; the grey fallback shows if that load fails.
        Glide.with(getContext())
                .load(tubiao)
                .error(R.mipmap.icon_shop_gary_500)
                .into(iv_tubiao);
        iv_end.setOnClickListener(v -> callBack.onCallBack(shouyeBean.getType()));
        tv_title.setText(shouyeBean.getTitle());
        // GONE collapses the tag's space; a non-empty tag sets VISIBLE again because a reused row
        // may have hidden it.
        if(!TextUtils.isEmpty(shouyeBean.getTag())){
            tv_tag.setText(shouyeBean.getTag());
            tv_tag.setVisibility(VISIBLE);
        }else {
            tv_tag.setVisibility(GONE);
        }
    }

    public void setBig() {
    }
}
