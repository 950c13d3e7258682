/*
 * Writes debug-level messages to the Android log under the fixed tag Cleaner.
 */
package com.lorvaria.cleaner.utils

import android.util.Log

object LogUtils {

    private const val TAG = "Cleaner"

    @JvmStatic
    fun Logger(msg: String) {
        Log.d(TAG, msg)
    }
}
