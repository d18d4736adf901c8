/*
 * Throttles clicks with one static timestamp shared by both overloads. A click is valid only when
 * more than the interval has passed since the last valid click, and only valid clicks move the
 * timestamp.
 */
package com.norbelia.total.utils.click;

/**
 * <p>
 * 防快速点击工具类
 */
public final class FastClickUtils {

    public static final FastClickUtils INSTANCE = new FastClickUtils();

    private static final long TWICE_INTERVAL = 500L;

    /**
     * Starting at 0 makes the first default-interval check valid.
     */
    private static long sLastClickTime = 0L;

    private FastClickUtils() {
    }

    /**
     * 检查是否快速点击（默认时间间隔）。
     */
    public final boolean validClick() {
        long currentTime = System.currentTimeMillis();

        // The test is strict: with the last valid click at 1000 ms, a click at 1500 is rejected
        // and one at 1501 is accepted.
        if (currentTime - sLastClickTime > TWICE_INTERVAL) {
            sLastClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 检查是否快速点击（自定义时间间隔）。
     *
     * @param interval 时间间隔（毫秒）
     */
    public final boolean validClick(long interval) {
        long currentTime = System.currentTimeMillis();

        // This shares the timestamp with the default overload, so a valid click through either one
        // throttles both.
        if (currentTime - sLastClickTime > interval) {
            sLastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
