package com.norbelia.love.base

import android.os.Bundle
import com.norbelia.total.activity.AnGuoBaseActivity

/**
 * Adds nothing yet; onCreate only delegates to AnGuoBaseActivity, so subclasses get its behaviour
 * unchanged.
 */
open class BaseActivity : AnGuoBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
