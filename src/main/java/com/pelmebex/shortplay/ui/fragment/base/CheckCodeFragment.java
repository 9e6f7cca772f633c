/*
 * Shows four one-character code boxes for the number passed from LoginInfoFragment and completes
 * login when the last box gets a character. Focus moves forward as each box is filled and moves
 * back on delete from an empty box. On completion the number is saved in AppCache under
 * "userPhoneNumber" and the hosting activity finishes, so LoginInfoFragment and CenterFragment
 * pick the number up in their onResume.
 */
package com.pelmebex.shortplay.ui.fragment.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.alib.ui.fragment.HostFragment;
import com.pelmebex.shortplay.R;
import com.pelmebex.start.utils.AppCache;

public class CheckCodeFragment extends HostFragment {
    private EditText[] otpEditTexts;
    TextView tv_mg_short_code_text_a;
    TextView tv_req_code_time;
    ImageView iv_mg_login__code_back;

    String phoneNumber;
    String phonePrefix;
    String phoneSuffix;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Reads the number under the same "phonenumber" key that LoginInfoFragment sets on its
        // intent. The prefix and suffix are cut here for the masked label and assume the 11-digit
        // length enforced there.
        phoneNumber = getArguments().getString("phonenumber");
        phonePrefix = phoneNumber.substring(0, 3);
        phoneSuffix = phoneNumber.substring(7, phoneNumber.length());



        View root = inflater.inflate(R.layout.mg_short_login_insert_code, container, false);
        initView(root);
        return root;
    }

    public void initView(View view) {

        otpEditTexts = new EditText[4];
        otpEditTexts[0] = view.findViewById(R.id.otp_edit_text_1);
        otpEditTexts[1] = view.findViewById(R.id.otp_edit_text_2);
        otpEditTexts[2] =  view.findViewById(R.id.otp_edit_text_3);
        otpEditTexts[3] =  view.findViewById(R.id.otp_edit_text_4);
        tv_mg_short_code_text_a = view.findViewById(R.id.tv_mg_short_code_text_a);
        tv_req_code_time = view.findViewById(R.id.tv_req_code_time);

        iv_mg_login__code_back = view.findViewById(R.id.iv_mg_login__code_back);
        iv_mg_login__code_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMActivity().finish();
            }
        });

        tv_mg_short_code_text_a.setText( "验证码已发送至 " + phonePrefix +"****"+ phoneSuffix);

        for (int i = 0; i < otpEditTexts.length; i++) {
            final int index = i;
            otpEditTexts[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A box that now holds one character hands focus to the next box. The last box
                    // keeps focus.
                    if (s.length() == 1 && index < otpEditTexts.length - 1) {
                        otpEditTexts[index + 1].requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Completion depends only on the fourth box becoming non-empty. The stored
                    // value is the full number passed in, not the masked label.
                    if (index == otpEditTexts.length - 1 && !s.toString().isEmpty()) {
                        AppCache.getInstance().setValue("userPhoneNumber", phoneNumber);

                        getMActivity().finish();

                    }
                }
            });

            otpEditTexts[i].setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of delete is handled, so one press moves back once. From
                    // an empty box after the first, focus goes to the previous box and clears it.
                    // Returning true consumes the key; returning false lets the box delete its own
                    // text.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (index > 0 && otpEditTexts[index].getText().toString().isEmpty()) {
                            otpEditTexts[index - 1].requestFocus();
                            otpEditTexts[index - 1].setText("");
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onInit() {
        super.onInit();
    }
}
