/*
 * Binds Country values to rows inflated from item_country, each showing a flag, a translated name
 * and a plus-prefixed calling code. setSelectedCountries replaces the whole list and redraws it,
 * setItemHeight optionally fixes the row height, and setCallback receives each clicked country.
 */
package com.norbelia.total.country

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.R

class AGCountryAdapter(ctx: Context) : RecyclerView.Adapter<VH>() {
    private val inflater: LayoutInflater = LayoutInflater.from(ctx)
    private var selectedCountries: ArrayList<Country> = ArrayList()
    private var callback: PickCountryCallback? = null
    /**
     * -1 means no fixed height, so rows keep the layout's own height.
     */
    private var itemHeight = -1
    private val context: Context

    init {
        this.context = ctx
    }

    fun setCallback(callback: PickCountryCallback?) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemView = inflater.inflate(R.layout.item_country, parent, false)
        return VH(itemView)
    }

    override fun getItemCount(): Int {
        return selectedCountries.size
    }

    /**
     * Converts sp to whole pixels, truncating; for example 48 sp at a font scale of 2.0 gives 96.
     */
    fun setItemHeight(heightInSp: Float) {
        val resource = context.resources
        itemHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            heightInSp,
            resource.displayMetrics
        ).toInt()
    }

    fun setSelectedCountries(selectedCountries: ArrayList<Country>) {
        // Stores the caller's list itself rather than a copy.
        this.selectedCountries = selectedCountries
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val country = selectedCountries[position]
        holder.ivFlag.setImageResource(country.flag)
        holder.tvName.text = country.translate
        holder.tvCode.text = "+${country.code}"
        if (itemHeight != -1) {
            val params = holder.itemView.layoutParams
            params.height = itemHeight
            holder.itemView.layoutParams = params
        }
        // The callback is read at click time, so one set after binding still receives picks.
        holder.itemView.setOnClickListener {
            callback?.onPick(country)
        }
    }
}
