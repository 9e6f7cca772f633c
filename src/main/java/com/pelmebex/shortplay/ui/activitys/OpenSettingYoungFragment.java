/*
 * Shows a settings screen from the setting_young_fragment layout with a back image and a checkbox.
 * initView finds both views during onCreateView and makes the back image finish the host activity,
 * so leaving this screen closes the whole activity.
 */
package com.pelmebex.shortplay.ui.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.pelmebex.alib.ui.fragment.HostFragment;
import com.pelmebex.shortplay.R;

public class OpenSettingYoungFragment extends HostFragment {
    ImageView iv_setting_young_back;
    CheckBox rb_check_sure_young_model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment framework attach the returned view, while container
        // still supplies the LayoutParams.
        View view = inflater.inflate(R.layout.setting_young_fragment,container,false);
        initView(view);
        return view;
    }

    public void initView(View view){
        rb_check_sure_young_model=view.findViewById(R.id.rb_check_sure_young_model);
        iv_setting_young_back=view.findViewById(R.id.iv_setting_young_back);
        iv_setting_young_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMActivity gives the hosting activity, and finishing it drops this fragment
                // along with it.
                getMActivity().finish();
            }
        });
        rb_check_sure_young_model.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

    }
}
