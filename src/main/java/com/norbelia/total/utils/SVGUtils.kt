package com.norbelia.total.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.b_2
import androidx.core.graphics.drawable.a_2

object SVGUtils {
    fun setSVGColor(context: Context, res_id: Int, color_id: Int): Drawable? {
        val drawable: Drawable? = b_2.d(context, res_id)
        if (drawable != null) {
            // Mutating first keeps the tint from changing other drawables loaded from the same
            // resource.
            drawable.mutate()
            a_2.n(
                drawable,
                b_2.b(context, color_id)
            )
        }
        // A drawable that failed to load is returned as null, untinted.
        return drawable
    }
}
