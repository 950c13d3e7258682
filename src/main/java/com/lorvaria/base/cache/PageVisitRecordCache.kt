package com.lorvaria.base.cache

import android.content.Context
import android.content.SharedPreferences
import com.lorvaria.base.CommonApp

/**
 * When each feature page last did its work, in epoch milliseconds, 0 when never.
 */
class PageVisitRecordCache private constructor() {

    private val preferences: SharedPreferences
        get() = CommonApp.get().getSharedPreferences("page_visit_record", Context.MODE_PRIVATE)

    var lastJunkCleanTime: Long
        get() = preferences.getLong("last_junk_clean_time", 0L)
        set(value) = preferences.edit().putLong("last_junk_clean_time", value).apply()

    var lastUserPowerSavingTime: Long
        get() = preferences.getLong("last_user_power_saving_time", 0L)
        set(value) = preferences.edit().putLong("last_user_power_saving_time", value).apply()

    var lastVirusTime: Long
        get() = preferences.getLong("last_virus_time", 0L)
        set(value) = preferences.edit().putLong("last_virus_time", value).apply()

    var lastWechatCleanTime: Long
        get() = preferences.getLong("last_wechat_clean_time", 0L)
        set(value) = preferences.edit().putLong("last_wechat_clean_time", value).apply()

    companion object {
        private val instance = PageVisitRecordCache()

        @JvmStatic
        fun getInstance(): PageVisitRecordCache = instance
    }
}
