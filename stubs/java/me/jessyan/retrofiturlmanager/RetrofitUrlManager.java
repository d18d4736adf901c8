// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served here): only the
// members this app calls. with(builder) adds an interceptor: a request carrying the header
// "Domain-Name: <name>" whose name was registered with putDomain(name, url) goes to that url
// instead (scheme, host and port from the url; the url's own path is put before the request's
// path); the header itself is removed. Written from the app's callers.
package me.jessyan.retrofiturlmanager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String DOMAIN_NAME_HEADER = DOMAIN_NAME + ": ";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private volatile boolean run = true;
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the rewriting interceptor to {@code builder} and returns it. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /** Registers (or replaces) the url requests tagged "Domain-Name: domainName" go to. */
    public void putDomain(String domainName, String domainUrl) {
        if (domainName == null || domainUrl == null) {
            throw new NullPointerException("domainName and domainUrl must not be null");
        }
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) {
            throw new IllegalArgumentException("Not a http(s) url: " + domainUrl);
        }
        domains.put(domainName, url);
    }

    public HttpUrl fetchDomain(String domainName) {
        return domains.get(domainName);
    }

    public void removeDomain(String domainName) {
        domains.remove(domainName);
    }

    public void clearAllDomain() {
        domains.clear();
    }

    public int getDomainSize() {
        return domains.size();
    }

    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
    }

    /** The request as it will be sent: retargeted when it names a registered domain. */
    public Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) {
            return request;
        }
        Request.Builder b = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(name.trim());
        // In RetrofitUrlManager, a stopped manager's interceptor passes the request on untouched,
        // header included; here processRequest still runs and strips the Domain-Name header,
        // skipping only the retarget.
        if (!run || domain == null) {
            return b.build();
        }
        return b.url(rewrite(domain, request.url())).build();
    }

    static HttpUrl rewrite(HttpUrl domain, HttpUrl url) {
        HttpUrl.Builder ub = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port());
        List<String> segments = new ArrayList<>();
        for (String s : domain.encodedPathSegments()) {
            if (!s.isEmpty()) segments.add(s);
        }
        segments.addAll(url.encodedPathSegments());
        ub.encodedPath("/" + String.join("/", segments));
        return ub.build();
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }
}
