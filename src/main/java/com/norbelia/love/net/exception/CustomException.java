/*
 * Sorts any Throwable into an ApiException with one of the codes below and a short text for the
 * user. JSON and parse failures become PARSE_ERROR; host lookup, connection, timeout and Retrofit
 * HTTP failures become NETWORK_ERROR. An existing ApiException passes through unchanged, and
 * anything else becomes UNKNOWN.
 */
package com.norbelia.love.net.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class CustomException {

    // 未知异常
    public static final int UNKNOWN = 1000;
    // 解析异常
    public static final int PARSE_ERROR = 1001;
    // 网络异常
    public static final int NETWORK_ERROR = 1002;
    // http异常
    public static final int HTTP_ERROR = 1003;

    public static ApiException handleException(Throwable e) {
        // Null input yields UNKNOWN, and no stack trace is printed; every other input prints its
        // trace before it is classified.
        if (e == null) {
            return new ApiException(UNKNOWN, "未知异常 throwable 为 null", "未知异常 throwable 为 null");
        }
        e.printStackTrace();
        String msg;
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            msg = "数据出错啦~";
            return new ApiException(PARSE_ERROR, e.getMessage(), msg);

        } else if (e instanceof UnknownHostException
                || e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof HttpException) {

            msg = "网络出错啦~";
            return new ApiException(NETWORK_ERROR, e.getMessage(), msg);
        } else if (e instanceof ApiException) {
            return (ApiException) e;
        } else {
            msg = "系统异常";
            return new ApiException(UNKNOWN, e.getMessage(), msg);

        }
    }
}
