/*
 * Holds a helper that colours an activity's decor view, the outermost view of its window, from an
 * app colour resource.
 */
package com.albetec.voicetranslator.other_kaka

import android.app.Activity
import androidx.core.content.ContextCompat
import com.albetec.voicetranslator.R

object KakaAppUtils {

    // Paints the whole window of the screen in the app's background colour.
    fun backGroundColorkaka(activity: Activity) {
        activity.window.decorView.setBackgroundColor(ContextCompat.getColor(activity, R.color.bgcolorkaka))
    }
}
