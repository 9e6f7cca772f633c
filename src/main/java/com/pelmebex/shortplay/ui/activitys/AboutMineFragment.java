/*
 * Shows a static screen from the about_mine layout with a logo and a back image. initView runs
 * during onCreateView: it makes the back image finish the host activity and loads a bundled
 * drawable into the logo with Glide, cropped to rounded corners.
 */
package com.pelmebex.shortplay.ui.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelmebex.alib.ui.fragment.HostFragment;
import com.pelmebex.shortplay.R;

public class AboutMineFragment extends HostFragment {


    ImageView iv_about_mine_logo;
    ImageView iv_about_mine_back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_mine,container,false);
        // The views are wired before the view is returned, so the click handler and image load are
        // set up before the fragment is shown.
        initView(view);
        return view;
    }

    @Override
    public void onInit() {
        super.onInit();

    }

    public void initView(View view){
        iv_about_mine_logo=view.findViewById(R.id.iv_about_mine_logo);
        iv_about_mine_back=view.findViewById(R.id.iv_about_mine_back);
        iv_about_mine_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This closes the whole host activity, not just this fragment.
                getMActivity().finish();
            }
        });
        // RoundedCorners takes a radius in pixels, so the rounding does not scale with screen
        // density. The request is tied to the view's context.
        Glide.with(view.getContext())
                .load(R.drawable.mgsss)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(50)))
                .into(iv_about_mine_logo);
    }
}
