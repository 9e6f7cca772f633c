/*
 * Builds a settings screen from activity_system_setting and wires each row and switch icon to a
 * click handler in initView, which onCreateView calls right after inflating. Three switch icons
 * flip between the mg_short_open and mg_short_close drawables. Their state lives only in three
 * boolean fields of the fragment, and nothing in this class reads or stores those fields anywhere
 * else. Two rows open another fragment by starting HostActivity with that fragment's class under
 * param_class. Two other rows show a fixed toast, and the back icon finishes the hosting activity.
 */
package com.pelmebex.shortplay.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.alib.ui.fragment.HostFragment;
import com.pelmebex.shortplay.R;

public class SystemSettingFragment extends HostFragment {
    /**
     * View references filled by initView from the inflated layout; they stay null until
     * onCreateView has run.
     */
    ImageView iv_mg_short_setting_back;
    ImageView iv_mg_short_personalization_ad;
    ImageView iv_mg_short_personalization_content;
    ImageView iv_mg_short_gprs;
    RelativeLayout rl_setting_open_young;
    RelativeLayout rl_setting_check_update;
    RelativeLayout rl_setting_clear_cache;
    RelativeLayout rl_setting_about_mine;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_system_setting,container,false);
        initView(view);
        return view;
    }
    /**
     * Current switch states. The ad switch starts off while content and gprs start on, so the
     * first tap on the ad icon shows mg_short_open and the first tap on either other icon shows
     * mg_short_close. They live as long as the fragment instance, not as long as its view.
     */
    boolean is_personalization_ad = false;//个性化广告
    boolean is_mg_short_personalization_content = true;//个性化内容
    boolean is_mg_short_gprs = true;
    /**
     * Every findViewById runs before any setOnClickListener, since each listener is attached
     * through the field that its lookup fills. An id missing from the layout would leave that
     * field null and throw here.
     */
    public void initView(View view){
        iv_mg_short_personalization_ad = view.findViewById(R.id.iv_mg_short_personalization_ad);
        iv_mg_short_personalization_content = view.findViewById(R.id.iv_mg_short_personalization_content);
        iv_mg_short_gprs = view.findViewById(R.id.iv_mg_short_gprs);
        rl_setting_open_young = view.findViewById(R.id.rl_setting_open_young);
        rl_setting_check_update = view.findViewById(R.id.rl_setting_check_update);
        rl_setting_clear_cache = view.findViewById(R.id.rl_setting_clear_cache);
        rl_setting_about_mine = view.findViewById(R.id.rl_setting_about_mine);
        iv_mg_short_setting_back = view.findViewById(R.id.iv_mg_short_setting_back);
        iv_mg_short_setting_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen by finishing the activity returned by getMActivity(), so that
                // call must return a live activity while the view is attached.
                getMActivity().finish();
            }
        });
        rl_setting_about_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), HostActivity.class);
                // The Class object goes into the intent as a Serializable extra. The open-young
                // row and the history screen use the same param_class key.
                intent.putExtra("param_class",AboutMineFragment.class);
                startActivity(intent);
            }
        });
        rl_setting_clear_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row and the check-update row both only show a short fixed toast.
                Toast.makeText(v.getContext(), "缓存已清理", Toast.LENGTH_SHORT).show();
            }
        });
        rl_setting_check_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(v.getContext(), "当前是最新版本", Toast.LENGTH_SHORT).show();
            }
        });
        rl_setting_open_young.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(),HostActivity.class);
                intent.putExtra("param_class", OpenSettingYoungFragment.class);
                startActivity(intent);
            }
        });
        iv_mg_short_gprs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle checks the old flag, sets the opposite drawable and then stores the
                // new flag. For example, with is_mg_short_gprs true, a tap shows mg_short_close
                // and sets the flag to false. The two icons below repeat the same pattern with
                // their own flags.
                if(!is_mg_short_gprs){
                    iv_mg_short_gprs.setImageDrawable(getResources().getDrawable(R.drawable.mg_short_open));
                    is_mg_short_gprs = true;
                }else{
                    iv_mg_short_gprs.setImageDrawable(getResources().getDrawable(R.drawable.mg_short_close));
                    is_mg_short_gprs = false;
                }
            }
        });
        iv_mg_short_personalization_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!is_mg_short_personalization_content){
                    iv_mg_short_personalization_content.setImageDrawable(getResources().getDrawable(R.drawable.mg_short_open));
                    is_mg_short_personalization_content = true;
                }else{
                    iv_mg_short_personalization_content.setImageDrawable(getResources().getDrawable(R.drawable.mg_short_close));
                    is_mg_short_personalization_content = false;
                }
            }
        });
        iv_mg_short_personalization_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!is_personalization_ad){
                    iv_mg_short_personalization_ad.setImageDrawable(getResources().getDrawable(R.drawable.mg_short_open));
                    is_personalization_ad = true;
                }else{
                    iv_mg_short_personalization_ad.setImageDrawable(getResources().getDrawable(R.drawable.mg_short_close));
                    is_personalization_ad = false;
                }
            }
        });
    }
}
