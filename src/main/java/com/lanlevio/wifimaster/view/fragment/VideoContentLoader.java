/*
 * Creates a video content page through KsAdSDK and returns its fragment for the caller to host. A
 * listener pairs each page's load start with its load finish, and when the same page finishes,
 * addDrawAd asks AdManager for one ad in the short-video draw scene. Once the ad view renders it
 * is wrapped in a DrawAdItem and inserted into the page as an extra item. pendingPageCount is the
 * only state shared between the callbacks.
 */
package com.lanlevio.wifimaster.view.fragment;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanlevio.wifimaster.constant.AdScene;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.lib.common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import mediation.client.api.AdError2;
import adkit.base.ad.AdManager;
import adkit.base.ad.AdRequest;
import adkit.base.ad.render.AdViewListener;

public class VideoContentLoader {
    /**
     * One fixed scene is used for every ad request made by this class.
     */
    private static final AdScene adScene = AdScene.DRAW_VIDEO_SHORT_VIDEO;
    /**
     * -1 means no load is waiting; onLoadStart sets it, and a matching onLoadFinish resets it.
     */
    private int pendingPageCount = -1;

    public Fragment getFragment(final Activity activity) {
        Logger.log("VIDEO_CONTENT", "getFragment");
        KsScene scene = new KsScene.Builder(5059001341L).build();
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        contentPage.setAddSubEnable(true);
        // 设置页面加载结果的监听器
        contentPage.addPageLoadListener(new KsContentPage.OnPageLoadListener() {
            @Override
            public void onLoadError(KsContentPage ksContentPage) {
                Logger.log("VIDEO_CONTENT", "onLoadError");
            }

            @Override
            public void onLoadFinish(KsContentPage ksContentPage, int pageCount) {
                Logger.log("VIDEO_CONTENT", "onLoadFinish", pageCount);
                // Only the page that started last is acted on; e.g. start 2 then finish 2 inserts
                // an ad, while a late finish for page 1 after start 2 is ignored.
                if (pendingPageCount == pageCount) {
                    addDrawAd(activity, ksContentPage, pageCount);
                    // Reset so a repeated finish for the same page does not request a second ad.
                    pendingPageCount = -1;
                }
            }

            @Override
            public void onLoadStart(KsContentPage ksContentPage, int pageCount) {
                Logger.log("VIDEO_CONTENT", "onLoadStart", pageCount);
                pendingPageCount = pageCount;
            }
        });

        return contentPage.getFragment();
    }

    private void addDrawAd(final Activity activity, final KsContentPage page, int pageCount) {
        // An ad is requested only when this count is at least 1, and only one is requested
        // whatever the count.
        int availableAdCount = page.getSubCountInPage();
        Logger.log("VIDEO_CONTENT", "pageCount", pageCount,
                "\u83b7\u53d6\u4e0b\u2f00\u6b21\u53ef\u2f64\u7684\u2f34\u544a\u4f4d\u4e2a\u6570", availableAdCount);

        if (availableAdCount >= 1) {
            AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
            builder.setAdSceneId(adScene.getAdSceneId());
            builder.setAdSceneDesc(adScene.getAdSceneDesc());
            AdRequest adRequest = builder.build();
            AdManager.getInstance().loadAd(activity, adRequest, new AdViewListener() {

                @Override
                public void onViewRender(View view) {
                    Logger.log("VIDEO_CONTENT","onViewRender");
                    // A null view means nothing is inserted and no error is logged.
                    if(view != null){
                        List<KsContentPage.SubShowItem> adShowItems = new ArrayList<>();

                        // The page takes a list, so the single ad item is wrapped in a one-element
                        // list.
                        KsContentPage.SubShowItem drawAdItem = new DrawAdItem(view);
                        adShowItems.add(drawAdItem);
                        page.addSubItem(adShowItems);

                        Logger.log("VIDEO_CONTENT","onViewRender", "插入一个draw广告");
                    }
                }

                @Override
                public void onAdError(AdError2 error) {

                }

                @Override
                public void onAdClick(View view) {

                }

            });
        }
    }

    /**
     * Wraps an already rendered ad view as a page item: instantiateItem hands back that same view
     * every time, and the lifecycle callbacks only log with this item's hash code.
     */
    private class DrawAdItem extends KsContentPage.SubShowItem {

        private final View view;

        DrawAdItem(View view) {
            this.view = view;
        }

        @Override
        public View instantiateItem() {
            return view;
        }

        @Override
        public void onPageCreate() {
            super.onPageCreate();
            // ⻚⾯被创建时回调
            Logger.log("VIDEO_CONTENT", "draw广告", "onPageCreate", hashCode());
        }

        @Override
        public void onPageDestroy() {
            // ⻚⾯被销毁时回调
            Logger.log("VIDEO_CONTENT", "draw广告", "onPageDestroy", hashCode());
        }

        @Override
        public void onPagePause() {
            // ⻚⾯暂停时回调
            Logger.log("VIDEO_CONTENT", "draw广告", "onPagePause", hashCode());
        }

        @Override
        public void onPageResume() {
            // ⻚⾯继续时回调
            Logger.log("VIDEO_CONTENT", "draw广告", "onPageResume", hashCode());
        }

        @Override
        public void onPageVisibleChange(boolean isVisible) {
            // ⻚⾯显示或者隐藏时回调
            Logger.log("VIDEO_CONTENT", "draw广告是否可见:" + isVisible, hashCode());
        }

        /**
         * Every ad item reports the same type, 1.
         */
        @Override
        public int getItemViewType() {
            // 对应返回⻚⾯的 type 类型
            return 1;
        }
    }
}
