// Stand-in for AnyThink's Kuaishou adapter init (com.anythink.network.ks.KSATInitManager): it
// starts the Kuaishou SDK stand-in with the "app_id" of the map. No network.
package com.anythink.network.ks;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import java.util.Map;

public class KSATInitManager {

    private static final KSATInitManager INSTANCE = new KSATInitManager();

    public static KSATInitManager getInstance() {
        return INSTANCE;
    }

    public void initSDK(Context context, Map<String, Object> serviceExtras) {
        KsAdSDK.init(context, new SdkConfig.Builder().appId(String.valueOf(serviceExtras.get("app_id"))).build());
    }
}
