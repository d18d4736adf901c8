/*
 * Four-page intro carousel built on AppIntro2 that runs until the user presses Done. onCreate
 * locks the system back button, hides skip, keeps swiping enabled and colors the status and
 * navigation bars. It then adds four slides that share one background drawable and differ in
 * title, text and raw image. onDonePressed stores the isReadDesc flag in the default MMKV and then
 * hands off to AnGuo.startMain with MainActivity. The remaining overrides only call their super
 * versions.
 */
package com.norbelia.love.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import app.component.ColorIds
import app.component.DrawableIds
import app.component.RawIds
import app.component.StringIds
import passport.PassportConfig
import com.norbelia.total.AnGuo
import com.github.appintro.AppIntro2
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType
import com.tencent.mmkv.MMKV

class GuideActivity : AppIntro2() {
    private val tag = "GuideActivity"

    companion object {
        /**
         * Starts the guide from the given activity with a plain explicit intent and no extra
         * flags.
         */
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, GuideActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locking the system back button here and the empty onBackPressed below both keep the back
        // key from closing the guide.
        isSystemBackButtonLocked = true
        isSkipButtonEnabled = false
        setImmersiveMode()
        setSwipeLock(false)

        showStatusBar(true)
        setStatusBarColorRes(ColorIds.primary)
        setNavBarColorRes(ColorIds.primary)

        setTransformer(AppIntroPageTransformerType.Flow)

        val page1Title = resources.getString(StringIds.guide_1_title)
        // The first slide's tip is a format string; PassportConfig.getGuideValue() is substituted
        // into its specifier.
        val page1Description = String.format(resources.getString(StringIds.guide_1_tips), PassportConfig.getGuideValue())

        // The arguments are title, description, raw image, five zeros and the background drawable;
        // every slide uses this same call shape.
        val page1 = AppIntroFragment.createInstance(
            page1Title,
            page1Description,
            RawIds.guide_1_image,
            0,
            0,
            0,
            0,
            0,
            DrawableIds.guide_background,
        )
        addSlide(page1)

        val page2Title = resources.getString(StringIds.guide_2_title)
        val page2Description = resources.getString(StringIds.guide_2_tips)
        val page2 = AppIntroFragment.createInstance(
            page2Title,
            page2Description,
            RawIds.guide_2_image,
            0,
            0,
            0,
            0,
            0,
            DrawableIds.guide_background,
        )
        addSlide(page2)

        val page3Title = resources.getString(StringIds.guide_3_title)
        // Formatting with no arguments only resolves escapes such as %% in the resource; a
        // specifier that needs an argument would throw at runtime.
        val page3Description =
            String.format(
                resources.getString(StringIds.guide_3_tips),
            )
        val page3 = AppIntroFragment.createInstance(
            page3Title,
            page3Description,
            RawIds.guide_3_image,
            0,
            0,
            0,
            0,
            0,
            DrawableIds.guide_background,
        )
        addSlide(page3)

        val page4Title = resources.getString(StringIds.guide_4_title)
        val page4Description = resources.getString(StringIds.guide_4_tips)
        val page4 = AppIntroFragment.createInstance(
            page4Title,
            page4Description,
            RawIds.guide_4_image,
            0,
            0,
            0,
            0,
            0,
            DrawableIds.guide_background,
        )
        addSlide(page4)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {}

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        // MMKV writes the flag to its store at once; the key name and value type must match
        // wherever it is read.
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("isReadDesc", true)
        // 引导页面已经阅读过了
        AnGuo.startMain(this, MainActivity::class.java)
    }

    override fun onSlideChanged(oldFragment: Fragment?, newFragment: Fragment?) {
        super.onSlideChanged(oldFragment, newFragment)
    }

    override fun onNextSlide() {
        super.onNextSlide()
    }
}
