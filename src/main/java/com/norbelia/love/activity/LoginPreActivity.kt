/*
 * Shows the sign-in choices and an agreement checkbox, and hands each choice to PassportManager.
 * onCreate inflates the binding before initView and initData, so every listener and the polling
 * handler can use it. The handler then re-checks PreVerifyState every two seconds until one-key
 * login is available, and only then shows its button. The WeChat path checks the box, runs WeChat
 * auth and exchanges the openid through AccountRepository; it then either continues to a WeChat
 * login flow or saves the user and opens MainActivity. onResume jumps to MainActivity whenever
 * PassportManager already reports a login.
 */
package com.norbelia.love.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import com.norbelia.love.wxapi.WXAuthResponse
import com.norbelia.love.wxapi.WXLoginHelper
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.PrivacyUserAgreementUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.CheckBoxOptionsBinding
import app.network.api.AccountRepository
import org.json.JSONException
import org.json.JSONObject
import app.passport.PassportManager
import passport.PreVerifyState
import app.component.StringIds
import com.hjq.toast.Toaster

@AndroidEntryPoint
class LoginPreActivity : LoginPreHiltActivity() {
    /**
     * Assigned in onCreate before initView and initData; the handler and every listener read it,
     * so none of them may run before that point.
     */
    lateinit var binding: CheckBoxOptionsBinding

    // region handler
    val messageWhat = 1101
    /**
     * Used only by the WeChat success callback to exchange the openid for an account.
     */
    val loginRepository = AccountRepository()
    // Polls until one-key login becomes available, then shows its button
    private val handler = @SuppressLint("HandlerLeak") object : Handler() {
        // Each pass sets the button's visibility from the current state. Once one-key login is
        // available it drops all pending messages; otherwise it posts itself again 2000 ms later,
        // so polling lasts until availability or onDestroy.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == messageWhat) {
                binding.buttonThree.visibility =
                    if (PreVerifyState.isAvailable()) View.VISIBLE
                    else View.GONE

                if (PreVerifyState.isAvailable()) {
                    removeCallbacksAndMessages(null)
                } else {
                    sendEmptyMessageDelayed(messageWhat, 2000L)
                }
            }
        }
    }
    // endregion
    // region tag
    private val tag: String = "LoginActivity"
    // endregion

    // region init
    private fun initView() {
        binding.titleLayout.hideRightBtn()
        binding.titleLayout.hideSubTitle()
        binding.titleLayout.setTitle(StringIds.login_title)
    }


    private fun initData() {
        val spannableString = SpannableString(getString(StringIds.agreement_tip))
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyUserAgreementUtils.openUserAgreement(this@LoginPreActivity)
            }
        }

        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyUserAgreementUtils.openPrivacyPolicy(this@LoginPreActivity)
            }
        }
        // Offsets 9–13 and 16–20 are character positions in the agreement_tip text, and each span
        // turns those characters into a link. They have to line up with that string's wording in
        // every locale.
        spannableString.setSpan(clickableSpan1, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpan2, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.label.text = spannableString
        // Without LinkMovementMethod the TextView draws the spans but does not pass taps to their
        // onClick.
        binding.label.movementMethod = LinkMovementMethod.getInstance()
        // The WeChat row starts dimmed to match the unchecked box, and the checkbox listener below
        // restores full opacity when checked. Dimming is only visual: the row stays clickable, and
        // startWechatLogin does the real check.
        binding.bottomRow.alpha = 0.5f
        // Tapping anywhere on the middle row flips the box, which fires the change listener and
        // updates the row's alpha.
        binding.middleRow.setOnClickListener { v: View ->
            val isChecked = binding.checkBox.isChecked
            binding.checkBox.setChecked(!isChecked)
        }
        binding.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            binding.bottomRow.alpha = if (isChecked) 1.0f else 0.5f
        }
        // The first poll runs on a later looper pass, so the visibility is also set directly below
        // and the button is correct before that poll.
        handler.sendEmptyMessage(messageWhat)
        binding.titleLayout.setOnBackClickListener { view ->
            onBackPressed()
        }
        binding.buttonThree.visibility = if (PreVerifyState.isAvailable()) View.VISIBLE else View.GONE
        // The one-key, phone and other-login buttons go straight to PassportManager; within this
        // class only the WeChat row checks the agreement box.
        binding.buttonThree.setOnClickListener { v: View ->
            PassportManager.getInstance().verifyOneKeyLogin(this)
        }
        binding.buttonOne.setOnClickListener { v: View ->
            PassportManager.getInstance().loginWithPhone(this)
        }
        binding.buttonTwo.setOnClickListener { v: View ->
            PassportManager.getInstance().openLoginActivity(this)
        }
        binding.bottomRow.setOnClickListener { v: View ->
            startWechatLogin()
        }
        PassportManager.getInstance().preVerifyIfAgreed()

    }

    // endregion

    fun isAgreementChecked(): Boolean {
        // This has a side effect: an unchecked box starts the shake before false is returned, so
        // callers only add their own message.
        if (!binding.checkBox.isChecked) {
            shakeAgreementCheckbox()
        }
        return binding.checkBox.isChecked
    }
    fun shakeAgreementCheckbox() {
        // Moves the middle row 88 px right, then 88 px left, then back to 0 over 500 ms, as one
        // linear wobble.
        val objectAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(binding.middleRow, "translationX", 0f, 88f, -88f, 0f)
        objectAnimator.repeatMode = ValueAnimator.REVERSE
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.duration = 500
        objectAnimator.start()
    }

    // region callback
    private fun startWechatLogin() {
        if (!isAgreementChecked()) {
            Toaster.show(StringIds.agree_first)
            return
        }
        // Auth runs with the application context, and the listener below reports the outcome.
        PassportManager.getInstance().startWxLogin(
            application,
            object : WXLoginHelper.OnWxAuthListener {

                override fun onAuthing() {

                }

                override fun onAuthFailed(errorCode: Int) {
                    // The three listed WeChat error codes get their own messages; any other code
                    // falls back to the generic failure text.
                    val resId = when (errorCode) {
                        BaseResp.ErrCode.ERR_UNSUPPORT -> StringIds.wx_unsupported
                        BaseResp.ErrCode.ERR_AUTH_DENIED -> StringIds.wx_auth_denied
                        BaseResp.ErrCode.ERR_USER_CANCEL -> StringIds.wx_user_cancel
                        else -> StringIds.wx_auth_failed
                    }
                    Toaster.show(resId)
                }

                override fun onAuthSuccess(wxAuthResponse: WXAuthResponse) {
                    LL.e(tag, "onAuthSuccess: $wxAuthResponse")
                    val openId = wxAuthResponse.openid
                    loginRepository.loginWithOpenId(
                        openId,
                        onSuccess = {
                            LL.e(tag, "onAuthSuccess: $it")
                            if ((it?.id ?: 0) <= 0) {
                                // A null result or an id of 0 or less means no account is linked
                                // to this openid yet, so the openid goes on to the WeChat login
                                // flow instead. For example, id 0 lands here and id 42 takes the
                                // else branch.
                                PassportManager.getInstance().loginWithWechat(this@LoginPreActivity, openId)
                            } else {
                                LL.e(tag, "onAuthSuccess: token ${if (it?.token != null) "present" else "missing"}")
                                // The user is saved before MainActivity starts, and finish removes
                                // this screen so that back from MainActivity does not return here.
                                PassportManager.getInstance().saveUserInfo(it)
                                val intent = Intent(this@LoginPreActivity, MainActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                        },
                        errBlock = {
                                message, code ->
                            Toaster.show(message)
                        }
                    )
                }
            }
        )
    }

    // endregion

    // region life circle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckBoxOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Reads a JSON string stored under responseInfo and logs its nickname and headimgurl. A
        // missing field or malformed JSON is caught, and the key is cleared either way, so each
        // stored value is handled once.
        val responseInfo = MMKV.defaultMMKV().decodeString("responseInfo")
        if (!TextUtils.isEmpty(responseInfo)) {
            try {
                val jsonObject = JSONObject(responseInfo)
                val nickname = jsonObject.getString("nickname")
                val headimgurl = jsonObject.getString("headimgurl")
                LL.e(tag, "onResume: $nickname")
                LL.e(tag, "onResume: $headimgurl")
                LL.e(tag, "onResume: $jsonObject")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            MMKV.defaultMMKV().encode("responseInfo", "")
        }

        // This runs on every resume, including the first one after onCreate, so a user who is
        // already logged in skips this screen.
        if (PassportManager.getInstance().isLoggedIn()) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }

    }
    // endregion

}
