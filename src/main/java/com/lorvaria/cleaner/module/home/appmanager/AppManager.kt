/*
 * Lists the installed packages that lack the system flag, through one cached instance bound to the
 * application context.
 */
package com.lorvaria.cleaner.module.home.appmanager

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

class AppManager private constructor(private val context: Context) {

    /**
     * The installed packages that are not system apps.
     */
    fun getInstallPackages(): List<PackageInfo> =
            context.packageManager.getInstalledPackages(0).filter {
                (it.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM == 0
            }

    companion object {
        private var instance: AppManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AppManager {
            // The cached instance is reused only while its context equals this application
            // context; otherwise a new one replaces it. @Synchronized keeps two callers from
            // building two at once.
            val appContext = context.applicationContext
            return instance?.takeIf { it.context == appContext } ?: AppManager(appContext).also { instance = it }
        }
    }
}
