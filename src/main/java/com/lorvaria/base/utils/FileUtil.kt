package com.lorvaria.base.utils

object FileUtil {

    private val UNITS = arrayOf("B", "K", "M", "G")

    /**
     * Splits a size in bytes into its number and unit, 1024-based: whole bytes below 1024
     * ("512", "B"), one decimal above (123456789 gives "117.7", "M").
     */
    @JvmStatic
    fun computeFileSizeAndUnit(size: Long): Array<String> {
        if (size < 1024) {
            return arrayOf(size.toString(), UNITS[0])
        }
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return arrayOf(String.format("%.1f", value), UNITS[unit])
    }
}
