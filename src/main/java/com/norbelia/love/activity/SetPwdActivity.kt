/*
 * Collects a password and its confirmation for a phone number passed in by the launching intent,
 * then registers the account and opens MainActivity. onCreate calls onNewIntent itself so the
 * phone and wx_openid extras are read on the first launch as well as on later intents. A shared
 * watcher restyles the submit button as either field changes, and the click handler repeats the
 * same check before choosing plain registration or registration with the open id; both success
 * paths save the returned user info, start MainActivity and finish.
 */
package com.norbelia.love.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.norbelia.love.base.WhiteDarkActivity
import com.norbelia.total.utils.RegularUtils
import app.component.ColorIds
import app.component.StringIds
import databinding.ActivitySetPwdBinding
import app.network.api.AccountRepository
import app.passport.PassportManager
import com.hjq.toast.Toaster

class SetPwdActivity : WhiteDarkActivity() {

    lateinit var binding: ActivitySetPwdBinding

    /**
     * Null when the intent has no phone extra; the click handler checks it before use.
     */
    private var phone: String? = null
    /**
     * A missing extra becomes an empty string, which selects plain registration on submit.
     */
    private var wxOpenId = ""
    private val tag = "SetPwdActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come after setContentView, because onNewIntent writes into phoneTipText.
        onNewIntent(intent)
        initView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            phone = intent.getStringExtra("phone")
            wxOpenId = intent.getStringExtra("wx_openid") ?: ""
            binding.phoneTipText.text = String.format(
                resources.getString(StringIds.phone_tips),
                phone
            )
        }
    }

    private fun initView() {


        binding.titleBar.hideRightBtn()
        binding.titleBar.hideSubTitle()
        binding.titleBar.setTitle(StringIds.set_password_title)
        binding.titleBar.setOnBackClickListener { onBackPressed() }


        // Only colors change here; isEnabled is never set, so the button stays clickable and the
        // click handler must repeat the check.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Requires the trimmed password to pass RegularUtils.validateEasyPassWord and to
                // equal the trimmed confirmation exactly.
                if (RegularUtils.validateEasyPassWord(
                        binding.passwordInput.text.toString()
                            .trim())
                    && binding.passwordInput.text.toString()
                        .trim() == binding.confirmPasswordInput.text.toString()
                        .trim()
                ) {
                    binding.submitButton.delegate.setBackgroundColor(
                        resources.getColor(ColorIds.button_enabled_bg)
                    )
                    binding.submitButton.setTextColor(resources.getColor(ColorIds.button_enabled_text))
                } else {
                    binding.submitButton.delegate.setBackgroundColor(
                        resources.getColor(ColorIds.button_disabled_bg)
                    )
                    binding.submitButton.setTextColor(resources.getColor(ColorIds.button_disabled_text))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.passwordInput.addTextChangedListener(textWatcher)
        binding.confirmPasswordInput.addTextChangedListener(
            textWatcher
        )
        binding.submitButton.setOnClickListener { ignoreClick(it) }
        binding.submitButton.setOnClickListener {
            if (RegularUtils.validateEasyPassWord(
                    binding.passwordInput.text.toString()
                        .trim()) && binding.passwordInput.text.toString()
                    .trim() == binding.confirmPasswordInput.text.toString()
                    .trim()) {
                // TextUtils.isEmpty treats null as empty, so phone!! below cannot meet a null.
                if (TextUtils.isEmpty(phone)) {
                    Toaster.show(
                        getString(StringIds.phone_empty)
                    )
                    return@setOnClickListener
                }
                // An empty open id takes plain registration; any non-empty value takes
                // registerWithOpenId with the same phone and password.
                if (TextUtils.isEmpty(wxOpenId)) {
                    // The confirmation field is sent; it matches the password field after the
                    // check above.
                    AccountRepository.getInstance()
                        .register(phone!!, binding.confirmPasswordInput.text.toString().trim(),
                            "示例交友", {
                                PassportManager.getInstance().saveUserInfo(it)
                                startActivity(Intent(this@SetPwdActivity, MainActivity::class.java))
                                finish()
                            }, {
                                // A failed registration leaves the screen open with the error
                                // message so the user can retry.
                                Toaster.show(it.message)
                            })
                } else {
                    AccountRepository.getInstance()
                        .registerWithOpenId(phone!!,
                            binding.confirmPasswordInput.text.toString().trim(),
                            "示例交友",
                            wxOpenId, {
                                PassportManager.getInstance().saveUserInfo(it)
                                startActivity(Intent(this@SetPwdActivity, MainActivity::class.java))
                                finish()
                            }, {
                                Toaster.show(it.message)
                            })
                }
            } else {
                // Reached when the password fails validation or the two fields differ after
                // trimming.
                Toaster.show(
                    getString(StringIds.password_invalid)
                )
            }
        }
    }

    private fun ignoreClick(view: View?) {
        // ignore
    }
}
