/*
 * Wraps an item view as a plain RecyclerView holder with no binding logic.
 */
package com.norbelia.total.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RVViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
