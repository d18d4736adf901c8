package base

import com.norbelia.love.base.KKBActivity

/**
 * Base of the love screens that block input while a request runs: showLoading(@StringRes) opens
 * the loading dialog, dismissLoading() closes it (both from KKBActivity).
 */
open class LoadingActivity : KKBActivity()
