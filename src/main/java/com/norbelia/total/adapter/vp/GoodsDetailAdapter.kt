/*
 * Pages a gift's pictures in a ViewPager, one full-size, centre-cropped ImageView per picture key
 * loaded from the public image host. setData rebuilds the key list from the gift's publicity_map
 * and notifies the pager. Because getItemPosition always returns POSITION_NONE, every existing
 * page is dropped and recreated on each notify.
 */
package com.norbelia.total.adapter.vp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.norbelia.total.bean.GoodsList

/**
 * 商品详情顶部的图片轮播：publicity_map 里用 "|" 分隔的每张图一页。
 */
class GoodsDetailAdapter(private val activity: Activity) : PagerAdapter() {

    private val mImages = ArrayList<String>()

    fun setData(data: GoodsList) {
        mImages.clear()
        // Empty segments are dropped, so "a|b||c" gives three pages (a, b, c) and an empty
        // publicity_map gives none.
        data.main.publicity_map.split("|").filter { it.isNotEmpty() }.forEach { mImages.add(it) }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = mImages.size

    /**
     * instantiateItem returns the ImageView itself as the page key, so identity comparison is
     * enough here.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(activity)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(activity).load("https://qiniu-public.norbelia.com/" + mImages[position]).into(imageView)
        // The page fills the pager in both directions; destroyItem removes this same view.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Without this, the pager would keep old pages after setData and show stale pictures.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
