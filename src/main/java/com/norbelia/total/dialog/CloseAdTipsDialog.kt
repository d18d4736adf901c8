/*
 * Shows a bottom-animated dialog with up to three parts: a paid-membership offer, a watch-an-ad
 * offer and a cancel link. onCreate applies the theme, onCreateDialog puts a ComposeView into the
 * dialog and fills it through initView, and onStart widens the window once it exists. Which offer
 * sections appear depends on AGPayUtils.canUsePay() and AnGuoAds.canUseAd(), read each time the
 * content composes. Each clickable text reports to the optional listener first and then dismisses
 * the dialog.
 */
package com.norbelia.total.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.norbelia.total.R
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.interfacee.CloseAdTipsDialogListener
import com.norbelia.total.ui.COLOR_333333
import com.norbelia.total.ui.COLOR_666666
import com.norbelia.total.ui.COLOR_999999
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.ui.AG_COLOR_MAIN
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.pay.AGPayUtils

/**
 * With a null listener every button still dismisses the dialog but reports nothing.
 */
class CloseAdTipsDialog(val listener: CloseAdTipsDialogListener? = null) : DialogFragment() {

    private val TAG = "CloseAdTipsDialogListener"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the Dialog, or the ag_dialog theme
        // would not apply to it.
        setStyle(STYLE_NORMAL, R.style.ag_dialog)
        // Re-created by the system (rotation, process restore) through the no-argument
        // constructor: what the first one was given is gone, so the restored dialog closes.
        if (savedInstanceState != null) {
            // Clearing showsDialog keeps the restored fragment from showing a window.
            // dismissAllowingStateLoss does not throw if the state has already been saved.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    private fun initView(composeView: ComposeView) {
        composeView.setContent {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(COLOR_WHITE)
                    .padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The membership section, its text and its button appear only when paying is
                // possible.
                if (AGPayUtils.canUsePay()) {
                    Text(
                        text = stringResource(id = R.string.vip_function),
                        color = COLOR_666666,
                        fontSize = 18.sp,
                    )

                    // Null network params, a null field and an empty string all skip this line and
                    // the spacer above it.
                    val vip_membership_privileges =
                        AnGuoParams.getNetWorkParams()?.vip_membership_privileges
                    vip_membership_privileges?.let {
                        if (it.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(5.dp))
                            Text(
                                text = it,
                                color = COLOR_666666,
                                fontSize = 14.sp,
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(5.dp))

                    Text(
                        text = stringResource(id = R.string.member_to_advertise),
                        modifier = Modifier
                            .clip(RoundedCornerShape(7.dp))
                            .background(AG_COLOR_MAIN)
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                            .clickable {
                                // The listener is called before dismiss, so it runs while the
                                // fragment is still attached.
                                listener?.onOpenVipClick()
                                dismiss()
                            },
                        color = COLOR_WHITE,
                        fontSize = 18.sp,
                    )
                }

                // The divider appears only when both sections are shown. For example, pay true and
                // ads false shows the membership block and then cancel, with no divider.
                if (AnGuoAds.canUseAd() && AGPayUtils.canUsePay()) {
                    Spacer(modifier = Modifier.height(15.dp))

                    // Padding comes after fillMaxWidth and before background, so the 1dp grey line
                    // is inset 10dp on each side.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .padding(horizontal = 10.dp)
                            .background(COLOR_999999),
                    )

                    Spacer(modifier = Modifier.height(15.dp))
                }

                // With both flags false, only the cancel text is left in the column.
                if (AnGuoAds.canUseAd()) {
                    Text(
                        text = stringResource(id = R.string.look_full_ad_get),
                        color = COLOR_333333,
                        fontSize = 18.sp,
                    )

                    Spacer(modifier = Modifier.height(5.dp))

                    Text(
                        text = stringResource(id = R.string.member_to_advertise_desc2),
                        color = COLOR_666666,
                        fontSize = 14.sp,
                    )

                    Spacer(modifier = Modifier.height(5.dp))

                    Text(
                        text = stringResource(id = R.string.look_ad),
                        modifier = Modifier
                            .clip(RoundedCornerShape(7.dp))
                            .background(AG_COLOR_MAIN)
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                            .clickable {
                                listener?.onOpenVipAndLookAdClick()
                                dismiss()
                            },
                        color = COLOR_WHITE,
                        fontSize = 18.sp,
                    )
                }

                Spacer(modifier = Modifier.height(15.dp))

                // Cancel is shown whatever the flags are, so the user always has a way out.
                Text(
                    text = stringResource(id = R.string.ui_cancel),
                    modifier = Modifier
                        .clickable {
                           listener?.onCancelClick()
                           dismiss()
                        },
                    color = COLOR_999999,
                    fontSize = 12.sp,
                )
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The window is neither resized nor panned when a soft keyboard opens.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // requireContext is valid here because onCreateDialog runs while the fragment is attached.
        val view = ComposeView(requireContext())
        dialog.setContentView(view)

        initView(view)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The dialog is null when showsDialog was cleared in onCreate, so the layout and animation
        // are skipped.
        val window = dialog?.window
        window?.apply {
            // 设置窗口宽度
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // Set in onStart, after the window exists, because setStyle alone does not set this
            // animation.
            setWindowAnimations(R.style.ag_bottom_dialog_animation)
        }
    }

}
