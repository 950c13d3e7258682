/*
 * Tells a callback whether external-storage read permission is held; it checks only and never asks
 * the user.
 */
package com.lorvaria.cleaner.module.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionManagement {

    interface PermissionCallBack {
        /**
         * 1 when the permission is held, 2 when not.
         */
        fun askPermissionResult(code: Int)
    }

    @JvmStatic
    fun checkExternalStoragePermission(fragment: Fragment, callBack: PermissionCallBack) {
        val granted = ContextCompat.checkSelfPermission(fragment.requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        // The callback runs synchronously before this returns: 1 when granted, 2 otherwise.
        callBack.askPermissionResult(if (granted) 1 else 2)
    }
}
