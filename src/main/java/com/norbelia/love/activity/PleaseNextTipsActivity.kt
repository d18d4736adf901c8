/*
 * Shows the app-info screen in Compose and goes to MainActivity on next. loadAppInfo starts before
 * setContent, and the screen reads appInfoState.value.
 */
package com.norbelia.love.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.love.viewmodel.PleaseNextTipsViewModel
import com.norbelia.total.utils.StatusBarUtil
import ui.AppInfoScreen

class PleaseNextTipsActivity : PleaseNextTipsHiltActivity() {
    private val viewModel: PleaseNextTipsViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadAppInfo()
        StatusBarUtil.colorMain(this)
        setContent {
            // Next finishes this screen, so back from MainActivity skips it.
            AppInfoScreen(
                appInfoState = viewModel.appInfoState.value,
                viewModel = viewModel,
                onNextClick = {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            )
        }
    }
}
