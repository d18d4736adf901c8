/*
 * Looks up the flag, name and code views of one country row once. Each lookup uses !!, so a row
 * layout missing any of these ids fails when the holder is created.
 */
package com.norbelia.total.country

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.R

/**
 * Row of R.layout.item_country: flag, translated name and dialling code.
 */
class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivFlag: ImageView = itemView.findViewById<ImageView>(R.id.ivFlag)!!
    val tvName: TextView = itemView.findViewById<TextView>(R.id.tvName)!!
    val tvCode: TextView = itemView.findViewById<TextView>(R.id.tvCode)!!
}
