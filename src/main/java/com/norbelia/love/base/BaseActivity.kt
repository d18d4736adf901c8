package com.norbelia.love.base

import android.os.Bundle
import com.norbelia.total.activity.base.AGBaseActivity

/**
 * Adds nothing yet; onCreate only delegates to AGBaseActivity, so subclasses get its behaviour
 * unchanged.
 */
open class BaseActivity : AGBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
