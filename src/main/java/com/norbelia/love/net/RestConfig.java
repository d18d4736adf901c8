/*
 * Settings for RestApiAdapter built through the nested Builder: base host, success codes, cache
 * directory and size, error-code handler, application interceptors and named domains. The
 * constructor fills in two defaults, and the getters only read.
 */
package com.norbelia.love.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import okhttp3.Interceptor;

public class RestConfig {
    public static final int DEFAULT_SUCCESS_CODE = 1;
    public static final int DEFAULT_CANCHE_SIZE = 10 * 1024 * 1024;
    private String baseHost;
    private List<Integer> successCodes;
    private String cacheDir;
    private long cacheSize;
    private ApiErrorCodeHandler apiCodeHandler;
    private LinkedHashSet<Interceptor> customInterceptors;
    private HashMap<String, String> domains;

    /**
     * The collections are taken from the builder by reference, so calling the builder's add
     * methods after build still changes this config.
     */
    public RestConfig(Builder builder) {
        this.baseHost = builder.baseHost;
        this.successCodes = builder.successCodes;
        this.cacheDir = builder.cacheDir;
        this.cacheSize = builder.cacheSize;
        this.apiCodeHandler = builder.apiCodeHandler;
        this.customInterceptors = builder.customInterceptors;
        this.domains = builder.domains;
        // A size of zero or less falls back to 10 MiB; cancheSize(0), for example, gives 10485760
        // bytes.
        if (cacheSize <= 0) {
            cacheSize = DEFAULT_CANCHE_SIZE;
        }
        //如果没有配置successCode，则默认为1
        if (successCodes.isEmpty()) {
            successCodes.add(DEFAULT_SUCCESS_CODE);
        }
    }

    public String getBaseHost() {
        return baseHost;
    }

    public List<Integer> getSuccessCodes() {
        return successCodes;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public LinkedHashSet<Interceptor> getCustomInterceptors() {
        return customInterceptors;
    }

    public HashMap<String, String> getDomains() {
        return domains;
    }

    public ApiErrorCodeHandler getApiCodeHandler() {
        return apiCodeHandler;
    }


    public static class Builder {
        private String baseHost;
        /**
         * A list, so the same code added twice is kept twice; contains checks are unaffected.
         */
        private List<Integer> successCodes;
        private String cacheDir;
        private long cacheSize;
        private ApiErrorCodeHandler apiCodeHandler;
        /**
         * Insertion order sets the order in which interceptors are added to OkHttp; adding the
         * same instance again has no effect.
         */
        private LinkedHashSet<Interceptor> customInterceptors;
        /**
         * Keyed by domain name, so adding the same name twice keeps the last URL.
         */
        private HashMap<String, String> domains;

        public Builder() {
            successCodes = new ArrayList<>();
            customInterceptors = new LinkedHashSet<>();
            domains = new HashMap<>();
        }

        public Builder baseHost(String baseHost) {
            this.baseHost = baseHost;
            return this;
        }

        /**
         * Stored as given; a value of zero or less is replaced by the default when build runs.
         */
        public Builder cancheSize(long cancheSize) {
            this.cacheSize = cancheSize;
            return this;
        }

        /**
         * Left null or empty, this makes RestApiAdapter build the client without a cache.
         */
        public Builder cancheDir(String cancheDir) {
            this.cacheDir = cancheDir;
            return this;
        }

        public Builder apiCodeHandler(ApiErrorCodeHandler handler) {
            this.apiCodeHandler = handler;
            return this;
        }

        public Builder addInterceptors(Interceptor interceptor) {
            customInterceptors.add(interceptor);
            return this;
        }

        public Builder addSuccessCode(int code) {
            successCodes.add(code);
            return this;
        }

        public Builder addDomains(String domainName, String domainUrl) {
            this.domains.put(domainName, domainUrl);
            return this;
        }

        public RestConfig build() {
            return new RestConfig(this);
        }
    }
}
