/*
 * Builds LayoutAnimationController objects that animate a list's children one after another. Each
 * one joins a fade and a horizontal slide in a single AnimationSet, and the controller's delay
 * staggers the children by a fraction of the set's duration.
 */
package com.norbelia.total.utils

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation

object ListViewAnimUtils {

    fun getListInFromRightAnim(): LayoutAnimationController {
        var animation: Animation?
        val set = AnimationSet(true)
        // Fades in over 300 ms while sliding into place over 500 ms from one full width of its own
        // to the right. The 0.5 delay on a 500 ms set starts each child 250 ms after the one
        // before.
        animation = AlphaAnimation(0f, 1f)
        animation!!.duration = 300
        set.addAnimation(animation)
        animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        animation!!.duration = 500
        set.addAnimation(animation)
        return LayoutAnimationController(set, 0.5f)
    }

    fun getListOutToLeftAnim(): LayoutAnimationController {
        var animation: Animation?

        val set = AnimationSet(true)
        // Fades out over 700 ms while sliding seven of its own widths to the left over 2000 ms.
        animation = AlphaAnimation(1f, 0f)
        animation!!.duration = 700
        set.addAnimation(animation)

        animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -7.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        animation.duration = 2000
        set.addAnimation(animation)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // A 0.17 delay on the 2000 ms set staggers the children by 340 ms, and ORDER_REVERSE
        // starts with the last child.
        val controller = LayoutAnimationController(set, 0.17f)
        controller.order = LayoutAnimationController.ORDER_REVERSE
        return controller
    }
}
