// Stand-in for Pangle's (TT) loader (com.bytedance.sdk.openadsdk.TTAdNative): every load answers a
// non-empty code id with plain ads, an empty id with onError, on the main thread. No network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Only an empty code id fails in this stub; the real loader also reports network and no-fill
     * failures through onError.
     */
    private boolean failed(AdSlot slot, CommonListener listener) {
        if (TextUtils.isEmpty(slot.getCodeId())) {
            listener.onError(-1, "empty code id");
            return true;
        }
        return false;
    }

    /**
     * The timeout argument is ignored and onTimeout is never called here; Pangle's loader calls
     * onTimeout when a splash load runs past that many milliseconds.
     */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!failed(slot, listener)) {
                    listener.onSplashAdLoad(new TTSplashAd(context));
                }
            }
        });
    }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!failed(slot, listener)) {
                    List<TTNativeExpressAd> ads = new ArrayList<>();
                    for (int i = 0; i < slot.getAdCount(); i++) {
                        ads.add(new TTNativeExpressAd(context));
                    }
                    listener.onNativeExpressAdLoad(ads);
                }
            }
        });
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!failed(slot, listener)) {
                    listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                    listener.onRewardVideoCached();
                }
            }
        });
    }

    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!failed(slot, listener)) {
                    List<TTFeedAd> ads = new ArrayList<>();
                    for (int i = 0; i < slot.getAdCount(); i++) {
                        ads.add(new TTFeedAd(context));
                    }
                    listener.onFeedAdLoad(ads);
                }
            }
        });
    }

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface SplashAdListener extends CommonListener {
        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FeedAdListener extends CommonListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
