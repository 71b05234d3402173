/*
 * Shows a web page whose URL and title come from intent extras, under a header whose left icon
 * closes the screen. The window is allowed over the lock screen and turns the screen on. The page
 * runs JavaScript with DOM storage and a database stored in app-private storage. Link clicks stay
 * inside the WebView, and mixed HTTP content is blocked. Ads are turned off for this screen
 * through shouldShowAd.
 */
package com.lanlevio.wifimaster.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;

import tp.almighty.wifimaster.R;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    /**
     * An empty or null URL returns without starting anything. NEW_TASK lets a non-Activity
     * context, such as an application or service context, start this screen.
     */
    public static void launch(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // API 27 (O_MR1) and later use the activity methods; older versions set the same
        // lock-screen and screen-on behaviour through window flags. Both run before
        // super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            Window window = getWindow();
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            );
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getHeaderView() {
        return mHeaderView;
    }

    @SuppressLint({"JavascriptInterface"})
    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // The left header icon closes the page rather than going back in web history.
        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });
        // The title extra may be null if the launch intent did not carry it.
        String title = getIntent().getStringExtra("key_title");
        mHeaderView.setTitle(title);
        WebSettings webSettings = mWebView.getSettings();
        //注入JS方法键名
        mWebView.addJavascriptInterface(this, "javatojs");
        webSettings.setJavaScriptEnabled(true);//启用JS脚本
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        //设置存储相关属性
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(true);
        //设置是否将图片调整到适合WebView的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置是否支持缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);  //设置 缓存模式
        // 1024 * 1024 = 1,048,576 bytes, a 1 MiB cap.
        webSettings.setAppCacheMaxSize(1024 * 1024);
        // getDir makes or opens a private app directory, and the web database is stored there.
        String appCachePath = getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(appCachePath);//设置数据库的路径
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportMultipleWindows(true);
        // Stops the WebView from offering to save form passwords.
        webSettings.setSavePassword(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and up, an HTTPS page may not load HTTP sub-resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false;
            }
        });
        String url = getIntent().getStringExtra("key_url");
        // An empty URL leaves the WebView blank instead of loading anything.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean shouldShowAd() {
        return false;
    }

}
