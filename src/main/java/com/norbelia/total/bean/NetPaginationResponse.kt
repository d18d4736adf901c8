/*
 * Paged envelope whose no-argument constructor starts from an empty last page.
 */
package com.norbelia.total.bean

/**
 * Envelope of a paged list: data holds one page and whether more follow.
 */
class NetPaginationResponse<T>(val data: NetListData<T>) : NetResponse() {
    constructor() : this(NetListData())
}
