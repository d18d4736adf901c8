/*
 * Implements XUpdate's IUpdateHttpService on OkHttp. GET and POST deliver the response text, and
 * download streams a file to disk while reporting progress. Every request is enqueued on the
 * companion client, so the work runs on OkHttp's threads, and each callback is posted through
 * mainHandler. Download calls are kept in downloads by URL so cancelDownload can stop them, and
 * every finishing path removes its entry.
 */
package com.norbelia.total.net.okhttp.update

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * XUpdate 的网络层, 基于 OkHttp。Results are delivered on the main thread.
 */
class OKHttpUpdateHttpService : IUpdateHttpService {

    /**
     * Keyed by URL, so starting a second download of the same URL replaces the earlier entry.
     */
    private val downloads = ConcurrentHashMap<String, Call>()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun asyncGet(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val builder = url.toHttpUrl().newBuilder()
        // Values are sent as toString() text, and the builder percent-encodes them. toHttpUrl
        // throws IllegalArgumentException for a malformed url.
        params.forEach { (key, value) -> builder.addQueryParameter(key, value.toString()) }
        enqueueText(Request.Builder().url(builder.build()).get().build(), callBack)
    }

    override fun asyncPost(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        // params go out as one JSON object body rather than as form fields; e.g. a map of v to 1
        // becomes {"v":1}.
        val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        enqueueText(Request.Builder().url(url).post(body).build(), callBack)
    }

    override fun download(
        url: String,
        path: String,
        fileName: String,
        callback: IUpdateHttpService.DownloadCallback
    ) {
        // onStart is posted before the request is even enqueued.
        mainHandler.post { callback.onStart() }
        val call = client.newCall(Request.Builder().url(url).get().build())
        downloads[url] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                downloads.remove(url)
                mainHandler.post { callback.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) {
                            throw IOException("HTTP ${it.code} for $url")
                        }
                        val body = it.body ?: throw IOException("empty body for $url")
                        // contentLength is -1 when the server gives no length, and in that case
                        // the check below posts no progress at all.
                        val total = body.contentLength()
                        val dir = File(path)
                        // The result of mkdirs is not checked. An existing directory is fine, and
                        // any failure shows up when the file is opened.
                        dir.mkdirs()
                        val file = File(dir, fileName)
                        var done = 0L
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    done += read
                                    if (total > 0) {
                                        // Fraction of the whole, e.g. 4096 of 16384 bytes gives
                                        // 0.25. One progress post is made per buffer read.
                                        val progress = done.toFloat() / total
                                        mainHandler.post { callback.onProgress(progress, total) }
                                    }
                                }
                            }
                        }
                        // Posted only after both streams are closed, so the file is complete when
                        // onSuccess sees it.
                        mainHandler.post { callback.onSuccess(file) }
                    }
                } catch (e: Exception) {
                    // Covers HTTP errors, I/O errors and a cancel that interrupts reading, and
                    // reports all of them through onError.
                    mainHandler.post { callback.onError(e) }
                } finally {
                    downloads.remove(url)
                }
            }
        })
    }

    override fun cancelDownload(url: String) {
        // Removes the entry before cancelling, so an unknown or finished URL does nothing. A
        // cancelled call ends in onFailure or in the catch, and both post onError.
        downloads.remove(url)?.cancel()
    }

    private fun enqueueText(request: Request, callBack: IUpdateHttpService.Callback) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callBack.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val text = response.use {
                        if (!it.isSuccessful) {
                            throw IOException("HTTP ${it.code} for ${request.url}")
                        }
                        // A response without a body is reported as an empty string, not as an
                        // error.
                        it.body?.string() ?: ""
                    }
                    mainHandler.post { callBack.onSuccess(text) }
                } catch (e: Exception) {
                    mainHandler.post { callBack.onError(e) }
                }
            }
        })
    }

    /**
     * client is a var that is read each time a request is made, so replacing it affects only later
     * requests.
     */
    companion object {
        /**
         * The client the update service uses; AGBase.init sets one with 20 s timeouts.
         */
        @JvmStatic
        var client: OkHttpClient = OkHttpClient()
    }
}
