package ru.mivorix.ui.other

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener
import java.util.Locale

/**
 * Allows digits and one decimal point, with no sign, and limits the digits after the point to the
 * digits value.
 */
class MoneyValueFilter(val digits: Int, locale: Locale) : DigitsKeyListener(locale, false, true) {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        val replacement = super.filter(source, start, end, dest, dstart, dend) ?: source.subSequence(start, end)

        val replaceLen = replacement.length

        // The base filter left nothing to insert, so there is nothing to limit.
        if (replaceLen == 0)
            return replacement

        val destLen = dest.length

        // Find the position of the decimal "." in the destination
        // string that precedes the inserted characters
        for (i in 0 until dstart) {
            // For example, with digits = 2 and dest "12.3" with the caret at the end: 4 - 3 + 1 =
            // 2, so one digit fits. With "12.34", 3 > 2, so the digit is rejected.
            if (dest[i] == '.') return if (destLen - (i + 1) + replaceLen > digits) "" else SpannableStringBuilder(replacement, 0, replaceLen)
        }

        // Find the position of the decimal "." in the source
        for (i in 0 until replaceLen) {
            if (replacement[i] == '.') {
                // Found the decimal in the source; check the remaining
                // characters of the source followed by the subsequent
                // number of characters in the dest corresponding to the
                // length of the source string
                return if (destLen - dend + (replaceLen - (i + 1)) > digits) "" else SpannableStringBuilder(replacement, 0, replaceLen)
            }
        }

        // No decimal in source and no decimal before insertion
        return SpannableStringBuilder(replacement, 0, replaceLen)
    }
}
