/*
 * Runs the app's launch splash screen, showing either a splash ad through AdDispatcher in a
 * built-in layout or a subclass layout, then moving on to the next page. On the built-in path, a
 * single-thread scheduler checks every 200 ms whether the placement allows loading. It then posts
 * the ad show to the UI thread, and ad callbacks update the shown, error, clicked and loaded
 * flags, which checkToStartShowAd turns into view changes. Permission handling starts the ad flow
 * and arms a timeout. Every route to the next page goes through goNextOnUiThread and goNext, which
 * can defer while paused, stop for a showing fragment or start the wallpaper guide. It ends in the
 * once-only onGoNext, which calls goToMain and finishes.
 */
package com.to.withdraw.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.to.ad.splash.SplashConfig;
import com.to.adsdk.AdCallback;
import com.to.adsdk.AdDispatcher;
import com.to.adsdk.listener.AdEventListener;
import com.to.adsdk.view.ToSplashContainerLayout;
import com.to.adsdk.wrapper.AdWrap;
import com.to.base.common.AdLog;
import com.to.base.common.AdSizes;
import com.to.base.common.SpHelper;
import com.to.base.common.ThreadUtils;
import com.to.base.network2.NetworkClient;
import com.to.base.network2.PlacementInfo;
import com.to.base.network2.request.RequestBuilder;
import com.to.base.ui.widget.CircleCountDownProgressbar;
import com.to.external.ExternalAdTracker;
import com.to.external.FingerGuidePaperCallback;
import tp.almighty.wifimaster.R;
import com.to.tosdk.SplashInfoProvider;
import com.to.withdraw.external.ToExternalRewardResultActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import mediation.client.api.AdError2;
import adcore.open.api.AdInfo;
import sdk.core.base.placement.AdPlacementManager;
import sdk.core.base.placement.PermissionChecker;
import sdk.core.base.thread.ThreadFactoryBuilder;
import sdk.core.feature.SplashEventListener;
import sdk.core.feature.dialog.FeaturePopup;
import sdk.core.feature.helper.ExitCleaner;
import sdk.core.feature.helper.FragmentChecker;
import sdk.core.feature.helper.WidgetCleaner;
import sdk.core.feature.helper.WidgetHelper;
import sdk.core.splash.SplashManager;

/**
 * Subclasses customise the flow by overriding the empty hooks and the default-returning methods
 * near the end of the class; each hook's call site decides when it runs.
 */
public abstract class ToSplashAdActivity extends AppCompatActivity implements AdEventListener, SplashEventListener, SplashInfoProvider, FeaturePopup.SplashPlacementCallback {
    /**
     * 是否是第一次进入App。
     */
    private boolean mIsFirstEnterApp;

    /**
     * These four views are bound only by initViews on the built-in layout path; with a subclass
     * layout they stay null.
     */
    private ImageView mStartPageImage;
    private ToSplashContainerLayout mSplashContainer;
    private CircleCountDownProgressbar mCountDownView;
    private ImageView mLogoImage;

    /**
     * Created in the constructor and shut down by onDestroy or onGoNext; after that the schedule
     * helpers return without queuing anything.
     */
    private ScheduledExecutorService mScheduler;

    /**
     * Read from the launch intent (0 when absent) and only forwarded to the reward result page.
     */
    private int mRewardValue;

    /**
     * One core thread, so the timeout, load-check and goNext tasks run one at a time off the main
     * thread.
     */
    public ToSplashAdActivity() {
        ThreadFactoryBuilder threadFactoryBuilder = new ThreadFactoryBuilder();
        threadFactoryBuilder.setNameFormat("splash-pool-%d");
        ThreadFactory threadFactory = threadFactoryBuilder.build();
        mScheduler = new ScheduledThreadPoolExecutor(1, threadFactory);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the default back handling that would finish the
        // splash does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AdLog.log("ToSdk", "ToSplashAdActivity", "onActivityResult", requestCode);
        // 31417 is the request code goToRewardResult passes; coming back from that page calls
        // onGoNext directly, bypassing goNext's pause, fragment and wallpaper checks.
        if (requestCode == 31417) {
            // 从奖励结果页面返回
            onGoNext();
        }
    }

    /**
     * 是否是从外链广告奖励拉活进来的。
     */
    private boolean fromExternalReward;
    /**
     * 是否使用的是开屏广告平台的开屏广告。
     */
    private boolean isUseSplashAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Recorded before super.onCreate; in this class it is only logged.
        launchTime = System.currentTimeMillis();
        AdLog.log("ToSdk", "ToSplashAdActivity", "onCreate", launchTime);
        hideSystemUi();
        // Immersive flags can be cleared by user interaction, so this listener re-applies them
        // whenever the system bars become visible again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if (visibility == View.VISIBLE) {
                    hideSystemUi();
                }
            }
        });
        super.onCreate(savedInstanceState);
        fromExternalReward = getIntent().getBooleanExtra("extra_is_from_external_reward", false);
        mRewardValue = getIntent().getIntExtra("extra_reward_value", 0);

        // 避免在目标页面点击返回键重新进入到开屏页面
        if (!isTaskRoot() && !fromExternalReward) {
            // Only a MAIN/LAUNCHER intent is finished here; other intents arriving while not task
            // root still run the splash. The early return skips all later setup, so no scheduler
            // task is queued.
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                AdLog.log("ToSdk", "ToSplashAdActivity", "not isTaskRoot finish");
                return;
            }
        }


        // The reward path sets up no layout or ad; onResume also skips permissions and loading
        // when this flag is set, and onActivityResult resumes the flow.
        if (fromExternalReward) {
            // 外链奖励结果
            goToRewardResult();
            return;
        }
        // 窗口相关
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 首次进入相关
        SpHelper splashSpHelper = SpHelper.get("sp_name_withdraw");
        // Reads the flag and immediately writes false, so only the very first onCreate with this
        // preference sees true.
        mIsFirstEnterApp = splashSpHelper.getBoolean("sp_key_is_first_enter_app", true);
        splashSpHelper.putBoolean("sp_key_is_first_enter_app", false);

        // 找开屏布局
        if (isSplashAdEnabled() && getLayoutResId() != 0) {
            isUseSplashAd = false;
            setContentView(getLayoutResId());
        } else {
            isUseSplashAd = true;
            setContentView(R.layout.to_activity_launch_splash);
            initViews();
        }
        if (isUseSplashAd) {
            // Only the ad-layout path polls for the placement; with zero delay the first check
            // starts right away on the scheduler thread.
            scheduleCheckToLoad(0L);
        }
        // Runs after the first-enter flag is read.
        showWidgetIfFirstEnter();
        // Stored in a static field, so it outlives this activity instance.
        SplashConfig.backgroundResId = getBackgroundResId();
    }

    private void initViews() {
        mStartPageImage = findViewById(R.id.iv_start_page_img);
        mSplashContainer = findViewById(R.id.splash_container);
        mCountDownView = findViewById(R.id.count_down_view);
        mLogoImage = findViewById(R.id.logo_iv);
        mLogoImage.setImageResource(getLogoResId());
        // A zero id leaves the start-page image with its layout visibility and no background.
        if (getBackgroundResId() != 0) {
            mStartPageImage.setVisibility(View.VISIBLE);
            mStartPageImage.setBackgroundResource(getBackgroundResId());
        }
    }

    private void showWidgetIfFirstEnter() {
        // The widget appears only when this is not the first launch and the helper reports it
        // should show; the preference flag then records that the splash showed it.
        if (!mIsFirstEnterApp && WidgetHelper.getInstance().needsShow()) {
            WidgetHelper.getInstance().show(this, "1");
            SpHelper.get("sp_name_withdraw").putBooleanQuick("sp_key_widget_has_splash_showed", true);
        }
    }

    private long launchTime;

    @SuppressWarnings("deprecation")
    private void hideSystemUi() {
        // IMMERSIVE_STICKY needs KitKat, so older versions keep the default system UI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Called from onRequestPermissionsResult for code 31416, before the ad flow starts.
     */
    public void onPermissionsResultHook(@NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    /**
     * Called at the start of onGoNext, after its once-only guard.
     */
    public void onBeforeGoNext() {

    }

    /**
     * Called when the timeout task decides to move on, just before goNextOnUiThread.
     */
    public void onTimeout() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // While set, goNext only records pendingGoNext instead of navigating.
        mPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow also cancels queued tasks, so no timeout or load check runs after
        // destruction.
        mScheduler.shutdownNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
        // Cleared on every resume so a goNext arriving after the wallpaper guide returns is not
        // held back. wallpaperGuideTried is already set by then, so checkGoNext goes straight to onGoNext.
        wallpaperGuideStarted = false;
        AdLog.log("ToSdk", "ToSplashAdActivity", "onResume", fromExternalReward, pendingGoNext, mAdClicked);
        if (!fromExternalReward) {
            // Guarded by mPermissionRequested, so only the first resume requests permissions and
            // starts the ad flow.
            requestPermissionAndLoad();
            // 暂停期间触发过跳转或广告被点击后返回时，继续跳转
            if (pendingGoNext || mAdClicked) {
                // Covers a goNext that was deferred while paused and the return after an ad click,
                // whose close and time-over callbacks skipped navigation.
                goNextOnUiThread();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AdLog.log("ToSdk", "ToSplashAdActivity", "onRequestPermissionsResult", requestCode);
        // 31416 matches the code requestPermissionAndLoad passes to PermissionChecker.request.
        if (requestCode == 31416) {
            // mPaused is cleared here as well, so a goNext triggered by the ad flow started below
            // is not deferred as if the activity were still paused.
            mPaused = false;
            onPermissionsResultHook(permissions, grantResults);
            requestSplashAd();
        }
    }

    private void scheduleGoNext(long delay) {
        // isShutdown is true after onGoNext or onDestroy, which turns late scheduling into a
        // no-op.
        if (mScheduler.isShutdown()) {
            return;
        }
        mScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                AdLog.log("ToSdk", "ToSplashAdActivity", "schedule goNext");
                // Runs on the scheduler thread, so navigation must be handed to the UI thread.
                goNextOnUiThread();
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    private void scheduleCheckToLoad(long delay) {
        if (mScheduler.isShutdown()) {
            return;
        }
        mScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                AdLog.log("ToSdk", "ToSplashAdActivity", "schedule checkToLoadSplashAd");
                // checkToLoadSplashAd re-queues itself every 200 ms until loading is allowed, then
                // hands the show call to the UI thread.
                checkToLoadSplashAd();
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    private void scheduleTimeout(long delay) {
        if (mScheduler.isShutdown()) {
            return;
        }
        Runnable timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // 补埋点
                if (isUseSplashAd && AdPlacementManager.getInstance().getPlacements("5d538f9ad6d1") == null) {
                    AdCallback.Builder builder = new AdCallback.Builder();
                    builder.setPlacementId("5d538f9ad6d1");
                    builder.setDescription("\u51b7\u542f\u52a8\u5f00\u5c4f");
                    AdDispatcher.track("9000000075", builder.build());
                }
                // 使用开屏广告源时，使用另一套判断逻辑。
                if (!isUseSplashAd || !adLoaded) {
                    AdLog.log("ToSdk", "ToSplashAdActivity", "MSG_TIME_OUT", "goNext", "isUseSplashAd", isUseSplashAd);
                    onTimeout();
                    goNextOnUiThread();
                }
            }
        };
        // A zero or negative delay, such as a subclass returning 0 from getSplashDuration, runs
        // the timeout immediately on the UI thread.
        if (delay <= 0L) {
            runOnUiThread(timeoutRunnable);
        } else {
            mScheduler.schedule(timeoutRunnable, delay, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Both are set by ad callbacks and read only by checkToStartShowAd; adShown takes precedence
     * when both are set.
     */
    private boolean adShown;
    private boolean adError;

    @Override
    public void onAdShow(AdInfo adInfo) {
        AdLog.log("ToSdk", "ToSplashAdActivity", "onAdShown");
        adShown = true;
        checkToStartShowAd();

    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        AdLog.log("ToSdk", "ToSplashAdActivity", "onAdClicked");
        // Suppresses navigation from onAdClose and onAdTimeOver; onResume then continues the flow
        // when the user returns.
        mAdClicked = true;
    }

    /**
     * 在请求权限和广告之前调用，只调用一次。
     */
    public void onBeforeRequest() {

    }

    /**
     * Set once, under the lock in loadSplashAd, so the show call is posted at most once.
     */
    private boolean mRequestLoaded;
    public boolean adLoaded;
    public boolean mAdClicked;

    /**
     * 广告平台广告加载回调。
     *
     * @param adWrap
     * @param adInfo
     * @param fromCache 为true时不显示倒计时
     */
    @Override
    public void onAdLoaded(AdWrap adWrap, AdInfo adInfo, boolean fromCache) {
        AdLog.log("ToSdk", "ToSplashAdActivity", "onAdLoaded");
        adLoaded = true;
        // A cached ad sets this true, which hides the countdown in checkToStartShowAd.
        splashLoadedFlag = fromCache;
    }

    /**
     * 请求权限并请求广告。
     * 如果已经请求过，则不再请求。
     */
    private void requestPermissionAndLoad() {
        if (mPermissionRequested) {
            return;
        }
        mPermissionRequested = true;
        onBeforeRequest();
        // When request returns true, the ad flow starts now; otherwise requestSplashAd is reached
        // from onRequestPermissionsResult with code 31416.
        if (PermissionChecker.request(ToSplashAdActivity.this, 31416)) {
            requestSplashAd();
        }
    }

    /**
     * 上报定位权限状态，并开始等待开屏广告。
     */
    private void requestSplashAd() {
        // The reported event id depends only on coarse location; it is sent with an empty first
        // argument and a null callback.
        int locationPermission = ContextCompat.checkSelfPermission(ToSplashAdActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        String eventId;
        if (locationPermission == PackageManager.PERMISSION_GRANTED) {
            eventId = "9000000083";
        } else {
            eventId = "9000000084";
        }
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setAdId(eventId);
        NetworkClient.send("", requestBuilder.build(), null);
        onPrepareAd();
        // Setting this flag lets checkToLoadSplashAd load for placements whose status is 1, 3, 4
        // or 5, which it otherwise keeps waiting on.
        mAdLoadTriggered = true;
        // 使用开屏广告源时固定超时7s，否则使用继承类提供的时长
        long delay = isUseSplashAd ? 7000L : getSplashDuration();
        scheduleTimeout(delay);

        // Reset before checkToStartShowAd, so any ad state the manager keeps starts fresh for this
        // request.
        SplashManager.getInstance().reset();
        checkToStartShowAd();
    }

    /**
     * 权限问题解决后、准备进行广告请求时回调。
     */
    public void onPrepareAd() {

    }


    private void goToRewardResult() {
        // The request code 31417 is what onActivityResult matches to continue.
        ToExternalRewardResultActivity.start(this, mRewardValue, 31417);
    }

    private void onGoNext() {
        // Once-only guard; the flag is set below, so repeated calls from callbacks, the timeout
        // and onResume are ignored.
        if (onGoNextDone) {
            return;
        }
        onBeforeGoNext();
        if (needsExitCleanup) {
            ExitCleaner.clean();
        }
        AdLog.log("ToSdk", "ToSplashAdActivity", "onGoNext", pendingGoNext, mAdClicked);
        onGoNextDone = true;
        SplashManager.getInstance().reset();
        // Shutting down cancels any pending timeout or load check, so neither can re-enter
        // navigation.
        if (mScheduler != null) {
            mScheduler.shutdownNow();
        }
        WidgetCleaner.clean();
        // The null check matters because the subclass-layout path never binds the countdown view.
        if (mCountDownView != null) {
            mCountDownView.stop();
        }

        // Only a reward launch whose task already holds other activities skips goToMain; with two
        // activities counted, finish simply reveals the one below.
        boolean isSkipOnGoNext = fromExternalReward && getTaskActivitiesNum() > 1;
        AdLog.log("ToSdk", "ToSplashAdActivity", "isSkipOnGoNext", isSkipOnGoNext);
        if (!isSkipOnGoNext) {
            goToMain();
        }
        finish();
    }

    // 开屏跳转标志，只执行一次
    private boolean onGoNextDone;
    /**
     * 结束前是否需要执行退出清理。
     */
    private boolean needsExitCleanup;
    private boolean mPaused;
    private boolean mPermissionRequested;
    private boolean mAdLoadTriggered;
    private boolean splashLoadedFlag;

    /**
     * 获取不使用开屏广告源时的超时时间，单位毫秒。
     * 继承类可以通过重写此方法来改变时长。
     */
    public int getSplashDuration() {
        // Used only when isUseSplashAd is false; the ad-layout path fixes its timeout at 7000 ms.
        return 7000;
    }

    /**
     * 返回false时跳过壁纸引导，直接进入下一页。
     */
    protected boolean canGoNext() {
        return true;
    }

    /**
     * 尝试启动壁纸引导，启动失败或已尝试过时进入下一页。
     */
    private void checkGoNext() {
        // Trace: the first call sets wallpaperGuideTried and starts the guide. If the guide
        // starts, goNext calls return here until onResume clears wallpaperGuideStarted, and the
        // next call goes to onGoNext. If it fails to start, onGoNext runs at once.
        if (!canGoNext()) {
            onGoNext();
            return;
        }
        if (wallpaperGuideStarted) {
            return;
        }
        // The first call tries the wallpaper guide. Any later call, once wallpaperGuideStarted has been
        // cleared, goes to the next page.
        if (wallpaperGuideTried) {
            onGoNext();
            return;
        }
        wallpaperGuideTried = true;
        // An empty anonymous subclass, so the callback keeps its base behaviour, bound to this
        // activity.
        boolean result = ExternalAdTracker.getInstance().initLiveWallPaperServiceByNetImg(this,
            new FingerGuidePaperCallback(this) {
            });
        AdLog.log("ToSdk", "ToSplashAdActivity", "checkGoNext", "result:" + result);
        if (result) {
            wallpaperGuideStarted = true;
        } else {
            onGoNext();
        }
    }

    @Override
    public void onSplashReady() {

    }

    private boolean wallpaperGuideTried;
    /**
     * The fragment check runs once; hasFragmentShown is cleared only by onAdFinished.
     */
    private boolean fragmentChecked;
    private boolean wallpaperGuideStarted;
    private boolean hasFragmentShown;
    // 暂停期间触发的跳转，恢复后继续
    private boolean pendingGoNext;

    private void goNext() {
        AdLog.log("ToSdk", "ToSplashAdActivity", "goNext");
        // The deferred goNext is replayed in onResume through pendingGoNext.
        if (mPaused) {
            onPauseHook();
            pendingGoNext = true;
            return;
        }

        if (!fragmentChecked) {
            fragmentChecked = true;
            hasFragmentShown = FragmentChecker.check(getSupportFragmentManager());
        }
        // While a fragment is showing, navigation stops here until onAdFinished clears the flag
        // and calls goNextOnUiThread again.
        if (hasFragmentShown) {
            return;
        }

        checkGoNext();
    }

    public void onPauseHook() {

    }

    private void checkToStartShowAd() {
        AdLog.log("ToSdk", "ToSplashAdActivity", "checkToStartShowAd mRequestLoaded", mRequestLoaded);
        // Before the show call is posted, this only tries to load, so adShown or adError are acted
        // on only by a later call.
        if (!mRequestLoaded) {
            checkToLoadSplashAd();
            return;
        }
        // isUseSplashAd implies initViews ran, so the views used below are bound.
        if (mAdLoadTriggered && isUseSplashAd) {
            if (adShown) {
                mStartPageImage.setVisibility(View.GONE);
                if (!splashLoadedFlag) {
                    mCountDownView.setVisibility(View.VISIBLE);
                    mCountDownView.start();
                } else {
                    mCountDownView.setVisibility(View.GONE);
                }
                // Fades the ad container in over 250 ms once the ad reports it is showing.
                mSplashContainer.setAlpha(0);
                mSplashContainer.animate().alpha(1).setDuration(250);
            } else if (adError) {
                // An error moves on after 800 ms instead of immediately.
                scheduleGoNext(800L);
            }
        }
    }


    private void checkToLoadSplashAd() {
        if (!isUseSplashAd) {
            return;
        }
        // 避免重复触发
        if (mRequestLoaded) {
            return;
        }
        LinkedList<PlacementInfo> placementInfos = AdPlacementManager.getInstance().getPlacements("5d538f9ad6d1");
        boolean isCanLoadAd;
        // Only the first placement is inspected. A null or empty list, or a null first entry,
        // retries in 200 ms. Status "4" waits until requestSplashAd sets mAdLoadTriggered, while a
        // status such as "2" loads at once, even before permissions.
        if (placementInfos != null && !placementInfos.isEmpty()) {
            PlacementInfo placementInfo = placementInfos.get(0);
            if (placementInfo == null) {
                isCanLoadAd = false;
            } else if ("1".equals(placementInfo.getStatus()) || "4".equals(placementInfo.getStatus()) || "5".equals(placementInfo.getStatus()) ||
                "3".equals(placementInfo.getStatus())) {
                isCanLoadAd = mAdLoadTriggered;
            } else {
                isCanLoadAd = true;
            }
        } else {
            isCanLoadAd = false;
        }
        AdLog.log("ToSdk", "ToSplashAdActivity", "isCanLoadAd", isCanLoadAd);
        if (isCanLoadAd) {
            loadSplashAd("5d538f9ad6d1");
        } else {
            scheduleCheckToLoad(200L);
        }
    }

    private void loadSplashAd(final String placementId) {
        // Called from both the scheduler thread and the main thread, so the check and set of
        // mRequestLoaded happen under the lock.
        synchronized (this) {
            if (mRequestLoaded) {
                return;
            }
            mRequestLoaded = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdLog.log("ToSdk", "ToSplashAdActivity", "loadSplashAd", placementId);
                    AdCallback.Builder builder = new AdCallback.Builder();
                    builder.setPlacementId(placementId);
                    builder.setWidth(AdSizes.WIDTH);
                    // Multiplying before dividing keeps integer precision, for example a height of
                    // 1920 gives 1920 * 7 / 8 = 1680.
                    builder.setHeight(AdSizes.HEIGHT * 7 / 8);
                    builder.setDescription("\u51b7\u542f\u52a8\u5f00\u5c4f");
                    AdCallback adCallback = builder.build();
                    // This activity is passed as the event listener, so the load, show, click,
                    // error, close and time-over callbacks drive the flags above.
                    AdDispatcher.getInstance().show(ToSplashAdActivity.this, adCallback, mCountDownView, mSplashContainer, ToSplashAdActivity.this);
                }
            });
        }
    }

    @Override
    public void onAdRequest(AdInfo adInfo) {
        AdLog.log("ToSdk", "ToSplashAdActivity", "onAdRequest", adInfo);
    }

    @Override
    public void onError(AdError2 error, AdInfo adInfo) {
        // checkToStartShowAd schedules goNext after 800 ms only once the load request has been
        // posted.
        adError = true;
        AdLog.log("ToSdk", "ToSplashAdActivity", "onAdError");
        checkToStartShowAd();

    }

    @Override
    public void onAdTimeOver(AdInfo adInfo) {
        AdLog.log("ToSdk", "ToSplashAdActivity", "onAdTimeOver", mAdClicked);
        // A clicked ad suppresses this move; onResume continues the flow after the user returns.
        if (!mAdClicked) {
            goNextOnUiThread();
        }
    }

    @Override
    public void onAdFinished() {
        // Clearing the fragment flag lets goNext proceed past the fragment check.
        hasFragmentShown = false;
        goNextOnUiThread();
    }

    @Override
    public void onAdClose(AdInfo adInfo) {
        AdLog.log("ToSdk", "ToSplashAdActivity", "onAdDismissed");
        if (!mAdClicked) {
            goNextOnUiThread();
        }
    }

    private void goNextOnUiThread() {
        // Calls goNext directly on the main thread; otherwise the call is posted, as it is from
        // scheduler tasks.
        if (ThreadUtils.isMainThread()) {
            goNext();
        } else {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goNext();
                }
            });
        }
    }

    private int getTaskActivitiesNum() {
        int num = 0;
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // On M and later, the count comes from the first app task; older versions use
        // getRunningTasks(1) and keep 0 when nothing is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<ActivityManager.AppTask> appTaskList = manager.getAppTasks();
            ActivityManager.AppTask appTask = appTaskList.get(0);
            ActivityManager.RecentTaskInfo recentTaskInfo = appTask.getTaskInfo();
            num = recentTaskInfo.numActivities;
        } else {
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
            if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
                ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
                if (runningTaskInfo != null) {
                    num = runningTaskInfo.numActivities;
                }
            }
        }
        AdLog.log("ToSdk", "ToSplashAdActivity", "getTaskActivitiesNum", Build.VERSION.SDK_INT, num);
        return num;
    }

    // ==========需要继承实现的方法===============

    /**
     * 与isSplashAdEnabled配合，用自定义的布局代替开屏广告源的布局。
     *
     * @return 如果继承者要用自己的布局来代替开屏广告源布局，则返回布局id
     */
    public int getLayoutResId() {
        // The default 0 keeps the built-in ad layout even if isSplashAdEnabled returns true.
        return 0;
    }

    /**
     * 判断是否使用自定义开屏布局。
     *
     * @return 默认返回false
     */
    public boolean isSplashAdEnabled() {
        // Only matters together with a non-zero getLayoutResId.
        return false;
    }
}
