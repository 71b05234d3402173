// Stand-in for the Baidu content SDK's CpuAdView: a view that shows the channel's feed page
// (see CpuInfoManager) in a WebView.
package com.baidu.mobads;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.baidu.mobads.production.cpu.CPUWebAdRequestParam;

public class CpuAdView extends FrameLayout {

    private final WebView webView;

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // An article link opens in this view, not in a browser that cannot read the asset page.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(CpuInfoManager.feedUrl(channelId));
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        webView.destroy();
    }
}
