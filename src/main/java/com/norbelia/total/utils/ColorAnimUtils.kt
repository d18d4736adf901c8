/*
 * Animates a view's background from one color resource to another and returns the already-started
 * animator, so callers can cancel it or listen to it.
 */
package com.norbelia.total.utils

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View

/**
 * 颜色渐变过度动画
 */
object ColorAnimUtils {

    /**
     * 颜色渐变
     */
    fun changeColor(
        view: View?,
        time: Int,
        colorOneId: Int,
        colorTwoId: Int
    ): ObjectAnimator {

        view!!.drawingCacheBackgroundColor
        // The property name maps to the view's setBackgroundColor, and ArgbEvaluator blends each
        // channel separately.
        val animator = ObjectAnimator.ofInt(
            view,
            "BackgroundColor",
            view.context.resources.getColor(colorOneId),
            view.context.resources.getColor(colorTwoId)
        )
        // Duration is time × 130 ms. For example, time 10 gives 1300 ms.
        animator.duration = (time * 65 * 2).toLong()
        animator.setEvaluator(ArgbEvaluator())
        animator.start()
        return animator
    }

}
