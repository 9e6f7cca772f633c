/*
 * Static arrays of permission names, one per feature; each array is shared by every caller, so an
 * element changed at run time is seen everywhere.
 */
package com.wd.topon.permission;

import android.Manifest;

/**
 * 各功能要申请的权限
 */
public class XPermissions {
    public static String[] needPermissionsPhoto = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static String[] needPermissionsCamera = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Android 11 起写存储不再需要申请
     */
    public static String[] needPermissionsCameraR = {
            Manifest.permission.CAMERA
    };
}
