/*
 * Builds a settings row in code: a vertical title-and-content column that takes the spare width,
 * followed by a tip at the end. The title is read from XML once at construction; setContent and
 * setTip change the row afterwards.
 */
package com.norbelia.total.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.norbelia.total.R

/**
 * One settings row: its title (android:title), a content line under it, and a tip at the end that
 * has its own click. A click anywhere else on the row goes to the item listener.
 */
class SettingItemCheckableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val contentView = TextView(context)
    private val tipView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 14 dp in pixels on every side; at density 3 that is 42 px.
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt()
        setPadding(pad, pad, pad, pad)
        isClickable = true
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        titleView.setTextColor(context.getColor(R.color.color_333333))
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        contentView.setTextColor(context.getColor(R.color.color_666666))
        // Hidden until setContent gets non-empty text, so a row without content shows only its
        // title, centred.
        contentView.visibility = View.GONE
        texts.addView(titleView)
        texts.addView(contentView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        tipView.setTextColor(context.getColor(R.color.color_666666))
        // The default tip is an arrow glyph.
        tipView.text = "›"
        addView(tipView)
        val a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemCheckableView)
        titleView.text = a.getText(R.styleable.SettingItemCheckableView_android_title)
        // The TypedArray must be recycled after reading.
        a.recycle()
    }

    fun setOnItemClickListener(listener: View.OnClickListener?) {
        // The row itself is the click target, already made clickable in init.
        setOnClickListener(listener)
    }

    /** The tip text at the end of the row (empty keeps the arrow) and what a click on it does. */
    fun setTip(tip: String, listener: View.OnClickListener?) {
        // A tip with its own listener takes clicks on itself, so those clicks do not also reach
        // the row's listener.
        if (tip.isNotEmpty()) tipView.text = tip
        tipView.setOnClickListener(listener)
    }

    fun setContent(content: String?) {
        contentView.text = content
        // Null or empty text hides the line, so clearing the content also removes its space.
        contentView.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
