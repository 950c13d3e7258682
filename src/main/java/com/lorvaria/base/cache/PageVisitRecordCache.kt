/*
 * Keeps four timestamps in a private preferences file named page_visit_record, one per feature
 * page, through one shared instance. Each property delegates to the VisitTime object, which reads
 * and writes the key equal to the property's own name. Renaming a property therefore loses its
 * stored value.
 */
package com.lorvaria.base.cache

import android.content.Context
import android.content.SharedPreferences
import com.lorvaria.base.CommonApp
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * When each feature page last did its work, in epoch milliseconds, 0 when never.
 */
class PageVisitRecordCache private constructor() {

    /**
     * Looked up through CommonApp on every access, so it needs CommonApp.onCreate to have run
     * first.
     */
    private val preferences: SharedPreferences
        get() = CommonApp.get().getSharedPreferences("page_visit_record", Context.MODE_PRIVATE)

    var lastJunkCleanTime by VisitTime
    var lastUserPowerSavingTime by VisitTime
    var lastVirusTime by VisitTime
    var lastWechatCleanTime by VisitTime

    /**
     * A time kept in the preferences under the property's name.
     */
    private object VisitTime : ReadWriteProperty<PageVisitRecordCache, Long> {
        /**
         * A key that was never written reads as 0, the "never" value.
         */
        override fun getValue(thisRef: PageVisitRecordCache, property: KProperty<*>): Long =
                thisRef.preferences.getLong(property.name, 0L)

        override fun setValue(thisRef: PageVisitRecordCache, property: KProperty<*>, value: Long) =
                thisRef.preferences.edit().putLong(property.name, value).apply()
    }

    companion object {
        private val instance = PageVisitRecordCache()

        @JvmStatic
        fun getInstance(): PageVisitRecordCache = instance
    }
}
