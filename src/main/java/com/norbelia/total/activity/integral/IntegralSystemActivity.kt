/*
 * Acts as the points hub, where each card opens a related screen and the top bar closes this one.
 * The activity keeps no state beyond its view binding. On screens where UmUtils.isHuaWei() is
 * false and AnGuoAds.canUseAd() is true, it also shows the gift card and loads a banner ad into
 * flAds.
 */
package com.norbelia.total.activity.integral

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.norbelia.total.activity.base.AGTranslucentThemeActivity
import com.norbelia.total.activity.goods.GiftExchangeActivity
import com.norbelia.total.activity.order.AGOrderListActivity
import com.norbelia.total.activity.receipt.ReceiptListActivity
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.databinding.ActivityIntegralSystemBinding
import com.norbelia.total.utils.AGPageUtils
import com.norbelia.total.utils.UmUtils

class IntegralSystemActivity : AGTranslucentThemeActivity() {

    private val TAG = "IntegralSystemActivity"

    lateinit var binding: ActivityIntegralSystemBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntegralSystemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }


    private fun initData() {
        // Tapping the top area finishes this activity, which returns to whichever screen started
        // it.
        binding.llTop.setOnClickListener { finish() }

        binding.cvAiGift.setOnClickListener {
            startActivity(Intent(this, GiftExchangeActivity::class.java))
        }

        binding.cvAiPointsDetail.setOnClickListener {
            startActivity(Intent(this, IntegralDetailActivity::class.java))
        }

        binding.cvIntegral.setOnClickListener {
            startActivity(Intent(this, IntegralActivity::class.java))
        }
        binding.cvAiShippingAddress.setOnClickListener {
            startActivity(Intent(this, ReceiptListActivity::class.java))
        }
        binding.cvAiOrderList.setOnClickListener {
            startActivity(Intent(this, AGOrderListActivity::class.java))
        }
        binding.cvAiExchangeVip.setOnClickListener {
            AGPageUtils.openExchangeVip(this)
        }
        binding.cvAiWithDraw.setOnClickListener {
            AGPageUtils.openWithDraw(this)
        }
        // Both checks must pass: this is the only place cvAiGift is made visible, although its
        // click listener above is set in every case.
        if (!UmUtils.isHuaWei()){
            if (AnGuoAds.canUseAd()) {
                binding.cvAiGift.visibility = View.VISIBLE
                // The banner goes into flAds at its default height.
                AnGuoAds.bannerAd(this, binding.flAds)
            }
        }

    }


}
