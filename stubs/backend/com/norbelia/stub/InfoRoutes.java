package com.norbelia.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's paths for contact, feedback, weather, other apps, pages (issue 9).
 * State: the service contact per package, the feedback received, the weather each station (a
 * position) reports, and the pages served. The state is the one server's of this JVM.
 */
public final class InfoRoutes {
    /** Per package: the contact ways of its service (qq, wechat, email). */
    public static final Map<String, Map<String, Object>> contacts = new ConcurrentHashMap<>();
    /** Feedback received through feedback/commit, in order, with every field sent. */
    public static final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    /** Weather stations: a position (latitude, longitude) and what is reported there. */
    public static final List<Map<String, Object>> stations = Collections.synchronizedList(new ArrayList<>());

    /** The pages the app opens (privacy policy, user terms), by path. */
    static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("/pages/privacy.html", "<html><head><meta charset=\"utf-8\"/><title>隐私政策</title></head>"
                + "<body><h1>隐私政策</h1><p>我们仅收集提供服务所需的信息。</p></body></html>");
        PAGES.put("/pages/terms.html", "<html><head><meta charset=\"utf-8\"/><title>用户协议</title></head>"
                + "<body><h1>用户协议</h1><p>使用本应用即表示同意本协议。</p></body></html>");
    }

    private InfoRoutes() {
    }

    static void register(BackendStub s) {
        for (Map.Entry<String, String> page : PAGES.entrySet()) {
            s.page(page.getKey(), page.getValue());
        }
        seed(s);
        s.onReset(() -> {
            contacts.clear();
            feedbacks.clear();
            stations.clear();
            seed(s);
        });

        s.route("GET /api/v1/admin/app/contact/getWechatAndQQ", r -> {
            Map<String, Object> c = contacts.get(r.param("package_name", ""));
            return c == null ? BackendStub.fail(BackendStub.REFUSED, "no contact for this app") : BackendStub.ok(c);
        });

        s.route("POST /api/v1/admin/app/feedback/commit", r -> {
            String content = r.param("content", "").trim();
            if (content.isEmpty()) {
                return BackendStub.fail(BackendStub.REFUSED, "content is empty");
            }
            Map<String, String> f = new LinkedHashMap<>();
            for (String key : new String[]{"package_name", "content", "contact", "app_name", "model",
                    "app_version", "android_version", "device_unique_id"}) {
                f.put(key, r.param(key, ""));
            }
            feedbacks.add(f);
            return BackendStub.ok(null);
        });

        // Without a position the server answers for its default station (the first one).
        s.route("GET /api/v1/admin/app/weather/query", r -> {
            if (stations.isEmpty()) return BackendStub.fail(BackendStub.REFUSED, "no weather data");
            return BackendStub.ok(report(stations.get(0)));
        });
        s.route("GET /api/v1/admin/app/weather/queryPosition", r -> {
            double lat;
            double lon;
            try {
                lat = Double.parseDouble(r.param("latitude", ""));
                lon = Double.parseDouble(r.param("longitude", ""));
            } catch (NumberFormatException e) {
                return BackendStub.fail(BackendStub.REFUSED, "bad position");
            }
            Map<String, Object> nearest = null;
            double best = Double.MAX_VALUE;
            synchronized (stations) {
                for (Map<String, Object> st : stations) {
                    double dLat = ((Number) st.get("latitude")).doubleValue() - lat;
                    double dLon = ((Number) st.get("longitude")).doubleValue() - lon;
                    double d = dLat * dLat + dLon * dLon;
                    if (d < best) {
                        best = d;
                        nearest = st;
                    }
                }
            }
            return nearest == null ? BackendStub.fail(BackendStub.REFUSED, "no weather data") : BackendStub.ok(report(nearest));
        });

        // The family's apps (ApiConstant.APP_UPDATE_URL_INDEX): every package this server holds
        // settings for, of the asked market type; the envelope is the app's DataForYzdzy.
        s.route("GET /api/v1/open/app/admin/index", r -> {
            String market = r.param("market_type", "android");
            List<Map<String, Object>> apps = new ArrayList<>();
            for (Map<String, Object> p : s.adminParams.values()) {
                if (!market.equals(String.valueOf(p.get("market_type")))) continue;
                Map<String, Object> app = new LinkedHashMap<>();
                app.put("name", p.get("name"));
                app.put("package_name", p.get("package_name"));
                app.put("logo_url", p.get("logo_url"));
                app.put("app_desc", p.get("app_desc"));
                app.put("down_app_url", absolute(s, String.valueOf(p.get("down_app_url"))));
                apps.add(app);
            }
            return BackendStub.ok(apps);
        });
    }

    /** A test's own call: adds a weather station at this position. */
    public static Map<String, Object> station(double latitude, double longitude, String location, String temperature,
                                              String high, String low, String weather, String wind, String air) {
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("latitude", latitude);
        st.put("longitude", longitude);
        st.put("location", location);
        st.put("temperature", temperature);
        st.put("temperature_high", high);
        st.put("temperature_low", low);
        st.put("weather", weather);
        st.put("wind", wind);
        st.put("air_quality", air);
        st.put("last_update", "2026-12-14 08:00");
        stations.add(st);
        return st;
    }

    private static Map<String, Object> report(Map<String, Object> station) {
        Map<String, Object> w = new LinkedHashMap<>(station);
        w.remove("latitude");
        w.remove("longitude");
        return w;
    }

    private static String absolute(BackendStub s, String link) {
        return link.startsWith("/") ? s.url() + link : link;
    }

    /** The seeded data: the love app's service contact, three stations, links to this server's pages. */
    private static void seed(BackendStub s) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("qq", "800012345");
        c.put("wechat", "norbelia_service");
        c.put("email", "service@norbelia.example");
        contacts.put("com.norbelia.love", c);
        station(39.90, 116.40, "北京", "3", "6", "-4", "晴", "北风 3级", "良");
        station(31.23, 121.47, "上海", "9", "12", "5", "多云", "东风 2级", "优");
        station(23.13, 113.26, "广州", "19", "23", "15", "小雨", "南风 1级", "优");
        // The seeded settings name pages by path: the app gets them as links to this server.
        for (Map<String, Object> p : s.adminParams.values()) {
            for (String key : new String[]{"policy_url", "url_user_terms_of_use"}) {
                Object link = p.get(key);
                if (link instanceof String) p.put(key, absolute(s, (String) link));
            }
        }
    }
}
