/*
 * Shows the task-wall page in a WebView that is created in code and placed inside the inflated
 * root layout. A JavaScript bridge named app lets the page close the host, open a link through a
 * browser chooser, save an image to the gallery or launch WeChat. The page URL comes from
 * XZBUtils.mergeUrl with type 1 and the current task id. It loads when the view is created, and
 * again whenever setTaskId runs while a WebView exists. onDestroyView destroys the WebView and
 * clears the field, so setTaskId between views only stores the id for the next onCreateView.
 */
package com.daldebex.xiaozhuanbang.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldebex.xiaozhuanbang.R;
import com.daldebex.xiaozhuanbang.utils.ImageDownloadUtils;
import com.daldebex.xiaozhuanbang.utils.LogUtils;
import com.daldebex.xiaozhuanbang.utils.XZBUtils;

import java.io.UnsupportedEncodingException;

/**
 * 可嵌入的任务墙页面，与XZBWebActivity加载同一个页面
 */
public class XZBWebFragment extends Fragment {
    /**
     * Static, so there is one instance per process: getInstance creates it on the first call and
     * returns that same object on every later call.
     */
    private static XZBWebFragment mFragment;
    /**
     * Stays 0 until setTaskId is called, so the first load sends taskId=0.
     */
    private int mTaskId;
    private LinearLayout mRootLayout;
    private WebView mWebView;

    public static XZBWebFragment getInstance(){
        if(mFragment == null){
            mFragment = new XZBWebFragment();
        }
        return mFragment;
    }

    /**
     * 设置任务id，页面已显示时重新加载
     */
    public void setTaskId(int taskId){
        mTaskId = taskId;
        // mWebView is non-null only between onCreateView and onDestroyView. Outside that window
        // the id is only kept for the next load.
        if(mWebView != null){
            loadPage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_xzbweb, container, false);
        mRootLayout = view.findViewById(R.id.xzb_root_layout);
        // The WebView is owned by this fragment and built for each view. onDestroyView detaches
        // and destroys it.
        mWebView = new WebView(requireActivity());
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRootLayout.addView(mWebView);
        // Bridge methods run on a WebView background thread, not the main thread, so the methods
        // in JSInterface that touch the UI go through runOnUiThread.
        mWebView.addJavascriptInterface(new JSInterface(),"app");
        // JavaScript must be on for the page to reach the app object. DOM storage lets the page
        // use localStorage.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Invalid certificates are rejected
                handler.cancel();
            }
        });
        // Loads only after the client and the bridge are set, so the first page already sees the
        // app object.
        loadPage();
        return view;
    }

    private void loadPage(){
        try {
            // Type 1 is the task wall per mergeUrl's doc. With encode true, every config value is
            // URL-encoded.
            mWebView.loadUrl(XZBUtils.mergeUrl(1, mTaskId, true));
        } catch (UnsupportedEncodingException e) {
            LogUtils.e("页面地址编码失败：" + e);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the WebView before destroying it. Clearing the field makes setTaskId skip
        // loading until the next onCreateView.
        if(mWebView != null){
            mRootLayout.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    /**
     * An inner, non-static class, so each bridge method reaches the fragment's getActivity and
     * startActivity.
     */
    class JSInterface{

        /** 页面关闭：交给宿主的返回处理 */
        @JavascriptInterface
        public void close(){
            // getActivity is null once the fragment is detached, and the call then does nothing.
            final FragmentActivity activity = getActivity();
            if(activity != null){
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.onBackPressed();
                    }
                });
            }
        }

        @JavascriptInterface
        public void browser(String url){
            FragmentActivity activity = getActivity();
            // resolveActivity returns null when no app can view the URL. The chooser then never
            // opens and the request is dropped without notice.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if(activity != null && intent.resolveActivity(activity.getPackageManager()) != null){
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            }
        }

        @JavascriptInterface
        public void saveImage(String url){
            // The download and its callback run on a separate thread, so the activity is looked up
            // only after the file is written.
            ImageDownloadUtils.download(url, new ImageDownloadUtils.DownloadCallback() {
                @Override
                public void downloadFinish(final String filePath, final String fileName) {
                    final FragmentActivity activity = getActivity();
                    if(activity == null){
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When WRITE_EXTERNAL_STORAGE is not already granted, the downloaded
                            // file stays in the cache and nothing is saved. No permission is
                            // requested here.
                            if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                                // decodeFile returns null for an unreadable file, and
                                // saveImageToGallery then logs and returns false.
                                XZBUtils.saveImageToGallery(BitmapFactory.decodeFile(filePath),fileName);
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void openWxScan(){
            FragmentActivity activity = getActivity();
            if(activity == null){
                return;
            }
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity.
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if(intent == null){
                showToast(activity, "未安装微信无法使用该功能");
                return;
            }
            intent.putExtra("LauncherUI.From.Scaner.Shortcut",true);
            // startActivity can still throw, for example when the fragment is no longer attached.
            // Any exception becomes a toast.
            try{
                startActivity(intent);
            }catch (Exception e){
                showToast(activity, "跳转失败");
            }
        }
    }

    /**
     * Static and posts to the UI thread, so bridge methods can call it from their background
     * thread.
     */
    private static void showToast(final FragmentActivity activity, final String text){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
