// Stand-in for the refresh-layout library's DensityUtil, which Maven Central does not serve:
// only the member this project calls, written from its caller.
package com.scwang.smartrefresh.layout.util

import android.content.res.Resources

object DensityUtil {

    /**
     * dp to pixels by the display's density.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
