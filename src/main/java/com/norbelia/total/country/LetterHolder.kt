/*
 * Row holder whose root view must itself be a non-null TextView, exposed as textView.
 */
package com.norbelia.total.country

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class LetterHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
    val textView: TextView

    init {
        this.textView = view as TextView
    }
}
