/*
 * Logs each HTTP exchange that passes through the OkHttp chain. For the request it logs the URL,
 * connection, a sequence number, start time, POST form parameters and headers; for the response it
 * logs the URL, end time, duration, up to 2 MB of body and headers. Gzip responses are unzipped in
 * place, so both the log and the caller get plain bytes.
 */
package com.norbelia.love.net.interceptor;

import com.norbelia.total.utils.LL;
import com.norbelia.total.utils.AGTimeUtils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.RealResponseBody;

import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

public class OkHttpNetworkInterceptor implements Interceptor{

    private static final String TAG = "OkHttpNetworkInterceptor";

    /**
     * Shared by all instances and threads; getAndIncrement gives each exchange a distinct number,
     * starting at 0.
     */
    private static final AtomicLong sRequestId = new AtomicLong();

    @Override
    public Response intercept(Chain chain) throws IOException {
        String requestId = String.valueOf(sRequestId.getAndIncrement());

        //请求
        Request request = chain.request();

        // Read before proceed; only POST form bodies produce text, and anything else logs as null.
        String params = getRequestParams(request);
        long startTime = System.currentTimeMillis();

        //返回
        Response _response = chain.proceed(request);
        // The duration covers the whole rest of the chain, including the network round trip.
        long endTime = System.currentTimeMillis();

        Response.Builder responseBuilder = _response.newBuilder().request(request);

        // hasBody is false for responses such as HEAD, 204 or 304, which are passed through
        // untouched.
        if ("gzip".equalsIgnoreCase(_response.header("Content-Encoding")) && HttpHeaders.hasBody(_response)) {
            GzipSource gzipSource = new GzipSource(_response.body().source());
            Headers allHeader = _response.headers().newBuilder()
                    .removeAll("Content-Encoding")
                    .removeAll("Content-Length")
                    .build();

            responseBuilder.headers(allHeader);

            BufferedSource source = Okio.buffer(gzipSource);
            // Content-Encoding and Content-Length were removed because the unzipped size is
            // unknown, which is why the length is given as -1.
            responseBuilder.body(new RealResponseBody(_response.header("Content-Type"), -1L, source));
        }

        Response response = responseBuilder.build();

        // peekBody copies at most 2 MB without using up the real body, so the caller can still
        // read it in full; a longer body is cut off in the log.
        ResponseBody responseBody = response.peekBody(1024 * 1024 * 2); //最大2M

        LL.INSTANCE.d(TAG, String.format("%s%n" +
                        "--> sending request %s on %s%n" +
                        "sequence: %s%n" +
                        "requestTime: %s%n" +
                        "params: %s%n" +
                        "header: %n{%n%s}%n" +
                        "<--received response for %s%n" +
                        "sequence: %s%n" +
                        "receivedTime: %s%n" +
                        "duration: %s%n" +
                        "response: %s%n" +
                        "header: %n{%n%s}%n",
                "网络日志：",
                request.url(), chain.connection(),
                requestId,
                AGTimeUtils.INSTANCE.formatTime(startTime, "yyyy-MM-dd HH:mm:ss SSS"),
                params,
                request.headers(),
                response.request().url(),
                requestId,
                AGTimeUtils.INSTANCE.formatTime(endTime, "yyyy-MM-dd HH:mm:ss SSS"),
                (endTime - startTime),
                responseBody.string(),
                response.headers())
        );
        // The rebuilt response is returned, so callers see the decompressed body and trimmed
        // headers.
        return response;
    }

    /**
     * Joins form fields as name=value pairs, using the decoded names and values; fields a=1 and
     * b=2 give "a=1&b=2". Returns null for non-POST requests, non-form bodies, empty forms or any
     * exception.
     */
    private String getRequestParams(Request request) {
        try {
            if (!"POST".equals(request.method())) {
                return null;
            }
            RequestBody body = request.body();
            if (body == null || !(body instanceof FormBody)) {
                return null;
            }

            FormBody _body = (FormBody) body;
            int bodySize = _body.size();
            if (bodySize > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < bodySize; i++) {
                    String name = _body.name(i);
                    String val = _body.value(i);
                    stringBuilder.append(name);
                    stringBuilder.append("=");
                    stringBuilder.append(val);
                    if (i < bodySize - 1) {
                        stringBuilder.append("&");
                    }
                }

                return stringBuilder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
