/*
 * Shows a clean-result screen: a title and subtitle taken from the fragment arguments, a native ad
 * placed in the ad container, a one-off analytics event for the scene, and, when a config switch
 * is on, a web feed whose URL comes from a view model. initView calls readArguments first because
 * setupTitle, loadAd and reportResult all read the fields it fills. The ad controller handed over
 * by the load callback is shared with onPause, onResume and onDestroy, which pause, resume and
 * release it. On destroy the fragment also posts the resolved ad scene on the default EventBus and
 * tears down the WebView.
 */
package com.lanlevio.wifimaster.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.lanlevio.wifimaster.clean.model.AdSceneRef;
import com.lanlevio.wifimaster.splash.SplashRouter;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.viewmodel.CpuInfoViewModel;
import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.view.activity.WebViewActivity;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DensityUtils;
import com.to.external.ExternalAdTracker;

import org.greenrobot.eventbus.EventBus;

import tp.almighty.wifimaster.R;

import mediation.client.api.AdError2;
import adkit.base.ad.AdManager;
import adkit.base.ad.AdRequest;
import adkit.base.ad.callback.AdController;
import adkit.base.ad.callback.AdLoadListener;
import app.config.AppConfig;

public class CommonCleanResultFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.ad_layout)
    ViewGroup mAdLayout;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.cl_feeds)
    ConstraintLayout mClFeeds;

    /**
     * Copied from the arguments by readArguments; stays null when the fragment has no arguments
     * bundle.
     */
    private CharSequence title;
    private CharSequence subtitle;

    /**
     * Rebuilt from the scene description stored by newInstance; used when the launch source does
     * not call for the external scene, and always used as the key for reportResult.
     */
    private AdScene defaultScene;

    /**
     * Set only once an ad has loaded, so it is null until then and every lifecycle use checks for
     * null first.
     */
    private AdController adController;
    /**
     * Last URL delivered by the view model; shouldOverrideUrlLoading compares each navigation
     * against it.
     */
    private String currentUrl;

    /**
     * 根据启动来源确定广告场景
     */
    private AdScene resolveScene(){
        // Without an activity there is no intent to read, so the scene passed by the caller is
        // used.
        if (getActivity() == null){
            return defaultScene;
        }
        //从 intent 读取启动来源，符合条件时使用外部清理结果广告场景
        Intent intent = getActivity().getIntent();
        // A missing intent is treated as source 0 and still passed through isInteractionSource.
        int splashFrom = intent != null ? SplashRouter.getSplashFrom(intent) : 0;
        return SplashRouter.isInteractionSource(splashFrom)
                ? AdScene.NATIVE_EXTERNAL_CLEAN_RESULT
                : defaultScene;
    }

    private void setupWebView() {
        // When the switch is off the whole web feed is skipped: no client is set, no URL is
        // fetched, and currentUrl stays null.
        if (!AppConfig.isFlowInfoSwitchOn())
            return;

        mWebView.getSettings().setJavaScriptEnabled(true);
        // A transparent page background lets the fragment background show behind the page.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        //设置h5接管
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Page callbacks can arrive after the view binding has cleared this field.
                if (mClFeeds != null) {
                    mClFeeds.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (mClFeeds != null) {
                    mClFeeds.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the exact current URL with "?chk=1" appended loads inside this WebView; for
                // current URL U, "U?chk=1" returns false, while any other link opens
                // WebViewActivity and returning true stops this WebView from navigating.
                if (url.equals(currentUrl + "?chk=1")) {
                    return false;
                }
                // After detach there is no context, so the link is dropped, but true is still
                // returned.
                if (getContext() != null) {
                    WebViewActivity.launch(getContext(), url,"资讯详情");
                }
                return true;
            }
        });

        // The view model is scoped to this fragment, and the observer is tied to the fragment's
        // own lifecycle; each emitted URL is stored before loading so the override check matches
        // the new page.
        final CpuInfoViewModel cpuInfoViewModel = new ViewModelProvider(this).get(CpuInfoViewModel.class);
        cpuInfoViewModel.url.observe(this, url -> {
            this.currentUrl = url;
            mWebView.loadUrl(url);
        });
        // Starts the fetch; the result arrives through the observer registered above.
        cpuInfoViewModel.loadCpuInfoUrl();
    }

    private void readArguments() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            title = bundle.getCharSequence("args_title");
            subtitle = bundle.getCharSequence("args_subtitle");
            // createAdScene receives the description string that newInstance stored, not a scene
            // object.
            defaultScene = AdScene.createAdScene(bundle.getString("args_ad_scene"));
        }
    }

    private void setupTitle() {
        mTvTitle.setText(title);
        mTvSubtitle.setText(subtitle);
        // Lets clickable spans in the subtitle text respond to taps.
        mTvSubtitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void loadAd() {
        AdScene adScene = resolveScene();
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setAdSceneId(adScene.getAdSceneId());
        builder.setAdSceneDesc(adScene.getAdSceneDesc());
        // Width is the screen width minus 32dp of margin, converted back to dp; e.g. a 1080px
        // screen at density 3 gives 1080 - 96 = 984px, about 328dp. Height is passed as 0.
        builder.setAdSize(DensityUtils.px2dp(DensityUtils.screenWidth - DensityUtils.dp2px(32.0F)), 0);
        builder.setAdCount(6);
        AdRequest adRequest = builder.build();
        // Errors are only forwarded to ExternalAdTracker; the ad container's visibility is left as
        // it is.
        AdManager.getInstance().loadAd(getActivity(), adRequest, new AdLoadListener() {

            @Override
            public void onAdError(AdError2 error) {
                ExternalAdTracker.track(error);
            }

            @Override
            public void onAdLoaded(AdController adController, View view) {
                // Kept so the lifecycle methods can pause, resume and destroy the ad.
                CommonCleanResultFragment.this.adController = adController;
                if (mAdLayout != null) {
                    // Clearing first means a repeated load replaces the ad view rather than
                    // stacking a second one.
                    mAdLayout.removeAllViews();
                    mAdLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mAdLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClick(View view) {
            }
        });
    }

    private void reportResult() {
        String showEvent = null;
        // Switches on defaultScene rather than resolveScene, so an external launch is still
        // reported under the scene the caller passed; scenes not listed send no event.
        switch (defaultScene) {
            case NATIVE_CLEAN_WX:
                showEvent = "show_wechat_clean_result";
                break;
            case NATIVE_CLEAN_QQ:
                showEvent = "show_qq_clean_result";
                break;
            case NATIVE_CLEAN_RUBBISH:
                showEvent = "show_rubbish_clean_result";
                break;
            case NATIVE_CLEAN_SHORT_VIDEO:
                showEvent = "show_video_clean_result";
                break;
            case NATIVE_ACCELERATE:
                showEvent = "show_phone_speed_result";
                break;
            case NATIVE_COOLING:
                showEvent = "show_phone_cool_result";
                break;
        }
        // Empty when the scene matched no case.
        if (!TextUtils.isEmpty(showEvent)) {
            EventTracker.track(showEvent).send();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad is released before the scene is posted and the WebView is torn down.
        if (adController != null) {
            adController.destroy();
        }

        // The scene is recomputed from the activity intent here, so it is the scene an ad request
        // would choose at this moment.
        EventBus.getDefault().post(new AdSceneRef(resolveScene()));
        // The WebView is detached from its parent before destroy is called on it.
        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            if (mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adController != null) {
            adController.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adController != null) {
            adController.resume();
        }
    }

    /**
     * Only the scene's description string goes into the bundle, and readArguments rebuilds the
     * scene from it; adScene must be non-null because its description is read here.
     */
    public static CommonCleanResultFragment newInstance(CharSequence title, CharSequence subtitle, AdScene adScene) {
        CommonCleanResultFragment fragment = new CommonCleanResultFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("args_title", title);
        bundle.putCharSequence("args_subtitle", subtitle);
        bundle.putString("args_ad_scene", adScene.getAdSceneDesc());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Must run first: the next three calls read title, subtitle and defaultScene.
        readArguments();
        setupTitle();
        loadAd();
        reportResult();
        // Runs last and does nothing unless the flow-info switch is on.
        setupWebView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_clean_result;
    }
}
