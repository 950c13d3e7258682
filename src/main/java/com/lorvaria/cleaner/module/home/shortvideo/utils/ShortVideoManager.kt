package com.lorvaria.cleaner.module.home.shortvideo.utils

import android.os.Environment
import com.lorvaria.base.utils.FileUtil
import java.io.File

object ShortVideoManager {

    /**
     * The short-video apps whose caches on external storage the short-video clean empties.
     */
    private val VIDEO_PACKAGES = arrayOf("com.ss.android.ugc.aweme", "com.smile.gifmaker", "com.tencent.weishi")

    /**
     * The files in the short-video apps' cache folders.
     */
    fun getCacheFiles(): Sequence<File> = VIDEO_PACKAGES.asSequence()
            .map { File(Environment.getExternalStorageDirectory(), "Android/data/$it/cache") }
            .flatMap { it.walk() }
            .filter { it.isFile }

    /**
     * The size of those files, as FileUtil's number and unit, "117.7M" say.
     */
    fun getCleanSize(): String = FileUtil.computeFileSizeAndUnit(getCacheFiles().sumOf { it.length() }).joinToString("")
}
