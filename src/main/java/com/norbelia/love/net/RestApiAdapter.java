/*
 * Static holder for the app's Retrofit instance and its service proxies. The first init builds
 * OkHttp with a cache, named domains through RetrofitUrlManager, custom and network interceptors
 * and 60 s timeouts, then builds Retrofit with RxJava2 and Gson. getRequest creates one proxy per
 * service interface and caches it. isSuccessCode and handlerErrorCode read the current config, and
 * reset drops Retrofit and the proxies so the next init builds them again.
 */
package com.norbelia.love.net;

import android.text.TextUtils;

import com.norbelia.love.net.exception.ApiException;
import com.norbelia.love.net.interceptor.OkHttpNetworkInterceptor;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestApiAdapter {
    private static Retrofit sRetrofit;
    private static RestConfig sRestConfig;
    private static Map<String, Object> mRequestMap;

    public static void init(RestConfig restConfig){
        synchronized (RestApiAdapter.class) {
            sRestConfig = restConfig;
            mRequestMap = new HashMap<>();
            // A later init while Retrofit exists only swaps the config and empties the proxy
            // cache; the client built first is kept, with its host, cache and interceptors.
            if (sRetrofit == null) {
                // A global handler keeps RxJava from passing errors that can no longer reach a
                // subscriber to the thread's uncaught-exception handler, which would crash the
                // app. Such errors are unwrapped here and then dropped.
                RxJavaPlugins.setErrorHandler(e -> {
                    if (e instanceof UndeliverableException) {
                        e = e.getCause();
                    }
                    if (e instanceof ApiException) {
                        //TODO: 请求错误
                    }
                });
                Cache cache = null;
                String cacheDir = restConfig.getCacheDir();
                // When no directory is given, no cache is created and requests run without HTTP
                // caching.
                if (!TextUtils.isEmpty(cacheDir)) {
                    File cdir = new File(cacheDir);
                    if (!cdir.exists()) {
                        cdir.mkdirs();
                    }
                    cache = new Cache(cdir, restConfig.getCacheSize());
                }
                HashMap<String, String> domains = restConfig.getDomains();
                if (!domains.isEmpty()) {
                    for (Map.Entry<String, String> domain : domains.entrySet()) {
                        RetrofitUrlManager.getInstance().putDomain(domain.getKey(), domain.getValue());
                    }
                }
                // Domains are registered first, then RetrofitUrlManager wraps the builder so that
                // a request can be routed to one of those named hosts.
                OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder());
                if (cache != null) {
                    builder.cache(cache);
                }
                LinkedHashSet<Interceptor> interceptors = restConfig.getCustomInterceptors();
                if (!interceptors.isEmpty()) {
                    // Application interceptors are added in the set's insertion order and run
                    // before the network interceptor, which sees each request sent on the network.
                    for (Interceptor interceptor : interceptors) {
                        builder.addInterceptor(interceptor);
                    }
                }
                OkHttpClient okHttpClient = builder.addNetworkInterceptor(new OkHttpNetworkInterceptor())
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .build();

                sRetrofit = new Retrofit.Builder().client(okHttpClient)
                        .baseUrl(restConfig.getBaseHost())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())

                        .build();
            }
        }
    }

    public static boolean isSuccessCode(int code) {
        // Before init only code 1 counts as success; after init, membership in the configured list
        // decides. With GranaryConfig's list, for example, 0 and 1 pass and 2 fails.
        return sRestConfig == null ? (RestConfig.DEFAULT_SUCCESS_CODE == code) : sRestConfig.getSuccessCodes().contains(code);
    }

    public static void handlerErrorCode(int code) {
        if (sRestConfig != null && sRestConfig.getApiCodeHandler() != null) {
            sRestConfig.getApiCodeHandler().handleCode(code);
        }
    }

    public static void reset() {
        synchronized (RestApiAdapter.class) {

            sRetrofit = null;
            if (mRequestMap != null) {
                mRequestMap.clear();
                mRequestMap = null;
            }
        }
    }

    public static <T> T getRequest(Class<T> service) {
        synchronized (RestApiAdapter.class) {
            if (sRetrofit == null) {
                throw new RuntimeException("NetWorkManager 尚未初始化，使用前请调用 init(baseHost) 初始化。");
            }
            // Proxies are keyed by the interface's fully qualified name, so each service interface
            // gets one proxy that later calls reuse until reset or init.
            Object cacheService = mRequestMap.get(service.getName());
            if (cacheService != null) {
                return (T) cacheService;
            }
            T request = sRetrofit.create(service);
            mRequestMap.put(service.getName(), request);
            return request;
        }
    }
}
