/*
 * Sets the spacing of an AutoFlowLayout and gives it a FlowAdapter that builds a styled TextView
 * per tag on demand.
 */
package flow

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.example.library.AutoFlowLayout
import com.example.library.FlowAdapter
import com.norbelia.love.R

/**
 * Fills an AutoFlowLayout with one tag view per text, in list order, so the layout's item
 * position equals the list index.
 */
object FlowLayoutHelper {

    fun bindTags(layout: AutoFlowLayout, tags: List<String>, context: Context) {
        val density = context.resources.displayMetrics.density
        // Spacing is 8 dp turned into px by truncation, e.g. density 2.625 gives 21 px.
        layout.setHorizontalSpace((8 * density).toInt())
        layout.setVerticalSpace((8 * density).toInt())
        layout.setAdapter(object : FlowAdapter<String>(tags) {
            // A new TextView is built on every call, and tags[position] relies on the adapter
            // asking only for positions below tags.size.
            override fun getView(position: Int): View = TextView(context).apply {
                text = tags[position]
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(context.resources.getColor(R.color.primary))
                setBackgroundColor(context.resources.getColor(R.color.loveb_page_bg))
                // Padding is 12 dp across and 6 dp down, truncated to px: density 1.5 gives 18 and
                // 9.
                val horizontalPadding = (12 * density).toInt()
                val verticalPadding = (6 * density).toInt()
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            }
        })
    }
}
