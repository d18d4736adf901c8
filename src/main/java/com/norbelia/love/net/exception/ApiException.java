/*
 * Unchecked failure of a legacy request. It carries the error code, the raw message returned by
 * getMessage, and separate user-facing text from getDisplayMessage.
 */
package com.norbelia.love.net.exception;

/**
 * A failed request of the legacy stack: the server's (or CustomException's) code, the raw
 * message and the text to show the user.
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final String displayMessage;

    public ApiException(int code, String message, String displayMessage) {
        super(message);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
