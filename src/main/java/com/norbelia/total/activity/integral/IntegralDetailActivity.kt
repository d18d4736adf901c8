/*
 * Shows the points history as a paged list in a pull-to-refresh RecyclerView, fetched through
 * AGIntegralViewModel with the device id, package name and app name. onCreate sets up the binding
 * and toolbar, then initData creates the adapter before the refresh and load-more listeners are
 * wired. loadData is the single path for both gestures, and mDataList and mPage hold the paging
 * state they share. Each non-empty answer appends a page and moves mPage on. An empty answer
 * either fails the refresh or stops further load-more, and shows the empty state only when no rows
 * are held.
 */
package com.norbelia.total.activity.integral

import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.norbelia.total.R
import com.norbelia.total.adapter.rv.IntegralDetailAdapter
import com.norbelia.total.bean.IntegralHistory
import com.norbelia.total.databinding.ActivityToolbarRefreshRecyclerviewBinding
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.view.round.RoundTextView
import com.norbelia.total.viewmodel.AGIntegralViewModel

import dagger.hilt.android.AndroidEntryPoint

import com.hjq.toast.Toaster

@AndroidEntryPoint
class IntegralDetailActivity : Hilt_IntegralDetailActivity() {

    private lateinit var binding: ActivityToolbarRefreshRecyclerviewBinding

    val agIntegralViewModel by viewModels<AGIntegralViewModel>()

    val mDataList = ArrayList<IntegralHistory>()
    /**
     * Next page to request: it starts at 1 and each non-empty answer adds one, so after pages 1
     * and 2 have arrived it is 3.
     */
    var mPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToolbarRefreshRecyclerviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbarTitle = R.string.points_details
        val toolbar: Toolbar = binding.tbAID
        ToolbarUtils.setToobar(toolbarTitle, toolbar, this)

        initData()
    }

    private fun initData() {
        // adapter is lateinit, so it must be assigned here, before initAdapter and the loadData
        // callbacks use it, or they throw UninitializedPropertyAccessException.
        adapter = IntegralDetailAdapter(this)
        binding.mAIDRv.layoutManager = LinearLayoutManager(this)
        binding.mAIDRv.adapter = adapter
        initAdapter()
        initRefresh()
    }

    private fun initRefresh() {
        binding.mAIDRefreshLayout.autoRefresh()
        binding.mAIDRefreshLayout.setEnableLoadMore(true)
        // Load-more passes clean = false, so the held rows stay and the current mPage, the next
        // unseen page, is requested.
        binding.mAIDRefreshLayout.setOnLoadMoreListener {
            loadData(false, false)
        }
        binding.mAIDRefreshLayout.setOnRefreshListener {
            loadData(true, true)
        }
        // Starts the first page at once with clean set, so the list begins empty and mPage is 1.
        loadData(true, true)
    }

    /**
     * clean resets the list and paging before the request, and isRefresh picks which finish call
     * ends the gesture on the refresh layout.
     */
    private fun loadData(clean: Boolean, isRefresh: Boolean) {
        if (clean) {
            mPage = 1
            mDataList.clear()
        }
        showLoading()
        val deviceId = DeviceUtils.getUniqueDeviceId(this)
        val packageId = this.packageName
        val appName = DeviceUtils.getAppName(this)
        // the page size is left at its default
        agIntegralViewModel.getIntegralHistoryList(
            deviceId,
            packageId,
            appName,
            mPage,
            onSuccess = { data: List<IntegralHistory>? ->
                dismissLoading()
                if (data.isNullOrEmpty()) {
                    // An empty page on refresh ends the refresh as failed, while on load-more it
                    // marks the end, so the layout stops asking for pages.
                    if (isRefresh) {
                        binding.mAIDRefreshLayout.finishRefresh(false)
                    } else {
                        binding.mAIDRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // The empty state appears only when nothing is held; for example, an empty
                    // page 3 after two full pages keeps those rows and shows a toast instead.
                    if (mDataList.isEmpty()) {
                        binding.emptyStateSample.enterDown(
                            android.R.anim.slide_in_left,
                            OvershootInterpolator()
                        )
                    } else {
                        Toaster.show(R.string.mo_more_data)
                    }
                    // Passing the list even when empty makes the adapter drop rows cleared by a
                    // clean load that then got nothing back.
                    adapter.setData(mDataList)
                    return@getIntegralHistoryList
                }
                // A page 1 answer replaces the list: the opening's two page 1 requests (the direct
                // load and autoRefresh's) may both be answered.
                if (clean) {
                    mDataList.clear()
                    mPage = 1
                }
                mDataList.addAll(data)
                mPage++
                adapter.setData(mDataList)
                binding.emptyStateSample.visibility = View.GONE
                if (isRefresh) {
                    binding.mAIDRefreshLayout.finishRefresh()
                } else {
                    binding.mAIDRefreshLayout.finishLoadMore()
                }
            }) {
            dismissLoading()
            // A failure leaves mDataList and mPage as they were, and load-more can try again.
            if (isRefresh) {
                binding.mAIDRefreshLayout.finishRefresh(false)
            } else {
                binding.mAIDRefreshLayout.finishLoadMore(false)
            }
            Toaster.show(it)
        }
    }

    private fun initAdapter() {
        adapter.setOnItemClickListener(object : IntegralDetailAdapter.OnItemClickListener {

            override fun onClickItem(position: Int, data: IntegralHistory) {
            }

            override fun onClickDownBtn(
                position: Int,
                data: IntegralHistory,
                btnDown: RoundTextView
            ) {
            }

        })
    }

    lateinit var adapter: IntegralDetailAdapter


    override fun onDestroy() {
        super.onDestroy()
    }


}
