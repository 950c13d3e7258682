/*
 * Stores two unlock flags in a private preferences file through one shared instance. Every read
 * and write goes straight to the preferences, so nothing is cached here.
 */
package com.lorvaria.cleaner.utils

import android.content.Context
import android.content.SharedPreferences
import com.lorvaria.base.CommonApp

/**
 * Which locked tools the user has unlocked, false until then.
 */
class CommonSettingConfig private constructor() {

    /**
     * Looked up through CommonApp on each access, so it needs CommonApp.onCreate to have run.
     */
    private val preferences: SharedPreferences
        get() = CommonApp.get().getSharedPreferences("common_setting_config", Context.MODE_PRIVATE)

    /**
     * apply() writes to disk in the background, but the next read sees the new value at once.
     */
    var unlockPowerSaving: Boolean
        get() = preferences.getBoolean("unlock_power_saving", false)
        set(value) = preferences.edit().putBoolean("unlock_power_saving", value).apply()

    var unlockSafe: Boolean
        get() = preferences.getBoolean("unlock_safe", false)
        set(value) = preferences.edit().putBoolean("unlock_safe", value).apply()

    companion object {
        private val instance = CommonSettingConfig()

        @JvmStatic
        fun getInstance(): CommonSettingConfig = instance
    }
}
