/*
 * Draws a letter index that divides the view's height into equal rows, one per letter, each drawn
 * centred in its row. A touch maps its y position to a row. choose holds the highlighted row, or
 * -1 when there is none. The listener hears of a letter only when the row changes, and hears
 * onReset when the finger lifts or the gesture is cancelled.
 */
package com.norbelia.total.country

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * Vertical A-Z index beside the country list. Touching or dragging over it reports the letter
 * under the finger; lifting the finger reports the end.
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnLetterChangeListener {
        fun onLetterChange(letter: String)

        fun onReset()
    }

    /**
     * Assigning a new list redraws at once; CountryPickerFragment replaces the default with the
     * letters its countries use.
     */
    var letters: List<String> = ('A'..'Z').map { it.toString() } + "#"
        set(value) {
            field = value
            invalidate()
        }

    private var listener: OnLetterChangeListener? = null
    /**
     * -1 means no row is highlighted; it goes back to -1 on finger up or cancel.
     */
    private var choose = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }

    fun setOnLetterChangeListener(listener: OnLetterChangeListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val itemHeight = height.toFloat() / letters.size
        letters.forEachIndexed { index, letter ->
            paint.color = if (index == choose) Color.parseColor("#FF4F7A") else Color.parseColor("#666666")
            // Centres the text in its row. Ascent is negative, so subtracting half of descent plus
            // ascent moves the baseline down to the row's middle.
            val y = itemHeight * index + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letter, width / 2f, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty() || height == 0) return false
        // Maps y to a row and clamps it. With 27 letters on a 540 px view, y 100 gives 100 / 540 *
        // 27 = 5.0, so row 5 (F). A drag above or below the view stays on the first or last row.
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Moving inside one row neither repeats the callback nor redraws.
                if (index != choose) {
                    choose = index
                    listener?.onLetterChange(letters[index])
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                choose = -1
                listener?.onReset()
                invalidate()
            }
        }
        // Returns true for every event, so the later moves and the final up keep coming to this
        // view.
        return true
    }
}
