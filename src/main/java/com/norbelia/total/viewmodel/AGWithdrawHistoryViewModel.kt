/*
 * Exposes withdraw-history pages as a Paging flow built from WithdrawHistoryPagingSource over the
 * withdraw repository. The flow is cached in viewModelScope, so collectors share loaded pages
 * while the ViewModel lives.
 */
package com.norbelia.total.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.norbelia.total.pagesource.WithdrawHistoryPagingSource
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.repository.AGWithdrawRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGWithdrawHistoryViewModel(
    val mAGIntegralRepository: AGIntegralRepository,
    val mAGWithdrawRepository: AGWithdrawRepository
) : BaseNetViewModel() {
    /**
     * Pages hold 20 items, and maxSize 100 keeps at most five pages in memory. Placeholders are
     * off, so unloaded items are not counted.
     */
    val historyPagingSource = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            maxSize = 100
        ),
        pagingSourceFactory = {
            WithdrawHistoryPagingSource(mAGWithdrawRepository )
        }
    )
        .flow
        .cachedIn(viewModelScope)
}
