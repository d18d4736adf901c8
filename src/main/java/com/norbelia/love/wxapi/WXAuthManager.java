/*
 * Exchanges an authorization code for an access token with one asynchronous GET to the WeChat
 * OAuth endpoint. It reports either the parsed WXAuthResponse or the exception to a
 * WXAuthListener. OkHttp runs the callbacks on one of its worker threads, not on the caller's
 * thread.
 */
package com.norbelia.love.wxapi;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WXAuthManager {

    public static void getAuthToken(String code, String appId, String appSecret, WXAuthListener<WXAuthResponse> callback) {
        // A new client is built for each call, allowing 20 s to connect and 15 s each for reads
        // and writes.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .connectTimeout(20L, TimeUnit.SECONDS)
                .build();
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appId +
                "&secret=" + appSecret +
                "&code=" + code + "&grant_type=authorization_code";
        Request request = new Request.Builder().url(url).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts arrive here. A null callback drops the result.
                if (callback != null) {
                    callback.onFail(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is parsed whatever the HTTP status. A missing body or malformed
                    // JSON throws and goes to onFail. An exception thrown inside onSuccess also
                    // goes to onFail.
                    String string = response.body().string();
                    Gson gson = new Gson();
                    WXAuthResponse wxAuthResponse = gson.fromJson(string, WXAuthResponse.class);
                    if (callback != null) {
                        callback.onSuccess(wxAuthResponse);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFail(e);
                    }
                    e.printStackTrace();
                }
            }
        });
    }


    public interface WXAuthListener<T> {
        void onSuccess(T result);

        void onFail(Exception e);
    }
}
