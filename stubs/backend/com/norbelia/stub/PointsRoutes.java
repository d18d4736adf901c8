package com.norbelia.stub;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The backend stand-in's paths for points, points orders, exchange for VIP, withdrawals (issue 7).
 * One balance per device ({@link BackendStub#pointsOf}, which integral/getInfo answers); every change
 * is written to the device's history; signing in (subject 签到) clears check_in_status. Points bought
 * stay unpaid. Exchanging points for VIP turns VIP on in {@link BackendStub#vipOf}. Withdraw calls name
 * the device by the Device-Unique-Id header; the phone bound for withdrawing is the one the device is
 * logged in with (phone login of {@link VipRoutes}).
 */
public final class PointsRoutes {
    /** Points per yuan: a withdrawal of 1 yuan costs 1000 / withdrawal_fee points. */
    static final int POINTS_PER_YUAN = 1000;
    /** Withdrawals answered per page of withdraw/list. */
    static final int PAGE_SIZE = 10;
    static final String ALIPAY = "支付宝";
    static final String SIGN_IN = "签到";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /** Per device: points records, newest last (fields as the app's IntegralHistory). */
    static final Map<String, List<Map<String, Object>>> history = new ConcurrentHashMap<>();
    /** Points bought, by order number; they stay unpaid (no points are added). */
    static final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    /** Per device: the withdraw account bound (id, account, name). */
    static final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    /** Per device: withdraw requests, newest last (fields as the app's WithdrawHistory). */
    static final Map<String, List<Map<String, Object>>> withdrawals = new ConcurrentHashMap<>();
    /** Phone ids handed out, by phone. */
    static final Map<String, Integer> phoneIds = new ConcurrentHashMap<>();

    private PointsRoutes() {
    }

    static void register(BackendStub s) {
        s.onReset(() -> {
            history.clear();
            orders.clear();
            accounts.clear();
            withdrawals.clear();
            phoneIds.clear();
        });
        // Sign-in (subject 签到) is once (check_in_status 1 -> 0); other earnings (watched ads) are added as they come.
        s.route("POST /api/v1/admin/app/integral/addIntegral", r -> {
            String device = r.param("device_unique_id", "");
            long fraction = Long.parseLong(r.param("fraction", "0"));
            if (device.isEmpty() || fraction <= 0) return BackendStub.fail(BackendStub.REFUSED, "参数错误");
            if (SIGN_IN.equals(r.param("subject", ""))) {
                if (num(s.pointsOf(device).get("check_in_status")) != 1) return BackendStub.fail(BackendStub.REFUSED, "今日已签到");
                s.pointsOf(device).put("check_in_status", 0);
            }
            change(s, r, device, fraction, r.param("subject", ""));
            return BackendStub.ok(null);
        });
        s.route("POST /api/v1/admin/app/integral/reduceIntegral", r -> {
            String device = r.param("device_unique_id", "");
            long fraction = Long.parseLong(r.param("fraction", "0"));
            if (device.isEmpty() || fraction <= 0) return BackendStub.fail(BackendStub.REFUSED, "参数错误");
            if (balance(s, device) < fraction) return BackendStub.fail(BackendStub.REFUSED, "积分不足");
            change(s, r, device, -fraction, r.param("subject", ""));
            return BackendStub.ok(null);
        });
        s.route("GET /api/v1/admin/app/integral/historyList", r -> {
            List<Map<String, Object>> all = new ArrayList<>(history.getOrDefault(r.param("device_unique_id", ""),
                    Collections.emptyList()));
            Collections.reverse(all);
            return BackendStub.ok(page(all, Integer.parseInt(r.param("page", "1")), Integer.parseInt(r.param("size", "15"))));
        });
        // An order for bought points: answered with the payment parameters; it never completes here.
        s.route("POST /api/v1/admin/app/order/integral/createOrder", r -> {
            String device = r.param("device_unique_id", "");
            if (device.isEmpty() || r.param("pay_app_id", "").isEmpty()) return BackendStub.fail(BackendStub.REFUSED, "参数错误");
            String no = UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("order_no", no);
            o.put("device_unique_id", device);
            o.put("integral", Long.parseLong(r.param("integral", "0")));
            o.put("money", Double.parseDouble(r.param("money", "0")));
            o.put("type", r.param("type", ""));
            o.put("paid", false);
            orders.put(no, o);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("courseSkuCode", no);
            d.put("appid", r.param("pay_app_id", ""));
            d.put("mch_id", "");
            d.put("nonce_str", no.substring(0, 16));
            d.put("prepay_id", "prepay-" + no);
            d.put("result_code", "SUCCESS");
            d.put("return_code", "SUCCESS");
            d.put("return_msg", "OK");
            d.put("sign", "");
            d.put("package_value", "Sign=WXPay");
            d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.put("trade_type", "APP");
            return BackendStub.ok(d);
        });
        // Levels 1-4 cost month_price_1 / month_price_3 / month_price_12 / permanent_price * 1000 points.
        s.route("POST /api/v1/admin/app/order/vip/integralExchangeVip", r -> {
            String device = r.param("device_unique_id", "");
            Map<String, Object> params = s.adminParams.get(r.param("package_name", ""));
            int level = Integer.parseInt(r.param("level", "0"));
            String[] prices = {"month_price_1", "month_price_3", "month_price_12", "permanent_price"};
            if (device.isEmpty() || params == null || level < 1 || level > 4) return BackendStub.fail(BackendStub.REFUSED, "参数错误");
            long cost = (long) (Double.parseDouble(String.valueOf(params.get(prices[level - 1]))) * POINTS_PER_YUAN);
            Map<String, Object> vip = s.vipOf(device);
            if (Boolean.TRUE.equals(vip.get("permanent_vip"))) return BackendStub.fail(BackendStub.REFUSED, "已是永久会员");
            if (balance(s, device) < cost) return BackendStub.fail(BackendStub.REFUSED, "积分不足");
            change(s, r, device, -cost, r.param("subject", ""));
            vip.put("vip_status", true);
            // The term runs on from the one VIP orders gave (VipRoutes keeps it), as a bought level does.
            if (level == 4) {
                vip.put("permanent_vip", true);
                vip.put("vip_msg", "永久会员");
                VipRoutes.vipUntil.remove(device);
            } else {
                LocalDate today = LocalDate.now();
                LocalDate from = VipRoutes.vipUntil.getOrDefault(device, today.minusDays(1));
                LocalDate until = (from.isBefore(today) ? today.minusDays(1) : from).plusDays(new int[]{30, 90, 365}[level - 1]);
                VipRoutes.vipUntil.put(device, until);
                vip.put("vip_msg", "会员有效期至 " + until);
            }
            return BackendStub.ok(null);
        });
        s.route("GET /api/v1/admin/app/withdraw/check", r -> {
            String device = device(r);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("methods", Collections.singletonList(alipay()));
            c.put("phones", phoneOf(r, device));
            c.put("accounts", accounts.get(device));
            return BackendStub.ok(c);
        });
        s.route("POST /api/v1/admin/app/withdraw/bind", r -> {
            String device = device(r);
            Map<String, Object> phone = phoneOf(r, device);
            String account = r.param("account", "").trim();
            String name = r.param("name", "").trim();
            if (phone == null || num(r.param("phone_id", "0")) != num(phone.get("id"))) return BackendStub.fail(BackendStub.REFUSED, "请先绑定手机号");
            if (num(r.param("withdraw_method_id", "0")) != num(alipay().get("id"))) return BackendStub.fail(BackendStub.REFUSED, "不支持的提现方式");
            if (account.isEmpty() || name.isEmpty()) return BackendStub.fail(BackendStub.REFUSED, "请填写账号和姓名");
            Map<String, Object> a = new LinkedHashMap<>();
            Map<String, Object> old = accounts.get(device);
            a.put("id", old == null ? NEXT_ID.getAndIncrement() : old.get("id"));
            a.put("account", account);
            a.put("name", name);
            accounts.put(device, a);
            return BackendStub.ok(null);
        });
        // The amount (yuan) must lie in the method's limits; its points are taken at once and the
        // request waits for review (status 0).
        s.route("POST /api/v1/admin/app/withdraw", r -> {
            String device = device(r);
            Map<String, Object> phone = phoneOf(r, device);
            Map<String, Object> account = accounts.get(device);
            Map<String, Object> method = alipay();
            double amount = Double.parseDouble(r.param("amount", "0"));
            if (phone == null || num(r.param("phone_id", "0")) != num(phone.get("id"))) return BackendStub.fail(BackendStub.REFUSED, "请先绑定手机号");
            if (account == null || num(r.param("withdraw_account_id", "0")) != num(account.get("id"))) return BackendStub.fail(BackendStub.REFUSED, "请先绑定提现账号");
            if (amount < num(method.get("min_amount")) || amount > num(method.get("max_amount"))) {
                return BackendStub.fail(BackendStub.REFUSED, "提现金额须在 " + method.get("min_amount") + " 到 " + method.get("max_amount") + " 元之间");
            }
            long cost = (long) (amount * POINTS_PER_YUAN / ((Number) method.get("withdrawal_fee")).doubleValue());
            if (balance(s, device) < cost) return BackendStub.fail(BackendStub.REFUSED, "积分不足");
            change(s, r, device, -cost, "提现");
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("id", NEXT_ID.getAndIncrement());
            w.put("amount", amount);
            w.put("status", 0);
            w.put("created_at", LocalDateTime.now().format(TIME));
            w.put("replay_msg", "");
            withdrawals.computeIfAbsent(device, d -> Collections.synchronizedList(new ArrayList<>())).add(w);
            return BackendStub.ok(null);
        });
        s.route("GET /api/v1/admin/app/withdraw/list", r -> {
            List<Map<String, Object>> all = new ArrayList<>(withdrawals.getOrDefault(device(r), Collections.emptyList()));
            Collections.reverse(all);
            int page = Integer.parseInt(r.param("page", "1"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", page(all, page, PAGE_SIZE));
            d.put("has_more", page * PAGE_SIZE < all.size() ? 1 : 0);
            return BackendStub.ok(d);
        });
    }

    /** The points orders of this device (none is ever paid here). */
    public static List<Map<String, Object>> ordersOf(String device) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders.values()) {
            if (device.equals(o.get("device_unique_id"))) out.add(o);
        }
        return out;
    }

    /** The withdraw account this device bound, or null. */
    public static Map<String, Object> accountOf(String device) {
        return accounts.get(device);
    }

    /** This device's withdraw requests, oldest first. */
    public static List<Map<String, Object>> withdrawalsOf(String device) {
        return new ArrayList<>(withdrawals.getOrDefault(device, Collections.emptyList()));
    }

    /** The one withdraw method: Alipay, 1 to 100 yuan, no fee. */
    private static Map<String, Object> alipay() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", 1);
        m.put("method_name", ALIPAY);
        m.put("withdrawal_fee", 1.0);
        m.put("min_amount", 1);
        m.put("max_amount", 100);
        m.put("tips", "提现申请将在 1-3 个工作日内审核");
        return m;
    }

    /** The phone this device is logged in with in this package (phone login, {@link VipRoutes}), or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> phoneOf(BackendStub.Request r, String device) {
        String pkg = r.headers.getFirst("Package-Name") == null ? r.param("package_name", "") : r.headers.getFirst("Package-Name");
        for (Map.Entry<String, Map<String, Object>> e : VipRoutes.accounts.entrySet()) {
            if (!e.getKey().startsWith(pkg + " ") || !((List<String>) e.getValue().get("devices")).contains(device)) continue;
            String phone = String.valueOf(e.getValue().get("phone"));
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", phoneIds.computeIfAbsent(phone, k -> NEXT_ID.getAndIncrement()));
            p.put("phone", phone);
            return p;
        }
        return null;
    }

    private static String device(BackendStub.Request r) {
        String d = r.headers.getFirst("Device-Unique-Id");
        return d == null ? r.param("device_unique_id", "") : d;
    }

    private static long balance(BackendStub s, String device) {
        return ((Number) s.pointsOf(device).get("total_fraction")).longValue();
    }

    /** Adds (or with a negative fraction takes) points and writes the record. */
    private static synchronized void change(BackendStub s, BackendStub.Request r, String device, long fraction, String subject) {
        long total = balance(s, device) + fraction;
        s.pointsOf(device).put("total_fraction", total);
        s.pointsOf(device).put("rank", rank(s, device));
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("subject", subject);
        h.put("app_name", r.param("app_name", ""));
        h.put("package_name", r.param("package_name", r.headers.getFirst("Package-Name") == null ? "" : r.headers.getFirst("Package-Name")));
        h.put("created_time", LocalDateTime.now().format(TIME));
        h.put("operation", fraction >= 0 ? 1 : 2);
        h.put("fraction", Math.abs(fraction));
        h.put("total_fraction", total);
        history.computeIfAbsent(device, d -> Collections.synchronizedList(new ArrayList<>())).add(h);
    }

    /** 1 + the number of devices holding more points; 0 for a device with none. */
    private static int rank(BackendStub s, String device) {
        long mine = balance(s, device);
        if (mine <= 0) return 0;
        int above = 0;
        for (Map<String, Object> p : s.points.values()) {
            if (((Number) p.get("total_fraction")).longValue() > mine) above++;
        }
        return above + 1;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? Collections.emptyList() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int num(Object v) {
        return v instanceof Number ? ((Number) v).intValue() : (int) Double.parseDouble(String.valueOf(v));
    }
}
