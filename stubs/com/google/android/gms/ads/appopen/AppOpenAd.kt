// Stand-in for Google Mobile Ads' app-open ad (see ../Ads.kt): a load gives a blank ad unless
// the ad unit id is null or empty; showing it reports it shown, then dismissed.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.adUnitErrorOrNull

class AppOpenAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        // Reports shown and then dismissed at once, with nothing on screen; a real ad stays up
        // until the user closes it.
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}

        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        @JvmStatic
        fun load(context: Context, adUnitId: String?, request: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) {
            val error = adUnitErrorOrNull(adUnitId)
            if (error != null) callback.onAdFailedToLoad(error) else callback.onAdLoaded(AppOpenAd())
        }
    }
}
