/*
 * Resolves each feedback option to its localized string resource, using the Context passed in for
 * lookup.
 */
@file:JvmName("FeedbackOptionKt")

package ru.mivorix.base.data.ui.enums

import android.content.Context
import ru.mivorix.R

fun FeedbackOption.forDialog(context: Context): String {
    return when(this) {
        FeedbackOption.FEEDBACK_FORM -> context.getString(R.string.feedback_form)
        FeedbackOption.CALL -> context.getString(R.string.feedback_call)
    }
}
