/*
 * Loads a standard-size banner into a given container and reports the outcome to a
 * kakaadmobCloseEvent. Each call builds a new AdView and a new request.
 */
package com.albetec.voicetranslator.stpnfncmakads_kaka.inspmain_kaka

import android.app.Activity
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.albetec.voicetranslator.stpnfncmakads_kaka.inspinterfaces_kaka.kakaadmobCloseEvent

class kakaAdsGlobalClassEveryTime {

    // Loads a banner for bannerIdkaka and puts it into the container once it has loaded.
    fun showBannerAdkaka(activity: Activity, eventkaka: kakaadmobCloseEvent, bannerIdkaka: String?, containerkaka: LinearLayout) {
        val adViewkaka = AdView(activity)
        adViewkaka.setAdSize(AdSize.BANNER)
        // A null id is passed on as an empty string; the unit id has to be set before loadAd runs.
        adViewkaka.adUnitId = bannerIdkaka ?: ""
        adViewkaka.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Only a loaded banner replaces what the container held, so a failed load leaves
                // earlier content in place.
                containerkaka.removeAllViews()
                containerkaka.addView(adViewkaka)
                eventkaka.setSuccess()
            }

            override fun onAdFailedToLoad(adErrorkaka: LoadAdError) {
                eventkaka.setFailed()
            }
        }
        adViewkaka.loadAd(AdRequest.Builder().build())
    }
}
