/*
 * Turns a list of GoodsOrder into order rows showing the order number, a status label, gift name
 * and variant, points paid, quantity and icon. The status decides which actions a row offers.
 * Statuses 2 and up show "view logistics", only status 2 shows "confirm receipt", and "buy again"
 * is always present. Each action and a whole-row tap go to their own optional callback, receiving
 * the bound position and the order. setData must run before rows appear, and replacing the list
 * rebinds every row.
 */
package com.norbelia.total.adapter.rv

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norbelia.total.R
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.viewholder.RVViewHolder

/**
 * 订单列表。状态 1 待发货、2 待收货、3 已完成；待收货可确认收货，已发货的可查看物流。
 */
class OrderAdapter(private var activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setData, and getItemCount reports 0 while null, so onBindViewHolder only runs
     * once a list is set.
     */
    private var mDataList: List<GoodsOrder>? = null
    private var buyAgainListener: ((Int, GoodsOrder) -> Unit)? = null
    private var confirmReceiptListener: ((Int, GoodsOrder) -> Unit)? = null
    private var viewLogisticsListener: ((Int, GoodsOrder) -> Unit)? = null
    private var orderListener: ((Int, GoodsOrder) -> Unit)? = null

    override fun getItemCount(): Int = mDataList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        return RVViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mDataList!![position]
        val itemView = holder.itemView
        // order_no_s is a format string with one placeholder, filled with out_trade_no.
        itemView.findViewById<TextView>(R.id.tvItemOrderNo)!!.text =
            String.format(activity.getString(R.string.order_no_s), item.out_trade_no)
        // Only 1 and 2 get their own label; every other value, including 0 and 3, shows
        // "completed".
        itemView.findViewById<TextView>(R.id.tvItemOrderStatus)!!.setText(
            when (item.status) {
                1 -> R.string.to_be_delivered
                2 -> R.string.pending_receipt
                else -> R.string.completed
            }
        )
        itemView.findViewById<TextView>(R.id.tvItemOrderName)!!.text = item.name
        itemView.findViewById<TextView>(R.id.tvItemOrderSubName)!!.text = item.sub_name
        // Label, space, then the points paid; for example, a deal_integral of 120 gives the label
        // followed by " 120".
        itemView.findViewById<TextView>(R.id.tvItemOrderIntegral)!!.text =
            activity.getString(R.string.integral_) + " " + item.deal_integral
        // Shows the quantity as, for example, "x 2" for a count of 2.
        itemView.findViewById<TextView>(R.id.tvItemOrderCount)!!.text = "x " + item.count
        // The icon URL is the fixed public host followed by goods_icon_key; an empty key skips the
        // load.
        if (item.goods_icon_key.isNotEmpty()) {
            Glide.with(activity).load("https://qiniu-public.norbelia.com/" + item.goods_icon_key)
                .into(itemView.findViewById<ImageView>(R.id.ivItemOrderIcon)!!)
        }

        val logistics = itemView.findViewById<TextView>(R.id.tvItemOrderLogistics)!!
        // Status 1 (not yet shipped) hides the logistics link; statuses 2 and 3 both show it,
        // because both have a shipment to track.
        logistics.visibility = if (item.status >= 2) View.VISIBLE else View.GONE
        // The lambdas capture the position and order from this bind; a list swap through setData
        // rebinds all rows, so the captured values are refreshed.
        logistics.setOnClickListener { viewLogisticsListener?.invoke(position, item) }

        val confirm = itemView.findViewById<TextView>(R.id.tvItemOrderConfirm)!!
        // Confirm receipt appears only while status is 2; it is hidden once completed or before
        // shipping.
        confirm.visibility = if (item.status == 2) View.VISIBLE else View.GONE
        confirm.setOnClickListener { confirmReceiptListener?.invoke(position, item) }

        itemView.findViewById<TextView>(R.id.tvItemOrderBuyAgain)!!
            .setOnClickListener { buyAgainListener?.invoke(position, item) }
        // Tapping the row outside the buttons reports the order through orderListener.
        itemView.setOnClickListener { orderListener?.invoke(position, item) }
    }

    fun setData(list: List<GoodsOrder>) {
        this.mDataList = list
        notifyDataSetChanged()
    }

    fun setOnItemBuyAgainClickListener(listener: (Int, GoodsOrder) -> Unit) {
        buyAgainListener = listener
    }

    fun setOnItemConfirmReceiptClickListener(listener: (Int, GoodsOrder) -> Unit) {
        confirmReceiptListener = listener
    }

    fun setOnItemViewLogisticsClickListener(listener: (Int, GoodsOrder) -> Unit) {
        viewLogisticsListener = listener
    }

    fun setOnItemOrderClickListener(listener: (Int, GoodsOrder) -> Unit) {
        orderListener = listener
    }
}
