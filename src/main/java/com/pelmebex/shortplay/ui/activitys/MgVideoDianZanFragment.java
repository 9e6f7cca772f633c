/*
 * Shows a three-column grid of series taken from one of two lists held in MgShortGlobal. Which
 * list, and which title, depends on the int "shortType" read from the fragment bundle.
 * getShortLike wraps each SeriesInfoDTO in an anonymous ShortInfo that reads the DTO on every
 * call, and VideoLikeAdapter shows these wrappers. Tapping a cell starts HostActivity with
 * PlayDetailFragment and that series' ID.
 */
package com.pelmebex.shortplay.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.alib.ui.fragment.HostFragment;
import com.pelmebex.model.MgShortGlobal;
import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.adapter.VideoLikeAdapter;
import com.pelmebex.shortplay.ui.fragment.PlayDetailFragment;
import com.pelmebex.start.interfaces.ShortInfo;
import com.pelmebex.start.shortinfo.SeriesInfoDTO;

import java.util.ArrayList;
import java.util.List;

public class MgVideoDianZanFragment extends HostFragment {
    ImageView iv_mg_short_setting_back;
    TextView tv_mg_short_like_title;
    RecyclerView rcl_mg_short_like;
    int type;
    List<ShortInfo> shortInfoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.mg_video_like, container, false);
        // type must be read before initView, which branches on it. getInt returns 0 for an absent
        // key, and 0 takes the non-1 branch.
        type=getMBundle().getInt("shortType");
        initView(view);
        return view;
    }

    public void initView(View view){
        rcl_mg_short_like=view.findViewById(R.id.rcl_mg_short_like);
        tv_mg_short_like_title=view.findViewById(R.id.tv_mg_short_like_title);
        iv_mg_short_setting_back=view.findViewById(R.id.iv_mg_short_setting_back);
        iv_mg_short_setting_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMActivity().finish();
            }
        });


        rcl_mg_short_like.setLayoutManager(new GridLayoutManager(view.getContext(),3));
        // Only the value 1 picks the first title and the dianzanInfoDTOS list. Any other value,
        // including 0, picks the second title and shouchangInfoDTOS.
        if (type==1){
            tv_mg_short_like_title.setText("我的点赞");
        }else {
            tv_mg_short_like_title.setText("我的收藏");
        }

        // The list is kept in a field because the click listener below looks items up by position
        // in this same list that the adapter shows.
        shortInfoList=getShortLike(type);
        VideoLikeAdapter videoLikeAdapter=new VideoLikeAdapter(view.getContext(),shortInfoList);
        videoLikeAdapter.setOnCustomClickListener(new VideoLikeAdapter.CustomClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position from the adapter indexes shortInfoList directly. The returned Long
                // is unboxed here, so a null series ID throws.
                long seriesId=shortInfoList.get(position).shortSeriesId();
                Intent intent=new Intent(view.getContext(), HostActivity.class);
                intent.putExtra("param_class", PlayDetailFragment.class);//封装传过去的值
                intent.putExtra("param_p1",seriesId);
                // The extras are keyed param_class, param_p1 and param_p2. Here param_p2 is set to
                // -1 and param_p1 carries the series ID.
                intent.putExtra("param_p2",-1);
                view.getContext().startActivity(intent);
            }
        });
        rcl_mg_short_like.setAdapter(videoLikeAdapter);

    }

    /**
     * Builds a new list each call, but each wrapper reads its DTO lazily. Later edits to a DTO
     * show through, while items added to the global list afterwards do not appear here. A null
     * global list throws in the loop.
     */
    public List<ShortInfo> getShortLike(int shortType){
        List<ShortInfo>shortInfos=new ArrayList<>();
        List<SeriesInfoDTO> likes=shortType==1?MgShortGlobal.getInstance().dianzanInfoDTOS:MgShortGlobal.getInstance().shouchangInfoDTOS;
        for (SeriesInfoDTO seriesInfoDTO:likes
             ) {
            ShortInfo shortInfo=new ShortInfo() {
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
                    // shortTitle and shortIntro both return getIntro, so the two always match.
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
                    // Cover 0 feeds coverUrlWidth and cover 1 feeds coverUrlHeight. A DTO needs at
                    // least two covers, or these methods throw IndexOutOfBoundsException when
                    // called.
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


}
