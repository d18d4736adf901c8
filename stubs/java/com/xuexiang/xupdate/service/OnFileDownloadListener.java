// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate, not served here): only the members this
// app calls. Written from the app's callers.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    /** @param progress 0..1  @param total total bytes */
    void onProgress(float progress, long total);

    /** @return true to let XUpdate start the install of {@code file} itself */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
