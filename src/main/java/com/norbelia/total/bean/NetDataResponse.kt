/*
 * Adds a typed payload to the shared code-and-message envelope.
 */
package com.norbelia.total.bean

/**
 * Envelope with a payload in data. The no-argument constructor lets Gson keep the envelope's
 * defaults (code 0, message "") for keys the server leaves out.
 */
class NetDataResponse<T>(val data: T) : NetResponse() {
    /**
     * The unchecked cast leaves data null unless the parser fills it.
     */
    @Suppress("UNCHECKED_CAST")
    constructor() : this(null as T)
}
