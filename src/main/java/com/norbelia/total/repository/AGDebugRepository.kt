/*
 * Holds an AGDebugApi reference and exposes no methods.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGDebugApi

class AGDebugRepository(private val myAPi: AGDebugApi) {
}
