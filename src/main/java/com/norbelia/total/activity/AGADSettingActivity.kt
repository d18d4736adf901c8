package com.norbelia.total.activity

import android.os.Bundle
import com.norbelia.total.R
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.databinding.ActivityAgadsettingBinding
import com.norbelia.total.utils.ToolbarUtils
import com.tencent.mmkv.MMKV
import dialog.Dialogs.DialogBuilder

class AGADSettingActivity : Hilt_AGADSettingActivity() {

    private lateinit var binding: ActivityAgadsettingBinding

    private val TAG = AGADSettingActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgadsettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setToobar(R.string.ad_settings, binding.agToolbar, this)

        val isPersonalizedForbidden =
            MMKV.k()
                .d("ad_shield", false)
        // The listener is removed first so that setting the stored state below does not fire it
        // and open the confirmation dialog.
        binding.checkbox.setOnCheckedChangeListener(null)
        // The stored flag means personalized ads are forbidden, so the checkbox, which means
        // allowed, shows its inverse.
        binding.checkbox.isChecked = !isPersonalizedForbidden
        binding.checkbox.setOnCheckedChangeListener { compoundButton, b ->
            if (!b) {
                // Ask for confirmation before turning personalized ads off
                DialogBuilder(this)
                    .asConfirm(
                        getString(R.string.turn_off_reminders),
                        getString(R.string.personalized_ad_recommendations_desc1),
                        getString(R.string.talk_about_it_later),
                        getString(R.string.confirm_to_close),
                        {
                            // Here b is false, so the switch receives true.
                            AnGuoAds
                                .personalizedSwitch(!b)
                        }, {
                            // Re-checking the box fires the listener again with b true, which
                            // takes the else branch and calls the switch with false.
                            binding.checkbox.isChecked = true
                        }, false)
                    .show()
            } else {
                AnGuoAds
                    .personalizedSwitch(!b)
            }
        }

    }
}
