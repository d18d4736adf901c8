/*
 * Supplies device, telephony, network, location, package and system-property data through the
 * DeviceInfoSource interface, reaching most platform APIs by reflection with method and class
 * names passed through StringCodec.decode. The telephony getters lazily create one shared
 * telephony service object and reuse it, and most of them first pass an SDK-level gate and a check
 * through DeviceInfoProvider's checker. Most methods catch every Throwable, log it with MobLog and
 * return null, -1 or "" instead of throwing. Package info for the app's own package is memoised by
 * getOrFetch, which keeps values, fetch counts and optional expiry deadlines in three concurrent
 * maps under one string key.
 */
package com.mob.tools.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import com.mob.commons.StringCodec;
import com.mob.commons.looper.LooperProvider;
import com.mob.tools.MobLog;
import com.mob.tools.utils.LocationProvider;
import com.mob.tools.utils.ReflectHelper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备工具类，获取设备相关信息
 */
public class DeviceInfoProvider2 implements DeviceInfoSource {

    /**
     * Set once in the constructor; source of the package name, package manager, system services
     * and application info.
     */
    private Context context;
    /**
     * Created lazily by getApplicationInfoByName and getPackageInfo, then reused; the fetch
     * callbacks in getPackageInfo read this field, so it is set before any of them run.
     */
    private PackageManager packageManager;  // 包管理(应用信息)
    /**
     * Held as Object because it is only reached through reflection; stays null, and is retried on
     * the next call, if getSystemService returns null.
     */
    private Object telephonyManager;   // 电话管理
    /**
     * Number of fetch attempts getOrFetch has completed per key, including ones that returned
     * null; compared with CachedCall.minCount to stop refetching a value that keeps coming back
     * null.
     */
    private ConcurrentHashMap<String, Integer> callCounts;
    /**
     * Holds only non-null fetch results, under the same keys as callCounts.
     */
    private ConcurrentHashMap<String, Object> valueCache;       //属性缓存
    /**
     * Package name of the hosting app; getPackageInfo caches lookups only for this package.
     */
    private String selfPackageName;
    /**
     * Absolute System.currentTimeMillis() deadline per key, written only when a CachedCall has a
     * positive expireMillis and never removed.
     */
    private ConcurrentHashMap<String, Long> expiryTimes;

    /**
     * The three maps are created before the warm-up call because getPackageInfo routes the
     * own-package lookup through getOrFetch; the warm-up fills the cache entry keyed
     * "gpisys-<package>-193" that later common-flag lookups share.
     */
    public DeviceInfoProvider2(Context context) {
        this.context = context;
        this.valueCache = new ConcurrentHashMap<String, Object>();
        callCounts = new ConcurrentHashMap<String, Integer>();
        expiryTimes = new ConcurrentHashMap<String, Long>();
        selfPackageName = context.getPackageName();
        try {
            // 预先缓存本应用的包信息 (GET_SIGNATURES | GET_META_DATA | GET_ACTIVITIES = 193)
            getPackageInfo(selfPackageName, 64 | 128 | PackageManager.GET_ACTIVITIES);
        } catch (Throwable t) {
            // A failed warm-up is only logged at debug level, so construction never fails here.
            MobLog.getInstance().d(t);
        }
    }

    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    @Override
    public String getDeviceId() {
        // Returns null on API 29 and above or when the checker rejects; invokeMethod already
        // swallows reflection failures at debug level, so only service lookup and checker errors
        // reach the warning log here.
        try {
            // 仅在 Android 10 以下
            if (Build.VERSION.SDK_INT < 29 && DeviceInfoProvider.getInstance(context).getChecker().check(StringCodec.decode("035deSdcdjeddidcfd9jfYdjdfdifhfhdied(eVfdgfgeelfkdhgifjgcehgedhejekelekge"))) {
                if (null == telephonyManager) {
                    telephonyManager = getSystemService("phone");//"android.telephony.TelephonyManager"
                }
                return invokeMethod(telephonyManager, StringCodec.decode("015WeeTfi*ejdgfefh cDdjdife8fKdjeidc"));
            }
        } catch (Throwable t) {
            MobLog.getInstance().w(t);
        }
        return null;
    }

    /**
     * 返回的此系统上的一系列网络接口
     *
     * @return 网络接口
     */
    @Override
    public Enumeration<NetworkInterface> getNetworkInterfaces() {
        try {
            // The platform call can throw SocketException; that and anything else yields null.
            return NetworkInterface.getNetworkInterfaces();
        } catch (Throwable e) {
            MobLog.getInstance().w(e);
        }
        return null;
    }

    /**
     * 获取网络类型
     *
     * @return 网络类型
     */
    @Override
    public int getNetworkType() {
        // Unlike the other telephony getters there is no SDK or checker gate; if the reflective
        // call returns null, unboxing to int throws a NullPointerException, which is caught and
        // turned into -1.
        try {
            if (null == telephonyManager) {
                telephonyManager = getSystemService("phone");//"android.telephony.TelephonyManager"
            }
            return (Integer) ReflectHelper.invokeInstanceMethod(telephonyManager, StringCodec.decode("014=ee+fiPeh'fiTffeddjdlekdk8jf"));
        } catch (Throwable t) {
            MobLog.getInstance().w(t);
        }
        return -1;
    }

    @Override
    public int getSimState() {
        try {
            // Gate runs the opposite way from getDeviceId: only API 24 and above, so older devices
            // and failed checks both give -1.
            if (Build.VERSION.SDK_INT >= 24 && DeviceInfoProvider.getInstance(context).getChecker().check(StringCodec.decode("035de,dcdjeddidcfd=jfPdjdfdifhfhdied>ePfdgfgeelfkdhgifjgcehgedhejekelekge"))) {
                if (null == telephonyManager) {
                    telephonyManager = getSystemService("phone");//"android.telephony.TelephonyManager"
                }
                return (Integer) ReflectHelper.invokeInstanceMethod(telephonyManager, StringCodec.decode("018=ee(fiMfkXdidFeh2fiIffeddjdlekdk0jf"));

            }
        } catch (Throwable t) {
            MobLog.getInstance().w(t);
        }
        return -1;
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        return context.getApplicationInfo();
    }

    /**
     * 获取用户ID
     *
     * @return 用户SIM卡ID
     */
    @Override
    public String getSubscriberId() {
        // 仅在 Android 10 以下
        try {
            // Same API-below-29 and checker gate as getDeviceId; null whenever the gate is not
            // passed.
            if (Build.VERSION.SDK_INT < 29 && DeviceInfoProvider.getInstance(context).getChecker().check(StringCodec.decode("035de$dcdjeddidcfd;jfZdjdfdifhfhdiedUe,fdgfgeelfkdhgifjgcehgedhejekelekge"))) {
                if (null == telephonyManager) {
                    telephonyManager = getSystemService("phone");//"android.telephony.TelephonyManager"
                }
                return invokeMethod(telephonyManager, StringCodec.decode("011Vee_fi9fkVf>dddiMcf.eidc"));
            }
        } catch (Throwable t) {
            MobLog.getInstance().w(t);
        }
        return null;
    }

    /**
     * Returns null instead of throwing, so callers that cache the result into telephonyManager
     * simply try again on their next call.
     */
    public Object getSystemService(String name) {
        try {
            return context.getSystemService(name);
        } catch (Throwable throwable) {
            MobLog.getInstance().w(throwable);
        }
        return null;
    }

    /**
     * 解析意图，返回信息
     *
     * @param intent 意图
     * @param flags  查询标志
     * @return 返回解析意图得到的信息
     */
    @Override
    public ResolveInfo resolveActivity(Intent intent, int flags) {
        try {
            // Takes the package manager from the context on each call rather than the cached
            // field; the explicit int.class type is needed because flags travels boxed as Integer
            // and would otherwise not match a primitive int parameter.
            return (ResolveInfo) ReflectHelper.invokeInstanceMethod(context.getPackageManager(), StringCodec.decode("015Vdj0f(fhedGg(dd%fYel]ci(didddi;i!dk"), new Object[]{intent, flags},
                    new Class[]{Intent.class, int.class});
        } catch (Throwable t) {
            MobLog.getInstance().w(t);
        }
        return null;
    }

    /**
     * 获取指定卡槽的设备ID
     *
     * @param index 卡槽
     * @return 设备id
     */
    @Override
    public String getDeviceIdForSlot(int index) {
        try {
            // 仅在 Android 10 以下
            if (Build.VERSION.SDK_INT < 29 && DeviceInfoProvider.getInstance(context).getChecker().check(StringCodec.decode("035de0dcdjeddidcfdBjf%djdfdifhfhdiedEeZfdgfgeelfkdhgifjgcehgedhejekelekge"))) {
                if (null == telephonyManager) {
                    telephonyManager = getSystemService("phone");//"android.telephony.TelephonyManager"
                }
                // The slot index is boxed, so the type array declares int.class for the reflective
                // lookup; null comes back when the gate fails or the call fails.
                return invokeMethodWithTypes(telephonyManager, StringCodec.decode("011?ee.fiXfkZf;dddi5cfQeidc"),
                        new Object[]{index}, new Class[]{int.class});
            }
        } catch (Throwable t) {
            MobLog.getInstance().w(t);
        }
        return null;
    }


    /**
     * 获取坐标位置
     */
    @Override
    public Location getLastKnownLocation(String locationProvider) {
        try {
            // Nothing is queried unless LocationProvider allows this provider; a disallowed
            // provider, a missing service, a failed call or a bad cast all yield null.
            if (LocationProvider.getInstance().isAllowed(locationProvider)) {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (null != locationManager) {
                    return (android.location.Location) ReflectHelper.invokeInstanceMethod(
                            locationManager, StringCodec.decode("020[eeHfi@fc<d6fh4i+hkPeFedffFeSfced7cdi-died-e"), locationProvider);
                }
            }
        } catch (Throwable t) {
            MobLog.getInstance().w(t);
        }
        return null;
    }

    @Override
    public ApplicationInfo getApplicationInfoByName(String packageName, int flags) throws PackageManager.NameNotFoundException {
        // No caching and no catch: NameNotFoundException reaches the caller.
        if (null == packageManager) {
            packageManager = context.getPackageManager();
        }
        ApplicationInfo ai = packageManager.getApplicationInfo(packageName, flags);
        return ai;
    }

    /**
     * 获取系统属性信息
     */
    @Override
    public String getSystemProperty(String key) {
        try {
            // One-argument static call on a reflectively loaded class; a null result or any
            // failure gives "" rather than null.
            Object obj = ReflectHelper.invokeStaticMethod(ReflectHelper.importClass(StringCodec.decode("027deKdcdjeddidcfdedfhfdejdkfhZifKdfgidjed@jf7djCi0diYfHfh")),
                    StringCodec.decode("003:ee?fi"), key);
            if (null != obj) {
                return String.valueOf(obj);
            }
        } catch (Throwable e) {
            MobLog.getInstance().w(e);
        }
        return "";
    }

    /**
     * 获取系统属性信息，带默认值
     *
     * @param key      属性名
     * @param defValue 默认值
     * @return 属性值，出错时为 null
     */
    @Override
    public String getSystemPropertyWithDefault(String key, String defValue) {
        try {
            // Two-argument form of the same lookup; unlike getSystemProperty, a null result or
            // failure gives null, not "" and not defValue.
            Object obj = ReflectHelper.invokeStaticMethod(ReflectHelper.importClass(StringCodec.decode("027deYdcdjeddidcfdedfhfdejdkfh-ifLdfgidjed@jf@dj%i*diGfMfh")),
                    StringCodec.decode("003!ee?fi"), key, defValue);
            if (null != obj) {
                return String.valueOf(obj);
            }
        } catch (Throwable t) {
            MobLog.getInstance().w(t);
        }
        return null;
    }

    /**
     * 查询指定意图相关联的活动
     */
    @Override
    public List<ResolveInfo> queryIntentActivities(Intent intent, int flags) {
        try {
            // Same explicit Intent/int signature as resolveActivity; the list cast is unchecked
            // and failures give null.
            return (List<ResolveInfo>) ReflectHelper.invokeInstanceMethod(context.getPackageManager(), StringCodec.decode("019]dedg(fFdjdkei<eifeiZejZfVdjdddi[cfHfh"),
                    new Object[]{intent, flags}, new Class[]{Intent.class, int.class});
        } catch (Throwable t) {
            MobLog.getInstance().w(t);
            return null;
        }
    }

    @Override
    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        if (null == packageManager) {
            packageManager = context.getPackageManager();
        }

        // Only the app's own package is cached; on this path getOrFetch swallows
        // NameNotFoundException, so a missing package gives null instead of throwing.
        if (packageName.equals(selfPackageName)) {
            int flag = flags;
            // 常用标志统一按 193 查询，以便共用同一份缓存
            if (flag == 0 || flag == PackageManager.GET_ACTIVITIES || flag == PackageManager.GET_META_DATA
                    || flag == PackageManager.GET_SIGNATURES) {
                flag = 128 | 64 | PackageManager.GET_ACTIVITIES;
            }
            // flag is reassigned above and so cannot be captured by the anonymous classes; this
            // effectively final copy can.
            int f = flag;
            // Null default, minCount 1 and no expiry: after one attempt that returns null, later
            // calls with the same key return null without asking the package manager again.
            PackageInfo pi = getOrFetch("gpisys-" + packageName + "-" + f, new CachedCall<PackageInfo>(null) {
                protected PackageInfo fetchPackageInfo() throws Throwable {
                    return packageManager.getPackageInfo(packageName, f);
                }

                @Override
                protected PackageInfo fetch() throws Throwable {
                    return fetchPackageInfo();
                }
            });
            // Fallback when the shared 193 entry is empty: retry with the caller's own flags under
            // their own key, e.g. flags 0 tries "gpisys-<package>-0"; if the caller already asked
            // for 193 the key is the same, its count is 1, and getOrFetch returns null without
            // fetching.
            if (pi == null && f == 193) {
                return getOrFetch("gpisys-" + packageName + "-" + flags, new CachedCall<PackageInfo>(null) {
                    protected PackageInfo fetchPackageInfo() throws Throwable {
                        return packageManager.getPackageInfo(packageName, flags);
                    }

                    @Override
                    protected PackageInfo fetch() throws Throwable {
                        return fetchPackageInfo();
                    }
                });
            }
            return pi;
        }
        // Other packages are looked up directly each time and their exceptions propagate.
        return packageManager.getPackageInfo(packageName, flags);
    }

    @Override
    public void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener) {
        try {
            // Registration happens only for providers LocationProvider allows; every failure is
            // logged and swallowed, so the caller gets no signal that nothing was registered.
            if (LocationProvider.getInstance().isAllowed(provider)) {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);//"android.location.LocationManager"
                if (null != locationManager) {
                    // The type array pins the primitive long and float parameters and the trailing
                    // Looper, which the boxed argument values alone would not match.
                    ReflectHelper.invokeInstanceMethod(locationManager, StringCodec.decode("022!djFfCdedg8f6fh$iFfced>cdiUdied2e4egRj:dcVdifRfh"),
                            // String, long,    float,     LocationListener, Looper
                            new Object[]{provider, minTime, minDistance, listener, LooperProvider.getInstance().getLooper()},
                            new Class[]{String.class, long.class, float.class, LocationListener.class, Looper.class});
                }
            }
        } catch (Throwable e) {
            MobLog.getInstance().w(e);
        }
    }

    @Override
    public Enumeration<InetAddress> getInetAddresses(NetworkInterface networkInterface) {
        try {
            //反射"getInetAddresses"
            return (Enumeration<InetAddress>) ReflectHelper.invokeInstanceMethod(networkInterface, "getInetAddresses");
        } catch (Throwable t) {
            MobLog.getInstance().w(t);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T> T invokeMethod(Object object, String methodName, Object... values) {
        try {
            return (T) ReflectHelper.invokeInstanceMethod(object, methodName, values);
        } catch (Throwable t) {
            MobLog.getInstance().d(t);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T> T invokeMethodWithTypes(Object object, String methodName,
                                       Object[] values, Class<?>[] types) {
        try {
            return (T) ReflectHelper.invokeInstanceMethod(object, methodName,
                    values, types);
        } catch (Throwable t) {
            MobLog.getInstance().d(t);
        }
        return null;
    }

    private <T> T getOrFetch(String key, CachedCall<T> caller) {
        // Convenience form that never forces a refresh.
        return getOrFetch(key, caller, false);
    }

    /**
     * A null key bypasses caching entirely; otherwise a cached value is reused until it expires, a
     * value that has come back null minCount times is not fetched again unless forced, and each
     * completed fetch increments the count.
     */
    private <T> T getOrFetch(String characteristic, CachedCall<T> caller, boolean forceRefresh) {
        T v = null;
        try {
            boolean expired;
            if (null == characteristic) {
                v = caller.fetch();
            } else {
                Integer count = callCounts.get(characteristic);
                if (count != null) {
                    v = (T) valueCache.get(characteristic);
                    // With minCount 1: the first call finds no count, fetches null and stores
                    // count 1; the second finds count 1 and no value, and returns the default at
                    // once.
                    if (v == null && count.intValue() >= caller.minCount && !forceRefresh) {
                        return caller.defaultValue;
                    }
                }
                Long expire = expiryTimes.get(characteristic);
                if (expire == null) {
                    expired = false;
                } else {
                    expired = System.currentTimeMillis() >= expire.longValue();
                }
                // Refetch when nothing is cached, the deadline has passed or a refresh is forced;
                // a null refetch keeps the old cached value and deadline, so the next call fetches
                // again.
                if (v == null || expired || forceRefresh) {
                    v = caller.fetch();
                    if (v != null) {
                        valueCache.put(characteristic, v);
                        // The deadline is renewed only by a non-null result, so an expired entry
                        // triggers a fetch on every call until one succeeds.
                        if (caller.expireMillis > 0) {
                            expiryTimes.put(characteristic, System.currentTimeMillis() + caller.expireMillis);
                        }
                    }
                    // The count is written after fetch returns, so a fetch that throws jumps to
                    // the catch below without being counted and will be retried.
                    if (count == null) {
                        callCounts.put(characteristic, 1);
                    } else {
                        callCounts.put(characteristic, count.intValue() + 1);
                    }
                }
            }
        } catch (Throwable t) {
            MobLog.getInstance().d(t);
        }
        // Covers a thrown fetch, a null fetch and an early skip alike, so the caller sees
        // defaultValue in every no-value case.
        if (v == null) {
            v = caller.defaultValue;
        }
        return v;
    }

    /**
     * One cacheable lookup: fetch does the work, defaultValue stands in when no value is obtained,
     * and the shorter constructors default minCount to 1 and expireMillis to 0.
     */
    private static abstract class CachedCall<T> {
        public int minCount;// 调用次数达到该值且无缓存值时，直接返回默认值
        private T defaultValue;
        /**
         * Lifetime in milliseconds of a cached value; 0 or less records no deadline, so the value
         * never expires.
         */
        private long expireMillis;

        public CachedCall(T defaultValue) {
            this(defaultValue, 0);
        }

        public CachedCall(T defaultValue, long expireMillis) {
            this(defaultValue, 1, expireMillis);
        }

        public CachedCall(T defaultValue, int minCount, long expireMillis) {
            this.defaultValue = defaultValue;
            this.minCount = minCount;
            this.expireMillis = expireMillis;
        }

        /**
         * May throw; getOrFetch catches, logs at debug level, and returns defaultValue.
         */
        protected abstract T fetch() throws Throwable;
    }
}
