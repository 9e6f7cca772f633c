/*
 * Drives the home screen. initView first binds the views in initCSH, then wires three shortcut
 * buttons and the withdraw button, fills the feature grid from the bundled json.json, and paints
 * the user header through initfz. The header is repainted on every onResume and whenever BaseApp's
 * shared isCheckUser flag turns true. After repainting, this fragment posts false to consume the
 * signal, and MineFragment observes the same flag. Grid taps, iv_qq2 and the withdraw button go
 * through goLogin first and continue only when it returns true.
 */
package com.w.jxshnewz.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.fendasz.moku.planet.helper.MokuHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.w.jxshnewz.ClickUtils;
import com.w.jxshnewz.R;
import com.w.jxshnewz.XApplication;
import com.w.jxshnewz.activity.GqDhActivity;
import com.w.jxshnewz.activity.TxActivity;
import com.w.jxshnewz.activity.myjljlActivity;
import com.w.jxshnewz.adapter.XxGridAdapter;
import com.w.jxshnewz.bean.ShouyeBean;
import com.w.jxshnewz.dialog.QQEditDialog;
import com.w.jxshnewz.dialog.ShowYqmDialog;
import com.w.jxshnewz.ty.MyBaseFragment;
import com.w.jxshnewz.view.GridViewInScrollView;
import com.w.jxshnewz.view.ScrollingTextView;
import com.wd.topon.BaseApp;
import com.wd.topon.ICallBack;
import com.wd.topon.utils.PlatformUtil;
import com.wd.topon.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RoadFragment extends MyBaseFragment {
    FrameLayout mBannerContainer;
    CircleImageView authorAvatar;
    TextView tvNickname, iv_qq, iv_qq1, iv_qq2, tv_ym, tvTab, tvJb, tvTx, tv_nickname_shifu, tv_bfb, tv_time;
    ScrollingTextView textview;
    GridViewInScrollView GridViewIcon;
    /**
     * Starts empty and is replaced in initData by the parsed asset list. The grid click handler
     * looks up positions in this same list.
     */
    List<ShouyeBean> shouyeBeanlist = new ArrayList<>();
    private int isFirst = 0;

    @Override
    public Object getLayoutId() {
        return R.layout.layout_road;
    }

    @Override

    protected void initView(View view) {
        // Must come first, because every later step in initView dereferences the fields that
        // initCSH assigns.
        initCSH(view);
        // The empty listener makes the root clickable, so touches on blank areas stop here instead
        // of passing through to views behind.
        view.findViewById(R.id.cl_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        BaseApp.initYJ();
        ClickUtils.getDeviceId();
        iv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QQEditDialog qqEditDialog = new QQEditDialog(getActivity());
                qqEditDialog.setItemOnClickInterface(new QQEditDialog.ItemOnClickInterface() {
                    @Override
                    public void onItemClick(String text) {
                        // The text entered in the dialog is not used. The join always goes through
                        // BaseApp.QQ_KEY.
                        Utils.joinQQGroup(getActivity(), BaseApp.QQ_KEY);
                    }
                });
                qqEditDialog.show();
            }
        });
        iv_qq1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), GqDhActivity.class));
            }
        });

        iv_qq2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record screen opens only when goLogin returns true. The withdraw button
                // below follows the same rule.
                if (goLogin()) {
                    startActivity(new Intent(getActivity(), myjljlActivity.class));
                }
            }
        });
        tvTx.setOnClickListener(view1 -> {
            if (goLogin()) {
                TxActivity.GOTO(getActivity(), 1);
            }
        });
        // Registers the isCheckUser observer here, after the view exists, because it is bound to
        // getViewLifecycleOwner().
        onCheckUser();
        authorAvatar.setOnClickListener(view1 -> initMineClick());
        tvNickname.setOnClickListener(view1 -> initMineClick());
        MokuHelper.requestPermissions(getActivity());
        initData();
        // A view holds only one click listener, so these replace the ones set a few lines up.
        // Avatar and nickname taps end up calling goLogin.
        authorAvatar.setOnClickListener(view1 -> goLogin());
        tvNickname.setOnClickListener(view1 -> goLogin());
        //跑马灯
        if (!TextUtils.isEmpty(XApplication.xingkong_website)) {
            // The marquee text is replaced only when xingkong_website is non-empty. Otherwise the
            // layout's own text stays.
            textview.setText(XApplication.xingkong_website);
        }
        tv_nickname_shifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A master ID of "0" is treated as unbound, matching initfz. Once a master is
                // bound, the tap does nothing.
                if (TextUtils.isEmpty(userinfo().getUser_pid()) || userinfo().getUser_pid().equals("0")) {
                    ShowYqmDialog showYqmDialog = new ShowYqmDialog(getActivity());
                    showYqmDialog.setItemOnClickInterface(new ShowYqmDialog.ItemOnClickInterface() {
                        @Override
                        public void onYqmItemClick(String text) {
                            initYzm(text, 1, tv_nickname_shifu);
                        }
                    });
                    showYqmDialog.show();
                }
            }
        });
        // Paints the header once on creation. Later repaints come from onResume and the
        // isCheckUser observer.
        initfz();
    }

    /**
     * The two branches toggle the same views in opposite directions, so repeated calls after login
     * or logout leave the header consistent.
     */
    private void initfz() {
        if (isLogin()) {
            tvTab.setText(userinfo().getLevel_name());
            tvTab.setVisibility(View.VISIBLE);
            tvNickname.setText("我的ID:" + userinfo().getUnionId());
            if (!TextUtils.isEmpty(userinfo().getUser_pid()) && !userinfo().getUser_pid().equals("0")) {
                tv_nickname_shifu.setText("师傅ID:" + userinfo().getUser_pid());
            } else {
                tv_nickname_shifu.setText("点击绑定师傅");
            }
            Glide.with(getActivity()).load(userinfo().getAvatar()).error(R.mipmap.zhanweitouxiang).into(authorAvatar);
            tvJb.setVisibility(View.VISIBLE);
            tvTx.setVisibility(View.VISIBLE);
            tv_bfb.setVisibility(View.VISIBLE);
            // A null or non-numeric balance leaves the old text.
            try {
                tvJb.setText(Utils.numWw(userinfo().getBalance()));
            } catch (Exception e) {
            }
            // An empty active value shows 0%. For example, "35" shows as "广告进度:35%".
            tv_bfb.setText(TextUtils.isEmpty(userinfo().getActive_value()) ? "广告进度:0%" : "广告进度:" + userinfo().getActive_value() + "%");
        } else {
            tvTab.setVisibility(View.GONE);
            tvTx.setVisibility(View.GONE);
            tvNickname.setText("未登录");
            tv_nickname_shifu.setText("");
            // Loading an empty string leaves no image to fetch, so the error placeholder takes the
            // avatar's place and clears any earlier user's picture.
            Glide.with(getActivity()).load("").error(R.mipmap.zhanweitouxiang).into(authorAvatar);
            tv_bfb.setVisibility(View.GONE);
            tvJb.setVisibility(View.GONE);
        }
    }

    /**
     * Reads json.json from assets and parses it with Gson into a list of ShouyeBean, which feeds
     * the grid adapter.
     */
    private void initData() {
        String sz = Utils.loadJSONFromAsset(getActivity(), "json.json");
        shouyeBeanlist = new Gson().fromJson(sz, new TypeToken<List<ShouyeBean>>() {
        }.getType());
        XxGridAdapter xxGridAdapter = new XxGridAdapter(shouyeBeanlist, getActivity(), new XxGridAdapter.OnItemClick() {
            @Override
            public void onItemClick(int pos) {
                // The adapter reports a position, which indexes shouyeBeanlist, the same list
                // handed to the adapter, so each position matches the tapped cell.
                initClickShouye(shouyeBeanlist.get(pos));
            }
        });
        GridViewIcon.setAdapter(xxGridAdapter);
    }

    /**
     * Nothing happens unless goLogin returns true. After that, ClickUtils.GoNext handles the item
     * and reports back through the callback.
     */
    private void initClickShouye(ShouyeBean b) {
        if (goLogin()) {
            ClickUtils.GoNext(getActivity(), b, new ICallBack<String>() {
                @Override
                public void onCallBack(String msg) {
                    // Only the message "激励红包" triggers initClick. Any other message from GoNext is
                    // ignored.
                    if (msg.equals("激励红包")) {
                        initClick();
                    }

                }
            });
        }
    }

    private void initCSH(View view) {
        tv_ym = view.findViewById(R.id.tv_ym);
        textview = view.findViewById(R.id.textview);
        tvTx = view.findViewById(R.id.tv_tixian);
        authorAvatar = view.findViewById(R.id.author_avatar);
        tvNickname = view.findViewById(R.id.tv_nickname);
        tv_nickname_shifu = view.findViewById(R.id.tv_nickname_shifu);
        tvJb = view.findViewById(R.id.tv_jb);
        tvTab = view.findViewById(R.id.tv_tab);
        mBannerContainer = view.findViewById(R.id.bannerContainer);
        tv_bfb = view.findViewById(R.id.tv_bfb);
        GridViewIcon = view.findViewById(R.id.grid_view_icon);
        tv_time = view.findViewById(R.id.tv_time);
        iv_qq = view.findViewById(R.id.iv_qq);
        iv_qq1 = view.findViewById(R.id.iv_qq1);
        iv_qq2 = view.findViewById(R.id.iv_qq2);
    }

    private Bitmap createBitmap3(View view) {
        int width = PlatformUtil.dpToPx(380);
        int smallIconWidthHeight = PlatformUtil.dpToPx(380);
        int widthMeasure = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMeasure = View.MeasureSpec.makeMeasureSpec(smallIconWidthHeight, View.MeasureSpec.EXACTLY);
        view.measure(widthMeasure, heightMeasure);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap returnBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnBitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnBitmap;
    }

    /**
     * Each call adds a new observer instance, so it is meant to run once per view, as initView
     * does.
     */
    public void onCheckUser() {
        // Observed with this view as owner, so the observer goes with the view it repaints.
        // After refreshing, it posts false so one true signal causes one refresh. The reset is
        // delivered later on the main thread.
        BaseApp.getInstance().isCheckUser.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    try {
                        initfz();
                        BaseApp.getInstance().isCheckUser.postValue(false);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Repaints the header each time the screen resumes, so returning from another screen
            // shows the current stored user. Exceptions are swallowed so a bad field cannot stop
            // the resume.
            shuaxin();
        } catch (Exception e) {
        }
    }

    /**
     * Public entry for a repaint. It does exactly what initfz does.
     */
    public void shuaxin() {
        initfz();
    }

    private void initMineClick() {
    }

}
