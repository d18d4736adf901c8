/*
 * Shows one-button or two-button dialogs through a single ConfirmOrCancelDialog builder chain.
 * When callers omit values, it fills in the R.drawable.icon_sigh icon and the localized ui_ok and
 * ui_cancel labels. Each method builds a fresh dialog, sets its fields and shows it at once.
 * Clicks come back either through a caller's ViewEntente.OnClickAction or through two lambdas
 * wrapped into one such listener.
 */
package com.norbelia.total.dialog

import android.content.Context
import com.norbelia.total.R
import com.norbelia.total.dialog.common.ConfirmOrCancelDialog
import com.norbelia.total.dialog.common.ViewEntente

object AGDialogPack {

    /**
     * One-button variant: only the affirm label is set, and it is the only method here that calls
     * setForce(true).
     */
    fun showYesDialog(
        context: Context,
        tipIcon: Int = R.drawable.icon_sigh,
        title: String = "",
        text: String = "",
        affirmText: String = context.getString(R.string.ui_ok),
        onClickAction: ViewEntente.OnClickAction? = null
    ) {

        ConfirmOrCancelDialog(context)
            .setTipIcon(tipIcon)
            .setMyTitle(title)
            .setContent(text)
            .setAffirm(affirmText)
            .setForce(true)
            .setOnActionListener(onClickAction)
            .show()
    }

    /**
     * Two-button variant where the caller supplies the listener, and a null listener is handed
     * unchanged to setOnActionListener.
     */
    fun showYesOrNoDialog(
        context: Context,
        tipIcon: Int = R.drawable.icon_sigh,
        title: String = "",
        content: String = "",
        affirmText: String = context.getString(R.string.ui_ok),
        cancelText: String = context.getString(R.string.ui_cancel),
        onClickAction: ViewEntente.OnClickAction? = null
    ) {

        ConfirmOrCancelDialog(context)
            .setTipIcon(tipIcon)
            .setMyTitle(title)
            .setContent(content)
            .setAffirm(affirmText)
            .setCancel(cancelText)
            .setOnActionListener(onClickAction)
            .show()
    }

    /**
     * Like the two-button variant, but smallText is required, has no default and is passed to
     * setSmallText.
     */
    fun showYesOrNoOrCenterDialog(
        context: Context,
        smallText: String,
        tipIcon: Int = R.drawable.icon_sigh,
        title: String = "",
        content: String = "",
        affirmText: String = context.getString(R.string.ui_ok),
        cancelText: String = context.getString(R.string.ui_cancel),
        onClickAction: ViewEntente.OnClickAction? = null
    ) {

        ConfirmOrCancelDialog(context)
            .setTipIcon(tipIcon)
            .setMyTitle(title)
            .setContent(content)
            .setSmallText(smallText)
            .setAffirm(affirmText)
            .setCancel(cancelText)
            .setOnActionListener(onClickAction)
            .show()
    }

    /**
     * Overload that takes lambdas instead of a listener. Both lambdas default to no-ops, so an
     * omitted callback adds no behaviour of its own to that button.
     */
    fun showYesOrNoDialog(
        context: Context,
        tipIcon: Int = R.drawable.icon_sigh,
        title: String = "",
        content: String = "",
        affirmText: String = context.getString(R.string.ui_ok),
        cancelText: String = context.getString(R.string.ui_cancel),
        onSuccess: () -> Unit = {},
        onFail: () -> Unit = {}
    ) {
        // Adapts the two lambdas to the single listener interface that ConfirmOrCancelDialog
        // accepts.
        val action = object : ViewEntente.OnClickAction {
            override fun onAffirm() {
                onSuccess()
            }

            override fun onCancel() {
                onFail()
            }
        }
        ConfirmOrCancelDialog(context)
            .setTipIcon(tipIcon)
            .setMyTitle(title)
            .setContent(content)
            .setAffirm(affirmText)
            .setCancel(cancelText)
            .setOnActionListener(action).show()
    }

    /**
     * Same as the lambda overload, except the title comes from a resource id. titleRes must name a
     * string resource, or getString throws Resources.NotFoundException.
     */
    fun showYesOrNoDialog(
        context: Context,
        titleRes: Int,
        tipIcon: Int = R.drawable.icon_sigh,
        content: String = "",
        affirmText: String = context.getString(R.string.ui_ok),
        cancelText: String = context.getString(R.string.ui_cancel),
        onSuccess: () -> Unit = {},
        onFail: () -> Unit = {}
    ) {
        val action = object : ViewEntente.OnClickAction {
            override fun onAffirm() {
                onSuccess()
            }

            override fun onCancel() {
                onFail()
            }
        }
        ConfirmOrCancelDialog(context)
            .setTipIcon(tipIcon)
            .setMyTitle(context.resources.getString(titleRes))
            .setContent(content)
            .setAffirm(affirmText)
            .setCancel(cancelText)
            .setOnActionListener(action).show()
    }
}
