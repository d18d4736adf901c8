/*
 * Single-button confirmation dialog whose chained setters write straight into the binding inflated
 * by the base class, so they work before show(). Once shown, setupViews widens the window to three
 * quarters of the screen and makes the affirm button notify the optional listener and close the
 * dialog.
 */
package com.norbelia.total.dialog.common

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.norbelia.total.databinding.DialogConfirmBinding

/**
 * @Description:单一确认对话框
 */
class ConfirmDialog(context: Context) : BaseBindingDialog<DialogConfirmBinding>(context) {

    /**
     * Stays null unless setOnActionListener is called; with null, the button only dismisses.
     */
    private var mAction: ViewEntente.OnClickAction? = null


    /**
     * 设置肯定的按钮文字
     * @param affirm 肯定的按钮文字
     * @return ConfirmDialog
     */
    fun setAffirm(affirm: String): ConfirmDialog {
        mBinding.tvAffirm.text = affirm
        return this
    }

    /**
     * 设置文字描述
     * @param content 文本描述
     * @return ConfirmDialog
     */
    fun setContent(content: String): ConfirmDialog {
        mBinding.tvTipDesc.text = content
        // An empty string hides the description so it takes no layout space; setTitle follows the
        // same rule.
        mBinding.tvTipDesc.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        return this
    }

    /**
     * 设置按钮点击事件
     * @param mAction OnClickAction
     * @return ConfirmDialog
     */
    fun setOnActionListener(mAction: ViewEntente.OnClickAction?): ConfirmDialog {
        this.mAction = mAction
        return this
    }

    /**
     * 设置图标
     * @param icon 图标
     * @return ConfirmDialog
     */
    fun setTipIcon(icon: Int): ConfirmDialog {
        mBinding.ivTipIcon.setImageResource(icon)
        return this
    }

    /**
     * 设置标题
     * @param title 标题
     * @return ConfirmDialog
     */
    fun setTitle(title: String): ConfirmDialog {
        // Overloads Dialog.setTitle(CharSequence): a String argument resolves here and fills the
        // layout title view rather than the window title.
        mBinding.tvTipTitle.text = title
        mBinding.tvTipTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        return this
    }


    override fun setupViews(context: Context) {

        val params = window?.attributes
        val dm: DisplayMetrics = context.applicationContext.resources.displayMetrics
        // Integer math multiplies first: a 1080 px wide screen gives 810 px, and 1081 px gives
        // 3243 / 4 = 810.
        params?.width = dm.widthPixels * 3 / 4
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
        setCancelable(true)


        mBinding.tvAffirm.run {
            setOnClickListener {
                mAction?.onAffirm()
                dismiss()
            }
        }
    }

    override fun getViewBinding(): DialogConfirmBinding {


        return DialogConfirmBinding.inflate(LayoutInflater.from(context))
    }
}
