/*
 * Fills a self-rendered native ad view with the material's title, description and call-to-action
 * text. It then registers those views and a close view with ATNativePrepareInfo, so the SDK knows
 * which views to use and which respond to clicks.
 */
package com.wd.topon;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 自渲染信息流：把素材填进 layout/native_selfrender_view，并告诉 SDK 各个视图
 */
public class SelfRenderViewUtil {

    public static void bindSelfRenderView(Context context, ATNativeMaterial material, View selfRenderView, ATNativePrepareInfo nativePrepareInfo) {
        // These ids must exist in selfRenderView; a missing title, description or button view
        // makes setText throw NullPointerException.
        TextView titleView = selfRenderView.findViewById(R.id.native_ad_title);
        TextView descView = selfRenderView.findViewById(R.id.native_ad_desc);
        TextView ctaView = selfRenderView.findViewById(R.id.native_ad_install_btn);
        View closeView = selfRenderView.findViewById(R.id.native_ad_close);

        titleView.setText(material.getTitle());
        descView.setText(material.getDescriptionText());
        ctaView.setText(material.getCallToActionText());

        // Only the title, description and button are clickable; the close view is registered on
        // its own, not in this list.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(titleView);
        clickViewList.add(descView);
        clickViewList.add(ctaView);
        nativePrepareInfo.setTitleView(titleView);
        nativePrepareInfo.setDescView(descView);
        nativePrepareInfo.setCtaView(ctaView);
        nativePrepareInfo.setCloseView(closeView);
        nativePrepareInfo.setClickViewList(clickViewList);
    }
}
