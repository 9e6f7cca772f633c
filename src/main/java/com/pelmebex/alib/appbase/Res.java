/*
 * Gives static access to an application Context stored by attatch, wrapping resource, package,
 * display and directory lookups so callers need no Context of their own. Every method reads
 * sContext, so attatch must run first; it also hands the same context to SpUtils. Strings and
 * colors are cached in sparse arrays keyed by resource id. Screen size is measured on first
 * request and kept in two static fields. Package queries catch lookup failures and return a
 * fallback such as 0, null or a default version.
 */
package com.pelmebex.alib.appbase;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.pelmebex.alib.common.BitmapUtils;
import com.pelmebex.alib.common.IOUtils;

import java.io.File;
import java.io.InputStream;

public class Res {

    /**
     * Shared by every method in this class; set only by attatch.
     */
    private static Context sContext;

    public static void attatch(Context context) {
        sContext = context;
        SpUtils.attatch(sContext);
    }

    public static Context getContext() {
        return sContext;
    }

    public static int getThemeColor(int attr) {
        // obtainStyledAttributes with no style resolves the attribute against the context's theme.
        // getColor falls back to 0 when the theme does not set the attribute, and recycle returns
        // the array to the pool.
        TypedArray typedArray = sContext.obtainStyledAttributes(new int[]{attr});
        int color = typedArray.getColor(0, 0);
        typedArray.recycle();
        return color;
    }

    public static File getDir(String name, int mode) {
        return sContext.getDir(name, mode);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return sContext.getResources().getDisplayMetrics();
    }

    public static Drawable getDrawable(int resId) {
        return sContext.getResources().getDrawable(resId);
    }

    /**
     * The cast is unchecked: the caller picks T, and a mismatched type throws ClassCastException
     * where the result is assigned. With a non-null root, LayoutInflater attaches the view and
     * returns root rather than the inflated view.
     */
    @SuppressWarnings("all")
    public static <T extends View> T inflate(int resource, ViewGroup root) {
        return (T) LayoutInflater.from(sContext).inflate(resource, root);
    }

    @SuppressWarnings("all")
    public static <T extends View> T inflate(int resource, ViewGroup root, boolean attachToRoot) {
        return (T) LayoutInflater.from(sContext).inflate(resource, root, attachToRoot);
    }

    /**
     * Entries are kept for the life of the process and are not refreshed when resources change.
     */
    private static final SparseArray<String> sCachedString = new SparseArray<>();

    public static String getString(int resId) {
        String s = sCachedString.get(resId);
        if (s == null) {
            s = sContext.getResources().getString(resId);
            sCachedString.put(resId, s);
        }
        return s;
    }

    /**
     * Formatted strings skip the cache, since the result depends on args.
     */
    public static String getString(int resId, Object... args) {
        return sContext.getString(resId, args);
    }

    private static final SparseIntArray sCachedColor = new SparseIntArray();

    public static int getColor(int id) {
        // SparseIntArray returns 0 for a missing key, so 0 means not cached. A color whose value
        // is 0 is therefore fetched again on every call.
        int c = sCachedColor.get(id);
        if (c == 0) {
            c = sContext.getResources().getColor(id);
            sCachedColor.put(id, c);
        }
        return c;
    }

    public static int getResInteger(int id) {
        return sContext.getResources().getInteger(id);
    }

    public static ColorStateList getColorStateList(int id) {
        return sContext.getResources().getColorStateList(id);
    }

    public static String[] getStringArray(int id) {
        return sContext.getResources().getStringArray(id);
    }

    public static int[] getIntArray(int id) {
        return sContext.getResources().getIntArray(id);
    }

    public static Resources getResources() {
        return sContext.getResources();
    }

    public static AssetManager getAssets() {
        return sContext.getAssets();
    }

    public static PackageManager getPackageManager() {
        return sContext.getPackageManager();
    }

    public static String getPackageSignMd5(String pkgName) {
        try {
            Signature sig = getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures[0];
            return "--------";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static ApplicationInfo getApplicationInfo() {
        return sContext.getApplicationInfo();
    }

    public static String getPackageName() {
        return sContext.getPackageName();
    }

    public static Bitmap getAppIcon(String pkgName) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(pkgName, 0);
            // loadIcon returns the app's icon, or a default icon when the app has none, and
            // BitmapUtils converts it to a Bitmap. Any failure, including an unknown package,
            // gives null.
            Drawable icon = info.loadIcon(Res.getPackageManager());
            return BitmapUtils.drawableToBitmap(icon);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Drawable getAppDrawable(String pkgName) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(pkgName, 0);
            return info.loadIcon(Res.getPackageManager());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File getCacheDir() {
        return sContext.getCacheDir();
    }

    public static File getFilesDir() {
        return sContext.getFilesDir();
    }

    public static File getExternalCacheDir() {
        return sContext.getExternalCacheDir();
    }

    public static File getExternalFilesDir(String type) {
        return sContext.getExternalFilesDir(type);
    }

    public static ContentResolver getContentResolver() {
        return sContext.getContentResolver();
    }

    /**
     * getRealMetrics reports the full display including system bars. One call fills both sScreenX
     * and sScreenY.
     */
    private static void measureScreen() {
        DisplayMetrics dpMetric = new DisplayMetrics();
        ((WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dpMetric);
        sScreenX = dpMetric.widthPixels;
        sScreenY = dpMetric.heightPixels;
    }

    private static int sScreenX;

    public static int getScreenX() {
        // Zero marks the size as not yet measured. The first call to either getter measures both
        // dimensions.
        if (sScreenX == 0) {
            measureScreen();
        }
        return sScreenX;
    }

    private static int sScreenY;

    public static int getScreenY() {
        if (sScreenY == 0) {
            measureScreen();
        }
        return sScreenY;
    }

    /**
     * The cast is unchecked: T must match the named service, e.g. CONNECTIVITY_SERVICE to
     * ConnectivityManager, or the caller's assignment throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getSystemService(String name) {
        return (T) sContext.getSystemService(name);
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, so the result is 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                sContext.getResources().getDisplayMetrics()) + 0.5);
    }

    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                sContext.getResources().getDisplayMetrics()) + 0.5f;
    }

    public static int px2dp(float pxValue) {
        // Divides by density and rounds the same way: 5px at density 2 gives 2.5 + 0.5 = 3.0, so
        // the result is 3.
        final float scale = sContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(float sp) {
        // COMPLEX_UNIT_SP scales by density and the user's font size setting, then rounds like
        // dp2px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, sContext.getResources()
                .getDisplayMetrics()) + 0.5);
    }

    public static float getDensity() {
        return sContext.getResources().getDisplayMetrics().density;
    }

    public static float getDimen(int resId) {
        return sContext.getResources().getDimension(resId);
    }

    public static int getDimenPixelOffset(int resId) {
        return sContext.getResources().getDimensionPixelOffset(resId);
    }

    public static int getDimenPixelSize(int resId) {
        return sContext.getResources().getDimensionPixelSize(resId);
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(sContext);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform defines no status_bar_height dimen, so the
        // height stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getTargetSdkVersion() {
        // Stays 0 if the app's own package cannot be found.
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = sContext.getPackageManager().getPackageInfo(
                    sContext.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    public static String getCurVersionName() {
        // The default is returned only when the lookup throws. A package without a versionName
        // yields null.
        String versionStr = "1.0.0";
        try {
            PackageInfo pi = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0);
            versionStr = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionStr;
    }

    public static long getCurVersionCode() {
        long versionCode = 1;
        try {
            PackageInfo pi = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0);
            // From API 28, getLongVersionCode combines versionCodeMajor with versionCode. Older
            // releases only have the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getMetaValue(String metaKey) {
        if (metaKey == null) {
            return null;
        }
        String metaValue = null;
        try {
            // GET_META_DATA is needed for metaData to be filled. Without it the bundle is null and
            // null is returned.
            ApplicationInfo ai = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai != null ? ai.metaData : null;
            if (bundle != null) {
                // Bundle.getString returns null when the key is missing or holds a non-string
                // value, such as a number written in the manifest.
                metaValue = bundle.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    public static int getIntMetaValue(String metaKey) {
        if (metaKey == null) {
            return 0;
        }
        int metaValue = 0;
        try {
            ApplicationInfo ai = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai != null ? ai.metaData : null;
            if (bundle != null) {
                // Bundle.getInt returns 0 for a missing key or a value of another type.
                metaValue = bundle.getInt(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    @SuppressLint("MissingPermission")
    public static String getMacAddress() {
        WifiManager wifi = (WifiManager) sContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // Returns an empty string only when there is no connection info.
        if (info != null) {
            return info.getMacAddress();
        }
        return "";
    }

    public static int getResourceId(String resName) {
        // The name is split on dots and read from the end. For a name ending in R.drawable.icon,
        // r[length-3] is R, the type is drawable and the entry is icon, looked up in this app's
        // package. Fewer than three parts, or no R in that position, gives 0.
        String[] r = resName.split("\\.");
        if (r.length < 3 || !r[r.length - 3].equals("R")) {
            return 0;
        }
        try {
            return sContext.getResources().getIdentifier(r[r.length - 1], r[r.length - 2], getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isPkgInstall(String packageName) {
        // Existence is tested by whether getPackageInfo throws NameNotFoundException.
        try {
            sContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getAssertFileString(String fileName) {
        InputStream is = null;
        try {
            is = getAssets().open(fileName);
            // The whole asset is read into a String. Any failure gives null, and the finally block
            // closes the stream either way.
            return IOUtils.toString(is);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IOUtils.close(is);
        }
    }
}
