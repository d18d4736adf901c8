/*
 * Runs one-time app startup: init sets up the toast library, builds the shared HTTP client for the
 * update service, then starts old-log cleanup in the background.
 */
package com.norbelia.total

import android.app.Application
import com.norbelia.total.utils.AGFileUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import com.hjq.toast.Toaster
import com.norbelia.total.net.okhttp.update.OKHttpUpdateHttpService
import java.util.concurrent.TimeUnit

object AGBase {

    var mDebug = false
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Application

    /**
     * 创建log
     */
    private fun initLog(application: Application) {
        // 清除旧日志文件
        Observable.create<Boolean> { AGFileUtils.deleteOldLogFile(application) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * okhttp
     */
    private fun initOKHttpUtils() {
        // Both connect and read time out after 20 seconds.
        OKHttpUpdateHttpService.client = OkHttpClient.Builder()
            .connectTimeout(20000, TimeUnit.MILLISECONDS)
            .readTimeout(20000, TimeUnit.MILLISECONDS)
            .build()

    }


    /**
     * 初始化
     */
    fun init(context: Application) {

        // 组件初始化
        Toaster.init(context)

        initOKHttpUtils()

        // Cleanup runs on an IO thread, so init can return before old logs are deleted.
        initLog(context)

    }

}
