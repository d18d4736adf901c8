/*
 * Shows a rounded panel offering up to two ways to unlock a feature: paying for membership, or
 * watching a rewarded ad. A cancel button is always present. The pay section appears only when
 * AGPayUtils.canUsePay() is true, the ad section only when AnGuoAds.canUseAd() is true, and a
 * divider only when both are. onCreate applies the style, onCreateDialog puts a ComposeView into
 * the dialog and fills it through initView, and onStart sizes the window and sets its animation.
 * Each button makes one call on the optional listener and then dismisses the dialog.
 */
package com.norbelia.total.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.norbelia.total.R
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.ui.AG_COLOR_MAIN
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.pay.AGPayUtils

/**
 * VIP 提示
 */
class OpenVipTipsDialog(
    val listener: OpenVipTipsDialogListener? = null,
    val funName: String = ""
) : DialogFragment() {
    private val TAG = "AGOpenVipTipsDialog"

    /**
     * Builds the whole UI into composeView. It is called only from onCreateDialog, after the view
     * has become the dialog's content.
     */
    private fun initView(composeView: ComposeView) {
        composeView.apply {
            setContent {
                // Modifier order matters: clip comes before background so the colour stays inside
                // the 20dp corners, and padding comes after background so the 20dp inset is
                // coloured too.
                Box(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(20.dp))
                        .background(AG_COLOR_MAIN)
                        .padding(20.dp)
                ) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // 购买功能
                        if (AGPayUtils.canUsePay()) {
                            Text(
                                text = stringResource(R.string.vip_function),
                                color = COLOR_WHITE,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // The safe call makes this null when the network params are missing.
                            // isNullOrEmpty then treats null and "" alike, so neither the spacer
                            // nor the text is added.
                            val vipMembershipPrivileges =
                                AnGuoParams.getNetWorkParams()?.vip_membership_privileges
                            if (!vipMembershipPrivileges.isNullOrEmpty()) {
                                Spacer(modifier = Modifier.height(10.dp))
                                Text(
                                    text = vipMembershipPrivileges,
                                    color = COLOR_WHITE,
                                    fontSize = 14.sp,
                                )
                            }
                            Spacer(modifier = Modifier.height(20.dp))
                            // The listener is called before dismiss(). With a null listener the
                            // button only closes the dialog.
                            Button(
                                onClick = {
                                    listener?.onOpenVipClick()
                                    dismiss()
                                },
                                shape = RoundedCornerShape(7.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = COLOR_WHITE,
                                ),
                                content = {
                                    Text(
                                        text = stringResource(R.string.pay_now),
                                        color = AG_COLOR_MAIN,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                            )
                        }

                        // The divider is drawn only when both sections are present, so it always
                        // separates them. With a single section there is no separator.
                        if (AnGuoAds.canUseAd() && AGPayUtils.canUsePay()) {
                            Spacer(modifier = Modifier.height(30.dp))
                            Divider(
                                color = COLOR_WHITE,
                            )
                            Spacer(modifier = Modifier.height(30.dp))
                        }

                        // 广告功能
                        if (AnGuoAds.canUseAd()) {
                            Text(
                                text = stringResource(R.string.look_reward_ad_desc),
                                color = COLOR_WHITE,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )

                            Spacer(modifier = Modifier.height(10.dp))
                            // TextUtils.isEmpty is true for both null and "". The default funName
                            // of "" therefore selects vip_function_test, and any non-empty name
                            // selects permanent_look_reward_ad_desc. The name itself is never
                            // displayed.
                            Text(
                                text = if (!TextUtils.isEmpty(funName)) {
                                    stringResource(R.string.permanent_look_reward_ad_desc)
                                } else {
                                    stringResource(R.string.vip_function_test)
                                },
                                color = COLOR_WHITE,
                                fontSize = 14.sp,
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            // This works like the pay button: onLookADClick runs first, then the
                            // dialog closes.
                            Button(
                                onClick = {
                                    listener?.onLookADClick()
                                    dismiss()
                                },
                                shape = RoundedCornerShape(7.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = COLOR_WHITE,
                                ),
                                content = {
                                    Text(
                                        text = stringResource(R.string.look_reward_ad_watch),
                                        color = AG_COLOR_MAIN,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            )
                        }


                        // This is outside both checks, so even when pay and ads are unavailable
                        // the panel still holds the cancel button.
                        Spacer(modifier = Modifier.height(30.dp))
                        OutlinedButton(
                            onClick = {
                                listener?.onCancelClick()
                                dismiss()
                            },
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = COLOR_WHITE,
                            ),
                            content = {
                                Text(
                                    text = "取消",
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * setStyle has to run here, before onCreateDialog builds the Dialog, because the theme is
     * fixed once the dialog exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL, R.style.ag_dialog
        )
        // Re-created by the system (rotation, process restore) through the no-argument
        // constructor: what the first one was given is gone, so the restored dialog closes.
        if (savedInstanceState != null) {
            // Clearing showsDialog stops DialogFragment from creating and showing a dialog for
            // this restored instance. The allowing-state-loss variant avoids an exception when
            // state has already been saved.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    /**
     * The base implementation creates the themed Dialog. The ComposeView is then attached as its
     * content view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning when a soft keyboard
        // appears.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        // requireContext throws if the fragment is not attached. At this point in the lifecycle it
        // is attached.
        val composeView = ComposeView(requireContext())
        dialog.setContentView(composeView)
        initView(composeView)
        return dialog
    }

    /**
     * DialogFragment shows its dialog during onStart, so layout and animation are set on the live
     * window here rather than while the dialog is being built.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // WRAP_CONTENT in both directions makes the window match the padded Box, instead of a
        // width taken from the theme.
        window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setWindowAnimations(R.style.ag_bottom_dialog_animation)

    }

}
