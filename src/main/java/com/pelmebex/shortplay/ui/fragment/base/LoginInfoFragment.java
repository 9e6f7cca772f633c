/*
 * Collects an 11-digit phone number and an agreement checkbox, then opens CheckCodeFragment with
 * the number. The input field accepts only digits and whitespace and is capped at 13 characters. A
 * TextWatcher inserts spaces so the number shows in 3-4-4 groups, and the spaces are stripped
 * before the length check and before the number is passed on. The request button's look follows
 * whether the field is empty. onResume closes this screen once a number is cached, which happens
 * after CheckCodeFragment completes.
 */
package com.pelmebex.shortplay.ui.fragment.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.alib.ui.fragment.HostFragment;
import com.pelmebex.shortplay.R;
import com.pelmebex.start.utils.AppCache;

public class LoginInfoFragment extends HostFragment {
    ImageView iv_mg_short_login_logo;
    EditText eit_mg_short_phone;
    RelativeLayout rl_mg_short_login_req_code;
    ImageView iv_mg_short_login_a;
    TextView mg_short_login_sure_b;
    TextView mg_short_login_sure_d;
    TextView tv_mg_short_login_req_code;
    ImageView iv_mg_login_back;

    /**
     * Toggled by iv_mg_short_login_a. Until it is true, the request button only shows a toast.
     */
    boolean isSelect = false;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.activity_mg_short_login_info, container, false);
        initView(root);
        return root;
    }

    public void initView(View view) {
        iv_mg_short_login_logo = view.findViewById(R.id.iv_mg_short_login_logo);
        eit_mg_short_phone = view.findViewById(R.id.eit_mg_short_phone);
        rl_mg_short_login_req_code = view.findViewById(R.id.rl_mg_short_login_req_code);
        iv_mg_short_login_a = view.findViewById(R.id.iv_mg_short_login_a);
        mg_short_login_sure_b = view.findViewById(R.id.mg_short_login_sure_b);
        mg_short_login_sure_d = view.findViewById(R.id.mg_short_login_sure_d);
        tv_mg_short_login_req_code = view.findViewById(R.id.tv_mg_short_login_req_code);

        iv_mg_login_back = view.findViewById(R.id.iv_mg_login_back);

        SpannableString agreementText = new SpannableString(mg_short_login_sure_b.getText().toString());
        // Underlines the whole label text as it comes from the layout.
        agreementText.setSpan(new UnderlineSpan(), 0, mg_short_login_sure_b.getText().toString().length(), 0);
        // 将下划线的文本设置到 textView 中
        mg_short_login_sure_b.setText(agreementText);

        SpannableString privacyText = new SpannableString(mg_short_login_sure_d.getText().toString());
        privacyText.setSpan(new UnderlineSpan(), 0, mg_short_login_sure_d.getText().toString().length(), 0);
        // 将下划线的文本设置到 textView 中
        mg_short_login_sure_d.setText(privacyText);

        Glide.with(view.getContext())
                .load(R.drawable.mgsss)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))) // 设置圆角
                .into(iv_mg_short_login_logo);

        iv_mg_login_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMActivity().finish();
            }
        });

        // Each tap flips isSelect and swaps the icon: check_icon_a when selected, check_icon_b
        // when not.
        iv_mg_short_login_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSelect){
                    isSelect= false;
                    Glide.with(view.getContext()).load(R.drawable.mg_short_check_icon_b).into(iv_mg_short_login_a);
                }else {
                    isSelect = true;
                    Glide.with(view.getContext()).load(R.drawable.mg_short_check_icon_a).into(iv_mg_short_login_a);
                }

            }
        });

        rl_mg_short_login_req_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSelect){
                    // 不是 11 位号码不往下走: CheckCodeFragment 与 CenterFragment 按 11 位截取号码
                    if(eit_mg_short_phone.getText().toString().replace(" ","").length() != 11){
                        Toast.makeText(v.getContext(),"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //跳转下一页
                    Intent intent = new Intent(v.getContext(), HostActivity.class);
                    intent.putExtra("param_class",CheckCodeFragment.class);
                    // Sends the same space-stripped digits that were checked above; for example,
                    // "123 4567 8901" is sent as "12345678901".
                    intent.putExtra("phonenumber",eit_mg_short_phone.getText().toString().replace(" ",""));
                    startActivity(intent);
                }else {
                  Toast.makeText(v.getContext(),"请先勾选同意协议",Toast.LENGTH_SHORT).show();
                }

            }
        });

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects the whole inserted range if any character in it is neither a digit nor
                // whitespace, so a paste such as "123-456" inserts nothing.
                for (int i = start; i < end; i++) {
                    if (!Character.isDigit(source.charAt(i)) && !Character.isWhitespace(source.charAt(i))) {
                        return ""; // 如果不是数字或空白字符，则过滤掉
                    }
                }
                return null; // 接受输入
            }
        };

        // 长度限制 (11 位号码加两个空格) 同数字过滤一起设, 否则它被换掉
        eit_mg_short_phone.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(13)});


        TextWatcher phoneTextWatcher = new TextWatcher() {
            // These hold the text length before and during a change. A drop of exactly one
            // character marks the change as a delete.
            private int beforeTextLength = 0;
            private int onTextLength = 0;
            private boolean isDeleting = false; // 标志位，表示是否正在删除操作

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                // Only a one-character drop counts, so clearing a selection of several characters
                // is not treated as a delete.
                if (beforeTextLength == onTextLength + 1) {
                    isDeleting = true; // 文本长度减少一位时视为删除操作，将标志位设置为 true
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!text.isEmpty()) {
                    // A non-empty field switches the request button to its active background and
                    // opaque white text. An empty field restores the semi-transparent style below.
                    rl_mg_short_login_req_code.setBackgroundResource(R.drawable.mg_short_user_login_req_code_a);
                    tv_mg_short_login_req_code.setTextColor(Color.parseColor("#FFFFFF"));

                    // Skipping the spacing after a delete lets the user remove a separator.
                    // Deleting the space from "123 " leaves "123", which would otherwise get its
                    // space back at once. If the field is cleared, the flag stays set until the
                    // next keystroke, and at length 1 no space is needed anyway.
                    if (isDeleting) {
                        isDeleting = false; // 重置标志位
                        return;
                    }
                    // Appends a separator after the first and second groups: "123" becomes "123 "
                    // and "123 4567" becomes "123 4567 ", so 11 digits exactly fill the
                    // 13-character limit. The insert re-enters this watcher at length 4 or 9,
                    // where nothing more is added.
                    if (text.length() == 3) {
                        s.insert(text.length(), " ");
                    }
                    if (text.length() == 8) {
                        s.insert(text.length(), " ");
                    }
                } else {
                    rl_mg_short_login_req_code.setBackgroundResource(R.drawable.mg_short_user_login_req_code);
                    tv_mg_short_login_req_code.setTextColor(Color.parseColor("#80FFFFFF"));
                }
            }
        };

        eit_mg_short_phone.addTextChangedListener(phoneTextWatcher);

        eit_mg_short_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        String userPhoneNumber = AppCache.getInstance().getValue("userPhoneNumber");
        if(userPhoneNumber!=null&&!userPhoneNumber.isEmpty()){
            // A cached number means CheckCodeFragment has completed, so this login screen closes
            // as well.
            getMActivity().finish();
        }
    }

    @Override
    public void onInit() {
        super.onInit();
    }
}
