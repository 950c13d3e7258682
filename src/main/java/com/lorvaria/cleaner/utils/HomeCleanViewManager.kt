package com.lorvaria.cleaner.utils

import com.lorvaria.cleaner.module.home.shortvideo.utils.ShortVideoManager

object HomeCleanViewManager {

    /**
     * CLEAN when the short-video caches hold files to clean, else NORMAL.
     */
    @JvmStatic
    fun checkShortVideoState(callback: (HomeCleanViewState) -> Unit) {
        callback(if (ShortVideoManager.getCacheFiles().any()) HomeCleanViewState.CLEAN else HomeCleanViewState.NORMAL)
    }
}
