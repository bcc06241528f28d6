/*
 * Adds a View click listener that drops rapid repeats.
 */
package com.albetec.voicetranslator.utils_kaka

import android.os.SystemClock
import android.view.View

// A click within a second of the last one that ran is ignored.
fun View.setSafeOnClickListenerakgoa(onSafeClickgoa: (View) -> Unit) {
    var lastClickgoa: Long? = null
    setOnClickListener {
        val nowgoa = SystemClock.elapsedRealtime()
        // For clicks at 0, 400 and 1000 ms, the 400 ms click is dropped without resetting the
        // clock, so the 1000 ms click runs.
        if (lastClickgoa == null || nowgoa - lastClickgoa!! >= 1000L) {
            lastClickgoa = nowgoa
            onSafeClickgoa(it)
        }
    }
}
