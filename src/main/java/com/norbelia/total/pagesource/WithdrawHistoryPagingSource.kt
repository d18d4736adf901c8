/*
 * Loads withdrawal history page by page for the Paging library: load fetches the requested page
 * number (1 on the first load) from the repository and wraps its list with the neighbouring page
 * numbers as keys. getRefreshKey turns an anchor position back into a page number. Any exception
 * from the repository becomes a LoadResult.Error instead of propagating.
 */
package com.norbelia.total.pagesource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norbelia.total.bean.NetPaginationResponse
import com.norbelia.total.bean.WithdrawHistory as Withdraw
import com.norbelia.total.repository.AGWithdrawRepository

class WithdrawHistoryPagingSource constructor(
    private val withdrawRepository: AGWithdrawRepository
) : PagingSource<Int, Withdraw>() {

    /**
     * Refresh reloads the page that holds the anchor position (keys are page numbers, not item
     * positions).
     */
    override fun getRefreshKey(state: PagingState<Int, Withdraw>): Int? {
        return state.anchorPosition?.let { position ->
            val page = state.closestPageToPosition(position)
            // Prefers prevKey + 1 and falls back to nextKey - 1; e.g. a first page (prevKey null,
            // nextKey 2) gives 1 either way.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Withdraw> {
        // Start refresh at page 1 if undefined.
        val nextPageNumber = params.key ?: 1
        return try {
            val response: NetPaginationResponse<Withdraw> = withdrawRepository.list(nextPageNumber)

            val data = response.data.list
            // Only has_more equal to 0 ends appending; any other value asks for the following
            // page.
            val nextKey = if (response.data.has_more == 0) null else nextPageNumber + 1
            val prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1

            LoadResult.Page(
                data = data,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
