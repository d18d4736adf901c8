/*
 * Looks up ad unit ids from the parameter set held by AnGuoParams. Each id getter reads those
 * parameters twice and takes a gro_more id plus a plain id, then lets PangolinAds.getAdId choose
 * between the two. When the parameters are absent, both values passed on are null. getAppid never
 * returns null, and canUseMediation reports whether a gro_more open-screen id is set.
 */
package com.norbelia.total.ads;

import android.text.TextUtils;

import com.norbelia.total.bean.AdminParams;
import com.norbelia.total.utils.AnGuoParams;

public final class AdIds {

    /**
     * All shown members are static, so callers need not go through this instance.
     */
    public static final AdIds INSTANCE = new AdIds();

    private AdIds() {
    }

    public static boolean canUseMediation() {
        String pangolin_gro_more_open_screen_id;
        AdminParams netWorkParams = AnGuoParams.INSTANCE.getNetWorkParams();
        // True only when the parameters exist and the open-screen id is non-empty. For example, a
        // null parameter object, a null id or "" each give false. The explicit null test is
        // redundant with TextUtils.isEmpty, which also treats null as empty.
        return (netWorkParams == null || (pangolin_gro_more_open_screen_id = netWorkParams.getPangolin_gro_more_open_screen_id()) == null || TextUtils.isEmpty(pangolin_gro_more_open_screen_id)) ? false : true;
    }

    public static String getAppid() {
        String pangolin_app_id;
        AdminParams netWorkParams = AnGuoParams.INSTANCE.getNetWorkParams();
        // A missing parameter object or a null app id both become "", so callers never receive
        // null.
        return (netWorkParams == null || (pangolin_app_id = netWorkParams.getPangolin_app_id()) == null) ? "" : pangolin_app_id;
    }

    public static String getBannerId() {
        AdminParams netWorkParams = AnGuoParams.INSTANCE.getNetWorkParams();
        // Each of the two reads is null-guarded on its own, so without parameters getAdId receives
        // (null, null).
        String pangolin_gro_more_banner_id = netWorkParams != null ? netWorkParams.getPangolin_gro_more_banner_id() : null;
        AdminParams netWorkParams2 = AnGuoParams.INSTANCE.getNetWorkParams();
        // The banner pairing is gro_more banner id first and plain banner id second, and that
        // argument order is what getAdId receives.
        return PangolinAds.INSTANCE.getAdId(pangolin_gro_more_banner_id, netWorkParams2 != null ? netWorkParams2.getPangolin_banner_id() : null);
    }

    public static String getExpressId() {
        AdminParams netWorkParams = AnGuoParams.INSTANCE.getNetWorkParams();
        String pangolin_gro_more_express_id = netWorkParams != null ? netWorkParams.getPangolin_gro_more_express_id() : null;
        AdminParams netWorkParams2 = AnGuoParams.INSTANCE.getNetWorkParams();
        // The express id is paired with the native express id, whose getter name differs from the
        // gro_more one.
        return PangolinAds.INSTANCE.getAdId(pangolin_gro_more_express_id, netWorkParams2 != null ? netWorkParams2.getPangolin_native_express_id() : null);
    }

    public static String getInserId() {
        AdminParams netWorkParams = AnGuoParams.INSTANCE.getNetWorkParams();
        String pangolin_gro_more_insert_full_id = netWorkParams != null ? netWorkParams.getPangolin_gro_more_insert_full_id() : null;
        AdminParams netWorkParams2 = AnGuoParams.INSTANCE.getNetWorkParams();
        // The gro_more insert-full id is paired with the new-insert id, not with an insert-full
        // id, so keep this pairing when editing.
        return PangolinAds.INSTANCE.getAdId(pangolin_gro_more_insert_full_id, netWorkParams2 != null ? netWorkParams2.getPangolin_new_insert_id() : null);
    }

    public static String getOpenId() {
        AdminParams netWorkParams = AnGuoParams.INSTANCE.getNetWorkParams();
        String pangolin_gro_more_open_screen_id = netWorkParams != null ? netWorkParams.getPangolin_gro_more_open_screen_id() : null;
        AdminParams netWorkParams2 = AnGuoParams.INSTANCE.getNetWorkParams();
        // The same open-screen gro_more id that canUseMediation checks is passed first here, with
        // the plain open-screen id second.
        return PangolinAds.INSTANCE.getAdId(pangolin_gro_more_open_screen_id, netWorkParams2 != null ? netWorkParams2.getPangolin_open_screen_id() : null);
    }

    public static String getRewardAd() {
        AdminParams netWorkParams = AnGuoParams.INSTANCE.getNetWorkParams();
        String pangolin_gro_more_excitation_id = netWorkParams != null ? netWorkParams.getPangolin_gro_more_excitation_id() : null;
        AdminParams netWorkParams2 = AnGuoParams.INSTANCE.getNetWorkParams();
        // Reward ads pair the gro_more excitation id with the plain excitation id, in the same
        // first-then-second order as the other getters.
        return PangolinAds.INSTANCE.getAdId(pangolin_gro_more_excitation_id, netWorkParams2 != null ? netWorkParams2.getPangolin_excitation_id() : null);
    }
}
