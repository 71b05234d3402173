/*
 * Hosts a video content fragment inside an otherwise empty layout. Each call to loadVideoAd
 * switches to the main thread, initialises the KS network SDK through KSATInitManager and then
 * adds the fragment from VideoContentLoader into the fragment_video container.
 */
package com.lanlevio.wifimaster.view.fragment.main;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.lanlevio.wifimaster.view.fragment.VideoContentLoader;
import com.anythink.network.ks.KSATInitManager;
import com.lib.common.base.BaseApplication;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

import tp.almighty.wifimaster.R;

public class KsWrapFragment extends BaseFragment {
    @BindView(R.id.fragment_video)
    FrameLayout mFlVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty;
    }

    private void initKsSdk() {
        Map<String, Object> map = new HashMap<>(1);
        map.put("app_id", "YOUR_KS_APP_ID");
        KSATInitManager.getInstance().initSDK(BaseApplication.getInstance(), map);
    }

    @Override
    public void loadVideoAd() {
        super.loadVideoAd();
        // SDK init and the fragment transaction both run on the main thread, whatever thread
        // loadVideoAd is called from. Both run again on every call.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                initKsSdk();
                // Skipped when the fragment is detached, because getFragment() needs an activity.
                if (getActivity() != null) {
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state, where commit would throw.
                    getChildFragmentManager().beginTransaction().add(R.id.fragment_video, new VideoContentLoader().getFragment(getActivity())).commitAllowingStateLoss();
                }
            }
        });
    }
}
