// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate, not served here): only the members this
// app calls. Written from the app's callers.
package com.xuexiang.xupdate.entity;

/** An update-check or download failure, with a code from {@link ERROR}. */
public class UpdateError extends Throwable {

    public static final class ERROR {
        private ERROR() {
        }

        public static final int CHECK_NET_REQUEST = 2000;
        public static final int CHECK_NO_WIFI = 2001;
        public static final int CHECK_NO_NETWORK = 2002;
        public static final int CHECK_UPDATING = 2003;
        public static final int CHECK_NO_NEW_VERSION = 2004;
        public static final int CHECK_JSON_EMPTY = 2005;
        public static final int CHECK_PARSE = 2006;
        public static final int CHECK_APK_CACHE_DIR_EMPTY = 2008;
        public static final int CHECK_NO_HTTP_SERVICE = 2009;
        public static final int DOWNLOAD_FAILED = 4000;
        public static final int INSTALL_FAILED = 5000;
    }

    private final int code;
    private final String detailMsg;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String detailMsg) {
        super(describe(code) + (detailMsg == null || detailMsg.isEmpty() ? "" : ": " + detailMsg));
        this.code = code;
        this.detailMsg = detailMsg;
    }

    public int getCode() {
        return code;
    }

    public String getDetailMsg() {
        return detailMsg;
    }

    private static String describe(int code) {
        switch (code) {
            case ERROR.CHECK_NET_REQUEST: return "update check request failed";
            case ERROR.CHECK_NO_WIFI: return "no wifi";
            case ERROR.CHECK_NO_NETWORK: return "no network";
            case ERROR.CHECK_UPDATING: return "an update check is already running";
            case ERROR.CHECK_NO_NEW_VERSION: return "no new version";
            case ERROR.CHECK_JSON_EMPTY: return "empty update answer";
            case ERROR.CHECK_PARSE: return "cannot read the update answer";
            case ERROR.CHECK_APK_CACHE_DIR_EMPTY: return "no apk cache folder";
            case ERROR.CHECK_NO_HTTP_SERVICE: return "no IUpdateHttpService registered";
            case ERROR.DOWNLOAD_FAILED: return "download failed";
            case ERROR.INSTALL_FAILED: return "install failed";
            default: return "update error";
        }
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", msg=" + getMessage() + "}";
    }
}
