// Stand-in for the Pangle / GroMore ad SDK (com.pangle.cn:ads-sdk-pro + mediation, not served
// here): a plain stand-in for an ad service. It shows no ad: every load call reports an error
// (no fill) to its listener on the main thread, so the app's no-ad path runs. Only the members this
// app calls (plus init/start), written from the callers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;


public final class TTAdSdk {

    /** Error code given to every load call: no ad to show. */
    public static final int ERROR_NO_FILL = 20001;
    public static final String ERROR_NO_FILL_MSG = "no ad fill (no ad service on this host)";

    private static volatile TTAdConfig config;
    private static volatile boolean initialized;
    private static final TTAdManager MANAGER = new NoAdManager();

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** Records the config; nothing to start here. */
    public static boolean init(Context context, TTAdConfig adConfig) {
        // Unlike the real SDK, which starts its ad service during init, this stub only keeps the
        // config and marks itself initialized.
        config = adConfig;
        initialized = true;
        return true;
    }

    /** Records the config and reports success (on the main thread). */
    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        init(context, adConfig);
        if (callback != null) post(callback::success);
    }

    /** Reports success once init was called, else failure (on the main thread). */
    public static void start(Callback callback) {
        if (callback == null) return;
        if (initialized) post(callback::success);
        else post(() -> callback.fail(4000, "TTAdSdk.init was not called"));
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static boolean isSdkReady() {
        return initialized;
    }

    public static TTAdConfig getConfig() {
        return config;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static final class NoAdManager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new NoFillAdNative();
        }

        @Override
        public String getSDKVersion() {
            // The version is a fixed string here, unlike the real SDK, which reports its own
            // version number.
            return "0-stand-in";
        }
    }

    /**
     * Unlike the real SDK, which requests ads and may hand one to the load callback, every load
     * call here posts only a no-fill error, so no load-success callback ever runs.
     */
    private static final class NoFillAdNative implements TTAdNative {
        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            if (listener != null) post(() -> listener.onError(ERROR_NO_FILL, ERROR_NO_FILL_MSG));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            if (listener != null) post(() -> listener.onError(ERROR_NO_FILL, ERROR_NO_FILL_MSG));
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            if (listener != null) post(() -> listener.onError(ERROR_NO_FILL, ERROR_NO_FILL_MSG));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            if (listener != null) post(() -> listener.onError(ERROR_NO_FILL, ERROR_NO_FILL_MSG));
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            if (listener != null) post(() -> listener.onSplashLoadFail(new CSJAdError(ERROR_NO_FILL, ERROR_NO_FILL_MSG)));
        }
    }
}
