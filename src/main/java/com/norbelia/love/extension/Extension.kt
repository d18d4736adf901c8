/*
 * Styles a TextView with one fixed color and 20sp size; null text keeps its current text.
 */
package com.norbelia.love.extension

import android.widget.TextView

import com.norbelia.love.R

fun TextView.setOK(text: String?) {
    setTextColor(resources.getColor(R.color.color_333333))
    textSize = 20f
    if (text != null) {
        this.text = text
    }
}
