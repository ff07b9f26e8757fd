/*
 * Feedback choices; toString returns the localized label through the application-wide context.
 */
package ru.mivorix.base.data.ui.enums

import ru.mivorix.App

enum class FeedbackOption {
    FEEDBACK_FORM, CALL;

    override fun toString(): String {
        return this.forDialog(App.instance.applicationContext)
    }
}
