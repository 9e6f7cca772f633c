/*
 * Full-screen page that loads the URL built for the taskId extra into a WebView created at
 * runtime. It exposes a JavaScript bridge named "app" that lets the page close the screen, open a
 * URL in an external app, save an image to the gallery, or launch another installed app. File
 * inputs on the page are served by the system image or video picker, and the chosen Uri travels
 * back through onActivityResult to the callback held in mFilePathCallback. Back presses step
 * through WebView history before leaving, and onDestroy unloads and destroys the WebView.
 */
package com.daldebex.xiaozhuanbang.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.daldebex.xiaozhuanbang.R;
import com.daldebex.xiaozhuanbang.base.YSBBaseActivity;
import com.daldebex.xiaozhuanbang.utils.ImageDownloadUtils;
import com.daldebex.xiaozhuanbang.utils.XZBUtils;

import java.io.UnsupportedEncodingException;

public class XZBWebActivity extends YSBBaseActivity {

    /**
     * Shared by the image and video pickers; onActivityResult uses it to recognise picker results.
     */
    private static final int REQUEST_CODE = 111;
    private LinearLayout mRootLayout;
    private WebView mWebView;
    /**
     * Pending file-input callback from onShowFileChooser; onActivityResult answers it with the
     * picked Uri or with null.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    protected int getContentView() {
        return R.layout.activity_xzbweb;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= 23){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mRootLayout = findViewById(R.id.xzb_root_layout);
        // Created from the application context and added to mRootLayout in code; onDestroy removes
        // it from that layout before destroying it.
        mWebView = new WebView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        mRootLayout.addView(mWebView);
        // Each @JavascriptInterface method of JSInterface becomes callable from page scripts, for
        // example app.close(). This only works because JavaScript is enabled on the next line.
        mWebView.addJavascriptInterface(new JSInterface(),"app");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(false);
        mWebView.getSettings().getAllowUniversalAccessFromFileURLs();
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Invalid certificates are rejected
                handler.cancel();
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            // For Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stored before any picker starts, so onActivityResult can answer it later.
                mFilePathCallback = filePathCallback;
                boolean isImage = false;
                boolean isVideo = false;
                for (int i = 0;fileChooserParams.getAcceptTypes().length > i;i++){
                    if(fileChooserParams.getAcceptTypes()[i].contains("image/*")){
                        isImage = true;
                        break;
                    }else if(fileChooserParams.getAcceptTypes()[i].contains("video/*")){
                        isVideo = true;
                        break;
                    }
                }
                if (isImage) {
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    XZBWebActivity.this.startActivityForResult(i, REQUEST_CODE);
                }
                if(isVideo){
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    XZBWebActivity.this.startActivityForResult(i, REQUEST_CODE);
                }
                // No picker for other types: the request is cancelled so the page's later file
                // inputs still respond.
                if (!isImage && !isVideo) {
                    filePathCallback.onReceiveValue(null);
                }
                // Returning true tells the WebView the request is handled, so the callback must
                // still receive a value, either here or in onActivityResult.
                return true;
            }
        });
        // Falls back to 0 when the extra is absent, as with openHomePage.
        int taskId = getIntent().getIntExtra("taskId",0);
        try {
            // An encoding failure while building the URL is rethrown unchecked, so it ends the
            // activity with a crash instead of showing a blank page.
            String url = XZBUtils.mergeUrl(1,taskId,true);
            mWebView.loadUrl(url);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onDestroy() {
        if(mWebView != null){
            // Replaces the current page with an empty document before the history is cleared and
            // the view is detached and destroyed.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            if(mRootLayout != null){
                mRootLayout.removeView(mWebView);
            }
            mWebView.destroy();
            // Set to null so onKeyDown, which checks for null, ignores the destroyed view.
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, and a cancelled pick, answer the pending callback with null,
        // which releases the file input.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // A RESULT_OK that carries no data Uri is treated like a cancel.
            if(data == null || data.getData() == null){
                if(mFilePathCallback != null) mFilePathCallback.onReceiveValue(null);
                return;
            }
            if(mFilePathCallback != null){
                mFilePathCallback.onReceiveValue(new Uri[]{data.getData()});
            }
        }else if(mFilePathCallback != null){
            mFilePathCallback.onReceiveValue(null);
        }
    }

    /**
     * Bridge object whose annotated methods run on a WebView background thread, not on the UI
     * thread.
     */
    class JSInterface{

        @JavascriptInterface
        public void close(){
            XZBWebActivity.this.finish();
        }

        @JavascriptInterface
        public void browser(String url){
            // Implicit VIEW intent built from the URI the page supplies. The chooser is shown only
            // when at least one app can handle it; otherwise the call does nothing.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri contentUrl = Uri.parse(url);
            intent.setData(contentUrl);
            if(intent.resolveActivity(getPackageManager()) != null){
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            }
        }

        @JavascriptInterface
        public void saveImage(String url){
            // The finished download is handed to the UI thread. There the image is decoded and
            // saved only if write-storage permission is already granted; without it, the save is
            // skipped without any message.
            ImageDownloadUtils.download(url, new ImageDownloadUtils.DownloadCallback() {
                @Override
                public void downloadFinish(String filePath,String fileName) {
                    XZBWebActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(ActivityCompat.checkSelfPermission(XZBWebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                                XZBUtils.saveImageToGallery(BitmapFactory.decodeFile(filePath),fileName);
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void openWxScan(){
            PackageManager packageManager = getPackageManager();
            // Returns null when the named package is not installed; in that case a toast is shown
            // and the method returns.
            Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            if(intent == null){
                Toast.makeText(XZBWebActivity.this,"未安装微信无法使用该功能",Toast.LENGTH_SHORT).show();
                return;
            }
            intent.putExtra("LauncherUI.From.Scaner.Shortcut",true);
            // A launch failure is caught and reported with a toast instead of crashing the page.
            try{
                startActivity(intent);
            }catch (Exception e){
                Toast.makeText(XZBWebActivity.this,"跳转失败",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through WebView history while there is any. Only on the first page does
        // default handling run and close the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(mWebView != null){
                if(mWebView.canGoBack()){
                    mWebView.goBack();
                    return true;
                }

            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
