/*
 * Holds a Compose-observable list of permission entries and keeps each entry's agree flag in line
 * with the real grant state reported by XXPermissions. init fills the list. The request methods
 * ask the system for permissions, and every callback path ends in checkLivePermission. That method
 * refreshes the flags and calls the success callback only when every listed permission is granted.
 */
package com.norbelia.total.viewmodel

import android.content.Context

import androidx.compose.runtime.mutableStateListOf

import com.norbelia.total.bean.PermissionBean
import com.norbelia.total.utils.LL
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Replaces each element that matches predicate with transform(element), in place.
 */
private object ListUpdates {
    /**
     * Walks by index and writes the result back into the same slot, so a state list records a set
     * at each matched position.
     */
    fun <T> updateWhere(list: MutableList<T>, predicate: (T) -> Boolean, transform: (T) -> T) {
        for (i in list.indices) {
            if (predicate(list[i])) list[i] = transform(list[i])
        }
    }
}

class AGPermissionViewModel : BaseNetViewModel() {


    /**
     * Compose snapshot list, so UI reading it is notified of adds, removes and sets.
     */
    var mPermissionList = mutableStateListOf<PermissionBean>()

    private val TAG = "AGPermissionViewModel"
    /**
     * Replaces the whole contents; duplicate entries in the input are kept.
     */
    fun init(list: List<PermissionBean>) {
        mPermissionList.clear()
        mPermissionList.addAll(list)
    }


    fun refreshPermissionIsCheck(context: Context) {
        // Updates each permission's agree flag whose grant state changed, granted or revoked
        ListUpdates.updateWhere(mPermissionList, {
            it.isAgree != XXPermissions.isGranted(context,
                it.permission)
        },
            {
                // Mutates the existing bean and returns that same instance into its slot.
                val result = XXPermissions.isGranted(context, it.permission)
                it.isAgree = result

                it
            })

        // Logs the flags in list order, for example "true,false".
        LL.e(TAG, mPermissionList.map {
            it.isAgree
        }.joinToString(","))
    }

    /**
     *检查权限
     */
    fun checkLivePermission(context: Context, onPermissionOk: () -> Unit) {

        // Flags are refreshed before the grant check so the list matches what the check sees.
        refreshPermissionIsCheck(context)

        val permissions = mPermissionList.map {
            it.permission
        }
        if (XXPermissions.isGranted(
                context,
                permissions
            )
        ) {
            onPermissionOk()
        }
    }


    /**
     * 请求所有Permission
     */
    fun requestAllPermission(context: Context, onAllPermissionOk: () -> Unit) {
        // Both callbacks go to checkLivePermission, so success depends on the live grant state of
        // the whole list, not on the callback arguments.
        XXPermissions
            .with(context)
            .permission(mPermissionList.map {
                it.permission
            })
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                    checkLivePermission(context, onAllPermissionOk)

                }

                override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                    // Keeps the interface's default denial behaviour before rechecking.
                    super.onDenied(permissions, doNotAskAgain)
                    checkLivePermission(context, onAllPermissionOk)

                }
            })
    }

    /**
     * 请求一个Permission
     */
    fun requestPermission(context: Context, currentPermission: String, onAllPermissionOk: () -> Unit) {
        // Only this permission is requested, yet the success callback still requires every listed
        // permission to be granted.
        XXPermissions
            .with(context)
            .permission(currentPermission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                    checkLivePermission(context, onAllPermissionOk)

                }

                override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    checkLivePermission(context, onAllPermissionOk)

                }
            })
    }

}
