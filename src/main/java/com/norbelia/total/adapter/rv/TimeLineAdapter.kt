/*
 * Renders a fixed list of ExpressTrace steps as a vertical timeline, one row per step with its
 * station and time. The list and context come in through the constructor and there is no setter,
 * so new tracking data needs a new adapter. Row 0's dot uses the main colour and all other rows
 * use grey.
 */
package com.norbelia.total.adapter.rv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.R
import com.norbelia.total.bean.ExpressTrace
import com.norbelia.total.viewholder.RVViewHolder

/**
 * 物流时间线：每行一个站点和时间，第一行（最新一条）的圆点用主色标出。
 */
class TimeLineAdapter(private val context: Context, private val data: List<ExpressTrace>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null trace list yields zero rows rather than an error.
     */
    override fun getItemCount(): Int = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the constructor's context rather than the parent's, so that context sets
        // the row theme.
        val view = LayoutInflater.from(context).inflate(R.layout.item_time_line, parent, false)
        return RVViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val trace = data!![position]
        holder.itemView.findViewById<TextView>(R.id.tvItemTimeLineStation)!!.text = trace.AcceptStation
        holder.itemView.findViewById<TextView>(R.id.tvItemTimeLineTime)!!.text = trace.AcceptTime
        // Only position 0 is highlighted; for example, with three traces, row 0 gets color_main
        // and rows 1 and 2 get color_d5d5d5.
        holder.itemView.findViewById<View>(R.id.vItemTimeLineDot)!!.setBackgroundColor(
            context.resources.getColor(if (position == 0) R.color.color_main else R.color.color_d5d5d5)
        )
    }
}
