package com.norbelia.stub;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The backend stand-in's paths for love accounts: login, register, WeChat open id, codes, users, real name, deletion (issue 4).
 * The user by id and the profile update paths (shared with the love screens) are served by {@link LoveRoutes}.
 */
public final class AccountRoutes {
    /** Status of a newly registered user: the profile waits for review (4 = approved, 6 = refused). */
    static final int REVIEWING = 5;
    /** Real-name attempts a user has before the form is refused. */
    static final int MAX_REAL_NAME_TRIES = 5;

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1000);
    /** Real-name state per user id (fields as the app's RealName). */
    public static final Map<Integer, Map<String, Object>> realNames = new ConcurrentHashMap<>();
    /** Verification codes sent, by phone. */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Contact forms received. */
    public static final List<Map<String, Object>> forms = Collections.synchronizedList(new ArrayList<>());
    /** App configuration entries by key. */
    public static final Map<String, Object> config = new ConcurrentHashMap<>();

    private AccountRoutes() {
    }

    static void register(BackendStub s) {
        s.onReset(() -> {
            realNames.clear();
            codes.clear();
            forms.clear();
            config.clear();
        });
        s.route("POST /api/v1/love/user/login", r -> {
            Map<String, Object> u = byField(s, "phone", r.param("phone", ""));
            if (u == null || !r.param("pwd", "").equals(u.get("pwd"))) {
                return BackendStub.fail(401, "手机号或密码错误");
            }
            return BackendStub.ok(session(s, u));
        });
        s.route("POST /api/v1/love/user/register", r -> register(s, r, ""));
        s.route("POST /api/v1/love/user/registerWx", r -> {
            String openId = r.param("wx_openid", "");
            if (openId.isEmpty()) return BackendStub.fail(400, "wx_openid required");
            if (byField(s, "wx_openid", openId) != null) return BackendStub.fail(409, "该微信已绑定账号");
            return register(s, r, openId);
        });
        // The user bound to a WeChat open id; id 0 when none is bound yet (the app then registers one).
        s.route("POST /api/v1/love/user/loginWx", r -> {
            String openId = r.param("wx_openid", "");
            Map<String, Object> u = openId.isEmpty() ? null : byField(s, "wx_openid", openId);
            if (u != null) return BackendStub.ok(session(s, u));
            Map<String, Object> none = new LinkedHashMap<>();
            none.put("id", 0);
            none.put("wx_openid", openId);
            return BackendStub.ok(none);
        });
        s.route("POST /api/v1/love/user/sendCode", r -> {
            String phone = r.param("phone", "");
            if (!phone.matches("^1[3-9]\\d{9}$")) return BackendStub.fail(400, "请输入正确的手机号");
            codes.put(phone, String.format("%06d", (int) (Math.random() * 1_000_000)));
            return BackendStub.ok(null);
        });
        s.route("POST /api/v1/love/user/destroy", r -> {
            int id = Integer.parseInt(r.param("user_id", "0"));
            Map<String, Object> u = s.users.remove(id);
            if (u == null) return BackendStub.fail(404, "no such user");
            s.tokens.values().removeIf(v -> v == id);
            realNames.remove(id);
            return BackendStub.ok(null);
        });
        s.route("GET /api/v1/love/realname/info", r -> {
            int id = Integer.parseInt(r.param("user_id", "0"));
            if (!s.users.containsKey(id)) return BackendStub.fail(404, "no such user");
            return BackendStub.ok(realNameOf(id));
        });
        // Verified when the ID card number is well formed (check digit) and its holder is of age.
        s.route("POST /api/v1/love/realname/submit", r -> {
            int id = Integer.parseInt(r.param("user_id", "0"));
            if (!s.users.containsKey(id)) return BackendStub.fail(404, "no such user");
            Map<String, Object> rn = realNameOf(id);
            if (LoveRoutes.num(rn.get("status")) == 1) return BackendStub.ok(rn);
            int tries = LoveRoutes.num(rn.get("try_time"));
            if (tries >= MAX_REAL_NAME_TRIES) return BackendStub.fail(429, "认证次数已用完");
            String name = r.param("real_name", "").trim();
            String card = r.param("id_card", "").trim().toUpperCase();
            rn.put("try_time", tries + 1);
            rn.put("real_name", name);
            rn.put("id_card", card);
            rn.put("creat_time", LocalDate.now().toString());
            rn.put("status", !name.isEmpty() && validIdCard(card) && ofAge(card) ? 1 : 0);
            return BackendStub.ok(rn);
        });
        s.route("POST /api/v1/love/form/submit", r -> {
            Map<String, Object> f = new LinkedHashMap<>();
            for (String k : new String[]{"id", "message", "name", "phone", "email", "address"}) {
                f.put(k, r.param(k, ""));
            }
            if (String.valueOf(f.get("message")).isEmpty()) return BackendStub.fail(400, "message required");
            forms.add(f);
            return BackendStub.ok(null);
        });
        s.route("GET /api/v1/love/app/config", r -> {
            String key = r.param("key", "");
            return config.containsKey(key) ? BackendStub.ok(config.get(key)) : BackendStub.fail(404, "no such key: " + key);
        });
    }

    /** Registers phone + password (and the WeChat open id when given); a phone already registered is refused. */
    private static Object register(BackendStub s, BackendStub.Request r, String openId) {
        String phone = r.param("phone", "");
        String pwd = r.param("pwd", "");
        if (!phone.matches("^1[3-9]\\d{9}$")) return BackendStub.fail(400, "请输入正确的手机号");
        if (!pwd.matches("^[A-Za-z0-9]{6,16}$")) return BackendStub.fail(400, "密码为6-16位字母或数字");
        synchronized (s.users) {
            if (byField(s, "phone", phone) != null) return BackendStub.fail(409, "该手机号已注册");
            return BackendStub.ok(newUser(s, phone, pwd, r.param("reg_from", ""), openId));
        }
    }

    /** A test's own call: a user registered with this phone and password; answers it with a fresh session token. */
    public static Map<String, Object> addUser(BackendStub s, String phone, String pwd) {
        return newUser(s, phone, pwd, "test", "");
    }

    private static Map<String, Object> newUser(BackendStub s, String phone, String pwd, String regFrom, String openId) {
        int id = NEXT_ID.incrementAndGet();
        Map<String, Object> u = new LinkedHashMap<>();
        for (String k : new String[]{"avatar", "birthday", "car_production", "company", "height", "hometown",
                "house_property", "introduce_oneself_to", "nick_name", "occupation", "school", "we_chat",
                "work_address", "token"}) {
            u.put(k, "");
        }
        for (String k : new String[]{"annual_income", "avatar_status", "cohabitation", "education",
                "emotional_status", "index_top", "sex"}) {
            u.put(k, 0);
        }
        u.put("id", id);
        u.put("phone", phone);
        u.put("pwd", pwd);
        u.put("reg_from", regFrom);
        u.put("wx_openid", openId);
        u.put("status", REVIEWING);
        s.users.put(id, u);
        return session(s, u);
    }

    /** A new session token for the user; answers the user as the app stores it (with token, without password). */
    private static Map<String, Object> session(BackendStub s, Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, LoveRoutes.num(u.get("id")));
        u.put("token", token);
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.remove("pwd");
        return v;
    }

    private static Map<String, Object> byField(BackendStub s, String field, String value) {
        for (Map<String, Object> u : s.users.values()) {
            if (value.equals(String.valueOf(u.get(field)))) return u;
        }
        return null;
    }

    private static Map<String, Object> realNameOf(int id) {
        return realNames.computeIfAbsent(id, k -> {
            Map<String, Object> rn = new LinkedHashMap<>();
            rn.put("id", String.valueOf(k));
            rn.put("user_id", String.valueOf(k));
            rn.put("real_name", "");
            rn.put("id_card", "");
            rn.put("creat_time", "");
            rn.put("status", 0);
            rn.put("try_time", 0);
            return rn;
        });
    }

    /** 18 characters whose last is the ISO 7064 MOD 11-2 check of the first 17. */
    static boolean validIdCard(String card) {
        if (!card.matches("^[1-9]\\d{16}[0-9X]$")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (card.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == card.charAt(17);
    }

    /** The birth date in the card (characters 7-14) is at least 18 years ago. */
    static boolean ofAge(String card) {
        try {
            LocalDate born = LocalDate.parse(card.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return !born.plusYears(18).isAfter(LocalDate.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    /** The reviewer's pass: every profile waiting for review is approved. */
    public static void passReviews(BackendStub s) {
        for (Map<String, Object> u : s.users.values()) {
            if (LoveRoutes.num(u.get("status")) == REVIEWING) u.put("status", LoveRoutes.APPROVED);
        }
    }
}
