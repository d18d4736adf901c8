// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate, not served here): only the members this
// app calls. UpdateManager.Builder (from XUpdate.newBuild) -> build() -> update() / download().
//
// update(): asks updateUrl through the registered IUpdateHttpService (GET with the global and
// builder params as query, or POST when isGet(false)), reads the JSON answer, compares its
// VersionCode with the app's versionCode, and either shows an AlertDialog offering the update
// (the context must be an Activity; confirm downloads the apk into apkCacheDir and opens the
// installer) or tells the failure listener (CHECK_NO_NEW_VERSION, CHECK_NET_REQUEST, CHECK_PARSE...).
// Answer format (XUpdate's default JSON; key case does not matter):
//   {"Code":0, "Msg":"", "UpdateStatus":1, "VersionCode":12, "VersionName":"1.2.0",
//    "ModifyContent":"what changed", "DownloadUrl":"http://host/app.apk", "ApkSize":2048, "ApkMd5":""}
//   Code != 0 is an error; UpdateStatus 0 = no update, 1 = update offered, 2 = forced update.
// Also accepted: {"code":0, "data":{"version_code":"12", "version_name":"1.2.0", "update_str":"..",
//   "down_app_url":"..", "apk_file_size":"2048"}} (the app's own AdminParams shape); an update is
//   offered when data.version_code is above the app's versionCode and down_app_url is set.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateManager {

    private final Context context;
    private final String updateUrl;
    private final String apkCacheDir;
    private final Map<String, Object> params;
    private final boolean isGet;
    private final IUpdateHttpService httpService;
    private UpdateEntity updateEntity;

    UpdateManager(Builder b) {
        this.context = b.context;
        this.updateUrl = b.updateUrl;
        this.apkCacheDir = b.apkCacheDir;
        Map<String, Object> p = new LinkedHashMap<>(XUpdate.get().params);
        p.putAll(b.params);
        this.params = p;
        this.isGet = b.isGet == null ? XUpdate.get().isGet : b.isGet;
        this.httpService = b.httpService != null ? b.httpService : XUpdate.get().updateHttpService;
    }

    public Context getContext() {
        return context;
    }

    /** The last parsed answer of update() (null before one arrived). */
    public UpdateEntity getUpdateEntity() {
        return updateEntity;
    }

    /** Asks the server for a newer version; see the class comment. */
    public void update() {
        // No connectivity check runs before the request, so this stub never reports CHECK_NO_WIFI
        // or CHECK_NO_NETWORK, even when isWifiOnly is set. XUpdate itself checks the network
        // first and fails off wifi when isWifiOnly is true.
        if (TextUtils.isEmpty(updateUrl)) {
            fail(new UpdateError(UpdateError.ERROR.CHECK_NET_REQUEST, "no updateUrl"));
            return;
        }
        if (httpService == null) {
            fail(new UpdateError(UpdateError.ERROR.CHECK_NO_HTTP_SERVICE));
            return;
        }
        IUpdateHttpService.Callback cb = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                onMain(() -> onCheckResult(result));
            }

            @Override
            public void onError(Throwable throwable) {
                fail(new UpdateError(UpdateError.ERROR.CHECK_NET_REQUEST, throwable == null ? null : throwable.getMessage()));
            }
        };
        if (isGet) {
            httpService.asyncGet(updateUrl, params, cb);
        } else {
            httpService.asyncPost(updateUrl, params, cb);
        }
    }

    private void onCheckResult(String json) {
        if (TextUtils.isEmpty(json)) {
            fail(new UpdateError(UpdateError.ERROR.CHECK_JSON_EMPTY));
            return;
        }
        UpdateEntity entity;
        try {
            entity = parseJson(json, UpdateUtils.getVersionCode(context));
        } catch (Exception e) {
            fail(new UpdateError(UpdateError.ERROR.CHECK_PARSE, e.getMessage()));
            return;
        }
        if (entity == null) {
            fail(new UpdateError(UpdateError.ERROR.CHECK_PARSE, json));
            return;
        }
        updateEntity = entity;
        if (!entity.isHasUpdate()) {
            fail(new UpdateError(UpdateError.ERROR.CHECK_NO_NEW_VERSION));
            return;
        }
        showUpdateDialog(entity);
    }

    /**
     * Reads an update answer (formats in the class comment). Returns null when the answer reports
     * an error (Code != 0).
     */
    public static UpdateEntity parseJson(String json, int currentVersionCode) throws JSONException {
        JSONObject root = lowerKeys(new JSONObject(json));
        UpdateEntity e = new UpdateEntity();
        if (root.has("versioncode") || root.has("updatestatus")) {
            if (root.optInt("code", 0) != 0) return null;
            int status = root.optInt("updatestatus", 0);
            int vc = root.optInt("versioncode", 0);
            e.setVersionCode(vc)
                    .setVersionName(root.optString("versionname", ""))
                    .setUpdateContent(root.optString("modifycontent", ""))
                    .setDownloadUrl(root.optString("downloadurl", ""))
                    .setSize(root.optLong("apksize", 0))
                    .setMd5(root.optString("apkmd5", ""))
                    .setForce(status == 2)
                    .setHasUpdate(status != 0 && vc > currentVersionCode && !TextUtils.isEmpty(e.getDownloadUrl()));
            return e;
        }
        // Falling back to the data-wrapped shape is this stub's own addition. XUpdate's default
        // parser reads only its default keys, and other answer shapes need an IUpdateParser set on
        // the builder, which this stub does not offer.
        JSONObject data = root.optJSONObject("data");
        if (data == null) return null;
        if (root.has("code") && root.optInt("code", 0) != 0 && root.optInt("code", 0) != 200) return null;
        data = lowerKeys(data);
        int vc = parseInt(data.optString("version_code", "0"));
        e.setVersionCode(vc)
                .setVersionName(data.optString("version_name", ""))
                .setUpdateContent(data.optString("update_str", ""))
                .setDownloadUrl(data.optString("down_app_url", ""))
                .setSize(parseInt(data.optString("apk_file_size", "0")))
                .setHasUpdate(vc > currentVersionCode && !TextUtils.isEmpty(e.getDownloadUrl()));
        return e;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception ex) {
            return 0;
        }
    }

    private static JSONObject lowerKeys(JSONObject o) throws JSONException {
        JSONObject r = new JSONObject();
        Iterator<String> it = o.keys();
        while (it.hasNext()) {
            String k = it.next();
            r.put(k.toLowerCase(java.util.Locale.ROOT), o.get(k));
        }
        return r;
    }

    private void showUpdateDialog(UpdateEntity entity) {
        // Auto mode is honoured here only when no live Activity is at hand; with one, the dialog
        // is still shown. XUpdate's auto mode downloads the new version without asking.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            // no window to ask in: download at once only when the global config asks for auto mode
            if (XUpdate.get().isAutoMode) {
                download(entity.getDownloadUrl(), null);
            }
            return;
        }
        // A plain AlertDialog with fixed labels stands in for XUpdate's own update prompt. Its
        // positive button only starts the download and shows no progress.
        String title = "是否升级到" + entity.getVersionName() + "版本？";
        StringBuilder msg = new StringBuilder();
        if (entity.getSize() > 0) msg.append("新版本大小：").append(entity.getSize()).append("KB\n");
        if (!TextUtils.isEmpty(entity.getUpdateContent())) msg.append(entity.getUpdateContent());
        Runnable onUpdate = () -> download(entity.getDownloadUrl(), null);
        try {
            androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(msg.toString())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("升级", (d, w) -> onUpdate.run());
            if (!entity.isForce()) {
                b.setNegativeButton("取消", null);
            }
            b.show();
        } catch (IllegalStateException noAppCompatTheme) {
            android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(msg.toString())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("升级", (d, w) -> onUpdate.run());
            if (!entity.isForce()) {
                b.setNegativeButton("取消", null);
            }
            b.show();
        }
    }

    /**
     * Downloads {@code downloadUrl} into apkCacheDir (default: the app's external cache
     * "xupdate" folder) through the http service. With a null listener the installer opens when
     * the file is complete; otherwise it opens when onCompleted returns true.
     */
    public void download(String downloadUrl, OnFileDownloadListener listener) {
        if (httpService == null) {
            UpdateError err = new UpdateError(UpdateError.ERROR.CHECK_NO_HTTP_SERVICE);
            if (listener != null) onMain(() -> listener.onError(err));
            fail(err);
            return;
        }
        String dir = apkCacheDir;
        if (TextUtils.isEmpty(dir)) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            dir = new File(base, "xupdate").getAbsolutePath();
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            UpdateError err = new UpdateError(UpdateError.ERROR.CHECK_APK_CACHE_DIR_EMPTY, dir);
            if (listener != null) onMain(() -> listener.onError(err));
            fail(err);
            return;
        }
        String fileName = fileNameOf(downloadUrl);
        final String folderPath = dir;
        // The file is fetched directly through the http service, with no notification. XUpdate
        // runs downloads in its DownloadService and can show their progress in a notification.
        httpService.download(downloadUrl, folderPath, fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                if (listener != null) onMain(listener::onStart);
            }

            @Override
            public void onProgress(float progress, long total) {
                if (listener != null) onMain(() -> listener.onProgress(progress, total));
            }

            @Override
            public void onSuccess(File file) {
                onMain(() -> {
                    boolean install = listener == null || listener.onCompleted(file);
                    if (install) {
                        _XUpdate.startInstallApk(context, file);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                if (listener != null) onMain(() -> listener.onError(throwable));
                fail(new UpdateError(UpdateError.ERROR.DOWNLOAD_FAILED, throwable == null ? null : throwable.getMessage()));
            }
        });
    }

    public void cancelDownload(String downloadUrl) {
        if (httpService != null) httpService.cancelDownload(downloadUrl);
    }

    static String fileNameOf(String url) {
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        int slash = path.lastIndexOf('/');
        String name = slash >= 0 ? path.substring(slash + 1) : path;
        if (TextUtils.isEmpty(name)) name = "update.apk";
        if (!name.endsWith(".apk")) name = name + ".apk";
        return name;
    }

    private static void fail(UpdateError error) {
        onMain(() -> XUpdate.onUpdateError(error));
    }

    static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /** Built by {@link XUpdate#newBuild(Context)}. */
    public static class Builder {
        final Context context;
        String updateUrl;
        String apkCacheDir;
        final Map<String, Object> params = new LinkedHashMap<>();
        Boolean isGet;
        IUpdateHttpService httpService;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public Builder param(String key, Object value) {
            if (key != null && value != null) params.put(key, value);
            return this;
        }

        public Builder params(Map<String, Object> params) {
            if (params != null) this.params.putAll(params);
            return this;
        }

        public Builder isGet(boolean isGet) {
            this.isGet = isGet;
            return this;
        }

        public Builder updateHttpService(IUpdateHttpService service) {
            this.httpService = service;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        /** build().update() */
        public void update() {
            build().update();
        }
    }
}
