/*
 * Builds a 48dp title bar entirely in the init block, with all parts as children of one
 * FrameLayout. A back TextView sits at the start, a vertical title/subtitle column in the centre
 * and a hidden right TextView at the end. The four TextViews are public, and the methods below
 * change only their text, visibility or click listener. For the back button the last listener set
 * wins: the default back action, setOnBackClickListener and into all replace the same listener.
 */
package com.norbelia.love.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Title bar of the love screens: a back button on the left, a title (with an optional subtitle)
 * in the middle and an optional text button on the right. Built in code, no layout file.
 * Back, until a listener is set, calls the hosting activity's onBackPressed.
 */
class TitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val backView: TextView
    val titleView: TextView
    val subTitleView: TextView
    val rightView: TextView

    init {
        // Keeps the bar at least as tall as its 48dp children.
        minimumHeight = dp(48)
        setBackgroundColor(Color.WHITE)
        backView = TextView(context).apply {
            text = "‹"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
            setPadding(dp(16), 0, dp(16), 0)
            // as? gives null for a context that is not an Activity itself, such as a wrapper, and
            // then the click does nothing.
            setOnClickListener { (context as? Activity)?.onBackPressed() }
        }
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, dp(48), Gravity.START or Gravity.CENTER_VERTICAL))

        val center = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        titleView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTextColor(Color.parseColor("#333333"))
            maxLines = 1
        }
        subTitleView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.parseColor("#999999"))
            maxLines = 1
            // No method here shows the subtitle; only direct access to subTitleView can make it
            // visible.
            visibility = View.GONE
        }
        center.addView(titleView)
        center.addView(subTitleView)
        // FrameLayout reserves no room for the side buttons, so the column is centred on the full
        // width of the bar.
        addView(center, LayoutParams(LayoutParams.WRAP_CONTENT, dp(48), Gravity.CENTER))

        rightView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(Color.parseColor("#FF4F7A"))
            gravity = Gravity.CENTER
            setPadding(dp(16), 0, dp(16), 0)
            visibility = View.GONE
        }
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, dp(48), Gravity.END or Gravity.CENTER_VERTICAL))
    }

    /**
     * Converts with the display density and truncates the result; for example, 48dp at density
     * 2.75 is 132px.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    fun setTitle(@StringRes resId: Int) {
        titleView.setText(resId)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun hideSubTitle() {
        subTitleView.visibility = View.GONE
    }

    fun showRightBtn(@StringRes resId: Int) {
        rightView.setText(resId)
        rightView.visibility = View.VISIBLE
    }

    fun showRightBtn(text: String) {
        rightView.text = text
        rightView.visibility = View.VISIBLE
    }

    fun hideRightBtn() {
        rightView.visibility = View.GONE
    }

    fun showBack(show: Boolean) {
        // Uses INVISIBLE, unlike the GONE of the hide methods, so the view keeps its measured
        // size.
        backView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun setOnBackClickListener(listener: View.OnClickListener) {
        backView.setOnClickListener(listener)
    }

    fun setOnRightClickListener(listener: View.OnClickListener) {
        rightView.setOnClickListener(listener)
    }

    /** Makes this bar the title bar of [activity]: back finishes it. */
    fun into(activity: Activity) {
        // Replaces any back listener set earlier, including one from setOnBackClickListener; a
        // later setOnBackClickListener call replaces this one in turn.
        backView.setOnClickListener { activity.finish() }
    }
}
