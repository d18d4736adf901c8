package com.norbelia.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The backend stand-in's paths for love screens: user lists, user info, profile updates, emotional status, old VIP, tips (issue 5). */
final class LoveRoutes {
    /** Users per page of the recommend and same-city lists. */
    static final int PAGE_SIZE = 10;
    /** Status of a user whose profile passed review: only these are listed. */
    static final int APPROVED = 4;
    /** Fields of UserInfo a user may change through the update path (not id, token, phone, pwd, status). */
    static final Set<String> EDITABLE = new HashSet<>(Arrays.asList("annual_income", "avatar", "birthday",
            "car_production", "cohabitation", "company", "education", "emotional_status", "height", "hometown",
            "house_property", "introduce_oneself_to", "nick_name", "occupation", "school", "sex", "we_chat",
            "work_address"));
    static final Set<String> INT_FIELDS = new HashSet<>(Arrays.asList("annual_income", "avatar_status",
            "cohabitation", "education", "emotional_status", "id", "index_top", "sex", "status"));

    private LoveRoutes() {
    }

    static void register(BackendStub s) {
        s.route("GET /api/v1/love/user/list", r -> {
            int page = Math.max(1, Integer.parseInt(r.param("page", "1")));
            String place = r.param("work_address", "");
            List<Map<String, Object>> approved = new ArrayList<>();
            for (Map<String, Object> u : s.users.values()) {
                if (num(u.get("status")) != APPROVED) continue;
                if (!place.isEmpty() && !place.equals(u.get("work_address"))) continue;
                approved.add(u);
            }
            // Pinned users first (index_top), then by id.
            approved.sort(Comparator.comparingInt((Map<String, Object> u) -> -num(u.get("index_top")))
                    .thenComparingInt(u -> num(u.get("id"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(approved.size(), page * PAGE_SIZE); i++) {
                out.add(publicView(approved.get(i)));
            }
            return BackendStub.ok(out);
        });
        s.route("GET /api/v1/love/user/info", r -> {
            Map<String, Object> u = s.users.get(Integer.parseInt(r.param("user_id", "0")));
            return u == null ? BackendStub.fail(404, "no such user") : BackendStub.ok(publicView(u));
        });
        // Profile edits and the emotional status both come here: the fields given change, for the token's user.
        s.route("POST /api/v1/love/user/update", r -> {
            Integer id = s.tokens.get(r.param("token", ""));
            Map<String, Object> u = id == null ? null : s.users.get(id);
            if (u == null) return BackendStub.fail(401, "not logged in");
            for (String field : EDITABLE) {
                String v = r.param(field, null);
                if (v == null) continue;
                if (INT_FIELDS.contains(field)) {
                    try {
                        u.put(field, Integer.parseInt(v));
                    } catch (NumberFormatException e) {
                        return BackendStub.fail(400, "bad " + field);
                    }
                } else {
                    u.put(field, v);
                }
            }
            return BackendStub.ok(publicView(u));
        });
        // A phone is an old VIP when a user with that phone was marked old_vip.
        s.route("POST /api/v1/love/user/oldVip", r -> {
            String phone = r.param("phone", "");
            boolean vip = false;
            for (Map<String, Object> u : s.users.values()) {
                if (!phone.isEmpty() && phone.equals(u.get("phone")) && Boolean.TRUE.equals(u.get("old_vip"))) vip = true;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("vip", vip);
            return BackendStub.ok(d);
        });
        s.route("POST /api/v1/love/user/tips", r -> {
            Map<String, Object> u = s.users.get(Integer.parseInt(r.param("user_id", "0")));
            if (u == null) return BackendStub.fail(404, "no such user");
            u.put("tips_seen", true);
            return BackendStub.ok(null);
        });
        // Member counts of the tips screen, from the users held here; money is the package's VIP price.
        s.route("GET /api/v1/love/app/info", r -> {
            int man = 0;
            int woman = 0;
            int love = 0;
            for (Map<String, Object> u : s.users.values()) {
                if (num(u.get("sex")) == 1) man++;
                if (num(u.get("sex")) == 2) woman++;
                if (num(u.get("emotional_status")) >= 2 && num(u.get("emotional_status")) <= 3) love++;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            Map<String, Object> p = s.adminParams.get("com.norbelia.love");
            d.put("money", p == null ? 0.0 : ((Number) p.get("permanent_price")).doubleValue());
            d.put("man", man);
            d.put("woman", woman);
            d.put("love_count", String.valueOf(love));
            return BackendStub.ok(d);
        });
    }

    /** What other devices may see of a user: everything but the password and the session token. */
    static Map<String, Object> publicView(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.remove("pwd");
        v.remove("token");
        v.remove("old_vip");
        v.remove("tips_seen");
        return v;
    }

    static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
