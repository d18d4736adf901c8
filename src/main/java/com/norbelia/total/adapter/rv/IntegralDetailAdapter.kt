/*
 * Lists points history entries, each showing subject, app name, time, a signed and colored amount,
 * and the running total. Row taps are forwarded to an OnItemClickListener. setData replaces the
 * list and redraws every row, while refreshAdapter redraws only the row whose package_name
 * matches. The operation code picks both the sign and the color of the amount.
 */
package com.norbelia.total.adapter.rv

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.bean.IntegralHistory
import com.norbelia.total.databinding.ItemDetailIntegralBinding
import com.norbelia.total.view.round.RoundTextView
import com.norbelia.total.viewholder.RVViewHolder
import com.norbelia.total.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class IntegralDetailAdapter(private var activity:Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * 普通item点击事件
     */
    private var mOnNormalItemClickListener: OnItemClickListener? = null

    private var mDataList: ArrayList<IntegralHistory>? = null

    fun format1(d: Double): String {
        val bigDecimal = BigDecimal(d).setScale(2, RoundingMode.HALF_UP)
        return bigDecimal.toString()
    }

    override fun getItemCount(): Int {
        return if (mDataList == null) 0 else mDataList!!.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val bind = ItemDetailIntegralBinding.bind(holder.itemView)

        val integralHistory = mDataList!![position]

        bind.tvIOATitle.text = integralHistory.subject
        bind.tvIOAAppName.text = integralHistory.app_name

        bind.tvIDITime.text = integralHistory.created_time.toString()

        // Operation 1 is income (color_26a69a, "+") and 2 is expense (red, "-"); -1, 3 or any
        // other code is grey with no sign. For example, operation 2 with fraction 50 shows "- 50"
        // in red, and an unsigned amount starts with a space.
        val color = when (integralHistory.operation) {
            -1, 3 -> R.color.color_666666
            1 -> R.color.color_26a69a//收入
            2 -> R.color.color_red//支出
            else -> R.color.color_666666
        }

        val numtext = when (integralHistory.operation) {
            2 -> "-" //支出
            1 -> "+"
            else -> {""}

        }
        bind.tvIDIIntegral.setTextColor(activity.resources.getColor(color))
        bind.tvIDIIntegral.text = numtext + " " + integralHistory.fraction


        bind.tvIDITotalIntegral.text = integralHistory.total_fraction.toString()

        // The listener is read at click time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener {
            if (mOnNormalItemClickListener != null)
                mOnNormalItemClickListener!!.onClickItem(position, integralHistory)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflate = ItemDetailIntegralBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RVViewHolder(inflate.root)

    }

    /**
     * Every entry is scanned, so the last match wins; with no match, refreshPosition stays -1 and
     * is passed to notifyItemChanged as is.
     */
    fun refreshAdapter(packageName: String) {
        var refreshPosition = -1
        mDataList?.forEachIndexed { index, item ->
            if (packageName == item.package_name) {
                refreshPosition = index
            }
        }
        notifyItemChanged(refreshPosition)
    }

    fun setData(list: ArrayList<IntegralHistory>) {
        this.mDataList = list
        notifyDataSetChanged()
    }

    /**
     * 设置item的点击事件
     */

    fun setOnItemClickListener(mOnNormalItemClickListener: OnItemClickListener?) {

        // A null argument is ignored, so once a listener is set it cannot be cleared through this
        // method.
        if (mOnNormalItemClickListener != null) {
            this.mOnNormalItemClickListener = mOnNormalItemClickListener
        }

    }

    interface OnItemClickListener {
        /**
         * 点击整体 Item
         */
        fun onClickItem(position: Int, item: IntegralHistory)

        /**
         * 点击下载
         */
        fun onClickDownBtn(position: Int, item: IntegralHistory, downLabel: RoundTextView)
    }


    companion object {
        private const val TAG = "OtherAppAdapter"
    }
}
