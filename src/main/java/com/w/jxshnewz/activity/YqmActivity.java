/*
 * Shows the user's invitation code and a QR image of their invite link, and lets them copy the
 * code, save a poster to the gallery or share it as an image. initfz draws the same QR bitmap into
 * the on-screen layout and into a second, detached share layout kept in viewShare. Saving and
 * sharing both render that detached layout to a fixed-size bitmap with createBitmap3. Sharing does
 * the rendering and file write on a worker thread, then hands the file to the share call on the UI
 * thread. initfz must run before either button is used, since viewShare is null until then.
 */
package com.w.jxshnewz.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.w.jxshnewz.R;
import com.w.jxshnewz.ty.MyBaseActivity;
import com.wd.topon.permission.PermissionHandler;
import com.wd.topon.permission.XPermissions;
import com.wd.topon.utils.BitmapUtil;
import com.wd.topon.utils.CodeUtils;
import com.wd.topon.utils.PlatformUtil;
import com.wd.topon.utils.StatusBarUtil;
import com.wd.topon.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 邀请码页面
 */
public class YqmActivity extends MyBaseActivity {
    TextView tvYqm;
    ImageView ivYqm;

    View viewShare;
    ImageView copy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_yqm);
        StatusBarUtil.transparencyBar(_activity);

        // An empty click listener makes the root clickable, so taps on it are consumed instead of
        // reaching anything behind it.
        findViewById(R.id.cl_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        tvYqm = findViewById(R.id.tv_yqm);
        ivYqm = findViewById(R.id.iv_yqm);
        copy = findViewById(R.id.copy);

        findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] permissions;
                // Android 11 (API 30, R) and newer get a different permission set from older
                // releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    permissions = XPermissions.needPermissionsCameraR;
                } else {
                    permissions = XPermissions.needPermissionsCamera;
                }
                PermissionHandler.getInstance(_activity)
                        .getLosctaionPermission(new PermissionHandler.OnPermissionCallBack() {
                            @Override
                            public void getPermissionCallBack(boolean granted) {
                                // Nothing is saved if permission is refused; the millisecond
                                // timestamp keeps saved image names distinct between saves.
                                if (granted) {
                                    //保存布局到相册
                                    Utils.viewSaveToImage(createBitmap3(viewShare), _activity, "我的邀请码" + System.currentTimeMillis());
                                }
                            }
                        }, permissions);
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                initShare();
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //一键复制
                Utils.numCopy(userinfo().getRecommend_code(), _activity);
            }
        });

        findViewById(R.id.iv_back).setOnClickListener((v) -> {
            finish();
        });
        // Called last, after tvYqm and ivYqm are found, because it writes into both.
        initfz();
    }

    public void initfz() {

        tvYqm.setText(userinfo().getRecommend_code());
        // A 54 dp square QR code of the invite link; the same bitmap object is reused for the
        // share layout below.
        Bitmap bitmap = CodeUtils.createImage(userinfo().getRecommend_code_link(), PlatformUtil.dip2px(_activity, 54), PlatformUtil.dip2px(_activity, 54), null);
        ivYqm.setImageBitmap(bitmap);

        // Inflated with no parent, so the window never attaches or lays it out; createBitmap3 must
        // measure and lay it out before drawing.
        viewShare = LayoutInflater.from(_activity).inflate(R.layout.app_share, null);
        ImageView qrcodeImg = viewShare.findViewById(R.id.iv_yqm);
        TextView tv_yqm = viewShare.findViewById(R.id.tv_yqm);
        tv_yqm.setText(userinfo().getRecommend_code());
        qrcodeImg.setImageBitmap(bitmap);

    }

    /**
     * 分享
     */
    private void initShare() {
        // Rendering and writing the PNG run off the UI thread; only the share call is posted back
        // to it.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    List<File> files = new ArrayList<>();
                    File a_file = getAView();
                    // If writing the file fails, the list stays empty and shareImages is still
                    // called with it.
                    if (a_file != null) {
                        files.add(a_file);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PlatformUtil.shareImages(_activity, files);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 获取View缓存文件
     */
    private File getAView() {
        try {
            // The cache file name is "a_" plus the current millisecond time and ".png"; an
            // IOException turns into a null return.
            return BitmapUtil.saveCacheFile(createBitmap3(viewShare),
                    "a_" + System.currentTimeMillis() + ".png");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 创建Bitmap——View大小的图片
    private Bitmap createBitmap3(View view) {
        // Forces exactly 360 by 640 dp whatever sizes the layout declares, so every poster comes
        // out the same size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(PlatformUtil.dpToPx(360), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(PlatformUtil.dpToPx(640), View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        // Laying out at the origin makes getWidth and getHeight equal the measured size; without
        // it both stay 0 and createBitmap throws.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 pixel poster takes about 8.3 MB.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // White is filled first so areas the layout leaves transparent come out white instead of
        // clear.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bmp;
    }

}
