package com.lorvaria.cleaner.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Builds a styled text section by section. The set* calls style the first occurrence of their
 * target in the text so far, and do nothing when it is absent.
 */
class SpanUtil private constructor() {

    val spanStrBuilder = SpannableStringBuilder()

    fun addSection(text: String): SpanUtil {
        spanStrBuilder.append(text)
        return this
    }

    fun addForeColorSection(text: String, color: Int): SpanUtil {
        val start = spanStrBuilder.length
        spanStrBuilder.append(text)
        spanStrBuilder.setSpan(ForegroundColorSpan(color), start, spanStrBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun setForeColor(target: String, color: Int): SpanUtil = setSpan(target, ForegroundColorSpan(color))

    fun setAbsSize(target: String, dp: Int): SpanUtil = setSpan(target, AbsoluteSizeSpan(dp, true))

    fun setStyle(target: String, style: Int): SpanUtil = setSpan(target, StyleSpan(style))

    private fun setSpan(target: String, span: Any): SpanUtil {
        val start = spanStrBuilder.indexOf(target)
        if (start >= 0) {
            spanStrBuilder.setSpan(span, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    companion object {
        @JvmStatic
        fun create(): SpanUtil = SpanUtil()
    }
}
