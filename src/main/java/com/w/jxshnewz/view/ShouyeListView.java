/*
 * Row view for a ShouyeBean that inflates its layout into itself and, in setData, looks up its
 * four child views and shows the title, tag and row position. A click on iv_end passes the bean's
 * type string to the callback rather than the bean.
 */
package com.w.jxshnewz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.w.jxshnewz.R;
import com.w.jxshnewz.bean.ShouyeBean;
import com.wd.topon.ICallBack;

public class ShouyeListView extends LinearLayout {
    ImageView iv_end;
    TextView tv_num;
    TextView tv_title;
    TextView tv_tag;
    public ShouyeListView(Context context) {
        super(context);
        init(context, null);
    }

    public ShouyeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShouyeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_shouye, this);
        ButterKnife.bind(this,this);
    }

    public void setData(ShouyeBean shouyeBean, int position, ICallBack<String> callBack) {
        // The views are looked up on every call, which works because init has already inflated the
        // layout; the fields are null until the first setData.
        iv_end=findViewById(R.id.iv_end);
        tv_num=findViewById(R.id.tv_num);
        tv_tag=findViewById(R.id.tv_tag);
        tv_title=findViewById(R.id.tv_title);
        tv_title.setText(shouyeBean.getTitle());
        // Shows the position as given, so a 0-based index shows 0 for the first row.
        tv_num.setText(""+position);
        iv_end.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCallBack(shouyeBean.getType());
            }
        });
        tv_title.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        tv_tag.setText(shouyeBean.getTag());
    }
}
