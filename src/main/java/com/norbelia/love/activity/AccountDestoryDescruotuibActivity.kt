/*
 * Account deletion screen that shows the current user's phone number and asks for a typed
 * confirmation before deleting. A click on the second button opens an input-confirm popup. The
 * popup's text goes to onDeleteConfirmed, which compares it with a string resource and, on a
 * match, calls destroyAccount for the current uid. On success the account is logged out through
 * exitAccount; on failure the error message is toasted. The toolbar back button and the first
 * button both just go back.
 */
package com.norbelia.love.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.component.StringIds
import app.network.api.AccountRepository
import app.passport.PassportManager
import com.hjq.toast.Toaster
import com.norbelia.love.base.WhiteDarkActivity
import com.lxj.xpopup.XPopup
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ui.binding.TitleRoundButtonBinding

class AccountDestoryDescruotuibActivity : WhiteDarkActivity() {

    private lateinit var binding: TitleRoundButtonBinding

    /**
     * The delete subscription is handed to this object, the same one onDestroy disposes.
     */
    private val disposables = CompositeDisposable()

    private val logTag = "AccountDestoryDescruotu"

    private fun onToolbarBack(view: View) {
        onBackPressed()
    }

    private fun onBackButton(view: View) {
        onBackPressed()
    }

    private fun onDeleteClick(view: View) {

        XPopup.Builder(this)
            .asInputConfirm(
                resources.getString(StringIds.account_destroy_title),
                resources.getString(StringIds.account_destroy_dialog_hint),
            ) { text ->
                this.onDeleteConfirmed(
                    text,
                )
            }
            .show()
    }

    private fun onDeleteConfirmed(text: String) {

        Log.e(logTag, "initView: $text")
        // TextUtils.equals needs an exact match, so case and surrounding spaces in the typed text
        // count; nothing is trimmed.
        if (TextUtils.equals(resources.getString(StringIds.account_destroy_confirm_text), text)) {
            // Only on a match is a new repository created and the request sent; the error lambda
            // shows the throwable's message, and the returned disposable is kept in disposables.
            AccountRepository()
                .destroyAccount(PassportManager.getInstance().getUid())
                .subscribe(
                    { this.onDeleteSuccess(it) },
                ) { Toaster.show(it.message) }
                .also { disposables.add(it) }
        } else {
            Toaster.show(getString(StringIds.account_destroy_input_mismatch))
        }

    }

    private fun onDeleteSuccess(result: Any?) {
        PassportManager.getInstance().exitAccount(this)
    }

    private fun initView() {

        binding.titleLayout.setTitle(resources.getString(StringIds.account_destroy_title))

        // A null userInfo leaves the label's text null, which a TextView shows as empty.
        val userInfo = PassportManager.getInstance().userInfo
        binding.label.text = userInfo?.phone
        binding.secondButton.setOnClickListener { view ->
            this.onDeleteClick(
                view,
            )
        }

    }

    fun setupListeners() {
        binding.titleLayout.setOnBackClickListener { view ->
            this.onToolbarBack(view)
        }
        binding.firstButton.setOnClickListener { view ->
            this.onBackButton(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleRoundButtonBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        this.initView()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

}
