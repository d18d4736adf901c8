/*
 * Shows bottom-sheet dialogs from a FragmentActivity: a permission request that is skipped when
 * every listed permission is already granted, and a login sheet gated by a click check. Both
 * attach to the activity's supportFragmentManager and use the dialog class's simple name as the
 * fragment tag.
 */
package com.norbelia.total.utils

import com.hjq.permissions.XXPermissions

import androidx.fragment.app.FragmentActivity

import com.norbelia.total.bean.PermissionBean
import com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog
import com.norbelia.total.bottomsheet.AGPermissionBottomSheetDialog
import com.norbelia.total.utils.click.FastClickUtils

object AGBottomDialogUtils {
    fun requestPermission(
        activity: FragmentActivity,
        title: String,
        desc: String,
        list: List<PermissionBean>,
        onAllPermissionOk: () -> Unit
    ) {
        val permissions = list.map {
            it.permission
        }
        // The check covers the whole list; when every permission is granted the callback runs at
        // once and no dialog is shown.
        val granted = XXPermissions.isGranted(activity, permissions)
        if (granted) {
            onAllPermissionOk()
            return
        }
        AGPermissionBottomSheetDialog(
            title,
            desc,
            list,
            onAllPermissionOk
        ).show(
            activity.supportFragmentManager,
            AGPermissionBottomSheetDialog::class.java.simpleName
        )

    }

    /**
     * 显示登录
     * @param activity Activity
     * @param onLoginSuccess Function1<Any?, Unit>
     */
    fun showLogin(
        activity: FragmentActivity,
        onLoginSuccess: Function1<Any?, Unit>
    ) {
        // When validClick returns false, the method returns without showing the sheet or calling
        // onLoginSuccess.
        if (!FastClickUtils.INSTANCE.validClick()) {
            return
        }
        AGLoginBottomSheetDialog(onLoginSuccess)
            .show(
                activity.supportFragmentManager,
                AGLoginBottomSheetDialog::class.java.simpleName
            )
    }
}
