// Stand-in for the base library's ThreadUtils, which no public registry serves: only the member
// this project calls, written from its caller.
package com.starbaba.base.thread

import java.util.concurrent.Executors

object ThreadUtils {

    private val globalWorkThread = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "global-work").apply { isDaemon = true }
    }

    /**
     * Runs the runnable on the one shared background thread.
     */
    @JvmStatic
    fun runInGlobalWorkThread(runnable: Runnable) {
        globalWorkThread.execute(runnable)
    }
}
