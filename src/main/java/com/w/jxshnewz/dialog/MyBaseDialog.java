/*
 * Provides the shared skeleton for these dialogs. onCreate inflates the layout given to the
 * constructor, finds the common views, wires the OK and close buttons to one click handler, sizes
 * and centres the window, and only then calls initView. Subclasses fill in their texts in initView
 * and handle OK in onOk. Because the views are found in onCreate, which runs on the first show(),
 * setter methods that touch the views only work after show().
 */
package com.w.jxshnewz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.w.jxshnewz.R;
import com.wd.topon.TToastNew;

/**
 * 弹窗基类：居中，宽度占屏幕的 4/5。tv_ok 交给 onOk，tv_close 交给 onClose（默认关闭）。
 * 布局里的 tv_title、tv_content、et_input 没有时为 null。
 */
public abstract class MyBaseDialog extends Dialog implements View.OnClickListener {
    /**
     * Stored until onCreate, when it is inflated; the layout must contain tv_ok and tv_close.
     */
    private final int layoutId;
    protected TextView tvTitle;
    protected TextView tvContent;
    protected TextView tvOk;
    protected EditText etInput;

    public MyBaseDialog(Context context, int layoutId) {
        super(context, R.style.dialog);
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        etInput = findViewById(R.id.et_input);
        tvOk = findViewById(R.id.tv_ok);
        // tv_ok and tv_close are used without null checks, so a layout missing either one crashes
        // here.
        tvOk.setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Width is 4/5 of the screen in whole pixels: a screen 1080 px wide gives 1080*4/5 =
            // 864 px, and the height wraps the content.
            dialogWindow.setLayout(getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.CENTER);
        }
        // initView runs last, so every view field is already assigned when subclasses use it.
        initView();
    }

    /**
     * 填标题、文字等，在 onCreate 里视图找到之后调用
     */
    protected abstract void initView();

    protected abstract void onOk();

    protected void onClose() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Any click not from tv_ok, in practice tv_close, is routed to onClose.
        if (v.getId() == R.id.tv_ok) {
            onOk();
        } else {
            onClose();
        }
    }

    /**
     * 输入框的文字（去掉首尾空格）；为空时提示 tip 并返回 null
     */
    protected String input(EditText editText, String tip) {
        // editText must be non-null; "  ab " becomes "ab", and input made only of spaces becomes
        // empty.
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            TToastNew.show(getContext(), tip);
            // A null return means the tip has already been shown, so callers should stop without
            // showing another message.
            return null;
        }
        return text;
    }

    /**
     * 按钮 time 秒后才能点，期间显示倒计时
     */
    protected void countDown(int time) {
        // The current label is saved so it can be restored when the countdown ends.
        String text = tvOk.getText().toString();
        tvOk.setEnabled(false);
        // Ticks are posted to the main looper, so tvOk is updated on the UI thread.
        tick(new Handler(Looper.getMainLooper()), time, text);
    }

    private void tick(Handler handler, int left, String text) {
        // A time of zero or less enables the button at once, with no countdown shown.
        if (left <= 0) {
            tvOk.setEnabled(true);
            tvOk.setText(text);
            return;
        }
        tvOk.setText(left + "秒后可领取");
        // One tick per second with the count going down: countDown(3) shows "3秒后可领取", then 2, then
        // 1, and at 0 it restores the label and enables the button.
        handler.postDelayed(() -> tick(handler, left - 1, text), 1000);
    }
}
