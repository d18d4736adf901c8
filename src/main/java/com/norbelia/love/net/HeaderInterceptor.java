/*
 * OkHttp interceptor that stamps each request with a User-Agent, a daily App-Key and, when a token
 * exists, a Bearer Authorization header. The request method and body pass through unchanged.
 */
package com.norbelia.love.net;

import android.os.Build;
import android.text.TextUtils;

import app.passport.PassportManager;
import com.norbelia.total.utils.DeviceUtils;
import com.norbelia.total.utils.Md5Utils;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = PassportManager.getInstance().getToken();
        Request request = chain.request();
        // removeHeader before addHeader replaces a value the caller already set instead of sending
        // two.
        okhttp3.Request.Builder builder = request.newBuilder()
            /* 添加 User-Agent */
            .removeHeader("User-Agent")
            .addHeader("User-Agent", createUserAgent())
            /* 添加 App-Key */
            .removeHeader("App-Key")
            .addHeader("App-Key", createAppKey())
            .method(request.method(), request.body());
        // With no token, no Authorization header is sent at all rather than an empty Bearer value.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("Authorization", "Bearer "+token);
        }

        return chain.proceed(builder.build());
    }

    private String createAppKey() {
        // Uses the device's local date in its default time zone, so the key changes at local
        // midnight.
        String nowtime = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        return Md5Utils.Companion.encode(nowtime+"app-salt.example");
    }

    private String createUserAgent() {
        String userAgent = System.getProperty("http.agent");
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "("+"Android "+ Build.VERSION.RELEASE +";"+ Build.MODEL+")";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < userAgent.length(); i++) {
            char c = userAgent.charAt(i);
            // OkHttp rejects header values containing characters outside printable ASCII, so each
            // such character, from a model name for example, is percent-encoded with URLEncoder.
            // Space (32) is kept as is.
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                sb.append(URLEncoder.encode(String.valueOf(c)));
            }
        }
        //追加App Version
        sb.append(" "+"AppVer"+"/"+ DeviceUtils.INSTANCE.getVersionName(GranaryConfig.getApp()));
        //追加 Build Type
        if (GranaryConfig.isDebug()) {
            sb.append(" "+"BuildType"+"/"+"debug");
        }

        return sb.toString();
    }
}
