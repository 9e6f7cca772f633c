/*
 * A centred dialog with a web view and a text view that trade places, plus three buttons. Continue
 * closes the dialog, back switches from the web view to the text, and the refusal button ends the
 * app's process. The layout and window size are set once, in onCreate.
 */
package com.w.jxshnewz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.w.jxshnewz.R;

public class TxjlDialog extends Dialog implements View.OnClickListener {

    WebView mWebview;
    TextView tvBack;
    TextView tvText;
    public ItemOnClickInterface itemOnClickInterface;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public TxjlDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dl_tx);
        tvText = findViewById(R.id.tv_text);
        TextView tvNext = findViewById(R.id.tv_next);
        mWebview = findViewById(R.id.webview);
        tvBack = findViewById(R.id.tv_back);
        TextView tvNo = findViewById(R.id.tv_no);
        tvNext.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager m = dialogWindow.getWindowManager();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
            DisplayMetrics dm = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(dm);
            // The window takes four fifths of the width and two thirds of the height, so a
            // 1080x2400 display gives 864x1600.
            p.width = dm.widthPixels * 4 / 5;                    //宽度占手机宽度的比例
            p.height = dm.heightPixels * 2 / 3;
            p.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(p);
            dialogWindow.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next) {
            dismiss();
        } else if (id == R.id.tv_back) {
            // Hides the web view and its back button together and shows the text, leaving only the
            // text content visible. Nothing in this dialog switches back to the web view.
            mWebview.setVisibility(View.GONE);
            tvText.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.GONE);
        } else if (id == R.id.tv_no) {
            // Ends the whole process with status 0 rather than only closing the dialog.
            System.exit(0);
            dismiss();
        }
    }


    public interface ItemOnClickInterface {
        void onItemClick();
    }
}
