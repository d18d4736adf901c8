// Stand-in for the Pangle / GroMore ad SDK (com.pangle.cn:ads-sdk-pro + mediation, not served
// here): a plain stand-in for an ad service. It shows no ad: every load call reports an error
// (no fill) to its listener on the main thread, so the app's no-ad path runs. Only the members this
// app calls (plus init/start), written from the callers.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    private TTAdConstant() {
    }

    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
    public static final int NETWORK_STATE_MOBILE = 1;
    public static final int NETWORK_STATE_2G = 2;
    public static final int NETWORK_STATE_3G = 3;
    public static final int NETWORK_STATE_WIFI = 4;
    public static final int NETWORK_STATE_4G = 5;
    public static final int TITLE_BAR_THEME_LIGHT = 0;
    public static final int TITLE_BAR_THEME_DARK = 1;
}
