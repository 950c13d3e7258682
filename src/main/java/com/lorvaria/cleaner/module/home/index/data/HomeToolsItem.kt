package com.lorvaria.cleaner.module.home.index.data

import android.net.Uri

/**
 * A tool at the bottom of the home page.
 */
data class HomeToolsItem(
        val title: String,
        var msgSpannable: CharSequence,
        val icon: Int,
        var buttonText: String,
        var buttonState: Int,
        val routerUri: Uri)
