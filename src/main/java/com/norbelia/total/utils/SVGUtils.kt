/*
 * Loads a drawable resource and returns it tinted with a color resource, or returns null untouched
 * when none is loaded.
 */
package com.norbelia.total.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object SVGUtils {
    fun setSVGColor(context: Context, res_id: Int, color_id: Int): Drawable? {
        val drawable: Drawable? = ContextCompat.getDrawable(context, res_id)
        if (drawable != null) {
            // Gives this drawable its own state, so the tint does not reach other drawables loaded
            // from the same resource.
            drawable.mutate()
            DrawableCompat.setTint(
                drawable,
                ContextCompat.getColor(context, color_id)
            )
        }
        return drawable
    }
}
