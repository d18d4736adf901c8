/*
 * Lists other apps fetched from a server and lets the user open, visit or download one. onCreate
 * styles the toolbar, attaches an empty OtherAppAdapter to the list, and starts a worker thread
 * that requests the app index, parses it with Gson and posts the result back to the UI thread.
 * There the current app is filtered out and the rest goes to the adapter. A click listener then
 * handles each entry in one of three ways: launch it if installed, open its link, or download and
 * install the APK through XUpdate while showing a progress dialog.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norbelia.total.R
import com.norbelia.total.adapter.OtherAppAdapter
import com.norbelia.total.bean.DataForYzdzy
import com.norbelia.total.common.ApiConstant
import okhttp3.OkHttpClient
import okhttp3.Request
import com.norbelia.total.utils.PackageUtils
import com.norbelia.total.utils.StatusBarUtil
import com.hjq.toast.Toaster
import com.norbelia.total.utils.ToolbarUtils
import com.google.gson.Gson
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xutil.app.PathUtils
import com.norbelia.total.dialog.common.HProgressDialogUtils
import com.norbelia.total.activity.base.AGBaseActivity

import java.io.File
import java.io.IOException

class OtherAppActivity : AGBaseActivity() {
    /**
     * It is nullable because it is created only in onCreate; the click wiring later uses !! on it
     * and relies on onCreate having run first.
     */
    var adapter: OtherAppAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_app)


        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setBackgroundColor(resources.getColor(R.color.color_main))
        StatusBarUtil.initStatusBar(this, true, R.color.color_main)
        ToolbarUtils.setToobar(R.string.other_app, toolbar,this)


        adapter = OtherAppAdapter()
        findViewById<RecyclerView>(R.id.rv_other_app)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_other_app)!!.adapter = adapter
        Thread(object : Runnable {
            override fun run() {
                try {
                    // The call is synchronous, which is why it runs on this worker thread. The
                    // query always asks for the android market type.
                    val json = OkHttpClient().newCall(Request.Builder().url(ApiConstant.APP_UPDATE_URL_INDEX + "?market_type=android").build()).execute().body!!.string()
                    val gson = Gson();
                    // An empty answer parses to null: told as a network problem, like a failed call.
                    val yzdzy = gson.fromJson<DataForYzdzy>(json, DataForYzdzy::class.java) ?: throw IOException("empty answer")
                    // The adapter and views are touched only inside this posted block, because the
                    // fetch ran off the main thread.
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            // Dropping the entry whose package_name equals this app's own package
                            // keeps the running app out of its own list.
                            val allData = yzdzy.getData().filter {
                                it.package_name != packageName
                            }
                            adapter?.setData(allData)
                            adapter!!.setOnItemClickListener(object : OtherAppAdapter.OnItemClickListener {
                                override fun onClick(position: Int) {
                                    // The listener reads from the same filtered allData that was
                                    // given to setData, so a position indexes that list rather
                                    // than the raw server list.
                                    val package_name = allData[position].package_name
                                    val down_app_url = allData[position].down_app_url
                                    val otherAppActivity = this@OtherAppActivity;
                                    //判断是否安装软件
                                    if (OtherAppAdapter.isApplicationAvilible(otherAppActivity, package_name)) {
                                        PackageUtils.openPackage(otherAppActivity, package_name)
                                    } else {
                                        // If the app is not installed and its download URL is
                                        // empty, the user gets only a toast and nothing is opened.
                                        if (TextUtils.isEmpty(down_app_url)) {
                                            Toaster.show("该应用正在应用市场审核中。请稍后再试")
                                        } else {
                                            // URLs without the marker substring go to whatever app
                                            // handles a VIEW intent for that URI. Only marked URLs
                                            // are downloaded inside this app.
                                            if (!down_app_url.contains("qiniu-public")) {
                                                startActivity(Intent("android.intent.action.VIEW", Uri.parse(down_app_url)))
                                            } else {
                                                // The APK is saved under the external downloads path
                                                // before installation begins.
                                                XUpdate
                                                        .newBuild(otherAppActivity)
                                                        .apkCacheDir(PathUtils.getExtDownloadsPath())
                                                        .build()
                                                        .download(down_app_url, object : OnFileDownloadListener {
                                                            override fun onStart() {
                                                                HProgressDialogUtils.showHorizontalProgressDialog(otherAppActivity, "下载进度", false)
                                                            }

                                                            override fun onProgress(progress: Float, total: Long) {
                                                                // Progress is scaled to a whole percent for the
                                                                // dialog; for example, 0.375 becomes 38.
                                                                HProgressDialogUtils.setProgress(Math.round(progress * 100))
                                                            }

                                                            // The dialog is closed before the installer is
                                                            // started with the downloaded file.
                                                            override fun onCompleted(apkFile: File): Boolean {
                                                                HProgressDialogUtils.cancel()
                                                                _XUpdate.startInstallApk(otherAppActivity, apkFile)
                                                                return false
                                                            }

                                                            override fun onError(throwable: Throwable) {
                                                                HProgressDialogUtils.cancel()
                                                                Toaster.show(R.string.down_failed)
                                                            }

                                                        })
                                            }
                                        }
                                    }

                                }

                            })
                        }
                    })
                } catch (e: Exception) {
                    // This catches failures on the worker thread only: the request, a missing
                    // body, Gson parsing and the empty-answer IOException. The UI block posted
                    // above runs later, outside this try.
                    Toaster.show("网络出现了点问题，请稍后再试")
                }
            }
        }).start()
    }


}
