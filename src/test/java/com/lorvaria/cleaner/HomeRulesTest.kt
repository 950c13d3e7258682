/*
 * Checks the pure rules the home page depends on: the staleness test on a recorded time, the
 * calendar-day comparison, the byte-size split and the span placement in SpanUtil. Each case sits
 * on or near an edge, so a change in rounding, looping or matching shows up as a failed assertion.
 */
package com.lorvaria.cleaner

import android.graphics.Typeface
import com.lorvaria.base.utils.DateUtils
import com.lorvaria.base.utils.FileUtil
import com.lorvaria.cleaner.module.home.index.model.HomeFragmentViewModel
import com.lorvaria.cleaner.module.home.index.model.HomeFragmentViewModel.Companion.MINUTE_10
import com.lorvaria.cleaner.utils.SpanUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The rules that the home page's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {

    @Test
    fun isDirtyOnBothSidesOfTheEdgeAndForNever() {
        // isDirty needs no fragment, so the view model is built directly.
        val viewModel = HomeFragmentViewModel()
        val now = System.currentTimeMillis()
        // One second inside the MINUTE_10 window is not dirty, and one second outside it is. A
        // time of 0, meaning never, always counts as dirty.
        assertFalse(viewModel.isDirty(now - MINUTE_10 + 1_000, MINUTE_10))
        assertTrue(viewModel.isDirty(now - MINUTE_10 - 1_000, MINUTE_10))
        assertTrue(viewModel.isDirty(0L, MINUTE_10))
    }

    @Test
    fun isDaySameSplitsAtMidnight() {
        // set() leaves seconds and milliseconds at their current values, which does not affect day
        // comparison.
        val lateEvening = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 16, 23, 50) }.timeInMillis
        val earlyMorning = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 16, 0, 5) }.timeInMillis
        assertTrue(DateUtils.isDaySame(earlyMorning, lateEvening))
        // Adding 24 hours to 00:05 gives 00:05 the next day, a different day from 23:50.
        assertFalse(DateUtils.isDaySame(lateEvening, earlyMorning + 24 * 3_600_000L))
    }

    @Test
    fun fileSizeChangesUnitAtEachBoundary() {
        assertArrayEquals(arrayOf("1023", "B"), FileUtil.computeFileSizeAndUnit(1023))
        // 1023 stays in whole bytes, while 1024 divides once to give 1.0 K.
        assertArrayEquals(arrayOf("1.0", "K"), FileUtil.computeFileSizeAndUnit(1024))
        assertArrayEquals(arrayOf("1.0", "M"), FileUtil.computeFileSizeAndUnit(1L shl 20))
        assertArrayEquals(arrayOf("117.7", "M"), FileUtil.computeFileSizeAndUnit(123_456_789))
        assertArrayEquals(arrayOf("1.0", "G"), FileUtil.computeFileSizeAndUnit(1L shl 30))
        // 2^40 divides three times to reach G, the last unit, and the loop stops there, giving
        // 1024.0 G.
        assertArrayEquals(arrayOf("1024.0", "G"), FileUtil.computeFileSizeAndUnit(1L shl 40))
    }

    @Test
    fun spansCoverTheFirstOccurrenceOfTheirTarget() {
        // "a36b" puts the first "36" at 1 to 3, and the colored section adds a second "36" at 4 to
        // 6. Each set call therefore lands on 1 to 3, and the absent target adds no span.
        val text = SpanUtil.create().addSection("a36b").addForeColorSection("36", 1)
                .setForeColor("36", 2).setAbsSize("36", 18).setStyle("36", Typeface.BOLD).setAbsSize("absent", 12).spanStrBuilder
        val ranges = text.getSpans(0, text.length, Any::class.java)
                .map { "${it.javaClass.simpleName} ${text.getSpanStart(it)}-${text.getSpanEnd(it)}" }.sorted()
        // Sorted so the check does not depend on the order getSpans returns.
        assertEquals(listOf("AbsoluteSizeSpan 1-3", "ForegroundColorSpan 1-3", "ForegroundColorSpan 4-6", "StyleSpan 1-3"), ranges)
    }
}
