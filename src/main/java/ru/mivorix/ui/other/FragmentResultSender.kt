/*
 * Delivers a fragment's result to the first available receiver: the target fragment, then the
 * parent fragment, then the activity. If the host has none of these, nothing is sent.
 */
package ru.mivorix.ui.other

import android.app.PendingIntent
import android.content.Intent
import androidx.fragment.app.Fragment

class FragmentResultSender(private val host: Fragment) {
    fun setResult(resultCode: Int, data: Intent? = null) {
        val parent = host.targetFragment
        val parentParent = host.parentFragment
        val activitySurely = host.activity
        when {
            // Fragments get a direct onActivityResult call carrying the host's target request
            // code.
            parent != null -> parent.onActivityResult(
                host.targetRequestCode,
                resultCode,
                data
            )
            parentParent != null -> parentParent.onActivityResult(host.targetRequestCode, resultCode, data)
            activitySurely != null -> {
                // The activity receives the result through a one-shot pending result sent with the
                // result code and data. A cancelled intent is silently ignored.
                val pendingResult = activitySurely.createPendingResult(host.targetRequestCode, Intent(), PendingIntent.FLAG_ONE_SHOT)
                try {
                    pendingResult.send(activitySurely, resultCode, data)
                } catch (ex: PendingIntent.CanceledException) {
                }
            }
        }
    }
}
