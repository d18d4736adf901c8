/*
 * Two-button dialog with an optional tappable small-text line, built with chained setters that
 * write into the base class's binding before or after show(). setupViews sizes the window to three
 * quarters of the screen width and turns cancelable off, so back presses and outside taps do not
 * close it. Each of the affirm, cancel and small-text views reports to the shared listener and
 * then dismisses. setForce hides cancel, leaving affirm and the small text as the on-screen ways
 * to close it.
 */
package com.norbelia.total.dialog.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.norbelia.total.R
import com.norbelia.total.databinding.DialogConfirmOrCancelBinding
import com.norbelia.total.utils.SVGUtils

/**
 * @Description: 确定和取消对话框
 */
class ConfirmOrCancelDialog(
    val mContext: Context
) : BaseBindingDialog<DialogConfirmOrCancelBinding>(mContext) {

    /**
     * Shared by all three click handlers; when null, a click still dismisses the dialog without a
     * callback.
     */
    private var mAction: ViewEntente.OnClickAction? = null


    /**
     * 设置确认按钮文字
     */
    fun setAffirm(affirm: String): ConfirmOrCancelDialog {
        mBinding.tvAffirm.text = affirm
        return this
    }

    /**
     * 设置取消按钮文字
     */
    fun setCancel(cancel: String): ConfirmOrCancelDialog {
        mBinding.tvCancel.text = cancel
        return this
    }

    /**
     * 设置内容文字
     */
    fun setContent(content: String): ConfirmOrCancelDialog {
        mBinding.tvTipDesc.text = content
        mBinding.tvTipDesc.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        return this
    }

    /**
     * 设置是否强制弹出
     * @param force Boolean
     * @return ConfirmOrCancelDialog
     */
    fun setForce(force: Boolean): ConfirmOrCancelDialog {
        // Only visibility changes; the cancel view keeps its click handler, and back-key cancel is
        // already off from setupViews.
        mBinding.tvCancel.visibility = if (force) View.GONE else View.VISIBLE
        return this
    }

    /**
     * 设置标题文字
     * @param title String
     * @return ConfirmOrCancelDialog
     */
    fun setMyTitle(title: String): ConfirmOrCancelDialog {
        mBinding.tvTipTitle.text = title
        mBinding.tvTipTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        return this
    }

    /**
     * 设置按钮点击事件
     * @param mAction OnClickAction
     * @return ConfirmOrCancelDialog
     */
    fun setOnActionListener(mAction: ViewEntente.OnClickAction?): ConfirmOrCancelDialog {
        this.mAction = mAction
        return this
    }

    /**
     * 底部小字文字
     * @param smallText String
     * @return ConfirmOrCancelDialog
     */
    fun setSmallText(smallText: String): ConfirmOrCancelDialog {
        mBinding.tvTipSamll.text = smallText
        mBinding.tvTipSamll.visibility = if (smallText.isEmpty()) View.GONE else View.VISIBLE
        return this
    }

    /**
     * 设置图标
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setTipIcon(icon: Int): ConfirmOrCancelDialog {
        // Shows the untinted icon first so the view still has an image if the tinting helper
        // returns null.
        mBinding.ivTipIcon.setImageDrawable(mContext.getDrawable(icon))

        val drawable = SVGUtils.setSVGColor(
            mContext, icon,
            R.color.color_main
        )
        if (drawable != null) {
            mBinding.ivTipIcon.setImageDrawable(drawable)
        }
        return this
    }

    override fun setupViews(context: Context) {

        val params = window?.attributes
        val dm: DisplayMetrics = context.applicationContext.resources.displayMetrics
        // Same width rule as ConfirmDialog: a 1080 px screen width gives 810 px.
        params?.width = dm.widthPixels * 3 / 4
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
        // Overrides the base onCreate's setCancelable(true), which ran just before this method.
        setCancelable(false)

        mBinding.tvAffirm.run {
            setOnClickListener {
                mAction?.onAffirm()
                dismiss()
            }
        }
        mBinding.tvCancel.run {
            setOnClickListener {
                mAction?.onCancel()
                dismiss()
            }
        }
        mBinding.tvTipSamll.run {
            setOnClickListener {
                // The small text acts as a third action and closes the dialog like the buttons do.
                mAction?.onSmallClick()
                dismiss()
            }
        }

    }

    override fun getViewBinding(): DialogConfirmOrCancelBinding {

        return DialogConfirmOrCancelBinding.inflate(LayoutInflater.from(context))
    }
}
