/*
 * A dialog anchored to the bottom of the screen that shows two text values. Its button closes it
 * only once both values are non-empty. Callers create it, show it so that onCreate binds the views
 * and sizes the window, and then fill both texts with setData.
 */
package com.w.jxshnewz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.w.jxshnewz.R;
import com.wd.topon.TToastNew;

public class ShowZfbTextDialog extends Dialog implements View.OnClickListener {

    TextView tvText2;
    TextView tvText;


    public ShowZfbTextDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl_zfb_text_show);
        tvText = findViewById(R.id.et_name);
        tvText2 = findViewById(R.id.et_name2);
        findViewById(R.id.tv_no).setOnClickListener(this);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager m = dialogWindow.getWindowManager();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
            DisplayMetrics dm = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(dm);
            // The window takes the full screen width and half the height. A 1080x2400 display
            // gives a 1080x1200 window. Multiplying before dividing keeps the integer result from
            // being truncated.
            p.width = dm.widthPixels;                    //宽度占手机宽度的比例
            p.height = dm.heightPixels * 1 / 2;
            p.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(p);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_no) {
            // If either view is empty, the dialog stays open and shows a toast prompt instead of
            // closing.
            if (TextUtils.isEmpty(tvText.getText().toString()) || TextUtils.isEmpty(tvText2.getText().toString())) {
                TToastNew.show(getContext(), "请完善支付宝信息");
            } else {
                dismiss();
            }

        }
    }


    /**
     * The views are only bound in onCreate, so call this after the dialog has been shown; before
     * that, both fields are null.
     */
    public void setData(String text, String text2) {
        tvText.setText(text);
        tvText2.setText(text2);
    }


}
