/*
 * Shows the splash layout full screen with the action bar hidden, then hides the bottom navigation
 * view 100 ms after setup. mVisible records whether that view is shown. hide() and show() flip it
 * and cancel each other's pending follow-up runnable before posting their own after
 * UI_ANIMATION_DELAY (300 ms). delayedHide keeps at most one queued hide on the shared handler.
 */
package ru.mivorix

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ru.mivorix.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {

    /**
     * Built during activity construction on the main thread, so every runnable posted here runs on
     * the UI thread.
     */
    private val mHideHandler = Handler()
    private val mHidePart2Runnable = Runnable {

    }
    private val mShowPart2Runnable = Runnable {

    }
    /**
     * Becomes true in onCreate and changes only in hide() and show(); toggle() branches on it.
     */
    private var mVisible: Boolean = false
    private val mHideRunnable = Runnable { hide() }

    private val mDelayHideTouchListener = View.OnTouchListener { _, _ ->
        if (AUTO_HIDE) {
            delayedHide(AUTO_HIDE_DELAY_MILLIS)
        }
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()
        mVisible = true

        // These flags lay content out behind the status and navigation bars; they do not hide the
        // bars themselves.
        binding.root.systemUiVisibility =View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs after onCreate has assigned binding, which hide() needs.
        delayedHide(100)
    }

    private fun toggle() {
        if (mVisible) {
            hide()
        } else {
            show()
        }
    }

    private fun hide() {
        supportActionBar?.hide()
        binding.bottomNavigationView.visibility = View.GONE
        mVisible = false

        // Drops a show follow-up queued less than 300 ms ago so it cannot run after this hide.
        mHideHandler.removeCallbacks(mShowPart2Runnable)
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    @SuppressLint("InlinedApi")
    private fun show() {
        mVisible = true

        binding.bottomNavigationView.visibility = View.VISIBLE

        mHideHandler.removeCallbacks(mHidePart2Runnable)
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    private fun delayedHide(delayMillis: Int) {
        // Removing first restarts the countdown. For example, with a 3000 ms delay, calls at 0 and
        // 1000 ms leave one hide due at 4000 ms, not two.
        mHideHandler.removeCallbacks(mHideRunnable)
        mHideHandler.postDelayed(mHideRunnable, delayMillis.toLong())
    }

    companion object {
        private const val AUTO_HIDE = true

        private const val AUTO_HIDE_DELAY_MILLIS = 3000

        private const val UI_ANIMATION_DELAY = 300
    }

    /**
     * Assigned in onCreate; hide() and show() read it, so calling them earlier throws.
     */
    private lateinit var binding: ActivitySplashBinding
}
