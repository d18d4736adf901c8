/*
 * A variant of the user list with the same approval check, paging and empty-state handling as
 * RecommendFragment. Here, each request passes the signed-in user's work_address to
 * Net().getUserList instead of an empty string. initData builds the adapter, makes a row tap open
 * PreviewUserInfoActivity, connects refresh and load-more to loadData and starts the user info
 * load. From then on, the view model's user-info emissions drive loadData(true). The page counter
 * and the adapter's rows are the state shared across calls.
 */
package com.norbelia.love.activity.ui.recommend

import com.norbelia.love.adapter.RecommentAdapter
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.Net
import com.norbelia.love.base.BaseLazyFragment2
import com.norbelia.love.R
import com.norbelia.love.activity.PreviewUserInfoActivity
import com.norbelia.love.bean.UserInfo
import com.norbelia.total.utils.LL
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.passport.PassportManager
import com.hjq.toast.Toaster
import com.norbelia.love.activity.ui.my.MyViewModel

class SameCityFragment : BaseLazyFragment2() {
    lateinit var mRvFH: RecyclerView
    lateinit var mSrlFH: SmartRefreshLayout
    lateinit var tvFhTips: TextView
    lateinit var llEmptyStateLayout: LinearLayout

    private val viewModel by lazy {
        ViewModelProvider(this).get(
            MyViewModel::class.java
        )
    }

    /**
     * This is 0 until the first refresh sets it to 1. A non-empty answer to page 1 moves it to 2,
     * while an empty answer or a failure leaves it as it is.
     */
    private var page = 0
    private lateinit var mAdapter: RecommentAdapter
    private val tag = "SameCityFragment"

    @SuppressLint("SetTextI18n")
    private fun showEmptyTipFor(pronoun: String) {
        // This looks at all the adapter's rows, not the latest page, so a filled list whose last
        // load-more came back empty keeps the tip hidden.
        if (mAdapter.getData().isEmpty()) {
            llEmptyStateLayout.visibility = View.VISIBLE
            tvFhTips.text = String.format(getString(R.string.list_mo_more_data), pronoun)
        } else {
            llEmptyStateLayout.visibility = View.GONE
        }
    }

    fun loadData(refresh: Boolean) {
        val userInfo = PassportManager.getInstance().userInfo
        val pm = PassportManager.getInstance()
        val pronoun = pm.getPronoun(requireContext())
        // Only status 4 gets the list; other states show a tip instead
        val isUserApproved = userInfo != null && userInfo.status == 4
        if (!isUserApproved) {
            llEmptyStateLayout.visibility = View.VISIBLE
            // With no user this falls to 0. Every status except 5 and 6 still shows the layout but
            // leaves the tip text unchanged.
            when (userInfo?.status ?: 0) {
                5 -> {
                    tvFhTips.text = String.format(getString(R.string.reviewing), pronoun)
                }

                6 -> {
                    tvFhTips.text = getString(R.string.review_failed)
                }
            }

            LL.e(tag, "status=" + userInfo?.status)
            return
        }
        if (refresh) {
            mAdapter.clear()
            page = 1
        }
        Net().getUserList(
            page,
            userInfo!!.work_address, { newData ->
                if (newData.size == 0) {
                    Toaster.show(R.string.no_more_data)
                    mSrlFH.finishRefresh()
                    mSrlFH.finishLoadMore(false)
                    // This marks the footer as having no more data, in addition to ending the
                    // refresh and load-more animations.
                    mSrlFH.finishLoadMoreWithNoMoreData()
                    showEmptyTipFor(pronoun)
                    return@getUserList
                }
                // A page 1 answer replaces the list: an earlier refresh's answer may already be in it.
                if (refresh) { mAdapter.clear(); page = 1 }
                mAdapter.addData(ArrayList(newData))
                showEmptyTipFor(pronoun)
                page++
                mSrlFH.finishRefresh(); mSrlFH.finishLoadMore(true)
            },
            {
                // Errors are printed and shown as a toast with their message. Passing false
                // reports an unsuccessful finish to both refresh and load-more.
                it.printStackTrace()
                Toaster.show(it.message)
                mSrlFH.finishRefresh(false)
                mSrlFH.finishLoadMore(false)
            });
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This inflates the same layout as RecommendFragment and binds the four lateinit views
        // that initData and loadData use.
        val view = inflater.inflate(R.layout.fragment_recommend, container, false)
        mRvFH = view.findViewById(R.id.mRvFH)
        mSrlFH = view.findViewById(R.id.mSrlFH)
        tvFhTips = view.findViewById(R.id.tvFhTips)
        llEmptyStateLayout = view.findViewById(R.id.llEmptyStateLayout)
        return view
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recommend
    }

    override fun initView() {}
    override fun initData() {

        // Tapping the empty-state area reloads from page 1, reading the user's status and
        // work_address again.
        llEmptyStateLayout.setOnClickListener { loadData(true) }
        mAdapter = RecommentAdapter().apply {
            setOnItemClickListener(object : RecommentAdapter.OnMyItemClickListener {
                override fun onItemClick(position: Int, userInfo: UserInfo, view: View) {
                    val intent = Intent(
                        getContext(),
                        PreviewUserInfoActivity::class.java
                    ).apply {
                        putExtra("userInfo", userInfo)
                    }
                    // The tapped row's view becomes a shared element named logo in the scene
                    // transition.
                    startActivity(
                        intent, ActivityOptions.makeSceneTransitionAnimation(
                            activity, view, "logo"
                        ).toBundle()
                    )
                }
            })
        }
        mRvFH.layoutManager = LinearLayoutManager(context)
        mRvFH.adapter = mAdapter

        mSrlFH.apply {
            setEnableLoadMore(true)
            setOnLoadMoreListener { loadData(false) }
            setOnRefreshListener { loadData(true) }
        }
        viewModel.loadUserInfo()
        // Observed after the adapter exists. Each user-info emission reloads from page 1, because approval status gates the list.
        viewModel.getUserInfoData().observe(viewLifecycleOwner) {
            loadData(true)
        }
    }
}
