/*
 * Shows a list of Receipt addresses, each with name, phone, full address and a "default" badge
 * when check equals 1. Edit and delete buttons are always present. A "use" button and a
 * use-on-row-tap behaviour appear only while useShow is on, which switches the list into a picker.
 * Callbacks receive the bound position and the Receipt. setData and setUseShow each trigger a full
 * rebind, so both the rows and the picker mode stay in step with the current fields.
 */
package com.norbelia.total.adapter.rv

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.R
import com.norbelia.total.bean.Receipt
import com.norbelia.total.viewholder.RVViewHolder

/**
 * 收货地址列表。check == 1 为默认地址；useShow 为 true 时每行多一个"使用"按钮。
 */
class ReceiptAdapter(private var activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setData; getItemCount returns 0 meanwhile, so binding never reads a null list.
     */
    private var mDataList: List<Receipt>? = null
    private var useShow = false
    private var deleteListener: ((Int, Receipt) -> Unit)? = null
    private var useListener: ((Int, Receipt) -> Unit)? = null
    private var editListener: ((Int, Receipt) -> Unit)? = null

    override fun getItemCount(): Int = mDataList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_receipt, parent, false)
        return RVViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mDataList!![position]
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tvItemReceiptName)!!.text = item.name
        itemView.findViewById<TextView>(R.id.tvItemReceiptPhone)!!.text = item.phone
        // Region and street are joined with a single space, for example a region of "A B C" and an
        // address of "No. 1" give "A B C No. 1".
        itemView.findViewById<TextView>(R.id.tvItemReceiptAddress)!!.text =
            item.province_city_district + " " + item.address
        // Only check == 1 shows the badge; any other value hides it.
        itemView.findViewById<TextView>(R.id.tvItemReceiptDefault)!!.visibility =
            if (item.check == 1) View.VISIBLE else View.GONE

        val use = itemView.findViewById<TextView>(R.id.tvItemReceiptUse)!!
        use.visibility = if (useShow) View.VISIBLE else View.GONE
        // Visibility and the row click below both read useShow at bind time, which is why
        // setUseShow rebinds every row.
        use.setOnClickListener { useListener?.invoke(position, item) }
        itemView.findViewById<TextView>(R.id.tvItemReceiptEdit)!!
            .setOnClickListener { editListener?.invoke(position, item) }
        // Delete only reports the row; removing it is left to the listener, followed by a fresh
        // setData.
        itemView.findViewById<TextView>(R.id.tvItemReceiptDelete)!!
            .setOnClickListener { deleteListener?.invoke(position, item) }
        // 选择模式下点整行也是"使用"
        itemView.setOnClickListener { if (useShow) useListener?.invoke(position, item) }
    }

    /**
     * Switches picker mode on or off for all rows at once through a full rebind.
     */
    fun setUseShow(show: Boolean) {
        this.useShow = show
        notifyDataSetChanged()
    }

    fun setData(list: List<Receipt>) {
        this.mDataList = list
        notifyDataSetChanged()
    }

    fun setOnItemDeleteClickListener(listener: (Int, Receipt) -> Unit) {
        deleteListener = listener
    }

    fun setOnItemUseClickListener(listener: (Int, Receipt) -> Unit) {
        useListener = listener
    }

    fun setOnItemEditClickListener(listener: (Int, Receipt) -> Unit) {
        editListener = listener
    }
}
