/*
 * Shows sub-goods as a single-choice row of checkable text tabs and reports the chosen item to a
 * caller-supplied listener. setData replaces the list and redraws every row. Tapping an in-stock
 * tab records its position in mPosition, fires the listener, then rebinds all rows so only that
 * row stays checked. Tapping an out-of-stock tab shows a toast instead and never selects it; such
 * tabs are also drawn in a muted text color.
 */
package com.norbelia.total.adapter.rv

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.bean.SubGoods
import com.norbelia.total.databinding.ItemSingleTextBinding
import com.norbelia.total.utils.LL
import com.norbelia.total.viewholder.RVViewHolder

class FlowSingleTextAdapter(private var activity:Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mDataList: List<SubGoods>? = null
    var listener: ((Int, SubGoods) -> Unit)? = null
    private val TAG = "FlowSingleTextAdapter"

    /**
     * -1 means no tab is selected, since no row position can equal it when isChecked is computed
     * in onBindViewHolder.
     */
    private var mPosition = -1

    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }


    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bind = ItemSingleTextBinding.bind(holder.itemView)
        // mDataList is non-null by the time rows are bound, because getItemCount reports 0 until
        // setData has run.
        val good = mDataList!![position]
        bind.itemtab.text = good.name
        bind.itemtab.setOnClickListener {
            if (good.stock==0){
                Toaster.show(activity.getString(R.string.inventory_shortage))
                return@setOnClickListener
            }
            mPosition = position
            listener?.invoke(position, good)
            // Full refresh rather than a single-item change, so the previously checked row is also
            // rebound and loses its check.
            notifyDataSetChanged()
        }

        bind.itemtab.isChecked = position == mPosition

        if (good.stock == 0){
            bind.itemtab.setTextColor(activity.resources.getColor(R.color.color_d5d5d5))
            bind.itemtab.background =
                activity.resources.getDrawable(R.drawable.shape_radius_5_color_f9f8f9)
        } else {
            // A recycled view may come from an out-of-stock item: the layout's look comes back.
            bind.itemtab.setTextColor(activity.resources.getColor(R.color.color_black))
            bind.itemtab.background =
                activity.resources.getDrawable(R.drawable.shape_radius_5_color_f9f8f9)
        }

        LL.e(TAG, " bind.itemtab.isEnabled: ${bind.itemtab.isEnabled},position:${position}")

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = ItemSingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RVViewHolder(inflate.root)
    }

    fun setData(list: List<SubGoods>) {
        this.mDataList = list
        notifyDataSetChanged()
    }

    /**
     * 设置item的点击事件
     */

    fun setOnItemClickListener(listener: (Int, SubGoods) -> Unit) {

        this.listener = listener

    }
}
