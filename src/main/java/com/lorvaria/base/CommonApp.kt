package com.lorvaria.base

import android.app.Application

/**
 * The app's Application, named in the manifest. get() is the running instance, so code without a
 * Context of its own reaches the app through it.
 */
class CommonApp : Application() {

    val application: Application
        get() = this

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: CommonApp

        @JvmStatic
        fun get(): CommonApp = instance
    }
}
