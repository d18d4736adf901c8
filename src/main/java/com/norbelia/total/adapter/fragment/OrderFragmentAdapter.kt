/*
 * Backs a fragment pager with a prebuilt list of order fragments, titling each page from a
 * parallel list of strings.
 */
package com.norbelia.total.adapter.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norbelia.total.fragment.OrderFragment

class OrderFragmentAdapter(
    var fragmentManager: FragmentManager,
    var behavior: Int,
    var dataList: List<String>,
    var fragments: List<OrderFragment>,
) :
    FragmentPagerAdapter(fragmentManager, behavior) {
    override fun getCount() = fragments.size
    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    /**
     * Page count comes from fragments, so dataList needs at least as many entries or this lookup
     * throws.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return dataList.get(position)
    }
}
