/*
 * Phone-and-password login screen with an agreement checkbox. initData puts one shared TextWatcher
 * on both inputs, and it enables and recolors the login button only while the phone and password
 * pass the RegularUtils checks. initData also turns two ranges of the agreement text into links to
 * the user agreement and the privacy policy. onLoginClick checks the checkbox, phone and password
 * again in that order, then calls AccountRepository.login. On success the user info is saved,
 * MainActivity is started and this screen finishes.
 */
package com.norbelia.love.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.component.ColorIds
import app.component.StringIds
import app.network.api.AccountRepository
import app.passport.PassportManager
import com.hjq.toast.Toaster
import com.norbelia.love.base.LoveBaseActivity
import com.norbelia.total.utils.PrivacyUserAgreementUtils
import com.norbelia.total.utils.RegularUtils
import com.norbelia.total.utils.StatusBarUtil
import com.norbelia.total.utils.UmUtils
import ui.binding.CheckBoxFormBinding

class LoginActivity : LoveBaseActivity() {
    lateinit var binding: CheckBoxFormBinding

    private fun onToolbarBack(view: View) {
        onBackPressed()
    }

    private fun onLoginClick(view: View) {
        if (!binding.checkBox.isChecked) {
            Toaster.show(resources.getString(StringIds.login_agreement_unchecked))
            return
        }
        // inputTwo holds the phone and inputOne the password; each check toasts its own message
        // and returns before any request is sent.
        val phone = binding.inputTwo.text.toString().trim()
        if (!RegularUtils.validatePhone(phone)) {
            Toaster.show(resources.getString(StringIds.login_phone_invalid))
            return
        }
        val password = binding.inputOne.text.toString().trim()
        if (!RegularUtils.validateEasyPassWord(password)) {
            Toaster.show(resources.getString(StringIds.login_password_invalid))
            return
        }
        // The fields are read and trimmed again, giving the values just validated; the failure
        // callback gets a message and an integer code, and only the message is toasted.
        AccountRepository.getInstance().login(
            binding.inputTwo.text.toString().trim(),
            binding.inputOne.text.toString().trim(),
            { userInfo ->
                PassportManager.getInstance().saveUserInfo(userInfo)
                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                // Finishing removes the login screen from the back stack, so back from
                // MainActivity does not return here.
                finish()
            },
        ) { message: String, _: Int -> Toaster.show(message) }
    }

    private fun initData() {
        // 华为渠道默认不勾选服务协议
        if (UmUtils.getUmChannel() == "huawei") {
            binding.checkBox.isChecked = false
        }
        val spannableString: SpannableString =
            SpannableString(getString(StringIds.login_agreement_text))
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyUserAgreementUtils.openUserAgreement(this@LoginActivity)
            }
        }
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyUserAgreementUtils.openPrivacyPolicy(this@LoginActivity)
            }
        }
        // Span ends are exclusive, so each link covers four characters: indices 9 to 12 and 16 to
        // 19. The resource string must be at least 20 characters long or setSpan throws.
        spannableString.setSpan(clickableSpan1, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpan2, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.label.text = spannableString
        // LinkMovementMethod is what routes taps on the label to the ClickableSpans.
        binding.label.movementMethod = LinkMovementMethod.getInstance()

        binding.titleLayout.setOnBackClickListener { view -> this.onToolbarBack(view) }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Both fields are checked on every change to either one; the checkbox is not part
                // of this test and is checked only on click.
                if (RegularUtils.validatePhone(binding.inputTwo.text.toString().trim()) &&
                    RegularUtils.validateEasyPassWord(binding.inputOne.text.toString().trim())
                ) {
                    binding.button.isEnabled = true
                    binding.button.delegate.backgroundColor = resources.getColor(ColorIds.primary)
                    binding.button.setTextColor(resources.getColor(ColorIds.button_text_enabled))
                } else {
                    binding.button.isEnabled = false
                    binding.button.delegate.backgroundColor = resources.getColor(ColorIds.button_bg_disabled)
                    binding.button.setTextColor(resources.getColor(ColorIds.button_text_disabled))
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        }

        binding.inputTwo.addTextChangedListener(textWatcher)
        binding.inputOne.addTextChangedListener(textWatcher)

        // The button's state changes only through the watcher, so before any typing it keeps
        // whatever enabled state the layout defines.
        binding.button.setOnClickListener { view -> this.onLoginClick(view) }
    }

    private fun initView() {
        binding.titleLayout.hideRightBtn()
        binding.titleLayout.hideSubTitle()
        binding.titleLayout.setTitle(StringIds.login_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.white(this)
        binding = CheckBoxFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }
}
