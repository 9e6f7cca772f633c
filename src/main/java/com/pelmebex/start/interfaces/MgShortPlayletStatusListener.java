package com.pelmebex.start.interfaces;

/**
 * 短剧播放状态回传
 */
public interface MgShortPlayletStatusListener {
    void onPageSize(int pageSize);

    void onPlayStart();

    void onPause();

    void onPlayComplete();

    void onShortPlayDatialBack();

    void onCLick();
}
