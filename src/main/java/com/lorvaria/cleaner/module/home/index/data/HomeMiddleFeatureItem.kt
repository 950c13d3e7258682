package com.lorvaria.cleaner.module.home.index.data

/**
 * A feature card in the middle of the home page.
 */
data class HomeMiddleFeatureItem(
        val title: String,
        var msg: CharSequence,
        var icon: Int,
        val routerPath: String,
        var isCleanable: Boolean)
