/*
 * Forwards analytics calls to Umeng's MobclickAgent. Process-kill and error reports use the
 * context the caller passes in. The four event methods send through AGBase.mContext and then pass
 * the event name and payload on with the TAG.
 */
package com.norbelia.total.utils

import android.content.Context

import com.norbelia.total.AGBase
import com.umeng.analytics.MobclickAgent

import java.util.HashMap

/**
 * 行为统计
 */
object AGEvents {

    private const val TAG = "AGEvents"

    fun onKillProcess(context: Context?) {
        MobclickAgent.onKillProcess(context)
    }

    fun reportError(context: Context?, e: Throwable?) {
        MobclickAgent.reportError(context, e)
    }

    /**
     * @param eventName 事件名称
     */
    fun track(eventName: String) {
        MobclickAgent.onEvent(AGBase.mContext, eventName)
        LL.e(TAG, "track: $eventName")
    }

    /**
     * @param eventName 事件名称
     * @param event 数据信息
     */
    fun trackMap(eventName: String, event: HashMap<String, Any?>) {
        // Values may be of any type, including null, and go through onEventObject; trackStrMap is
        // the variant for maps whose values are all strings.
        MobclickAgent.onEventObject(AGBase.mContext, eventName, event)
        LL.e(TAG, "track: $eventName $event")
    }

    /**
     * @param eventName 事件名称
     * @param event 数据信息
     */
    fun trackStrMap(eventName: String, event: HashMap<String, String>) {
        MobclickAgent.onEvent(AGBase.mContext, eventName, event)
        LL.e(TAG, "track: $eventName $event")
    }

    /**
     * @param eventName 事件名称
     * @param event 事件信息
     */
    fun track(eventName: String, event: String) {
        // The second string goes to onEvent as a single value instead of a map.
        MobclickAgent.onEvent(AGBase.mContext, eventName, event)
        LL.e(TAG, "track: $eventName $event")
    }
}
