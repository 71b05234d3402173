/*
 * Scans the current Wi-Fi network for connected devices and lists them live while a Lottie
 * animation plays. It then shows a result fragment with a clickable link to a device-list
 * fragment. The view model emits three things in order: the network info, which starts discovery;
 * growing host lists; and a finish signal. That signal stops observing and shows the interstitial
 * ad if one has loaded, or the result straight away. Once the result has shown, finish opens a
 * full-screen native ad screen.
 */
package com.lanlevio.wifimaster.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.function.antirub.network.HostBean;
import com.lanlevio.wifimaster.ad.interstitial.SceneAdListener;
import com.lanlevio.wifimaster.clean.model.AdSceneRef;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.viewmodel.WifiAntiRubViewModel;
import com.lanlevio.wifimaster.view.activity.ad.NativeAdWithFullScreenActivity;
import com.lanlevio.wifimaster.view.adapter.HostAdapter;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;
import com.lanlevio.wifimaster.view.fragment.wifi.WifiAntiRubDeviceListFragment;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.ToastUtils;
import com.to.wifimanager.WifiNetwork;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

import adcore.open.api.AdInfo;
import adkit.base.ad.AdManager;
import adkit.base.ad.AdRequest;
import ad.sdk.api.interstitial.LoadedAd;

public class WifiAntiRubNetActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.lay_scanning)
    ViewGroup mScanningLay;
    @BindView(R.id.lottie_anti_rub_net)
    LottieAnimationView mLottieAntiRub;
    @BindView(R.id.tv_scanned_devices)
    TextView mTvScannedDevices;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private WifiAntiRubViewModel viewModel;
    private HostAdapter adapter;
    /**
     * Holds the interstitial once it has loaded. It stays null if loading has not finished when
     * the scan ends, and then finishScanning skips the ad.
     */
    private LoadedAd scanAd;
    /**
     * Set in showResult and read in finish to decide whether to open the full-screen native ad
     * screen.
     */
    private boolean resultShown;
    /**
     * This one scene is used both for the posted event and for the ad in the result fragment.
     */
    private static final AdScene AD_SCENE = AdScene.NATIVE_ANTI_RUB_NET;

    /**
     * The interstitial uses its own scene, separate from AD_SCENE.
     */
    private void loadInterstitialAd() {
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setAdSceneDesc(AdScene.INTERACTION_ANTI_RUB_NET.getAdSceneDesc());
        builder.setAdSceneId(AdScene.INTERACTION_ANTI_RUB_NET.getAdSceneId());
        AdRequest adRequest = builder.build();
        // The load starts in initContent while the scan runs, so the ad can be ready by the time
        // finishScanning checks scanAd.
        AdManager.getInstance().load(this, adRequest, new SceneAdListener(AdScene.INTERACTION_ANTI_RUB_NET) {

            @Override
            public void onAdLoaded(LoadedAd ad, AdInfo info, boolean render) {
                scanAd = ad;
            }

            @Override
            public void onAdShown() {
                // The result appears under the ad as soon as the ad is shown, not when it is
                // closed, so closing the ad shows the result already in place.
                showResult();
            }

            @Override
            public void onAdClosed() {

            }

        });
    }

    private void sendAdSceneEvent() {
        // Posts the native scene on the default EventBus for any subscriber that prepares ads for
        // this screen.
        EventBus.getDefault().post(new AdSceneRef(AD_SCENE));
    }

    @Override
    public void finish() {
        if (resultShown) {
            // Runs before super.finish so the ad screen starts while this activity can still
            // launch it. The call passes 0.
            NativeAdWithFullScreenActivity.start(this, 0);
        }
        super.finish();
    }

    @Override
    protected View getHeaderView() {
        return mHeaderView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_anti_rub_net;
    }

    private WifiNetwork wifiInfo;
    /**
     * Begins empty so the adapter has a list. The hosts observer later swaps the reference, and
     * showResult reads its size.
     */
    private List<HostBean> hostList = new ArrayList<>();

    private void showDeviceList() {
        WifiAntiRubDeviceListFragment deviceListFragment = new WifiAntiRubDeviceListFragment();
        // The back stack entry means pressing back closes the device list and returns to the
        // result, not the whole screen.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_right_in, R.anim.anim_right_out)
                .replace(R.id.fl_device_list, deviceListFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WifiAntiRubNetActivity.class);
        activity.startActivity(intent);
    }

    /**
     * NEW_TASK lets a non-Activity context start this screen.
     */
    public static void launchWithFlags(Context context) {
        Intent intent = new Intent(context, WifiAntiRubNetActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                super.onLeftIconClick(v);
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HostAdapter(this, hostList);
        mRecyclerView.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(WifiAntiRubViewModel.class);
        viewModel.wifiInfo.observe(this, new Observer<WifiNetwork>() {
            @Override
            public void onChanged(WifiNetwork wifiNetwork) {
                // A null network means the scan cannot start: the screen finishes and shows an
                // error toast.
                if (wifiNetwork == null) {
                    finish();
                    ToastUtils.show(R.string.wifi_scan_error);
                } else {
                    wifiInfo = wifiNetwork;
                    // Discovery starts only once the network is known, so wifiInfo is set before
                    // any result can show.
                    viewModel.startDiscovering();
                    ToastUtils.show(R.string.wifi_scan_too_long);
                }
            }
        });

        viewModel.hosts.observe(this, new Observer<List<HostBean>>() {
            @Override
            public void onChanged(List<HostBean> hosts) {
                hostList = hosts;
                // The count in the HTML string follows the latest list size on every update.
                mTvScannedDevices.setText(Html.fromHtml(getString(R.string.wifi_scanned_devices, hosts.size())));
                adapter.setData(hosts);
                // Auto-scroll starts only past three items. With 5 hosts it scrolls smoothly to
                // index 4, the newest one.
                if (hosts.size() > 3) {
                    mRecyclerView.smoothScrollToPosition(hosts.size() - 1);
                }
            }
        });

        viewModel.scanFinished.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean finished) {
                // A false value is ignored; only true ends the scan.
                if (finished) {
                    finishScanning();
                }
            }
        });
        loadInterstitialAd();
        sendAdSceneEvent();
    }

    // Stops watching the scan and shows the loaded ad first, if there is one, before the result.
    public void finishScanning() {
        // Removing all three observers stops late emissions from changing the list or calling
        // finishScanning again after the scan ends.
        mLottieAntiRub.cancelAnimation();
        viewModel.wifiInfo.removeObservers(this);
        viewModel.hosts.removeObservers(this);
        viewModel.scanFinished.removeObservers(this);
        if (scanAd != null) {
            scanAd.show(this);
        } else {
            showResult();
        }
    }

    public void showResult() {
        resultShown = true;
        // INVISIBLE hides the scanning layout but keeps its space, and the result goes into the
        // separate fl_result container.
        mScanningLay.setVisibility(View.INVISIBLE);
        // The title uses the size of the last host list received, e.g. 4 devices put 4 into the
        // HTML string.
        Spanned title = Html.fromHtml(getString(R.string.wifi_anti_rub_result_title, hostList.size()));

        // wifiInfo was set when discovery started, and its name fills the subtitle.
        Spannable spannable = new SpannableString(getString(R.string.wifi_anti_rub_result_subtitle, wifiInfo.name()));
        // The last six characters of the subtitle open the device list.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showDeviceList();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // ARGB 0xFFF8FF00 is fully opaque, and the underline marks the text as a link.
                ds.setColor(0xFFF8FF00);
                ds.setUnderlineText(true);
            }
        }, spannable.length() - 6, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The title and the clickable subtitle are passed as CharSequences, so the span's styling
        // reaches the fragment.
        CommonCleanResultFragment cleanFragment = CommonCleanResultFragment.newInstance(title, spannable, AD_SCENE);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_result, cleanFragment)
                .commitAllowingStateLoss();
        EventTracker.track("show_protect_net_result").send();
    }
}
