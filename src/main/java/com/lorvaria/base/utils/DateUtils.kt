package com.lorvaria.base.utils

import java.util.Calendar

object DateUtils {

    /**
     * True when both times fall on the same calendar day in the device's time zone.
     */
    @JvmStatic
    fun isDaySame(firstMillis: Long, secondMillis: Long): Boolean {
        val first = Calendar.getInstance().apply { timeInMillis = firstMillis }
        val second = Calendar.getInstance().apply { timeInMillis = secondMillis }
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }
}
