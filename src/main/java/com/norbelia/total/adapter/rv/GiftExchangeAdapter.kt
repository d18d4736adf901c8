/*
 * Lists goods for gift exchange as cards with an image, a name, a price and a sold count, and
 * passes a tapped card's position and goods to a listener. setData swaps the whole list and
 * redraws it. The listener must be set before any tap, because the click handler dereferences it
 * with !!.
 */
package com.norbelia.total.adapter.rv

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.R
import com.norbelia.total.bean.Goods
import com.norbelia.total.databinding.ItemGiftExchangeBinding
import com.norbelia.total.utils.GoodsUtils
import com.norbelia.total.viewholder.RVViewHolder
import com.bumptech.glide.Glide
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class GiftExchangeAdapter(private var activity:Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mDataList: ArrayList<Goods>? = null
    var listener : ((Int, Goods) -> Unit) ?= null

    /**
     * Rounds half-up to exactly two decimals, e.g. 0.125 gives "0.13" and 3.0 gives "3.00".
     */
    fun format1(d: Double): String {
        val bigDecimal = BigDecimal(d).setScale(2, RoundingMode.HALF_UP)
        return bigDecimal.toString()
    }

    override fun getItemCount(): Int {
        return if (mDataList == null) 0 else mDataList!!.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val bind = ItemGiftExchangeBinding.bind(holder.itemView)

        val goods = mDataList!![position]
        bind.parentView.setOnClickListener { listener!!.invoke(position,goods) }
        val picture = goods.publicity_map
        // Only the first "|"-separated entry of the picture field is loaded from the public image
        // host; a null or empty field leaves the ImageView untouched.
        if (!(picture == null || picture.isEmpty())) {
            val split = picture.split("|")

            val url = "https://qiniu-public.norbelia.com/${split[0]}"
            Glide.with(activity).load(url).into(bind.ivIGE)
        }
        bind.tvIGEName.text = goods.name
        // The shown price is whatever GoodsUtils.getRealPrice derives from lowest_price and the
        // goods, printed with toString.
        var realprice = GoodsUtils.getRealPrice(goods.lowest_price,goods)

        bind.tvIGEPrice.text = realprice.toString()
        bind.tvButCount.text =  String.format(activity.resources.getString(R.string.sold_by_),goods.buy_count)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = ItemGiftExchangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RVViewHolder(inflate.root)
    }

    fun setData(list: ArrayList<Goods>) {
        this.mDataList = list
        notifyDataSetChanged()
    }

    /**
     * 设置item的点击事件
     */

    fun setOnItemClickListener(listener: (Int, Goods) -> Unit) {

        this.listener = listener

    }
}
