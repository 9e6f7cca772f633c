/*
 * Checks a set of runtime permissions and reports one boolean to OnPermissionCallBack. When any
 * permission is missing, it asks for them through a headless fragment attached to the activity.
 * The handler itself only checks and then hands the array and callback to RequestFragment, which
 * requests in onCreate and removes itself once the result arrives.
 */
package com.wd.topon.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 申请权限：已全部授予时直接回调 true，否则申请后按结果回调
 */
public class PermissionHandler {
    private static final String TAG = "permission_handler";
    private final Activity activity;

    private PermissionHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new handler on each call; nothing is shared between instances.
     */
    public static PermissionHandler getInstance(Activity activity) {
        return new PermissionHandler(activity);
    }

    public void getLosctaionPermission(OnPermissionCallBack callBack, String[] permissions) {
        // Starts true, so an empty array reports granted without any request.
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // Without a FragmentActivity there is no fragment manager to host the request, so a
        // missing permission is reported as false without asking.
        if (granted || !(activity instanceof FragmentActivity)) {
            callBack.getPermissionCallBack(granted);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // These are set before the transaction so that onCreate finds them when the fragment is
        // attached.
        fragment.callBack = callBack;
        fragment.permissions = permissions;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public interface OnPermissionCallBack {
        void getPermissionCallBack(boolean granted);
    }

    /**
     * 无界面的 Fragment，接收申请结果
     */
    public static class RequestFragment extends Fragment {
        OnPermissionCallBack callBack;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // 被系统重建的实例没有回调
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            // The fragment detaches itself on every result, so each request adds and then removes
            // exactly one fragment.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callBack.getPermissionCallBack(granted);
        }
    }
}
