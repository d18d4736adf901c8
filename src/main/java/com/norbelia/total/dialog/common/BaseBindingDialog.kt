/*
 * Inflates the subclass's binding during construction so setters can fill views before show();
 * onCreate then sets it as untitled content on a transparent, centered, wrap-content window and
 * calls setupViews last, letting subclasses override those window settings.
 */
package com.norbelia.total.dialog.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

/**
 * @Description:BaseBindingDialog
 */

abstract class BaseBindingDialog<VB : ViewBinding>(context: Context) : Dialog(context) {

    private lateinit var _binding: VB

    init {
        // Runs before subclass property initializers, so getViewBinding overrides may rely on the
        // Dialog context but not on their own fields.
        _binding = getViewBinding()
    }

    protected val mBinding: VB get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (!::_binding.isInitialized) {
            _binding = getViewBinding()
        }
        setContentView(_binding.root)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        //适配
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
        setCancelable(true)
        setupViews(context)
    }

    protected abstract fun getViewBinding(): VB

    protected abstract fun setupViews(context: Context)

}
