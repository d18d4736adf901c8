// Stand-in for the Pangle / GroMore ad SDK (com.pangle.cn:ads-sdk-pro + mediation, not served
// here): a plain stand-in for an ad service. It shows no ad: every load call reports an error
// (no fill) to its listener on the main thread, so the app's no-ad path runs. Only the members this
// app calls (plus init/start), written from the callers.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void destroy();
}
