package com.norbelia.love.wxapi;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kf.a0_2;
import kf.c0_2;
import kf.e0_2;
import kf.e_2;
import kf.f_2;

public class WXAuthManager {

    public static void getAuthToken(String code, String appId, String appSecret, WXAuthListener<WXAuthResponse> callback) {
        a0_2 okHttpClient = new a0_2.a_2()
                .R(15L, TimeUnit.SECONDS)
                .T(15L, TimeUnit.SECONDS)
                .d(20L, TimeUnit.SECONDS)
                .c();
        String url = " https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appId +
                "&secret=" + appSecret +
                "&code=" + code + "&grant_type=authorization_code";
        c0_2 request = new c0_2.a_2().v(url).c().b();
        e_2 call = okHttpClient.a(request);
        call.d(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                if (callback != null) {
                    callback.onFail(e);
                }
            }

            @Override
            public void onResponse(e_2 call, e0_2 response) throws IOException {
                try {
                    String string = response.d().string();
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
