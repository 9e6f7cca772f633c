/*
 * Holds one process-wide SDK object that stores a caller-supplied Context and XZBConfig, and gates
 * the calls that show the web UI. init must run first: it only stores its arguments and sets a
 * flag, and every later page call reads that shared state through checkInit. checkInit validates
 * the config in a fixed order and logs the first problem it finds, adding a toast in debug mode.
 * openHomePage and openDetailPage start XZBWebActivity only when validation passes, and
 * getPageFragment returns an XZBWebFragment with a task id set. checkPermission and
 * requestPermission cover the phone-state and external-storage permissions.
 */
package com.daldebex.xiaozhuanbang;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.daldebex.xiaozhuanbang.ui.activity.XZBWebActivity;
import com.daldebex.xiaozhuanbang.ui.fragment.XZBWebFragment;
import com.daldebex.xiaozhuanbang.utils.LogUtils;

public class XZBSdk {
    /**
     * Created lazily on the first getInstance call and shared after that.
     */
    private static XZBSdk mXZBSdk;
    private XZBConfig mConfig;
    private Context mContext;
    /**
     * Set by init and never cleared; until it is true, checkInit rejects every page call.
     */
    private boolean mIsInit = false;

    private XZBSdk(){
    }

    public static XZBSdk getInstance(){
        // The lock covers the whole check-and-create, so two threads calling at the same moment
        // get the same instance.
        synchronized (XZBSdk.class){
            if(mXZBSdk == null){
                synchronized (XZBSdk.class){
                    if(mXZBSdk == null){
                        mXZBSdk = new XZBSdk();
                    }
                }
            }
            return mXZBSdk;
        }
    }

    /**
     * Only stores references and does no validation, so a null or incomplete config shows up
     * later, when checkInit runs at the first page call. Calling init again replaces both values.
     */
    public void init(Context context,XZBConfig config){
        mIsInit = true;
        mContext = context;
        mConfig = config;
    }

    public XZBConfig getConfig() {
        return mConfig;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 打开首页
     */
    public void openHomePage(Context context){
        // When validation fails nothing is started, and the caller gets no signal beyond the log
        // line.
        if(checkInit()){
            Intent intent = new Intent(context, XZBWebActivity.class);
            context.startActivity(intent);
        }

    }

    /**
     * 获取页面碎片
     */
    public XZBWebFragment getPageFragment(){
        checkInit();
        // Task id 0 is the same default XZBWebActivity uses when its intent has no taskId extra.
        XZBWebFragment.getInstance().setTaskId(0);
        return XZBWebFragment.getInstance();
    }

    /**
     * 获取页面碎片
     */
    public XZBWebFragment getPageFragment(int taskId){
        checkInit();
        // Fragment comes from the same source as in the no-argument overload; only the task id
        // differs.
        XZBWebFragment fragment = XZBWebFragment.getInstance();
        fragment.setTaskId(taskId);
        return fragment;
    }

    /**
     * 打开任务详情页
     */
    public void openDetailPage(Context context,int taskId){
        if(checkInit()){
            Intent intent = new Intent(context, XZBWebActivity.class);
            // XZBWebActivity reads this extra under the same key and falls back to 0, so the key
            // must stay in sync in both places.
            intent.putExtra("taskId",taskId);
            context.startActivity(intent);
        }
    }

    /**
     * Checks run in the order mediaId, appKey, mediaUserId, then OAID on API 29 and above, each
     * first for null and then for an empty string; the first failure logs and returns false. For
     * example, with mediaId set and appKey null, the appKey null check fails and mediaUserId is
     * never examined. A toast appears only when init stored a context and the config is in debug
     * mode.
     */
    private boolean checkInit(){
        if(!mIsInit){
            LogUtils.e("请先完成初始化后在进行后续操作");
            return false;
        }
        if(mConfig == null){
            LogUtils.e("请先配置config信息");
            return false;
        }
        if(mConfig.getMediaId() == null){
            if(mContext != null && mConfig.isDebug()){
                Toast.makeText(mContext,"mediaId不能为null",Toast.LENGTH_SHORT).show();
            }
            LogUtils.e("mediaId不能为null");
            return false;
        }
        if("".equals(mConfig.getMediaId())){
            if(mContext != null && mConfig.isDebug()){
                Toast.makeText(mContext,"mediaId不能为空",Toast.LENGTH_SHORT).show();
            }
            LogUtils.e("mediaId不能为空");
            return false;
        }
        if(mConfig.getAppKey() == null){
            if(mContext != null && mConfig.isDebug()){
                Toast.makeText(mContext,"appKey不能为null",Toast.LENGTH_SHORT).show();
            }
            LogUtils.e("appKey不能为null");
            return false;
        }
        if("".equals(mConfig.getAppKey())){
            if(mContext != null && mConfig.isDebug()){
                Toast.makeText(mContext,"appKey不能为空",Toast.LENGTH_SHORT).show();
            }
            LogUtils.e("appKey不能为空");
            return false;
        }
        if(mConfig.getMediaUserId() == null){
            if(mContext != null && mConfig.isDebug()){
                Toast.makeText(mContext,"mediaUserId不能为null",Toast.LENGTH_SHORT).show();
            }
            LogUtils.e("mediaUserId不能为null，若在init时无法获得该参数，请在打开页面时调用XZBSdk.getInstance().getConfig().refreshMediaId()方法");
            return false;
        }
        if("".equals(mConfig.getMediaUserId())){
            if(mContext != null && mConfig.isDebug()){
                Toast.makeText(mContext,"mediaUserId不能为空",Toast.LENGTH_SHORT).show();
            }
            LogUtils.e("mediaUserId不能为空，若在init时无法获得该参数，请在打开页面时调用XZBSdk.getInstance().getConfig().refreshMediaId()方法");
            return false;
        }
        // OAID is required only on API 29 and above; on older devices it is not checked at all.
        if(Build.VERSION.SDK_INT >= 29){
            if(mConfig.getOAID() == null){
                if(mContext != null && mConfig.isDebug()){
                    Toast.makeText(mContext, "OAID不能为null", Toast.LENGTH_SHORT).show();
                }
                LogUtils.e("OAID不能为null，若在init时无法获得该参数，请在打开页面时调用XZBSdk.getInstance().getConfig().refreshOAID()方法");
                return false;
            }
            if("".equals(mConfig.getOAID())){
                if(mContext != null && mConfig.isDebug()){
                    Toast.makeText(mContext,"oaid不能为空",Toast.LENGTH_SHORT).show();
                }
                LogUtils.e("oaid不能为空，若在init时无法获得该参数，请在打开页面时调用XZBSdk.getInstance().getConfig().refreshOAID()方法");
                return false;
            }
        }
        // Nickname and head image URL only produce log lines when missing; they never make
        // validation fail.
        if(mConfig.getMediaUserNickName() == null){
            LogUtils.e("mediaUserNickName请尽量提供，不提供也不会影响正常功能的使用");
        }
        if("".equals(mConfig.getMediaUserNickName())){
            LogUtils.e("mediaUserNickName请尽量提供，不提供也不会影响正常功能的使用");
        }
        if(mConfig.getMediaUserHeadImageUrl() == null){
            LogUtils.e("mediaUserHeadImageUrl请尽量提供，不提供也不会影响正常功能的使用");
        }
        if("".equals(mConfig.getMediaUserHeadImageUrl())){
            LogUtils.e("mediaUserHeadImageUrl请尽量提供，不提供也不会影响正常功能的使用");
        }
        return true;
    }

    /**
     * Returns false when init has not stored a context. Otherwise it returns true only when both
     * phone-state and external-storage write permissions are granted.
     */
    public boolean checkPermission(){
        if(mContext == null){
            return false;
        }
        if(ActivityCompat.checkSelfPermission(mContext,Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
            return false;
        }
        if(ActivityCompat.checkSelfPermission(mContext,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            return false;
        }
        return true;
    }

    public void requestPermission(Activity activity){
        // Request code 101 identifies the result in the calling activity's
        // onRequestPermissionsResult; this class does not handle that result itself.
        ActivityCompat.requestPermissions(activity,new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        },101);
    }
}
