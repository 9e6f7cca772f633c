/*
 * A centred dialog that shows the text held in XApplication.TXCG and offers two exits. One closes
 * the dialog and opens MoreActivity; the other only closes it. The window size is taken from the
 * display metrics each time the dialog is created.
 */
package com.w.jxshnewz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.w.jxshnewz.R;
import com.w.jxshnewz.XApplication;
import com.w.jxshnewz.activity.MoreActivity;

public class TxSuccessDialog extends Dialog implements View.OnClickListener {

    ImageView iv_down;
    TextView iv_close, tv;
    public ItemOnClickInterface itemOnClickInterface;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public TxSuccessDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl_my_tx_succes);
        iv_down = findViewById(R.id.iv_down);
        iv_close = findViewById(R.id.iv_close);
        tv = findViewById(R.id.tv);
        iv_down.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager m = dialogWindow.getWindowManager();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
            DisplayMetrics dm = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(dm);
            // The window takes three quarters of the width and two thirds of the height, so a
            // 1080x2400 display gives 810x1600. The multiplication comes first because 3 / 4 in
            // integer arithmetic would be 0, which would collapse the window.
            p.width = dm.widthPixels * 3 / 4;                    //宽度占手机宽度的比例
            p.height = dm.heightPixels * 2 / 3;
            p.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(p);
            dialogWindow.setGravity(Gravity.CENTER);
        }
        // The static field is read on every creation, so the dialog shows whatever value it holds
        // at that moment.
        tv.setText(XApplication.TXCG);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_down) {
            // The dialog is dismissed before the new screen starts, so it is no longer showing
            // when the user comes back.
            dismiss();
            getContext().startActivity(new Intent(getContext(), MoreActivity.class));
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }


    public interface ItemOnClickInterface {
        void onItemClick(String type);
    }
}
