// Stand-in for the Pangle / GroMore ad SDK (com.pangle.cn:ads-sdk-pro + mediation, not served
// here): a plain stand-in for an ad service. It shows no ad: every load call reports an error
// (no fill) to its listener on the main thread, so the app's no-ad path runs. Only the members this
// app calls (plus init/start), written from the callers.
package com.bytedance.sdk.openadsdk;

/** Init settings (kept only to be read back). */
public class TTAdConfig {
    private String appId;
    private String appName;
    private boolean useMediation;
    private boolean debug;
    private boolean supportMultiProcess;
    private boolean allowShowNotify = true;
    private int titleBarTheme;
    private int[] directDownloadNetworkType = new int[0];

    private TTAdConfig() {
    }

    public String getAppId() { return appId; }
    public String getAppName() { return appName; }
    public boolean isUseMediation() { return useMediation; }
    public boolean isDebug() { return debug; }
    public boolean isSupportMultiProcess() { return supportMultiProcess; }
    public boolean isAllowShowNotify() { return allowShowNotify; }
    public int getTitleBarTheme() { return titleBarTheme; }
    public int[] getDirectDownloadNetworkType() { return directDownloadNetworkType; }

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String appId) { c.appId = appId; return this; }
        public Builder appName(String appName) { c.appName = appName; return this; }
        public Builder useMediation(boolean useMediation) { c.useMediation = useMediation; return this; }
        public Builder debug(boolean debug) { c.debug = debug; return this; }
        public Builder supportMultiProcess(boolean support) { c.supportMultiProcess = support; return this; }
        public Builder allowShowNotify(boolean allow) { c.allowShowNotify = allow; return this; }
        public Builder titleBarTheme(int theme) { c.titleBarTheme = theme; return this; }
        public Builder directDownloadNetworkType(int... types) { c.directDownloadNetworkType = types == null ? new int[0] : types; return this; }

        public TTAdConfig build() { return c; }
    }
}
