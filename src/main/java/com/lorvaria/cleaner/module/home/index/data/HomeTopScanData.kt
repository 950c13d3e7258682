package com.lorvaria.cleaner.module.home.index.data

/**
 * The junk scan at the top of the home page: state 1 scanning, 2 junk found, 3 clean.
 */
data class HomeTopScanData(
        var fileSize: Long,
        var state: Int,
        var unitStr: String,
        var fileSizeText: String)
