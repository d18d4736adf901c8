/*
 * Callback for reacting to an API error code, passed as an integer.
 */
package com.norbelia.love.net.response;

public interface ApiErrorCodeHandler {

    void handleCode(int code);
}
