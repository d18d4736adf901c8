// Stand-in for the MobTech host SDK (com.mob.sdk:MobSDK, not served here): only the members this
// app calls. It records the user's privacy-policy grant and the init call; nothing else of the
// SDK exists here, and MobTech's one-key login (SecVerify) is not available on this host (see
// com.mob.secverify.SecVerify: its callbacks report failure).
package com.mob;

import android.content.Context;

public final class MobSDK {

    private static volatile Boolean policyGranted;
    private static volatile Context context;

    private MobSDK() {
    }

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static void init(Context ctx, String appKey, String appSecret) {
        init(ctx);
    }

    public static Context getContext() {
        return context;
    }

    /** Records whether the user accepted the privacy policy. */
    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    /** The recorded grant: null before submitPolicyGrantResult was called. */
    public static Boolean getPolicyGrantResult() {
        return policyGranted;
    }
}
