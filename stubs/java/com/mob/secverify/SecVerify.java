// Stand-in for MobTech SecVerify one-key login (not served here, and it needs the carrier's
// network): one-key login is NOT available on this host. isVerifySupport() is false and
// preVerify / verify report failure (VerifyException) on the main thread, so callers take their
// other login paths.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.exception.VerifyException;

public final class SecVerify {

    public static final int CODE_UNSUPPORTED = 6119140;
    private static final String MSG = "one-key login is not available on this device";

    private SecVerify() {
    }

    public static boolean isVerifySupport() {
        return false;
    }

    public static void preVerify(PreVerifyCallback callback) {
        if (callback != null) post(() -> callback.onFailure(new VerifyException(CODE_UNSUPPORTED, MSG)));
    }

    public static void verify(VerifyCallback callback) {
        if (callback != null) post(() -> callback.onFailure(new VerifyException(CODE_UNSUPPORTED, MSG)));
    }

    public static void finishOAuthPage() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
