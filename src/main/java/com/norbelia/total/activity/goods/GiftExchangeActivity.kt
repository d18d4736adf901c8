/*
 * Lists goods in a two-column staggered grid with pull-to-refresh and paged load-more. onCreate
 * inflates the binding and sets the toolbar, then initData creates and attaches the adapter, makes
 * item taps open the detail screen with the tapped Goods, and starts the first load. Every fetch
 * goes through loadData. It shares mPage and mDataList across calls, resetting both on refresh and
 * appending on load-more, and each result hands the whole accumulated list to the adapter.
 */
package com.norbelia.total.activity.goods

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.adapter.rv.GiftExchangeAdapter
import com.norbelia.total.bean.Goods
import com.norbelia.total.databinding.ActivityToolbarRefreshRecyclerviewBinding
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGGoodsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 礼物兑换
 */
@AndroidEntryPoint
class GiftExchangeActivity : Hilt_GiftExchangeActivity() {
    val agGoodsViewModel: AGGoodsViewModel by viewModels()
    private lateinit var binding: ActivityToolbarRefreshRecyclerviewBinding
    val mDataList = ArrayList<Goods>()
    /**
     * Next page to request: it starts at 1 and advances only after a non-empty page, so after
     * pages 1 and 2 have loaded it is 3.
     */
    var mPage = 1
    lateinit var adapter: GiftExchangeAdapter


    private fun initAdapter() {
        adapter.setOnItemClickListener { position, goods: Goods ->
            val intent = Intent(this, GoodsDetailActivity::class.java)
            intent.putExtra("data", goods)
            startActivity(intent)
        }
    }

    private fun initData() {
        // The adapter must exist before initAdapter registers its click listener.
        adapter = GiftExchangeAdapter(this)
        binding.mAIDRv.layoutManager = StaggeredGridLayoutManager(2,
            StaggeredGridLayoutManager.VERTICAL)
        binding.mAIDRv.adapter = adapter
        initAdapter()
        initRefresh()
    }

    private fun initRefresh() {
        binding.mAIDRefreshLayout.apply {
            // Clears any earlier no-more-data state so load-more can fire again.
            this.resetNoMoreData()
            this.setEnableLoadMore(true)
            this.setOnLoadMoreListener { loadData(false, false) }
            this.setOnRefreshListener { loadData(true, true) }
        }
        // The first load counts as a refresh, so page 1 is fetched into an empty list.
        loadData(true, true)
    }

    private fun loadData(reset: Boolean, isRefresh: Boolean) {

        // Clearing happens before the request, so a refresh replaces the list rather than
        // appending to it.
        if (reset) {
            this.mPage = 1
            mDataList.clear()
        }
        showLoading()
        agGoodsViewModel.getAllGoods(this.mPage, onSuccess = { goodsList ->
            dismissLoading()
            if (goodsList.isNullOrEmpty()) {
                // A null or empty page marks a refresh as failed, and on load-more it marks the
                // end of the data so no further load-more fires.
                if (isRefresh)
                    binding.mAIDRefreshLayout.finishRefresh(false)
                else
                    binding.mAIDRefreshLayout.finishLoadMoreWithNoMoreData()
                // The empty-state view appears only when nothing has loaded; otherwise the user
                // just sees a no-more-data toast.
                if (mDataList.isEmpty()) {
                    binding.emptyStateSample.showWithAnimation(android.R.anim.slide_in_left,
                        OvershootInterpolator())
                } else {
                    Toaster.show(R.string.mo_more_data)
                }
                adapter.setData(mDataList)
                return@getAllGoods
            }
            mDataList.addAll(goodsList)
            mPage++
            adapter.setData(mDataList)
            binding.emptyStateSample.visibility = View.GONE
            if (isRefresh)
                binding.mAIDRefreshLayout.finishRefresh()
            else
                binding.mAIDRefreshLayout.finishLoadMore()

        }, onError = {
            dismissLoading()
            if (isRefresh)
                binding.mAIDRefreshLayout.finishRefresh(false)
            else
                binding.mAIDRefreshLayout.finishLoadMoreWithNoMoreData()
            Toaster.show(it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToolbarRefreshRecyclerviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setToobar(R.string.exchange_gifts, binding.tbAID, this)

        initData()
    }
}
