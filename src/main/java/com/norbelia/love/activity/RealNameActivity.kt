/*
 * Shows an identity form with a name field and an ID card field, submits both for the signed-in
 * uid, and reflects the server's verification status and attempt count. onCreate inflates the
 * binding, initView puts a zero count in the label, and initData then loads the current status and
 * wires the inputs and the submit button. Both loadRealNameStatus and the submit callback read
 * status, where 1 means verified and hands control to PassportManager.onRealNameVerified. tryCount
 * is shared by the status load, which sets it from the server, and the warning dialog, which
 * raises it by one before showing it.
 */
package com.norbelia.love.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import base.LoadingActivity
import com.norbelia.total.utils.RegularUtils
import app.component.ColorIds
import app.component.StringIds
import databinding.ActivityRealNameBinding
import com.lxj.xpopup.XPopup
import app.network.api.RequestBuilder
import app.passport.PassportManager
import java.util.Locale

/**
 * @name 实名认证页面
 */
class RealNameActivity : LoadingActivity() {
    /**
     * Inflated in onCreate before initView and initData run, so every handler below can touch it.
     */
    lateinit var binding: ActivityRealNameBinding
    /**
     * Attempt count shown in the label and the warning text: replaced by the server's try_time on
     * each status load and raised by one each time a warning dialog opens.
     */
    var tryCount = 0
    private val tag = "RealNameActivity"
    private fun loadRealNameStatus() {

        // Fetches the status for the current uid; a null result sets tryCount to 0 and leaves the
        // form open, so the label reads 0.
        RequestBuilder().loadRealName(PassportManager.getInstance().getUid(), { realName ->
            tryCount = realName?.try_time ?: 0
            binding.tryTimeText.text =
                String.format(
                    getString(StringIds.try_time_str),
                    tryCount
                )

            // Status 1 means verified. This locks the form: submit is disabled, both inputs are
            // hidden, and onRealNameVerified takes over.
            if (realName != null && realName.status == 1) {
                binding.submitButton.delegate.setBackgroundColor(resources.getColor(ColorIds.button_disabled_bg))
                binding.submitButton.setTextColor(resources.getColor(ColorIds.button_disabled_text))
                binding.submitButton.isEnabled = false
                binding.submitButton.text = getString(StringIds.real_name_verified)
                binding.idCardInput.visibility = View.GONE
                binding.nameInput.visibility = View.GONE
                // Overwrites the count that was written just above, so a verified user sees only
                // the verified text.
                binding.tryTimeText.text = getString(StringIds.real_name_verified)
                PassportManager.getInstance().onRealNameVerified(this@RealNameActivity)
            }
        })
    }

    /**
     * The default empty message is used when the server answered but did not verify; on a request
     * error the server message is passed in. For example, with tryCount 2 a failed attempt shows 3
     * in the dialog.
     */
    private fun showWarningDialog(errorMsg: String = "") {
        tryCount = tryCount + 1
        // Back and outside taps are disabled, so the confirm button is the only way
        // onWarningConfirmed runs.
        XPopup.Builder(this).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                getString(StringIds.real_name_warm_title),
                String.format(
                    getString(StringIds.real_name_warm),
                    tryCount,
                    errorMsg
                ), { onWarningConfirmed() }
            ).show()
    }

    /**
     * Reloads status so the label and lock state follow the server, then writes tryCount as it
     * stands when the reload call returns; the load's own callback rewrites it from try_time when
     * it arrives.
     */
    private fun onWarningConfirmed() {
        loadRealNameStatus()
        binding.tryTimeText.text =
            String.format(
                getString(StringIds.try_time_str),
                tryCount
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRealNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initData() {
        loadRealNameStatus()
        // One watcher is shared by both inputs, so editing either field re-checks both; the button
        // is enabled only when the trimmed ID card passes RegularUtils.validateIdcard and the
        // trimmed name is not empty.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (RegularUtils.validateIdcard(
                        binding.idCardInput.text.toString().trim()
                    )
                    && !TextUtils.isEmpty(binding.nameInput.text.toString().trim())
                ) {
                    binding.submitButton.isEnabled = true
                    binding.submitButton.delegate.setBackgroundColor(
                        resources.getColor(ColorIds.button_enabled_bg)
                    )
                    binding.submitButton.setTextColor(resources.getColor(ColorIds.button_enabled_text))
                } else {
                    binding.submitButton.isEnabled = false
                    binding.submitButton.delegate.setBackgroundColor(
                        resources.getColor(ColorIds.button_disabled_bg)
                    )
                    binding.submitButton.setTextColor(resources.getColor(ColorIds.button_disabled_text))
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        binding.idCardInput.addTextChangedListener(
            textWatcher
        )
        binding.nameInput.addTextChangedListener(
            textWatcher
        )
        binding.submitButton.setOnClickListener {
            // Uppercased before trimming, so a trailing lowercase x in the ID number is sent as X.
            val id = binding.idCardInput.text.toString().uppercase(Locale.getDefault())
            val idCard = id.trim()
            val name = binding.nameInput.text.toString().trim()
            // Both the success and the error callback dismiss this loading view.
            showLoading(
                StringIds.loading_submit
            )
            RequestBuilder().submitRealName(
                PassportManager.getInstance().getUid(),
                name,
                idCard,
                { realName ->
                    dismissLoading()
                    // A null result only dismisses loading: no dialog and no label change.
                    if (realName != null) {
                        // The label takes the server's try_time here, but tryCount itself is not
                        // updated until the next status load.
                        binding.tryTimeText.text =
                            String.format(
                                getString(
                                    StringIds.try_time_str
                                ), realName.try_time
                            )
                        if (realName.status == 1) {
                            PassportManager.getInstance()
                                .onRealNameVerified(this@RealNameActivity)
                        } else {
                            showWarningDialog()
                        }
                    }
                },
                { msg, code ->
                    dismissLoading()
                    showWarningDialog(msg)
                }
            )
        }
    }

    private fun initView() {
        // Starting value before the status load returns.
        binding.tryTimeText.text = String.format(resources.getString(StringIds.try_time_str, 0))
        // The back button is hidden, so the click listener below only runs if the title bar still
        // raises it.
        binding.titleBar.showBack(false)
        binding.titleBar.setTitle(StringIds.real_name_title)
        binding.titleBar.setOnBackClickListener {
            finish()
        }
    }
}
