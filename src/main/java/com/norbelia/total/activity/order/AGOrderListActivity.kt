/*
 * Shows orders on four tabs (all, to be delivered, pending receipt, completed), each backed by its
 * own OrderFragment created with that tab's index. onCreate inflates the view binding before
 * calling initData. initData builds the titles and fragments in matching order, hands both to
 * OrderFragmentAdapter, and links the TabLayout to the ViewPager.
 */
package com.norbelia.total.activity.order

import android.os.Bundle
import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import com.norbelia.total.R
import com.norbelia.total.adapter.fragment.OrderFragmentAdapter
import com.norbelia.total.databinding.ActivityListAgorderBinding
import com.norbelia.total.fragment.OrderFragment
import com.norbelia.total.utils.ToolbarUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AGOrderListActivity : Hilt_AGOrderListActivity() {

    lateinit var binding: ActivityListAgorderBinding
    private var tabs = mutableListOf<String>()
    private val tabFragmentList: MutableList<OrderFragment> = ArrayList()

    private fun initData() {
        ToolbarUtils.setToobar(R.string.my_order, binding.agToolbar, this)
        tabs = mutableListOf<String>(
            resources.getString(R.string.all),
            resources.getString(R.string.to_be_delivered),
            resources.getString(R.string.pending_receipt),
            resources.getString(R.string.completed)
        )

        // The position becomes the fragment's argument, so tab 0 (all) gets newInstance(0) and tab
        // 3 (completed) gets newInstance(3). Titles and fragments must stay equal in length and
        // order.
        tabs.forEachIndexed { index, title ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title))
            tabFragmentList.add(OrderFragment.newInstance(index))
        }

        binding.viewPager.adapter = OrderFragmentAdapter(
            supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            tabs.toList(),
            tabFragmentList
        )
        // Passing false means the tabs are not rebuilt when the adapter's data changes later.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before initData, which reads its toolbar, tab layout and pager.
        // Otherwise the lateinit access throws.
        binding = ActivityListAgorderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }

}
