/*
 * Shows a feedback screen that fills in app and device details, then sends the user's text with
 * those details through the settings view model. onCreate must inflate the binding before initData
 * runs, because both initData and feedbackClick read it. feedbackClick checks the input, disables
 * the clicked view and shows loading. On success, a confirm dialog closes the screen; on failure,
 * the view is enabled again and the error is toasted.
 */
package com.norbelia.total.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.databinding.ActivityFeedBackBinding
import com.norbelia.total.utils.AppUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.PhoneUtil
import com.norbelia.total.utils.SettingPageUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGSettingViewModel

class AGFeedBackActivity : Hilt_AGFeedBackActivity() {
    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFeedBackBinding

    private val settingViewModel: AGSettingViewModel by viewModels()

    private fun initData() {
        try {
            val packageInfo = packageManager.getPackageInfo(this.packageName, 0)
            val versionName = packageInfo.versionName
            binding.tvAppVersion.text = versionName

        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, a fallback string is shown instead, and feedbackClick
            // later sends that text as the app version.
            binding.tvAppVersion.setText(R.string.version_not_fond)
            e.printStackTrace()

        }
        binding.tvAppModel.text = PhoneUtil.getMobileModel(this)
        binding.tvDeviceUniqueId.text =
            DeviceUtils.getUniqueDeviceId(this)
        binding.tvAndroidVersion.text = PhoneUtil.getSystemVersion()

        // Opens the contact page and closes this screen right away.
        binding.btAfbContactCustomerService.setOnClickListener {
            SettingPageUtils.openContact(this)
            finish()
        }
    }

    fun feedbackClick(view: View) {

        // 获取具体的反馈信息
        val contactEdit = findViewById<EditText>(R.id.feedback_contact_edit)!!
        val contactText = contactEdit.text.toString().trim()
        val contentEdit = findViewById<EditText>(R.id.feedback_content_edit)!!
        val feedbackText = contentEdit.text.toString().trim()
        // The checks run in order and stop at the first failure, so a feedback of 999 characters
        // passes while one of 1000 is rejected.
        if (feedbackText.length >= 1000) {

            Toaster.show(R.string.feed_word_more_1000)

            return
        }
        if (feedbackText.isEmpty()) {
            Toaster.show(getString(R.string.feed_text_not_allow_empty))

            return
        }
        if (contactText.length >= 100) {

            Toaster.show(getString(R.string.contact_more_100))
            return
        }

        // Stops repeated submissions while the request is pending; only the failure path enables
        // the view again.
        view.isEnabled = false
        view.isClickable = false

        val appName = AppUtils.getAppName(this)
        // Reads back the values initData wrote into the views, while the device id below is
        // fetched again.
        val phoneModel = binding.tvAppModel.text.toString().trim()
        val systemVersion =
            binding.tvAndroidVersion.text.toString().trim()
        val appVersion = binding.tvAppVersion.text.toString().trim()
        val deviceId = DeviceUtils.getUniqueDeviceId(this)

        showLoading()


        settingViewModel.feedBack(
            packageName,
            feedbackText,
            contactText,
            appName,
            phoneModel,
            appVersion,
            systemVersion,
            deviceId,
            onSuccess = {
                dismissLoading()
                val confirmPopupView = com.lxj.xpopup.XPopup
                    .Builder(this@AGFeedBackActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        getString(R.string.feedback_success),
                        getString(R.string.feedback_success_desc),
                        "",
                        getString(R.string.ok),
                        {
                            // The dialog ignores back presses and outside touches, and the cancel
                            // button is hidden, so OK is the only way out, and it finishes the
                            // activity.
                            finish()
                        },
                        null,
                        true
                    )
                confirmPopupView.isHideCancel = true
                confirmPopupView.show()

            },
            onFailed = { errorMsg ->
                dismissLoading()

                view.isEnabled = true
                view.isClickable = true
                Toaster.show(errorMsg)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initData, which writes into these views.
        binding = ActivityFeedBackBinding.inflate(layoutInflater);
        setContentView(binding.root)

        ToolbarUtils.setToobar(R.string.feed_back, binding.agToolbar, this)

        initData()
    }
}
