/*
 * Sets up process-wide services once, when the application starts and before any activity runs. It
 * publishes itself through a static instance, creates an app-open manager and opens a private
 * preferences file named after the package. It then starts the Mobile Ads SDK with a fixed list of
 * test devices, silences the Logger library, and starts OneSignal with handlers for opened and
 * foreground notifications. Other classes reach this state through the companion object, so they
 * must not read instancekaka or sharedPreferenceskaka before onCreate has run.
 */
package com.albetec.voicetranslator

import android.app.Activity
import android.content.SharedPreferences
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.onesignal.OneSignal
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.albetec.voicetranslator.mynotification_goa.GoaMyNotificationWillShowInForegroundHandler
import com.albetec.voicetranslator.mynotification_goa.GoaOneSignalNotificationOpenedHandler
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(android.app.Application::class)
class KakaMyApp : Hilt_KakaMyApp() {
    private var appOpenManagerkaka: KakaAppOpenManager? = null
    private var currentActivitypop: Activity? = null

    companion object {
        const val text1goa = "YH11"
        const val text2goa = "YH12"
        const val buttonTextgoa = "YH9"
        const val buttonActionUrlgoa = "YH10"
        const val imageUrlgoa = "YH13"
        /**
         * The setter is private, so only this class can assign it, and reading it before onCreate
         * throws UninitializedPropertyAccessException.
         */
        lateinit var instancekaka: KakaMyApp
            private set

        private const val ONESIGNAL_APP_IDgoa = "YOUR_ONESIGNAL_APP_ID" // OneSignal

        var sharedPreferenceskaka: SharedPreferences? = null

        const val isInAppMessagegoa = "isInAppMessage"
    }


    override fun onCreate() {
        super.onCreate()
        instancekaka = this
        appOpenManagerkaka = KakaAppOpenManager(this)

        sharedPreferenceskaka = getSharedPreferences(
            packageName,
            MODE_PRIVATE
        )


        //admob
        MobileAds.initialize(this, object : OnInitializationCompleteListener {
            override fun onInitializationComplete(initializationStatus: InitializationStatus) {
            }
        })
        // The Mobile Ads SDK serves test ads, rather than live ones, to requests from the devices
        // listed here.
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(
                listOf(
                    "17DCD4886B4E33D5941E0A2CD693E271",
                    "E291020BE5DED86363BF5D9ED9A7A44C",
                    "8C08DDBDD713EB33D54CCE03C6CD3102",
                    "7123982229A2AE75A90CBA77652CE6AD",
                    "675C0FC1C4A84EF65F1BA3C5A6E21DA5",
                    "31DEB6A5FAB4A192B44184DCF55F2D2C",
                    "330E3290DC64F18D4D29C5222AE4CEC7",
                    "62C288D55AE9F66A0C66252C88534599"
                )
            )
            .build()
        MobileAds.setRequestConfiguration(configuration)

        // isLoggable always returns false, so this adapter prints nothing at any priority.
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })

        // OneSignal gets its context here, before the app ID and handlers are set.
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONESIGNAL_APP_IDgoa)

        //one signal
        OneSignal.setNotificationOpenedHandler(GoaOneSignalNotificationOpenedHandler(this))
        OneSignal.setNotificationWillShowInForegroundHandler(
            GoaMyNotificationWillShowInForegroundHandler(
                this
            )
        )
    }


}
