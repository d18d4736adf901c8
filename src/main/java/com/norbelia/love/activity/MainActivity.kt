/*
 * Hosts the main screen with bottom navigation. onCreate sets the layout and status bar, passes
 * its launch intent through onNewIntent and records policy consent with MobSDK. It then runs
 * initData, which may redirect to the guide or log out, and initNavigation, which links the bottom
 * bar to the NavHostFragment. A later intent carrying refresh=true rebuilds that link.
 */
package com.norbelia.love.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.norbelia.total.AnGuo
import com.norbelia.total.activity.base.AGMainActivity
import com.norbelia.total.utils.NetworkUtil
import com.norbelia.total.utils.StatusBarUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mob.MobSDK
import com.tencent.mmkv.MMKV
import app.passport.PassportManager
import app.component.ColorIds
import app.component.IdRes
import app.component.LayoutIds

class MainActivity : AGMainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_main)
        StatusBarUtil.initStatusBar(
            this,
            false,
            ColorIds.status_bar
        )
        // Sends the launch intent through the same refresh check used for later intents; with
        // refresh=true, navigation is set up here and again below.
        onNewIntent(intent)
        MobSDK.submitPolicyGrantResult(true)
        // AnGuo.onCreate (update check, startup ads) already ran in AGMainActivity.onCreate.
        initData()
        initNavigation()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("refresh", false)==true){
            initNavigation()
        }
    }

    private fun initNavigation() {

        val navHostFragment = supportFragmentManager
            .findFragmentById(IdRes.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        findViewById<View>(IdRes.nav_view).apply {
            NavigationUI.setupWithNavController(this as BottomNavigationView, navController)
        }
    }

    private fun initData() {
        // A first run with network goes to the guide, while without network the guide is skipped
        // and the login check runs. finish and return only end initData, so onCreate still goes on
        // to initNavigation.
        if (!MMKV.defaultMMKV().decodeBool("isReadDesc") && NetworkUtil.isNetWorkEnable(this)) {
            GuideActivity.launch(this)
            finish()
            return
        }

        if (!PassportManager.getInstance().isLoggedIn()){
            PassportManager.getInstance().logout(this)
            finish()
            return
        }
        PassportManager.getInstance().updateUserInfo(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so back behaviour is whatever AnGuo.onBackPressed does.
        AnGuo.onBackPressed(this)
    }
    private val tag: String = "MainActivity"

}
