/*
 * Shows the activity_system_setting layout and keeps a reference to its rl_setting_exit_login row.
 */
package com.pelmebex.shortplay.ui.activitys;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmebex.shortplay.R;

public class SystemSettingActivity extends AppCompatActivity {
    RelativeLayout rl_setting_exit_login;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        // findViewById returns a view only after setContentView has inflated the layout, so this
        // call must come after it.
        rl_setting_exit_login=findViewById(R.id.rl_setting_exit_login);
    }




}
