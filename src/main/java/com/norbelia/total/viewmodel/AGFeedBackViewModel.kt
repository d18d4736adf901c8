/*
 * Sends user feedback, fetches an upload token for a storage bucket and deletes a stored file,
 * each by running an AGRepository call through BaseViewModel's launchNetRequest. Every method
 * takes success and failure callbacks; the failure callback gets only the message string, and the
 * first error argument is dropped. submitFeedback sends each file's qiniuKey and isVideo flag, not
 * the file content.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.FeedbackFilesType
import com.norbelia.total.bean.FeedbackRequestBody
import com.norbelia.total.bean.UserQiniuToken
import com.norbelia.total.utils.LogUtils
import ga.AGRepository
import qa.BaseViewModel

class AGFeedBackViewModel(val repository: AGRepository) : BaseViewModel() {
    private val tag = "AGFeedBackViewModel"



    fun submitFeedback(
        packageName: String,
        content: String,
        contact: String,
        appName: String,
        model: String,
        appVersion: String,
        androidVersion: String,
        deviceUniqueId: String,
        files: List<FeedbackFilesType>,
        onSuccess: () -> Unit,
        onFailed: (String) -> Unit,
    ) {
        // Built but not sent; the request uses FeedbackRequestBody below
        val map = HashMap<String, String>()
        map["packageName"] = packageName
        map["content"] = content
        if (contact.isNotEmpty()) {
            map["contact"] = contact
        }
        map["app_name"] = appName
        map["model"] = model
        map["app_version"] = appVersion
        map["android_version"] = androidVersion
        map["device_unique_id"] = deviceUniqueId


        // An empty contact is passed as null rather than as an empty string.
        val contactStr = if (contact.isNotEmpty()) contact else null
        // Shadows the files parameter: each FeedbackFilesType becomes a two-entry map with keys
        // "key" and "isVideo", so two files give a list of two maps.
        val files = files.map {
            mapOf(
                "key" to it.qiniuKey,
                "isVideo" to it.isVideo
            )
        }
        val requestBody = FeedbackRequestBody(
            packageName = packageName,
            content = content,
            contact = contactStr,
            app_name = appName,
            model = model,
            app_version = appVersion,
            android_version = androidVersion,
            device_unique_id = deviceUniqueId,
            files = files
        )

        LogUtils.logD(tag, "requestBody = $requestBody")
        launchNetRequest(
            { repository.submitFeedback(requestBody) },
            { onSuccess() },
            { _, msg -> onFailed(msg) }
        )
    }
    fun getUploadToken(
        bucket: String,
        onSuccess: (String) -> Unit,
        onFailed: (String) -> Unit,
    ) {
        launchNetRequest(
            {
                repository.getUploadToken(bucket)
            },
            {
                // The cast requires the response data to be a UserQiniuToken; any other type
                // throws here, inside the success handler.
                val token = (it.data as UserQiniuToken).uptoken
                onSuccess(token)
            },
            { _, message ->
                onFailed(message)
            }
        )
    }

    /**
     * onSuccess receives nothing from the response; only the completion of the call is reported.
     */
    fun deleteFile(
        bucket: String,
        key: String,
        onSuccess: () -> Unit,
        onFailed: (String) -> Unit,
    ) {
        launchNetRequest(
            { repository.deleteFile(bucket, key) },
            { onSuccess() },
            { _, msg -> onFailed(msg) }
        )
    }
}
