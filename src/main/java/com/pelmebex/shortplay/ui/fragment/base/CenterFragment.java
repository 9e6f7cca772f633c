/*
 * Shows the user's profile tab: a masked phone number, a rounded logo, shortcuts to other screens,
 * and a horizontal list of series built from MgShortGlobal's seriesInfoDTOS. Every shortcut starts
 * HostActivity with a "param_class" extra that names the fragment class to show, plus any extra
 * parameters that fragment needs. The phone number is read from AppCache under "userPhoneNumber"
 * in onCreateView and again in onResume, so a number saved by CheckCodeFragment appears once the
 * login screens finish and this screen resumes. The history list is built in initView and rebuilt
 * in onHiddenChanged each time the fragment becomes visible again. The adapter and the row click
 * listener share shortInfoList.
 */
package com.pelmebex.shortplay.ui.fragment.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.alib.ui.fragment.HostFragment;
import com.pelmebex.model.MgShortGlobal;
import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.activitys.MgVideoDianZanFragment;
import com.pelmebex.shortplay.ui.activitys.SystemSettingFragment;
import com.pelmebex.shortplay.ui.activitys.VideoHistoryFragment;
import com.pelmebex.shortplay.ui.fragment.PlayDetailFragment;
import com.pelmebex.shortplay.ui.fragment.adapter.MgShortCenterHistoryAdapter;
import com.pelmebex.start.interfaces.ShortInfo;
import com.pelmebex.start.shortinfo.SeriesInfoDTO;
import com.pelmebex.start.utils.AppCache;

import java.util.ArrayList;
import java.util.List;

public class CenterFragment extends HostFragment {
    private static final String TAG = "CenterFragment" ;

    /**
     * Holds the current list in its public shortInfos field, which onHiddenChanged replaces before
     * calling notifyDataSetChanged.
     */
    MgShortCenterHistoryAdapter adapter;

    /**
     * This is the same list the adapter shows. The row click listener indexes into this field, so
     * it must be replaced together with adapter.shortInfos to keep positions aligned.
     */
    List<ShortInfo> shortInfoList;

    RecyclerView rcl_mg_short_history;
    TextView tv_mg_short_center_user_phone;
    ImageView iv_mg_short_center_logo;
    ImageView iv_mg_short_center_setting;
    RelativeLayout rl_mg_short_user_shouchang;
    RelativeLayout rl_mg_short_user_dianzan;
    TextView tv_mg_short_history_more;

    /**
     * A null or empty value means no login. In that case a tap on the phone text opens the login
     * screen.
     */
    String userPhoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.mg_short_center_mine, container, false);
        initView(root);
        // This is read after initView, but the phone click listener only reads the field when
        // tapped, so setting it here is still in time.
        userPhoneNumber = AppCache.getInstance().getValue("userPhoneNumber");
        return root;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        Log.d(TAG, "onHiddenChanged: "+hidden);
        // Runs only when the fragment becomes visible, so series added to the global store while
        // it was hidden show up. This relies on initView having run first, because that is where
        // adapter is created.
        if(!hidden){
            shortInfoList = getShortHistory();
            Log.d(TAG, "onHiddenChanged: "+shortInfoList.size());
            adapter.shortInfos = shortInfoList;
            Log.d(TAG, "onHiddenChanged: ");
            adapter.notifyDataSetChanged();
        }
    }

    public void initView(View view) {

        rcl_mg_short_history = view.findViewById(R.id.rcl_mg_short_history);
        iv_mg_short_center_logo =  view.findViewById(R.id.iv_mg_short_center_logo);
        tv_mg_short_center_user_phone =  view.findViewById(R.id.tv_mg_short_center_user_phone);
        iv_mg_short_center_setting =  view.findViewById(R.id.iv_mg_short_center_setting);
        tv_mg_short_history_more = view.findViewById(R.id.tv_mg_short_history_more);
        rl_mg_short_user_dianzan = view.findViewById(R.id.rl_mg_short_user_dianzan);
        rl_mg_short_user_shouchang = view.findViewById(R.id.rl_mg_short_user_shouchang);

        // Both rows open MgVideoDianZanFragment and differ only in the shortType extra: 2 for this
        // row, 1 for rl_mg_short_user_dianzan.
        rl_mg_short_user_shouchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), HostActivity.class);
                intent.putExtra("param_class",MgVideoDianZanFragment.class);
                intent.putExtra("shortType",2);
                startActivity(intent);
            }
        });
        rl_mg_short_user_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), HostActivity.class);
                intent.putExtra("param_class",MgVideoDianZanFragment.class);
                intent.putExtra("shortType",1);
                startActivity(intent);
            }
        });

        tv_mg_short_history_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), HostActivity.class);
                intent.putExtra("param_class",VideoHistoryFragment.class);
                startActivity(intent);
            }
        });

        iv_mg_short_center_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), HostActivity.class);
                intent.putExtra("param_class",SystemSettingFragment.class);
                startActivity(intent);
            }
        });

        tv_mg_short_center_user_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LoginInfoFragment only when no number is cached. Once a number is stored,
                // this tap only logs it.
                if(userPhoneNumber == null || userPhoneNumber.isEmpty()){
                    Intent intent = new Intent(v.getContext(), HostActivity.class);
                    intent.putExtra("param_class",LoginInfoFragment.class);
                    startActivity(intent);
                }else{
                    Log.d(TAG, "onClick: userPhoneNumber:"+userPhoneNumber);
                }
            }
        });

        rcl_mg_short_history.setHasFixedSize(true);
        LinearLayoutManager layout = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL,false);
        rcl_mg_short_history.setLayoutManager(layout);

        // Glide's RoundedCorners takes the corner radius in pixels.
        Glide.with(view.getContext())
                .load(R.drawable.mgsss)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(300))) // 设置圆角
                .into(iv_mg_short_center_logo);

        shortInfoList = getShortHistory();

        adapter = new MgShortCenterHistoryAdapter(shortInfoList);
        adapter.setOnCustomClickListener(new MgShortCenterHistoryAdapter.CustomClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Passes the series id as param_p1 and -1 as param_p2 to PlayDetailFragment.
                // Because position indexes shortInfoList, it matches the tapped row only while the
                // adapter holds the same list.
                long videoId = shortInfoList.get(position).shortSeriesId();
                Intent intent = new Intent(view.getContext(), HostActivity.class);
                intent.putExtra("param_class",PlayDetailFragment.class);
                intent.putExtra("param_p1",videoId);
                intent.putExtra("param_p2",-1);
                view.getContext().startActivity(intent);
            }
        });
        rcl_mg_short_history.setAdapter(adapter);
    }

    /**
     * Wraps each DTO in an anonymous ShortInfo, keeping the store's order and copying no fields.
     * Every getter reads its DTO at call time, so later changes to a DTO show through. An empty
     * store gives an empty list, not null.
     */
    public List<ShortInfo> getShortHistory() {
        List<ShortInfo> shortInfos = new ArrayList<>();
        for(SeriesInfoDTO seriesInfoDTO:MgShortGlobal.getInstance().seriesInfoDTOS){
            ShortInfo shortInfo = new ShortInfo() {
                @Override
                public String shortName() {
                    return seriesInfoDTO.getSeriesName();
                }


                @Override
                public String shortTitle() {
                    return seriesInfoDTO.getIntro();
                }

                @Override
                public String shortIntro() {
                    return seriesInfoDTO.getIntro();
                }

                @Override
                public Long shortSeriesId() {
                    return seriesInfoDTO.getSeriesId();
                }

                @Override
                public int shortCount() {
                    return seriesInfoDTO.getSeqCount();
                }

                @Override
                public int shortUpdateStatus() {
                    return seriesInfoDTO.getUpdateStatus();
                }

                @Override
                public String coverUrlWidth() {
                    // Covers are read by position: index 0 is returned as the width cover and
                    // index 1 as the height cover. Each DTO therefore needs at least two covers
                    // before these getters are called.
                    return seriesInfoDTO.getCovers().get(0).getUrl();
                }

                @Override
                public String coverUrlHeight() {
                    return seriesInfoDTO.getCovers().get(1).getUrl();
                }
            };
            shortInfos.add(shortInfo);
        }
        return shortInfos;
    }

    @Override
    public void onInit() {
        super.onInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a number stored by CheckCodeFragment while another activity
        // was on top is picked up.
        userPhoneNumber = AppCache.getInstance().getValue("userPhoneNumber");
        if(userPhoneNumber!=null&&!userPhoneNumber.isEmpty()){
            // Masks the middle digits by keeping the first three characters and everything from
            // index 7 on; for example, 12345678901 shows as 123****8901. This needs at least seven
            // characters, which the 11-digit check in LoginInfoFragment provides.
            tv_mg_short_center_user_phone.setText(userPhoneNumber.substring(0, 3) + "****" + userPhoneNumber.substring(7, userPhoneNumber.length()));
        }

    }
}
