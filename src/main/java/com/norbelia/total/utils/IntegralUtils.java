/*
 * Decides whether points can be used, and stores the points balance as a long under one key in the
 * default MMKV store. canUseIntegral joins a network switch with pay or ad availability, and the
 * getter and setter share the same key.
 */
package com.norbelia.total.utils;

import com.norbelia.total.ads.AnGuoAds;
import com.norbelia.total.bean.AdminParams;
import com.norbelia.total.utils.pay.AGPayUtils;
import com.tencent.mmkv.MMKV;

public final class IntegralUtils {

    public static final IntegralUtils INSTANCE = new IntegralUtils();

    private IntegralUtils() {
    }

    public final boolean canUseIntegral() {
        AdminParams params = AnGuoParams.INSTANCE.getNetWorkParams();
        // Missing params count as switched on; otherwise only a switch value of exactly 1 enables
        // points.
        boolean integralOn = params == null || params.getIntegral_switch() == 1;
        boolean couldAdShow = AGPayUtils.INSTANCE.simpleCanUsePay() || AnGuoAds.INSTANCE.canUseAd();
        return couldAdShow && integralOn;
    }

    public final long getIntegral() {
        // A key never saved reads as MMKV's default long of 0.
        return MMKV.defaultMMKV().decodeLong("total_integral");
    }

    public final void saveIntegral(long integral) {
        MMKV.defaultMMKV().encode("total_integral", integral);
    }
}
