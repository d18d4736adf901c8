/*
 * Reports whether ads are usable, delegating to canUseAd on every call.
 */
package unlock

import com.norbelia.total.ads.AnGuoAds

/**
 * Unlocking by a reward video is possible only while ads can be used.
 */
object UnlockConfig {

    fun isEnabled(): Boolean = AnGuoAds.canUseAd()
}
