// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate, not served here): only the members this
// app calls: the global config chain XUpdate.get()...init(app) and XUpdate.newBuild(ctx), which
// gives an UpdateManager.Builder (updateUrl, apkCacheDir, build -> update() / download()).
// Network work goes through the registered IUpdateHttpService. Written from the app's callers.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.LinkedHashMap;
import java.util.Map;

public final class XUpdate {

    private static final String TAG = "XUpdate";
    private static final XUpdate INSTANCE = new XUpdate();

    Application context;
    boolean debug;
    /**
     * Stored but never read by this stub, so update checks run on any network. In XUpdate, true
     * makes the check fail when the device is not on wifi.
     */
    boolean isWifiOnly = true;
    boolean isGet = true;
    boolean isAutoMode;
    /**
     * Never read by this stub: installs always go through the system installer, whereas XUpdate
     * attempts a silent install when this is set.
     */
    boolean supportSilentInstall;
    final Map<String, Object> params = new LinkedHashMap<>();
    IUpdateHttpService updateHttpService;
    OnUpdateFailureListener failureListener = error -> Log.e(TAG, "update failure: " + error.getMessage());

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
    }

    public static Context getContext() {
        return INSTANCE.context;
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        this.isWifiOnly = isWifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        this.isAutoMode = isAutoMode;
        return this;
    }

    public XUpdate param(String key, Object value) {
        if (key != null && value != null) params.put(key, value);
        return this;
    }

    public XUpdate params(Map<String, Object> params) {
        if (params != null) this.params.putAll(params);
        return this;
    }

    public XUpdate supportSilentInstall(boolean support) {
        this.supportSilentInstall = support;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        this.updateHttpService = service;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        if (listener != null) this.failureListener = listener;
        return this;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    /** Hands {@code error} to the registered failure listener. */
    public static void onUpdateError(UpdateError error) {
        if (INSTANCE.debug) Log.d(TAG, "onUpdateError: " + error);
        if (INSTANCE.failureListener != null) INSTANCE.failureListener.onFailure(error);
    }
}
