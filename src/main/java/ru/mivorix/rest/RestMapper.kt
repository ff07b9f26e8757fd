/*
 * Converts UI state objects from the recovery and feedback screens into the rest data classes of
 * this package. Each function copies fields across with no checks or trimming, so a state's
 * values, empty or not, pass through unchanged. Only the Bitrix variant adds data the state does
 * not hold.
 */
package ru.mivorix.rest

import ru.mivorix.App
import ru.mivorix.ui.fragments.recovery.RecoveryFullState
import ru.mivorix.ui.fragments.recovery.RecoveryPhoneState
import ru.mivorix.ui.fragments.settings.FeedbackState

object RestMapper {
    fun toRecoveryPhone(recoveryPhoneState: RecoveryPhoneState) : RecoveryPhone {
        return RecoveryPhone(recoveryPhoneState.phone)
    }

    fun toRecoveryFull(recoveryFullState: RecoveryFullState) : RecoveryFull {
        // Arguments are positional, so this order of inits, number and email must match the
        // RecoveryFull constructor.
        return RecoveryFull(recoveryFullState.inits, recoveryFullState.number, recoveryFullState.email)
    }

    fun toFeedbackData(feedbackState: FeedbackState) : FeedbackData {
        return FeedbackData(feedbackState.email, feedbackState.theme, feedbackState.text)
    }

    /**
     * Builds a single message string with [B] markup around each label. The login comes from the
     * app-wide settings rather than from the state, so it is whatever the settings hold at call
     * time.
     */
    fun toFeedbackBitrixData(feedbackState: FeedbackState) : FeedbackBitrixData {
        return FeedbackBitrixData(
            message = "[B]Обращение с мобильного приложения Пример-Капитал[/B]\n" +
                    "[B]Login:[/B] ${App.instance.settings.login}\n" +
                    "[B]Email:[/B] ${feedbackState.email}\n" +
                    "[B]Тема:[/B] ${feedbackState.theme}\n" +
                    "[B]Сообщение:[/B] ${feedbackState.text}"
        )
    }
}
