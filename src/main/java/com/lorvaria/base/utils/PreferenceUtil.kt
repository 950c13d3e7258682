package com.lorvaria.base.utils

import android.content.Context
import com.lorvaria.base.CommonApp

object PreferenceUtil {

    /**
     * When the last phone boost finished, in epoch milliseconds, 0 when never.
     */
    @JvmStatic
    fun getLastBoostFinishTime(): Long = CommonApp.get().getSharedPreferences("preference_util", Context.MODE_PRIVATE)
            .getLong("last_boost_finish_time", 0L)
}
