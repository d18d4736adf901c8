/*
 * Edits the signed-in user's profile. onCreate takes the user from PassportManager and finishes at
 * once when there is none. showUser fills the avatar and three text inputs, and bindRows wires
 * each row to a list, an input popup, a date picker or a child activity. Every choice lands in
 * changes and is redisplayed by showValues, which prefers a changed value over the stored one.
 * submit copies changes, adds the three inputs and the token, and sends them through
 * AccountRepository.modifyUserInfo. A reply with a positive id is saved as the new session user.
 */
package com.norbelia.love.activity

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import app.component.RawIds
import app.component.StringIds
import app.network.api.AccountRepository
import app.passport.PassportManager
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.norbelia.love.R
import com.norbelia.love.base.WhiteDarkActivity
import com.norbelia.love.bean.UserInfo
import com.norbelia.love.photocommon.ui.PictureSelectActivity
import com.norbelia.love.utlis.GetUserInfoDataUitls
import com.tencent.mmkv.MMKV
import com.zhihu.matisse.Matisse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ui.binding.SettingsFormBinding
import java.util.Calendar
import java.util.Locale

/**
 * Profile editor, opened from MyFragment with type=edit_data. Each row edits one field of the
 * signed-in user; the changed fields go to the server's user update in one request on save, and
 * the user it answers is stored.
 */
class EditInfoActivity : WhiteDarkActivity() {

    /**
     * Inflated only after a user is found. When onCreate finishes early it stays uninitialised, so
     * nothing may touch it after that return.
     */
    lateinit var binding: SettingsFormBinding
    /**
     * Snapshot of the session user taken in onCreate. It is never modified here; the edits live in
     * changes.
     */
    private lateinit var user: UserInfo

    /** Field name to new value, only for fields changed on this screen. */
    private val changes = HashMap<String, Any?>()
    /**
     * Holds the update request so that onDestroy can dispose it and a late reply no longer reaches
     * the closed screen.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val current = PassportManager.getInstance().userInfo
        // The binding is not inflated on this path, so the early return must come before any view
        // access.
        if (current == null) {
            // Nothing to edit while signed out.
            finish()
            return
        }
        user = current
        binding = SettingsFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showUser()
        bindRows()
    }

    private fun showUser() {
        // An avatar picked on this screen is a local uri string and wins over the stored URL. The
        // placeholder follows sex, where 2 picks the female default.
        Glide.with(this).load(changes["avatar"] ?: user.avatar)
            .placeholder(if (user.sex == 2) RawIds.ic_avatar_default_female else RawIds.ic_avatar_default)
            .into(binding.avatar)
        binding.inputFirst.setText(user.nick_name)
        // The three inputs are filled once here. submit reads them back, so they are sent even
        // when unchanged.
        binding.inputSecond.setText(user.height)
        binding.inputThird.setText(user.school)
        showValues()
    }

    /** Shows the value of every row, the changed value where there is one. */
    private fun showValues() {
        val sexes = sexOptions()
        // Choice fields hold 1-based codes, and subtracting 1 indexes the option list. For
        // example, sex 2 shows the second option (female), while sex 0 gives index -1 and an empty
        // label.
        binding.labelOne.text = sexes.getOrNull(intValue("sex", user.sex) - 1) ?: ""
        binding.labelTwo.text = textValue("birthday", user.birthday)
        binding.labelThree.text = textValue("occupation", user.occupation)
        binding.labelFour.text =
            GetUserInfoDataUitls.getEducationList().getOrNull(intValue("education", user.education) - 1) ?: ""
        binding.labelFive.text =
            GetUserInfoDataUitls.getAnnualIncomeList().getOrNull(intValue("annual_income", user.annual_income) - 1) ?: ""
        binding.labelSix.text =
            GetUserInfoDataUitls.getCohabitList().getOrNull(intValue("cohabitation", user.cohabitation) - 1) ?: ""
        binding.labelSeven.text = textValue("hometown", user.hometown)
        binding.labelEight.text = textValue("work_address", user.work_address)
        binding.labelNine.text = textValue("car_production", user.car_production)
        binding.labelTen.text = textValue("house_property", user.house_property)
        binding.labelEleven.text = textValue("we_chat", user.we_chat)
        binding.labelTwelve.text = textValue("introduce_oneself_to", user.introduce_oneself_to)
    }

    /**
     * Answers the changed value only when it is an Int, as choose stores it; otherwise the stored
     * value.
     */
    private fun intValue(key: String, old: Int): Int = changes[key] as? Int ?: old

    // Gson leaves a text field null when the server omits it.
    private fun textValue(key: String, old: String?): String = changes[key] as? String ?: old ?: ""

    /**
     * Order matters: index 0 is code 1 (male) and index 1 is code 2 (female), which matches the
     * sex check in showUser and the position + 1 in choose.
     */
    private fun sexOptions() =
        listOf(getString(R.string.edit_info_sex_male), getString(R.string.edit_info_sex_female))

    private fun bindRows() {
        binding.rowOne.setOnClickListener {
            // The picked image comes back in onActivityResult under REQUEST_AVATAR.
            startActivityForResult(Intent(this, PictureSelectActivity::class.java), REQUEST_AVATAR)
        }
        binding.rowFive.setOnClickListener { choose(R.string.edit_info_sex, sexOptions(), "sex") }
        binding.rowSix.setOnClickListener { pickBirthday() }
        binding.rowSeven.setOnClickListener {
            startActivityForResult(Intent(this, SetOccupationActivity::class.java), REQUEST_OCCUPATION)
        }
        binding.rowEight.setOnClickListener {
            choose(R.string.edit_info_education, GetUserInfoDataUitls.getEducationList(), "education")
        }
        binding.rowNine.setOnClickListener {
            choose(R.string.edit_info_income, GetUserInfoDataUitls.getAnnualIncomeList(), "annual_income")
        }
        binding.rowTen.setOnClickListener {
            choose(R.string.edit_info_cohabit, GetUserInfoDataUitls.getCohabitList(), "cohabitation")
        }
        // Text rows pass their label, so the popup opens prefilled with the value shown now.
        binding.rowEleven.setOnClickListener { input(R.string.edit_info_hometown, binding.labelSeven, "hometown") }
        binding.rowTwelve.setOnClickListener {
            input(R.string.edit_info_work_address, binding.labelEight, "work_address")
        }
        binding.rowThirteen.setOnClickListener { chooseText(R.string.edit_info_car, "car_production") }
        binding.rowFourteen.setOnClickListener { chooseText(R.string.edit_info_house, "house_property") }
        binding.rowFifteen.setOnClickListener { input(R.string.edit_info_wechat, binding.labelEleven, "we_chat") }
        binding.rowSixteen.setOnClickListener {
            input(R.string.edit_info_intro, binding.labelTwelve, "introduce_oneself_to")
        }
        binding.submitButton.setOnClickListener { submit() }
    }

    /** List choice stored as its 1-based code, the form income, education and cohabitation use. */
    private fun choose(title: Int, options: List<String>, key: String) {
        // The code is position + 1, so picking the third option (position 2) stores 3.
        XPopup.Builder(this).asCenterList(getString(title), options.toTypedArray()) { position, _ ->
            changes[key] = position + 1
            showValues()
        }.show()
    }

    /** Has / has not, stored as the text itself; the "none" text hides the row on the preview. */
    private fun chooseText(title: Int, key: String) {
        // The option text itself is stored, so the server receives the text rather than a code.
        val options = arrayOf(getString(R.string.edit_info_has), getString(StringIds.optionNone))
        XPopup.Builder(this).asCenterList(getString(title), options) { _, text ->
            changes[key] = text
            showValues()
        }.show()
    }

    private fun input(title: Int, label: TextView, key: String) {
        // The answer is trimmed and stored even when empty.
        XPopup.Builder(this).asInputConfirm(getString(title), null, label.text, null, { text ->
            changes[key] = text.trim()
            showValues()
        }, null).show()
    }

    private fun pickBirthday() {
        val calendar = Calendar.getInstance()
        // Expects yyyy-MM-dd, and non-numeric parts are dropped before indexing. "1990-06-15"
        // opens on year 1990, month index 5, day 15. An empty birthday gives no parts, so the
        // picker opens on 1 January, 25 years before the current year.
        val parts = textValue("birthday", user.birthday).split("-").mapNotNull { it.toIntOrNull() }
        val year = parts.getOrNull(0) ?: (calendar.get(Calendar.YEAR) - 25)
        val month = (parts.getOrNull(1) ?: 1) - 1
        val day = parts.getOrNull(2) ?: 1
        DatePickerDialog(this, { _, y, m, d ->
            changes["birthday"] = String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d)
            showValues()
        }, year, month, day).show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or child screen changes nothing.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_OCCUPATION -> {
                // SetOccupationActivity leaves its answer under "occupation" in MMKV.
                val occupation = MMKV.defaultMMKV().decodeString("occupation")
                // An empty answer is ignored, and any earlier value stays.
                if (!TextUtils.isEmpty(occupation)) {
                    changes["occupation"] = occupation
                    showValues()
                }
            }

            REQUEST_AVATAR -> {
                // Only the first selected image is used. With no data or an empty result the
                // method returns without a change.
                val uri: Uri = data?.let { Matisse.obtainResult(it) }?.firstOrNull() ?: return
                changes["avatar"] = uri.toString()
                Glide.with(this).load(uri).into(binding.avatar)
            }
        }
    }

    private fun submit() {
        val nickName = binding.inputFirst.text.toString().trim()
        // The nickname is the only required field; an empty one stops the save before any request.
        if (nickName.isEmpty()) {
            Toaster.show(getString(R.string.edit_info_nickname_empty))
            return
        }
        // Works on a copy so that changes is not altered. The nickname, height, school and token
        // are sent on every save, changed or not.
        val map = HashMap<String, Any?>(changes)
        map["nick_name"] = nickName
        map["height"] = binding.inputSecond.text.toString().trim()
        map["school"] = binding.inputThird.text.toString().trim()
        map["token"] = PassportManager.getInstance().token
        // Disabled so a second save cannot start while the request runs; both outcomes enable it
        // again.
        binding.submitButton.isEnabled = false
        compositeDisposable.add(AccountRepository().modifyUserInfo(map).subscribe({
            binding.submitButton.isEnabled = true
            val reply: UserInfo = it
            // A reply without a positive id counts as a failure, and nothing is saved.
            if (reply.id <= 0) {
                Toaster.show(getString(StringIds.update_failed))
                return@subscribe
            }
            // The update answer may leave the token out; the session's token stays.
            if (TextUtils.isEmpty(reply.token)) reply.token = PassportManager.getInstance().token ?: ""
            // Replaces the session user, so other screens then read the updated profile from
            // PassportManager.
            PassportManager.getInstance().saveUserInfo(reply)
            Toaster.show(getString(StringIds.update_success))
            // RESULT_OK tells the opener that the profile changed.
            setResult(RESULT_OK)
            finish()
        }, {
            binding.submitButton.isEnabled = true
            Toaster.show(it.message)
        }))
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell the avatar pick apart from the
         * occupation screen.
         */
        private const val REQUEST_AVATAR = 1
        private const val REQUEST_OCCUPATION = 2
    }
}
