package com.norbelia.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The backend stand-in's paths for gifts, gift orders, addresses, express tracking (issue 8).
 * State: a small gift catalogue (gifts with their variants, stock and sales), per device the gift
 * orders and the shipping addresses, and per shipment (courier code + tracking number) its steps.
 * Orders start at status 1 (to be shipped); only {@link #ship} (a test's own call, as the shop's
 * staff would) moves one to 2 and records its courier and tracking number; the buyer's confirm
 * moves 2 to 3.
 */
public final class ShopRoutes {
    private static final Map<BackendStub, ShopRoutes> OF = new ConcurrentHashMap<>();
    private static final int ORDER_PAGE = 15;

    /** Gifts by id, in catalogue order. */
    public final Map<Long, Map<String, Object>> goods = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Variants by gift id. */
    public final Map<Long, List<Map<String, Object>>> subGoods = new ConcurrentHashMap<>();
    /** All orders by id (each holds its device_unique_id). */
    public final Map<Long, Map<String, Object>> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    /** All addresses by id (each holds its device_unique_id). */
    public final Map<Long, Map<String, Object>> addresses = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Steps of each shipment, newest first, by "courierCode/trackingNumber". */
    final Map<String, List<Map<String, Object>>> shipments = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(100);

    private ShopRoutes() {
    }

    /** The shop state of this stand-in (for a test's own calls). */
    public static ShopRoutes of(BackendStub s) {
        return OF.get(s);
    }

    static void register(BackendStub s) {
        ShopRoutes shop = new ShopRoutes();
        OF.put(s, shop);
        shop.seed();
        s.onReset(() -> {
            shop.goods.clear();
            shop.subGoods.clear();
            shop.orders.clear();
            shop.addresses.clear();
            shop.shipments.clear();
            shop.seed();
        });
        s.route("POST /api/v1/admin/app/goods/getAllApp", shop::goodsPage);
        s.route("GET /api/v1/admin/app/goods/app/queryAppInfo", shop::goodsDetail);
        s.route("PUT /api/v1/admin/app/goods/order/app/commitApp", shop::commitOrder);
        s.route("POST /api/v1/admin/app/goods/order/app/getAll", shop::ordersPage);
        s.route("GET /api/v1/admin/app/goods/order/app/queryInfo", r -> {
            Map<String, Object> o = shop.orders.get(num(r, "id", -1));
            return o == null ? BackendStub.fail(BackendStub.REFUSED, "订单不存在") : BackendStub.ok(o);
        });
        s.route("POST /api/v1/admin/app/goods/order/confirmOrder", shop::confirmOrder);
        s.route("PUT /api/v1/admin/app/goods/order/app/commitAppReceipt", shop::changeOrderAddress);
        s.route("GET /api/v1/admin/app/goods/address/default", shop::defaultAddress);
        s.route("GET /api/v1/admin/app/goods/address/getAllApp", shop::addressPage);
        s.route("DELETE /api/v1/admin/app/goods/address/delete", shop::deleteAddress);
        s.route("POST /api/v1/admin/app/goods/address/addOrUpdate", shop::saveAddress);
        s.route("GET /api/v1/admin/app/express/getExpress", r -> {
            List<Map<String, Object>> steps = shop.shipments.get(
                    r.param("shipper_code", "") + "/" + r.param("logistic_code", ""));
            if (steps == null) return BackendStub.fail(BackendStub.REFUSED, "暂无物流信息");
            Map<String, Object> express = new LinkedHashMap<>();
            express.put("data", new ArrayList<>(steps));
            return BackendStub.ok(express);
        });
    }

    // ---- catalogue ----

    private void seed() {
        addGoods(1, "保温杯", "316不锈钢，500ml", "", "cup_white.png|cup_black.png", 1.5f, 12,
                sub(11, "白色", 1.5f, 20, 0), sub(12, "黑色", 1.8f, 0, 1));
        addGoods(2, "蓝牙耳机", "降噪入耳式", "shop_service", "earphone.png", 9.9f, 3,
                sub(21, "标准版", 9.9f, 5, 0));
        addGoods(3, "帆布包", "", "", "bag.png", 2f, 40,
                sub(31, "米色", 2f, 30, 0), sub(32, "藏青", 2f, 30, 0));
    }

    private static Map<String, Object> sub(long id, String name, float price, int stock, int picture) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("price", price);
        m.put("stock", stock);
        m.put("publicity_map_index", picture);
        return m;
    }

    /** Puts a gift with its variants into the catalogue (replacing one of the same id). */
    @SafeVarargs
    public final void addGoods(long id, String name, String content, String wechat, String pictures,
                               float lowestPrice, int sold, Map<String, Object>... subs) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("name", name);
        g.put("content", content);
        g.put("wechat", wechat);
        g.put("publicity_map", pictures);
        g.put("lowest_price", lowestPrice);
        g.put("buy_count", sold);
        g.put("draw_square", 0);
        g.put("platform_fee", 0);
        goods.put(id, g);
        subGoods.put(id, new ArrayList<>(List.of(subs)));
    }

    /** The shop takes a gift off sale: its detail then answers main.id 0. */
    public void removeGoods(long id) {
        goods.remove(id);
        subGoods.remove(id);
    }

    private Object goodsPage(BackendStub.Request r) {
        List<Map<String, Object>> all;
        synchronized (goods) {
            all = new ArrayList<>(goods.values());
        }
        return BackendStub.ok(page(all, (int) num(r, "page", 1), (int) num(r, "size", 15)));
    }

    private Object goodsDetail(BackendStub.Request r) {
        long id = num(r, "id", 0);
        Map<String, Object> detail = new LinkedHashMap<>();
        Map<String, Object> g = goods.get(id);
        if (g == null) {
            Map<String, Object> gone = new LinkedHashMap<>();
            gone.put("id", 0);
            gone.put("name", "");
            gone.put("publicity_map", "");
            detail.put("main", gone);
            detail.put("sub", new ArrayList<>());
        } else {
            detail.put("main", g);
            detail.put("sub", subGoods.getOrDefault(id, new ArrayList<>()));
        }
        return BackendStub.ok(detail);
    }

    // ---- orders ----

    private Object commitOrder(BackendStub.Request r) {
        String device = r.param("device_unique_id", "");
        long goodsId = num(r, "goods_id", 0);
        long subId = num(r, "sub_goods_id", 0);
        int count = (int) num(r, "count", 1);
        if (device.isEmpty()) return BackendStub.fail(BackendStub.REFUSED, "缺少设备标识");
        if (!goods.containsKey(goodsId)) return BackendStub.fail(BackendStub.REFUSED, "商品已下架");
        Map<String, Object> sub = null;
        for (Map<String, Object> s : subGoods.getOrDefault(goodsId, new ArrayList<>())) {
            if (((Number) s.get("id")).longValue() == subId) sub = s;
        }
        if (sub == null) return BackendStub.fail(BackendStub.REFUSED, "规格不存在");
        synchronized (sub) {
            int stock = ((Number) sub.get("stock")).intValue();
            if (count < 1 || count > stock) return BackendStub.fail(BackendStub.REFUSED, "库存不足");
            sub.put("stock", stock - count);
        }
        Map<String, Object> g = goods.get(goodsId);
        g.put("buy_count", ((Number) g.get("buy_count")).intValue() + count);
        Map<String, Object> o = new LinkedHashMap<>();
        long id = ids.incrementAndGet();
        o.put("id", id);
        o.put("goods_id", goodsId);
        o.put("sub_goods_id", subId);
        o.put("status", 1);
        for (String key : new String[]{"name", "sub_name", "out_trade_no", "goods_icon_key", "created_time",
                "receipt_name", "receipt_phone", "receipt_area", "receipt_address"}) {
            o.put(key, r.param(key, ""));
        }
        o.put("pay_type", num(r, "pay_type", 1));
        o.put("deal_integral", num(r, "deal_integral", 0));
        o.put("order_integral", num(r, "order_integral", 0));
        o.put("count", count);
        o.put("transaction_time", "");
        o.put("develivery_time", "");
        o.put("tracking_number", "");
        o.put("courier_company", "");
        o.put("courier_company_code", "");
        o.put("device_unique_id", device);
        orders.put(id, o);
        return BackendStub.ok(null);
    }

    /** {search:{query_status}, page, device_unique_id}: query_status 0 all, else that status. */
    @SuppressWarnings("unchecked")
    private Object ordersPage(BackendStub.Request r) {
        String device = r.param("device_unique_id", "");
        int status = 0;
        Object search = r.json.get("search");
        if (search instanceof Map && ((Map<String, Object>) search).get("query_status") instanceof Number) {
            status = ((Number) ((Map<String, Object>) search).get("query_status")).intValue();
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (orders) {
            for (Map<String, Object> o : orders.values()) {
                if (!device.equals(o.get("device_unique_id"))) continue;
                if (status != 0 && ((Number) o.get("status")).intValue() != status) continue;
                mine.add(0, o);
            }
        }
        return BackendStub.ok(page(mine, (int) num(r, "page", 1), ORDER_PAGE));
    }

    private Map<String, Object> orderOf(BackendStub.Request r) {
        Map<String, Object> o = orders.get(num(r, "id", -1));
        if (o == null || !o.get("device_unique_id").equals(r.param("device_unique_id", ""))) return null;
        return o;
    }

    private Object confirmOrder(BackendStub.Request r) {
        Map<String, Object> o = orderOf(r);
        if (o == null) return BackendStub.fail(BackendStub.REFUSED, "订单不存在");
        if (((Number) o.get("status")).intValue() != 2) return BackendStub.fail(BackendStub.REFUSED, "订单尚未发货");
        o.put("status", 3);
        o.put("transaction_time", now());
        return BackendStub.ok(null);
    }

    private Object changeOrderAddress(BackendStub.Request r) {
        Map<String, Object> o = orderOf(r);
        if (o == null) return BackendStub.fail(BackendStub.REFUSED, "订单不存在");
        if (((Number) o.get("status")).intValue() != 1) return BackendStub.fail(BackendStub.REFUSED, "订单已发货，不能修改地址");
        for (String key : new String[]{"receipt_name", "receipt_phone", "receipt_area", "receipt_address"}) {
            o.put(key, r.param(key, ""));
        }
        return BackendStub.ok(null);
    }

    /**
     * The shop ships an order (a test's own call): status 2, courier and tracking number recorded,
     * and the shipment's first step (picked up) recorded for express/getExpress.
     */
    public void ship(long orderId, String courier, String courierCode, String trackingNumber) {
        Map<String, Object> o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        o.put("status", 2);
        o.put("courier_company", courier);
        o.put("courier_company_code", courierCode);
        o.put("tracking_number", trackingNumber);
        o.put("develivery_time", now());
        List<Map<String, Object>> steps = Collections.synchronizedList(new ArrayList<>());
        shipments.put(courierCode + "/" + trackingNumber, steps);
        track(courierCode, trackingNumber, courier + " 已揽收");
    }

    /** The courier reports a further step of a shipment (newest first in the answer). */
    public void track(String courierCode, String trackingNumber, String station) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("AcceptTime", now());
        step.put("AcceptStation", station);
        shipments.get(courierCode + "/" + trackingNumber).add(0, step);
    }

    /** The orders of a device, oldest first. */
    public List<Map<String, Object>> ordersOf(String device) {
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (orders) {
            for (Map<String, Object> o : orders.values()) {
                if (device.equals(o.get("device_unique_id"))) mine.add(o);
            }
        }
        return mine;
    }

    // ---- addresses ----

    private List<Map<String, Object>> addressesOf(String device) {
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (addresses) {
            for (Map<String, Object> a : addresses.values()) {
                if (device.equals(a.get("device_unique_id"))) mine.add(a);
            }
        }
        return mine;
    }

    /** The device's default address (check 1); none yet answers an empty one (id 0). */
    private Object defaultAddress(BackendStub.Request r) {
        for (Map<String, Object> a : addressesOf(r.param("device_unique_id", ""))) {
            if (((Number) a.get("check")).intValue() == 1) return BackendStub.ok(a);
        }
        Map<String, Object> none = new LinkedHashMap<>();
        none.put("id", 0);
        return BackendStub.ok(none);
    }

    /** Default address first, then the others newest first. */
    private Object addressPage(BackendStub.Request r) {
        List<Map<String, Object>> mine = new ArrayList<>();
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> a : addressesOf(r.param("device_unique_id", ""))) {
            if (((Number) a.get("check")).intValue() == 1) mine.add(a);
            else others.add(0, a);
        }
        mine.addAll(others);
        return BackendStub.ok(page(mine, (int) num(r, "page", 1), (int) num(r, "size", 15)));
    }

    private Object deleteAddress(BackendStub.Request r) {
        Map<String, Object> a = addresses.remove(num(r, "id", -1));
        if (a == null) return BackendStub.fail(BackendStub.REFUSED, "地址不存在");
        return BackendStub.ok(null);
    }

    /**
     * Adds (id -1 or unknown) or updates an address. check 1 makes it the device's default and
     * clears the others; a device's first address becomes its default.
     */
    private Object saveAddress(BackendStub.Request r) {
        String device = r.param("device_unique_id", "");
        if (device.isEmpty()) return BackendStub.fail(BackendStub.REFUSED, "缺少设备标识");
        Map<String, Object> a = addresses.get(num(r, "id", -1));
        if (a == null || !device.equals(a.get("device_unique_id"))) {
            a = new LinkedHashMap<>();
            a.put("id", ids.incrementAndGet());
            a.put("device_unique_id", device);
        }
        List<Map<String, Object>> mine = addressesOf(device);
        int check = (int) num(r, "check", 2);
        if (mine.isEmpty() || (mine.size() == 1 && mine.get(0) == a)) check = 1;
        if (check == 1) {
            for (Map<String, Object> other : mine) other.put("check", 2);
        }
        a.put("name", r.param("name", ""));
        a.put("phone", r.param("phone", ""));
        a.put("address", r.param("address", ""));
        a.put("province_city_district", r.param("province_city_district", ""));
        a.put("check", check);
        addresses.put(((Number) a.get("id")).longValue(), a);
        return BackendStub.ok(a);
    }

    /** A device saves an address as the app's form does (check 2; its first becomes the default). */
    @SuppressWarnings("unchecked")
    public Map<String, Object> addAddress(String device, String name, String phone, String area, String address) {
        BackendStub.Request r = new BackendStub.Request("POST", "/api/v1/admin/app/goods/address/addOrUpdate");
        r.params.put("device_unique_id", device);
        r.params.put("name", name);
        r.params.put("phone", phone);
        r.params.put("province_city_district", area);
        r.params.put("address", address);
        r.params.put("check", "2");
        r.params.put("id", "-1");
        return (Map<String, Object>) ((Map<String, Object>) saveAddress(r)).get("data");
    }

    // ---- helpers ----

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A number field from the query, form or JSON body (JSON numbers come as 1.0). */
    private static long num(BackendStub.Request r, String name, long def) {
        String v = r.param(name, null);
        if (v == null || v.isEmpty()) return def;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
