/*
 * Holds an AGDebugRepository on the network base view model but issues no requests.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.repository.AGDebugRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class AGDebugViewModel(val mRepository: AGDebugRepository) : BaseNetViewModel() {


}
