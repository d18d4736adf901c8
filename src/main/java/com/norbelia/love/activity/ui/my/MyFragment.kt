/*
 * Shows the signed-in user's profile page (avatar, nickname, review status, emotional status) and
 * the setting rows that open other screens or dialogs. onCreateView inflates the layout and binds
 * every lateinit view, so initData, which wires the observers and click listeners, must run after
 * it. Each user-info value from the view model is saved to PassportManager and redraws the page,
 * and onResume asks for a reload each time the page returns. Changing the emotional status goes
 * through an XPopup list and a modifyUserInfo request, whose subscription is kept in
 * compositeDisposable until onDestroy.
 */
package com.norbelia.love.activity.ui.my

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norbelia.love.base.BaseLazyFragment2
import com.norbelia.love.activity.AccountDestoryDescruotuibActivity
import com.norbelia.love.activity.EditInfoActivity
import com.norbelia.love.activity.GuideActivity
import com.norbelia.love.bean.UserInfo
import com.norbelia.total.view.NiceImageView
import com.norbelia.total.utils.SettingPageUtils
import com.norbelia.total.view.SettingItemCheckableView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import app.network.api.AccountRepository
import app.passport.PassportManager
import com.lxj.xpopup.XPopup
import app.component.ColorIds
import app.component.IdRes
import app.component.LayoutIds
import app.component.RawIds
import app.component.StringIds
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.hjq.toast.Toaster

class MyFragment : BaseLazyFragment2() {

    private lateinit var nickNameView: TextView
    private lateinit var reviewStatusView: TextView
    private lateinit var emotionalStatusItem: SettingItemCheckableView
    private lateinit var contactUsItem: SettingItemCheckableView
    private lateinit var aboutUsItem: SettingItemCheckableView
    private lateinit var loginOutItem: SettingItemCheckableView
    private lateinit var editUserInfoLayout: LinearLayout
    private lateinit var utilityWizardsItem: SettingItemCheckableView
    private lateinit var cancelAccountItem: SettingItemCheckableView
    private lateinit var avatarView: NiceImageView
    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MyViewModel::class.java)
    }
    /**
     * Only sex 2 gets the female placeholder; 1, 0 or any other value gets the default one.
     */
    fun getAvatarPlaceholder(sex: Int): Int {
        return if (2 == sex) {
            RawIds.ic_avatar_default_female
        } else {
            RawIds.ic_avatar_default
        }
    }

    /**
     * Holds the subscriptions of emotional-status update requests so onDestroy can dispose them
     * all at once.
     */
    val compositeDisposable = CompositeDisposable()
    private val TAG = "MyFragment"
    override fun getLayoutId(): Int = LayoutIds.fragment_my
    override fun initView() {
    }

    override fun initData() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; every
        // loadUserInfo from onResume can emit here again.
        viewModel.getUserInfoData().observe(viewLifecycleOwner) {
            onUserInfoChanged(it)
        }

        // A single stateless observer object serves every instance of this fragment.
        viewModel.getMessageData().observe(viewLifecycleOwner, ToastObserver)
        aboutUsItem.setOnItemClickListener { onAboutUsClick(it) }
        loginOutItem.setOnItemClickListener { onLoginOutClick(it) }
        editUserInfoLayout.setOnClickListener { onEditUserInfoClick(it) }
        utilityWizardsItem.setOnItemClickListener { onUtilityWizardsClick(it) }
        cancelAccountItem.setOnItemClickListener { onCancelAccountClick(it) }
    }

    private fun onUserInfoChanged(userInfo: UserInfo?) {
        // A null value leaves the page showing whatever it showed before.
        if (null == userInfo)
            return
        // Saved before drawing, so the cached user in PassportManager matches what the page shows.
        PassportManager.getInstance().saveUserInfo(userInfo)
        val options = RequestOptions().centerCrop()
        // avatar_status 3 replaces the user's avatar URL with the unavailable image; either way
        // the placeholder is picked by sex while loading.
        if (userInfo.avatar_status == 3) {
            Glide.with(this)
                .load(RawIds.ic_avatar_unavailable)
                .apply(options)
                .placeholder(getAvatarPlaceholder(userInfo.sex))
                .transition(withCrossFade())
                .into(avatarView)
        } else {
            Glide.with(this)
                .load(userInfo.avatar)
                .apply(options)
                .placeholder(getAvatarPlaceholder(userInfo.sex))
                .transition(withCrossFade())
                .into(avatarView)
        }
        // The review hint is shown only for status 5 (under review) and 6
        if (userInfo.status == 5 || userInfo.status == 6) {
            reviewStatusView.visibility = View.VISIBLE
            if (userInfo.status == 5) {
                // The reviewing text is a format string filled with a sex-dependent word: sex 1
                // uses reviewing_sex_one, any other value uses reviewing_sex_other.
                reviewStatusView.text = String.format(
                    getString(StringIds.reviewing),
                    getString(
                        if (userInfo.sex == 1) {
                            StringIds.reviewing_sex_one
                        } else {
                            StringIds.reviewing_sex_other
                        }
                    )
                )
                reviewStatusView.setTextColor(resources.getColor(ColorIds.reviewing))
            } else {
                // Only status 6 reaches this branch, because the outer check lets just 5 and 6
                // through.
                reviewStatusView.text = getString(StringIds.review_failed)
                reviewStatusView.setTextColor(resources.getColor(ColorIds.review_failed))
            }
        } else {
            reviewStatusView.visibility = View.GONE
        }
        nickNameView.text = userInfo.nick_name
        // Set again on every update so the dialog gets the newest userInfo object, which it
        // changes on a successful save.
        emotionalStatusItem.setOnItemClickListener {
            showEmotionalStatusDialog(userInfo, it)
        }
        updateEmotionalStatus(userInfo.emotional_status)
        contactUsItem.setOnItemClickListener {
            onContactUsClick(it)
        }
    }

    /**
     * Statuses 1..4 match the dialog entries single, no_single, no_single_2, single_2. Any other
     * value (0 = not set) shows the single label.
     */
    fun updateEmotionalStatus(emotionalStatus: Int) {
        // For example, status 3 resolves to no_single_2, and a status of 7 falls back to single.
        val emotionalStr = getString(
            when (emotionalStatus) {
                2 -> StringIds.no_single
                3 -> StringIds.no_single_2
                4 -> StringIds.single_2
                else -> StringIds.single
            }
        )
        // The tip click listener is rebuilt on each call, so the explanation dialog shows the
        // label from the latest update.
        emotionalStatusItem.setTip("", View.OnClickListener {
            onEmotionalStatusClick(emotionalStr, it)

        })
        // The label is put into the emotational_state_detail format string to form the row's
        // content text.
        val content = String.format(getString(StringIds.emotational_state_detail), emotionalStr)
        emotionalStatusItem.setContent(content)
    }

    private object ToastObserver : Observer<String?> {

        /**
         * Null messages are dropped, so the view model can post null without showing a toast.
         */
        private fun showToast(s: String?) {
            if (null != s) {
                Toaster.show(s)
            }
        }

        override fun onChanged(value: String?) {
            showToast(value)
        }

    }

    private fun showEmotionalStatusDialog(userInfo: UserInfo, view: View) {
        // Returns without showing anything when the fragment has no activity.
        val activity = activity ?: return
        // The order of this list sets the stored value: single is position 0 and becomes status 1,
        // single_2 is position 3 and becomes status 4, matching updateEmotionalStatus.
        val emotionalStrs = ArrayList<String>().apply {
            add(
                getString(
                    StringIds.single
                )
            )
            add(
                getString(
                    StringIds.no_single
                )
            )
            add(
                getString(
                    StringIds.no_single_2
                )
            )
            add(
                getString(
                    StringIds.single_2
                )
            )
        }
        XPopup.Builder(activity).asCenterList(
            activity.getString(StringIds.emotational_state),
            emotionalStrs.toTypedArray()
        ) { position: Int, text: String ->
            // List positions start at 0, the stored status starts at 1
            val status = position + 1
            // Request body holds the new status and the current passport token.
            val map = HashMap<String, Any?>()
            map["emotional_status"] = status
            map["token"] = PassportManager.getInstance().token
            // Loading is shown before subscribing, and both the success and the error callback
            // dismiss it.
            showLoading()
            val disposable = AccountRepository().modifyUserInfo(map).subscribe({
                dismissLoading()
                // The server answers the updated user; the cached copy changes only when that
                // answer holds the chosen status.
                if (it.emotional_status == status) {
                    // Updates the cached user, the userInfo this dialog was opened with, and the
                    // row, so all three agree without waiting for a reload.
                    val cachedUserInfo = PassportManager.getInstance().userInfo
                    cachedUserInfo?.emotional_status = status
                    PassportManager.getInstance().saveUserInfo(cachedUserInfo)
                    userInfo.emotional_status = status
                    updateEmotionalStatus(status)
                    Toaster.show(getString(StringIds.update_success))
                } else {
                    Toaster.show(getString(StringIds.update_failed))
                }
            }, {
                dismissLoading()
                // The error's own message is shown as it is, with no fallback text.
                Toaster.show(it.message)
            })
            // Kept so onDestroy can dispose the request if it is still running.
            compositeDisposable.add(disposable)
        }.show()
    }

    private fun onContactUsClick(view: View) {
        // requireActivity throws when the fragment is detached, unlike the other handlers, which
        // use activity?.let and do nothing.
        SettingPageUtils.openContact(requireActivity())
    }

    private fun onAboutUsClick(view: View) {
        activity?.let {
            SettingPageUtils.openAbout(it)
        }
    }

    private fun onLoginOutClick(view: View) {
        // Logging out happens only after the user confirms this dialog.
        XPopup.Builder(context)
            .asConfirm(getString(StringIds.login_out), getString(StringIds.login_out_confirm)) {
                run {
                    logout()
                }
            }.show()
    }

    private fun logout() {
        activity?.let {
            PassportManager.getInstance().exitAccount(it)
        }
    }

    private fun onEditUserInfoClick(view: View) {
        // The "type" extra set to "edit_data" goes to EditInfoActivity; the intent is built even
        // when no activity is attached, but it is only started when one is.
        val intent = Intent(activity, EditInfoActivity::class.java).putExtra("type", "edit_data")
        activity?.let {
            it.startActivity(intent)
        }
    }

    private fun onUtilityWizardsClick(view: View) {
        activity?.let {
            GuideActivity.launch(it)
        }
    }

    private fun onCancelAccountClick(view: View) {
        // Started only when an activity is attached.
        val intent = Intent(activity, AccountDestoryDescruotuibActivity::class.java)
        activity?.let {
            it.startActivity(intent)
        }
    }

    private fun onEmotionalStatusClick(emotionalStr: String, view: View) {
        activity?.let {
            XPopup.Builder(it)
                .asConfirm(
                    it.getString(StringIds.emotational_state),
                    String.format(
                        it.getString(StringIds.emotational_state_desc),
                        emotionalStr
                    )
                ) {
                    // Runs when the explanation dialog is confirmed; that method is empty.
                    onEmotionalStatusConfirm()
                }.show()
        }
    }

    // Confirming the explanation dialog needs no further action
    private fun onEmotionalStatusConfirm() {

    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // Inflated with attachToRoot false, so the container only supplies layout parameters.
        val view = inflater.inflate(LayoutIds.fragment_my, viewGroup, false)
        // Binds every lateinit view here; reading any of them earlier throws
        // UninitializedPropertyAccessException.
        initComponents(view)
        return view
    }

    private fun initComponents(view: View) {
        nickNameView = view.findViewById(IdRes.mTvFdNickName)
        reviewStatusView = view.findViewById(IdRes.mTvFdReviewStatus)
        emotionalStatusItem = view.findViewById(IdRes.mSiCFDEmotationalStatus)
        contactUsItem = view.findViewById(IdRes.mSiCFDContactUs)
        aboutUsItem = view.findViewById(IdRes.mSiCFDAboutUs)
        loginOutItem = view.findViewById(IdRes.mSiCFDLoginOut)
        editUserInfoLayout = view.findViewById(IdRes.mLLFDEditUserInfo)
        utilityWizardsItem = view.findViewById(IdRes.mSiCFDUtilityWizards)
        cancelAccountItem = view.findViewById(IdRes.mSiCFDCancelAccount)
        avatarView = view.findViewById(IdRes.mIvFDUpload)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so edits made on other screens show when the user comes back.
        viewModel.loadUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending update requests so their callbacks no longer run after the fragment is
        // destroyed.
        compositeDisposable.dispose()
    }
}
