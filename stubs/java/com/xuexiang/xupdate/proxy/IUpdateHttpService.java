// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate, not served here): only the members this
// app calls. Written from the app's callers.
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

/** The network layer XUpdate uses (the app registers one, e.g. OKHttpUpdateHttpService). */
public interface IUpdateHttpService {

    /** GET {@code url} with {@code params} as query parameters; answer the body text. */
    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    /** POST {@code params} (form or JSON, the implementation decides) to {@code url}; answer the body text. */
    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /** Download {@code url} into the folder {@code path} as {@code fileName}. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    /** Stop the download of {@code url} if one runs. */
    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        /** @param progress 0..1  @param total total bytes (-1 when unknown) */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
