package com.norbelia.stub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The backend stand-in's paths for VIP orders, phone-code login, SMS codes (issue 6).
 * <p>
 * A VIP order is kept per device and stays unpaid: no payment service answers here. Only a test's
 * own call ({@link #markOrderPaid}) completes one; the device's VIP (the map queryOrder answers from)
 * then runs for the bought term. A watched ad (createAdOrder) adds one day. Phone accounts are kept
 * per package and phone; the code sent by sendSms is kept until a login uses it, and a test reads it
 * with {@link #smsCodeSentTo}, as a user reads it on the phone.
 */
public final class VipRoutes {
    private VipRoutes() {
    }

    /** One VIP order: what createOrder was asked for, and whether it was paid. */
    public static final class Order {
        public final String orderNo;
        public final String device;
        public final String packageName;
        public final int level;
        public final int type;
        public final double money;
        public final String subject;
        volatile boolean paid;

        Order(String orderNo, String device, String packageName, int level, int type, double money, String subject) {
            this.orderNo = orderNo;
            this.device = device;
            this.packageName = packageName;
            this.level = level;
            this.type = type;
            this.money = money;
            this.subject = subject;
        }

        public boolean isPaid() {
            return paid;
        }
    }

    private static final AtomicLong NEXT_ORDER = new AtomicLong(1);
    private static final Random RANDOM = new Random();
    private static BackendStub stub;

    /** Per device: its VIP orders, oldest first. */
    static final Map<String, List<Order>> orders = new ConcurrentHashMap<>();
    /** Per device: the last day of its VIP term (absent: none, or permanent). */
    static final Map<String, LocalDate> vipUntil = new ConcurrentHashMap<>();
    /** Per "area code phone": the SMS code last sent and not yet used. */
    static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Per "package phone": the account (phone, area code, devices logged in). */
    static final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();

    static void register(BackendStub s) {
        stub = s;
        s.onReset(() -> {
            orders.clear();
            vipUntil.clear();
            smsCodes.clear();
            accounts.clear();
        });
        s.route("POST /api/v1/admin/app/order/vip/createOrder", VipRoutes::createOrder);
        s.route("POST /api/v1/admin/app/order/vip/createAdOrder", VipRoutes::createAdOrder);
        s.route("POST /api/v1/sms/sendSms", VipRoutes::sendSms);
        s.route("POST /api/v1/user/mobile/login", VipRoutes::login);
        s.route("POST /api/v1/user/mobile/logout", VipRoutes::logout);
        s.route("POST /api/v1/user/mobile/delete", VipRoutes::delete);
    }

    /** VIP days a level buys: 1 a month, 2 a quarter, 3 a year, 4 for ever (0). */
    private static int days(int level) {
        switch (level) {
            case 1: return 30;
            case 2: return 90;
            case 3: return 365;
            default: return 0;
        }
    }

    private static Object createOrder(BackendStub.Request r) {
        String device = r.param("device_unique_id", "");
        String pkg = r.param("package_name", "");
        Map<String, Object> params = stub.adminParams.get(pkg);
        if (device.isEmpty()) return BackendStub.fail(BackendStub.REFUSED, "device_unique_id is empty");
        if (params == null) return BackendStub.fail(BackendStub.REFUSED, "unknown package " + pkg);
        int level;
        int type;
        try {
            level = Integer.parseInt(r.param("level", ""));
            type = Integer.parseInt(r.param("type", ""));
        } catch (NumberFormatException e) {
            return BackendStub.fail(BackendStub.REFUSED, "bad level or type");
        }
        if (level < 1 || level > 4) return BackendStub.fail(BackendStub.REFUSED, "no such VIP level " + level);
        if (type != 1 && type != 2) return BackendStub.fail(BackendStub.REFUSED, "no such pay type " + type);
        Object appId = params.get(type == 1 ? "pay_alipay_app_id" : "pay_wechat_app_id");
        if (appId == null || String.valueOf(appId).isEmpty() || !String.valueOf(appId).equals(r.param("pay_app_id", ""))) {
            return BackendStub.fail(BackendStub.REFUSED, "pay app id is not configured");
        }
        // The price is the package's own, whatever the app sent.
        String[] priceKeys = {"month_price_1", "month_price_3", "month_price_12", "permanent_price"};
        double money = Double.parseDouble(String.valueOf(params.get(priceKeys[level - 1])));
        Order order = new Order("VIP" + System.currentTimeMillis() + "-" + NEXT_ORDER.getAndIncrement(),
                device, pkg, level, type, money, r.param("subject", ""));
        orders.computeIfAbsent(device, d -> new ArrayList<>()).add(order);

        String nonce = Long.toHexString(RANDOM.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> d = new LinkedHashMap<>();
        // Alipay: the order string the Alipay SDK is handed; WeChat: the prepay fields of PayReq.
        d.put("courseSkuCode", "app_id=" + appId + "&out_trade_no=" + order.orderNo + "&total_amount=" + money
                + "&subject=" + order.subject + "&sign_type=RSA2&sign=" + nonce);
        d.put("appid", String.valueOf(appId));
        d.put("mch_id", "1600000001");
        d.put("nonce_str", nonce);
        d.put("prepay_id", "wx" + order.orderNo);
        d.put("result_code", "SUCCESS");
        d.put("return_code", "SUCCESS");
        d.put("return_msg", "OK");
        d.put("sign", Integer.toHexString((order.orderNo + nonce + timestamp).hashCode()).toUpperCase());
        d.put("package_value", "Sign=WXPay");
        d.put("timestamp", timestamp);
        d.put("trade_type", "APP");
        return BackendStub.ok(d);
    }

    /** A watched ad (type 3) or a Huawei trial (type 4) adds one VIP day. */
    private static Object createAdOrder(BackendStub.Request r) {
        String device = r.param("device_unique_id", "");
        if (device.isEmpty()) return BackendStub.fail(BackendStub.REFUSED, "device_unique_id is empty");
        String type = r.param("type", "");
        if (!type.equals("3") && !type.equals("4")) return BackendStub.fail(BackendStub.REFUSED, "no such ad order type " + type);
        grant(device, 1);
        return BackendStub.ok(null);
    }

    /** Adds days to the device's VIP term (0: permanent). */
    private static void grant(String device, int days) {
        Map<String, Object> v = stub.vipOf(device);
        if (Boolean.TRUE.equals(v.get("permanent_vip"))) return;
        if (days == 0) {
            v.put("vip_status", true);
            v.put("permanent_vip", true);
            v.put("vip_msg", "永久会员");
            vipUntil.remove(device);
            return;
        }
        LocalDate today = LocalDate.now();
        LocalDate from = vipUntil.getOrDefault(device, today.minusDays(1));
        LocalDate until = (from.isBefore(today) ? today.minusDays(1) : from).plusDays(days);
        vipUntil.put(device, until);
        v.put("vip_status", true);
        v.put("vip_msg", "会员有效期至 " + until);
    }

    /** A test's own call: the order was paid (no payment completes here otherwise). */
    public static void markOrderPaid(Order order) {
        if (order.paid) return;
        order.paid = true;
        grant(order.device, days(order.level));
    }

    /** The device's VIP orders, oldest first (empty if none). */
    public static List<Order> ordersOf(String device) {
        return new ArrayList<>(orders.getOrDefault(device, new ArrayList<>()));
    }

    /** The code last sent to this phone and not yet used, or null: what the user reads on the phone. */
    public static String smsCodeSentTo(int areaCode, String phone) {
        return smsCodes.get(areaCode + " " + phone);
    }

    /** The account of this phone in this package, or null. */
    public static Map<String, Object> accountOf(String packageName, String phone) {
        return accounts.get(packageName + " " + phone);
    }

    private static Object sendSms(BackendStub.Request r) {
        String phone = r.param("phone", "");
        if (!phone.matches("\\d{5,15}")) return BackendStub.fail(BackendStub.REFUSED, "手机号格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(r.param("area_code", "86") + " " + phone, code);
        return BackendStub.ok(null);
    }

    /**
     * Logs the device in with the phone and the code sent to it. The account keeps the VIP: a VIP
     * device gives its VIP to a new account, and a VIP account gives its VIP to the device.
     */
    @SuppressWarnings("unchecked")
    private static Object login(BackendStub.Request r) {
        String phone = r.param("phone", "");
        String areaCode = r.param("area_code", "86");
        String device = r.param("device_unique_id", "");
        String pkg = r.param("package_name", "");
        String sent = smsCodes.get(areaCode + " " + phone);
        if (sent == null || !sent.equals(r.param("code", ""))) return BackendStub.fail(BackendStub.REFUSED, "验证码错误");
        smsCodes.remove(areaCode + " " + phone);
        Map<String, Object> account = accounts.computeIfAbsent(pkg + " " + phone, k -> {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("phone", phone);
            a.put("area_code", Integer.parseInt(areaCode));
            a.put("devices", new ArrayList<String>());
            a.put("vip", null);
            return a;
        });
        List<String> devices = (List<String>) account.get("devices");
        if (!devices.contains(device)) devices.add(device);
        Map<String, Object> deviceVip = stub.vipOf(device);
        Map<String, Object> accountVip = (Map<String, Object>) account.get("vip");
        if (accountVip != null && Boolean.TRUE.equals(accountVip.get("vip_status"))) {
            deviceVip.putAll(accountVip);
        } else if (Boolean.TRUE.equals(deviceVip.get("vip_status"))) {
            account.put("vip", deviceVip);
        }
        return BackendStub.ok(null);
    }

    @SuppressWarnings("unchecked")
    private static Object logout(BackendStub.Request r) {
        Map<String, Object> account = accounts.get(r.param("package_name", "") + " " + r.param("phone", ""));
        if (account == null) return BackendStub.fail(BackendStub.REFUSED, "账号不存在");
        ((List<String>) account.get("devices")).remove(r.param("device_unique_id", ""));
        return BackendStub.ok(null);
    }

    private static Object delete(BackendStub.Request r) {
        Map<String, Object> account = accounts.remove(r.param("package_name", "") + " " + r.param("phone", ""));
        if (account == null) return BackendStub.fail(BackendStub.REFUSED, "账号不存在");
        return BackendStub.ok(null);
    }
}
