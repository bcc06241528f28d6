/*
 * Keeps one shared loading dialog for ad screens, built from the loading layout, plus View helpers
 * that switch visibility.
 */
package com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.albetec.voicetranslator.R

object KakaCommon {
    const val PREFNAME = "kakaAdsPrefs"

    // The ad-loading dialog of the screen that set it up last, ready to show.
    var adDialogkaka: Dialog? = null

    fun setUpadDialog(activity: Activity) {
        // Inflating through DataBindingUtil ties the layout to its binding, so getBinding on the
        // dialog's content finds it.
        val bindingkaka = DataBindingUtil.inflate<ViewDataBinding>(
            activity.layoutInflater, R.layout.layout_loading_dialog_kaka, null, false
        )
        adDialogkaka = Dialog(activity).apply {
            setContentView(bindingkaka.root)
            setCancelable(false)
        }
    }
}

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE counts as not visible, as does GONE.
 */
fun View.isVisible() = visibility == View.VISIBLE
