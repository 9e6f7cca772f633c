/*
 * Shows a vertical list of series taken from the shared MgShortGlobal instance and opens the play
 * detail screen for the tapped row. onCreateView inflates video_history and calls initView.
 * initView builds the list through getShortHistory, hands it to VideoHistoryAdapter and registers
 * the row click callback. The fragment keeps that same list in shortInfoList, so the position the
 * adapter reports indexes the entry the row was bound from.
 */
package com.pelmebex.shortplay.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.alib.ui.fragment.HostFragment;
import com.pelmebex.model.MgShortGlobal;
import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.adapter.VideoHistoryAdapter;
import com.pelmebex.shortplay.ui.adapter.VideoLikeAdapter;
import com.pelmebex.shortplay.ui.fragment.PlayDetailFragment;
import com.pelmebex.start.interfaces.ShortInfo;
import com.pelmebex.start.shortinfo.SeriesInfoDTO;

import java.util.ArrayList;
import java.util.List;

public class VideoHistoryFragment extends HostFragment {

    RecyclerView rcl_video_history;
    VideoHistoryAdapter videoHistoryAdapter;
    List<ShortInfo> shortInfoList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_history, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        rcl_video_history = view.findViewById(R.id.rcl_video_history);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        rcl_video_history.setLayoutManager(linearLayoutManager);
        // Built once per view creation into a new list, so series added to the global list
        // afterwards do not appear until the view is rebuilt.
        shortInfoList = getShortHistory();
        videoHistoryAdapter = new VideoHistoryAdapter(view.getContext(), shortInfoList);
        videoHistoryAdapter.setOnCustomClickListener(new VideoLikeAdapter.CustomClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // shortSeriesId returns a Long that is unboxed here, so a series with a
                        // null id throws at this point.
                        long seriesId = shortInfoList.get(position).shortSeriesId();
                        Intent intent = new Intent(view.getContext(), HostActivity.class);
                        intent.putExtra("param_class", PlayDetailFragment.class);
                        // param_p1 carries the series id as a long and param_p2 carries the int -1
                        // for the launched screen.
                        intent.putExtra("param_p1", seriesId);
                        intent.putExtra("param_p2", -1);
                        view.getContext().startActivity(intent);
                    }
                }
        );
        rcl_video_history.setAdapter(videoHistoryAdapter);
    }

    /**
     * Wraps each SeriesInfoDTO in an anonymous ShortInfo whose methods read the DTO on every call,
     * so later changes to a DTO's fields show through. An empty global list yields an empty list
     * and no rows.
     */
    public List<ShortInfo> getShortHistory() {
        List<ShortInfo> shortInfoList = new ArrayList<>();
        for (SeriesInfoDTO seriesInfoDTO : MgShortGlobal.getInstance().seriesInfoDTOS) {
            shortInfoList.add(new ShortInfo() {
                @Override
                public String shortName() {
                    return seriesInfoDTO.getSeriesName();
                }

                @Override
                public String shortTitle() {
                    // Title and intro both return the DTO's intro.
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
                    // Covers are read by index: entry 0 gives the width URL and entry 1 the height
                    // URL. A series with fewer than two covers therefore throws
                    // IndexOutOfBoundsException when coverUrlHeight is called, which
                    // VideoHistoryAdapter does on every bind.
                    return seriesInfoDTO.getCovers().get(0).getUrl();
                }

                @Override
                public String coverUrlHeight() {
                    return seriesInfoDTO.getCovers().get(1).getUrl();
                }
            });
        }
        return shortInfoList;
    }
}
