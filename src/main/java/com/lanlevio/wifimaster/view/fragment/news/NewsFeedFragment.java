/*
 * Shows one news channel as an embedded CpuAdView feed inside a FrameLayout container. newInstance
 * stores the channel id in the arguments. initViews reads the id back and shows the loading view,
 * and initData builds the request parameters and the view for that channel. The lifecycle
 * callbacks pass pause, resume and destroy on to that view once it exists.
 */
package com.lanlevio.wifimaster.view.fragment.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lanlevio.wifimaster.view.widget.LoadingView;
import com.baidu.mobads.AppActivity;
import com.baidu.mobads.CpuAdView;
import com.baidu.mobads.nativecpu.CpuLpFontSize;
import com.baidu.mobads.production.cpu.CPUWebAdRequestParam;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.Logger;
import com.lib.common.utils.SharedPrefs;

import java.util.UUID;

import tp.almighty.wifimaster.R;

/**
 * 每个信息流的fragment
 */
public class NewsFeedFragment extends BaseFragment {

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    @BindView(R.id.fl_feeds_container)
    FrameLayout mFlFeedsContainer;

    /**
     * Set from the arguments in initViews and passed to the CpuAdView in initData; it stays 0 if
     * initData runs before initViews.
     */
    private int channelId;

    /**
     * Null until initData creates it, so the lifecycle forwards below skip it before then.
     */
    private CpuAdView adView;

    public static NewsFeedFragment newInstance(int channelId) {
        Bundle args = new Bundle();
        args.putInt("ARGS_CHANNEL_ID", channelId);
        NewsFeedFragment fragment = new NewsFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.onResume();
        }
    }

    @Override
    public void initData() {
        super.initData();

        long loadAdStartTime = System.currentTimeMillis();

        SharedPrefs sharedPrefs = SharedPrefs.getInstance("cleaner_cache");
        // A per-install user id kept in the cleaner_cache preferences, so every feed sends the
        // same id across launches; a new one is generated only when the stored value is absent or
        // empty.
        String bdUuid = sharedPrefs.getString("SP_KEY_BAI_DU_FEEDS_UUID", "");
        if (TextUtils.isEmpty(bdUuid)) {
            // Example: a 36-character UUID loses its four hyphens, leaving 32 hex characters, and
            // the first 16 are kept.
            bdUuid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            sharedPrefs.putString("SP_KEY_BAI_DU_FEEDS_UUID",bdUuid);
        }

        // 构造请求参数对象
        CPUWebAdRequestParam requestParameters = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR) // 详情页正文字号
                .setLpDarkMode(false) // 是否禁用效果页的夜间模式
                .setCustomUserId(bdUuid).build();

        adView = new CpuAdView(getActivity(), "YOUR_BAIDU_APP_ID", channelId, requestParameters);

        // The feed fills the container in both directions; the log then reports the milliseconds
        // spent since the start of this method.
        mFlFeedsContainer.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Logger.log("lml", "信息流初始化耗时", (System.currentTimeMillis() - loadAdStartTime));
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Falls back to 1022, the id of the first entry in NewsPagerFragment.CHANNELS, when no
        // channel argument was stored.
        channelId = getArguments().getInt("ARGS_CHANNEL_ID", 1022);
        mLoadingView.showLoading();
        AppActivity.canLpShowWhenLocked(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_feed;
    }
}
