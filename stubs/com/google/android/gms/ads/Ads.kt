// Stand-in for Google Mobile Ads (an ad service that is not rebuilt here): only the members
// that the app calls. No ad is fetched: a load with a null or empty ad unit id fails with a
// LoadAdError that says so; any other id gives a blank ad.
package com.google.android.gms.ads

import android.content.Context
import android.view.View
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

internal fun adUnitErrorOrNull(adUnitId: String?): LoadAdError? =
    if (adUnitId.isNullOrEmpty()) LoadAdError(1, "Invalid request: the ad unit id is empty.") else null

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class RequestConfiguration(val testDeviceIds: List<String>) {
    class Builder {
        private var testDeviceIds = emptyList<String>()

        fun setTestDeviceIds(ids: List<String>?) = apply { testDeviceIds = ids ?: emptyList() }

        fun build() = RequestConfiguration(testDeviceIds)
    }
}

object MobileAds {
    private var requestConfiguration = RequestConfiguration.Builder().build()

    @JvmStatic
    fun getRequestConfiguration() = requestConfiguration

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        requestConfiguration = configuration
    }

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Calls back at once with an empty status, where the real SDK calls back only after its
        // adapters start.
        listener.onInitializationComplete(object : InitializationStatus {})
    }
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}

    open fun onAdShowedFullScreenContent() {}
}

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}

// A blank banner of its ad size.
class AdView(context: Context) : View(context) {
    var adUnitId = ""
    var adListener: AdListener? = null
    private var adSize: AdSize? = null

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) {
        val error = adUnitErrorOrNull(adUnitId)
        // Answers inside loadAd with no fetch, where the real SDK requests an ad and calls back
        // later.
        if (error != null) adListener?.onAdFailedToLoad(error) else adListener?.onAdLoaded()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(((adSize?.width ?: 0) * density).toInt(), ((adSize?.height ?: 0) * density).toInt())
    }
}
