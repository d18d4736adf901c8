/*
 * Shows customer-service contact details (QQ, email and WeChat) and lets the user copy them or
 * open a contact channel. onCreate inflates the layout, sets the toolbar title and calls initData,
 * which shows a loading state, wires the buttons and asks the view model for contact data for this
 * package. The success callback fills the text views and picks how WeChat is offered: either as a
 * copyable ID or, when network params hold a WeChat app ID, as an online customer-service chat.
 * The send-email button is shown only when an email client is found.
 */
package com.norbelia.total.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.norbelia.total.R
import com.norbelia.total.databinding.ActivityAgcontactBinding
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.AppUtils
import com.norbelia.total.utils.CopyTextUitls
import com.norbelia.total.utils.EmailUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.SettingPageUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGContactViewModel
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import com.hjq.toast.Toaster

/**
* 联系微信或 qq
*/
@AndroidEntryPoint
class AGContactActivity : Hilt_AGContactActivity() {

    /**
     * Set in onCreate before initData runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAgcontactBinding

    private val TAG = "AGContactActivity"

    val mAGContactViewModel : AGContactViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgcontactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setToobar(R.string.contact_customer_service,binding.agToolbar,this)
        initData()
    }

    private fun initData() {



        // Both the success and error callbacks dismiss this, so loading ends whichever way the
        // request finishes.
        showLoading()

        // Null params or a null field give a null ID, which TextUtils.isEmpty treats as empty, so
        // the plain WeChat-ID branch is taken.
        val weChatId = AnGuoParams.getNetWorkParams()?.pay_wechat_app_id
        LL.e(TAG,"weChatId $weChatId")

        // Until the response arrives this copies whatever the WeChat text view already holds; the
        // success callback replaces this listener.
        binding.copyWechatBtn.setOnClickListener {
            CopyTextUitls.copyTextToBoard(this, binding.tvWechatContext.text.toString())
            Toaster.show(R.string.copy_success)
        }

        // The result may be null; it?.qq then sets null text, so the fields show nothing.
        mAGContactViewModel.getQQAndWechat(packageName, onSuccess = {
            dismissLoading()
            binding.tvQQContext.text = it?.qq

            binding.tvEmilaContext.text = it?.email

            if (TextUtils.isEmpty(weChatId)) {//没有就显示微信号、否者用SDK
                binding.tvWechatContext.visibility = View.VISIBLE
                binding.tvWechatContext.text = it?.wechat

                binding.copyWechatBtn.text = this.resources.getString(R.string.copy)

                binding.copyWechatBtn.setOnClickListener {
                    CopyTextUitls.copyTextToBoard(this, binding.tvWechatContext.text.toString())
                    Toaster.show(R.string.copy_success)
                }
            } else {
                // In SDK mode the ID is hidden and the same button becomes the online-chat
                // launcher.
                binding.tvWechatContext.visibility = View.GONE
                binding.copyWechatBtn.text = this.resources.getString(R.string.wechat_online)

                binding.copyWechatBtn.setOnClickListener {
                    val msgApi = WXAPIFactory.createWXAPI(this, weChatId)
                    // 微信版本需支持客服会话
                    if (msgApi.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                        // Runs only when the installed WeChat reports an API level at least the
                        // SDK's customer-service-chat level; otherwise the toast below is shown.
                        val req = WXOpenCustomerServiceChat.Req()
                        req.corpId = "YOUR_CORP_ID" // 企业ID
                        req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID"
                        // 客服URL
                        msgApi.sendReq(req)
                    } else {
                        Toaster.show(this.getString(R.string.wechat_not_install))
                    }
                }
            }
        }, onError = {
            dismissLoading()
            Toaster.show(it)
        })

        // Inserts the app name into the tips template.
        binding.tvTips.text = String.format(
                resources.getString(R.string.add_contact_tips), AppUtils.getAppName(this)
        )


        binding.copyDesc.setOnClickListener {
            // Copies a question prefix built from the app name, for the user to paste into their
            // message.
            CopyTextUitls.copyTextToBoard(this, "${AppUtils.getAppName(this)} 问题：")
            Toaster.show(R.string.copy_success)
        }

        // Copies the QQ text as currently shown, which is empty before the response fills it.
        binding.copyQQBtn.setOnClickListener {
            CopyTextUitls.copyTextToBoard(this, binding.tvQQContext.text.toString())
            Toaster.show(R.string.copy_success)
        }

        binding.copyEmail.setOnClickListener {
            CopyTextUitls.copyTextToBoard(this, binding.tvEmilaContext.text.toString())
            Toaster.show(R.string.copy_success)
        }

        // Inside apply, this is the Boolean result of the client check.
        EmailUtils.checkHaveEmailClient(this).apply {
            binding.sendEmailBtn.visibility = if (this) View.VISIBLE else View.GONE
        }

        binding.sendEmailBtn.setOnClickListener {
            // Sends to the displayed address with the app name and the feedback label joined by
            // "+" as the subject.
            EmailUtils.sendEmail(this,
                    binding.tvEmilaContext.text.toString(),
                    "${AppUtils.getAppName(this)}+${this.resources.getString(R.string.problem_feedback)}"
            )
        }


        binding.btAaFeedback.setOnClickListener {
            SettingPageUtils.feedBack(this)
            // The activity closes after opening feedback, so going back does not return to this
            // page.
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
