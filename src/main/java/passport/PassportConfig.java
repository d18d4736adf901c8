/*
 * Static holder of constants: each getter returns a compile-time string, and the private
 * constructor prevents any instance.
 */
package passport;

/**
 * Fixed settings of the passport (login) module: the WeChat open-platform app of this app and
 * the figure shown on the first guide page.
 */
public final class PassportConfig {
    private static final String WX_APP_ID = "wx0000000000000000";
    private static final String WX_APP_SECRET = "wechat-app-secret.example";

    private PassportConfig() {
    }

    public static String getWxAppId() {
        return WX_APP_ID;
    }

    public static String getWxAppSecret() {
        return WX_APP_SECRET;
    }

    /** Format argument of guide_1_tips: how many members the app has. */
    public static String getGuideValue() {
        // A fixed literal, not a figure read from the server or from storage.
        return "100000+";
    }
}
