/*
 * Receives a response code from RestApiAdapter.handlerErrorCode when one is configured.
 */
package com.norbelia.love.net;

public interface ApiErrorCodeHandler {
    void handleCode(int code);
}
