/*
 * Shows a paged, pull-to-refresh list of orders filtered by a status index fixed at creation, and
 * lets each row reopen its goods, confirm receipt, view logistics or open order details. On each
 * onStart it builds a fresh adapter, wires the row callbacks and refresh listeners, then loads
 * page 1. Later pages are appended through loadData, which keeps mDataList and mPage in step and
 * closes the refresh layout's refresh or load-more state on every result. The view model is shared
 * with the host activity.
 */
package com.norbelia.total.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.toast.Toaster

import com.norbelia.total.R
import com.norbelia.total.activity.express.ExpressActivity
import com.norbelia.total.activity.goods.GoodsDetailActivity
import com.norbelia.total.activity.order.OrderDetailActivity
import com.norbelia.total.adapter.rv.OrderAdapter
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.databinding.FragmentOrderBinding
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.viewmodel.AGGoodsViewModel

class OrderFragment : Fragment() {

    lateinit var binding: FragmentOrderBinding
    lateinit var adapter: OrderAdapter

    val mDataList = ArrayList<GoodsOrder>()
    /**
     * Page number sent with the next request. It is reset to 1 on reload and raised only after a
     * non-empty page arrives, so an empty or failed fetch asks for the same page again.
     */
    var mPage = 1
    val mAGGoodsViewModel: AGGoodsViewModel by activityViewModels()

    companion object {
        // Stores type under "index", which loadData reads back through requireArguments and sends
        // as query_status. A fragment built without arguments would throw there.
        fun newInstance(type: Int): OrderFragment {

            val args = Bundle()
            args.putInt("index", type)
            val fragment = OrderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Because setup runs here rather than in onCreateView, coming back from any activity started
     * by a row replaces the adapter and reloads from page 1.
     */
    override fun onStart() {
        super.onStart()
        initData()
    }

    private fun initAdapter() {

        adapter.setOnItemBuyAgainClickListener { _, item ->

            mAGGoodsViewModel.queryGoodsDetail(id = item.goods_id, onSuccess = {
                val data = it.main
                if (data.id == 0L) {
                    // Reached when the returned main record has id 0, which is read as the goods
                    // being removed, so the detail screen is not opened.
                    Toaster.show(getString(R.string.goods_removed))
                    return@queryGoodsDetail
                }
                val intent = Intent(requireContext(), GoodsDetailActivity::class.java)
                intent.putExtra("data", data)
                startActivity(intent)
            }, onError = {
                Toaster.show(it)
            })
        }

        adapter.setOnItemConfirmReceiptClickListener { _, item ->
            val deviceId = DeviceUtils.getUniqueDeviceId(requireContext())
            // On success the order's status is set to 3 locally and the whole list is redrawn,
            // instead of fetching it again.
            mAGGoodsViewModel.confirmOrder(item.id, deviceId, {
                item.status = 3
                adapter.notifyDataSetChanged()
            }, {
                Toaster.show(it)
            })
        }
        adapter.setOnItemViewLogisticsClickListener { _, item ->
            val intent = Intent(requireContext(), ExpressActivity::class.java)
            intent.putExtra("data", item)
            startActivity(intent)
        }
        adapter.setOnItemOrderClickListener { _, item ->
            val intent = Intent(requireContext(), OrderDetailActivity::class.java)
            intent.putExtra("data", item)
            startActivity(intent)
        }
    }

    /**
     * Order matters: the adapter must exist before initAdapter attaches listeners and before
     * initRefresh's first loadData calls setData.
     */
    private fun initData() {
        adapter = OrderAdapter(requireActivity())
        binding.mAIDRv.layoutManager = LinearLayoutManager(requireContext())
        binding.mAIDRv.adapter = adapter
        initAdapter()
        initRefresh()
    }

    private fun initRefresh() {
        // Clears a no-more-data state left by an earlier load, so that load-more works again after
        // the list restarts.
        binding.mAIDRefreshLayout.resetNoMoreData()

        binding.mAIDRefreshLayout.setEnableLoadMore(true)
        binding.mAIDRefreshLayout.setOnLoadMoreListener {
            loadData(false, false)
        }
        binding.mAIDRefreshLayout.setOnRefreshListener {
            loadData(true, true)
        }

        loadData(reload = true, isRefresh = true)
    }

    /**
     * reload decides whether the list and page are cleared, and isRefresh decides which layout
     * state is finished. With index 2 on the first page, the body is search = {query_status: 2},
     * page = 1, plus the device id.
     */
    private fun loadData(reload: Boolean, isRefresh: Boolean) {
        if (reload) {
            mPage = 1
            mDataList.clear()
        }
        val uniqueDeviceId =
            com.norbelia.total.utils.DeviceUtils.getUniqueDeviceId(requireContext())
        val index = requireArguments().getInt("index")


        val search = mutableMapOf<String, Any>()
        search["query_status"] = index

        val jsonObject = mutableMapOf<String, Any>()
        jsonObject["search"] = search
        jsonObject["page"] = mPage
        jsonObject["device_unique_id"] = uniqueDeviceId

        mAGGoodsViewModel.getAllOrder(
            data = jsonObject, onSuccess = {
                if (it.isNullOrEmpty()) {
                    if (isRefresh) {
                        binding.mAIDRefreshLayout.finishRefresh(false)
                    } else {
                        binding.mAIDRefreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    // The animated empty state appears only when nothing is listed at all. If rows
                    // are already listed, a toast says that there is no more data.
                    if (mDataList.isEmpty()) {
                        binding.emptyStateSample.showWithAnimation(
                            android.R.anim.slide_in_left,
                            OvershootInterpolator()
                        )
                    } else {
                        Toaster.show(R.string.mo_more_data)
                    }

                    // This still runs on an empty result, so a reload that cleared mDataList also
                    // empties the visible list.
                    adapter.setData(mDataList)
                    return@getAllOrder
                }
                mDataList.addAll(it)
                mPage++
                adapter.setData(mDataList)
                binding.emptyStateSample.visibility = View.GONE


                if (isRefresh) {
                    binding.mAIDRefreshLayout.finishRefresh()
                } else {
                    binding.mAIDRefreshLayout.finishLoadMore()
                }

            },
            onError = { errorMessage ->
                if (isRefresh) {
                    binding.mAIDRefreshLayout.finishRefresh(false)
                } else {
                    // A failed load-more is closed the same way as an exhausted one.
                    binding.mAIDRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                Toaster.show(errorMessage)
            }
        )
    }
}
