/*
 * Handles a tapped OneSignal notification and then opens the splash activity. If the notification
 * has extra data, it first sets an in-app-message flag in private shared preferences. It also
 * copies each of five known payload keys that is present, as a string under the same key, for the
 * splash screen to read later. Without data, the splash screen opens and nothing is stored.
 */
package com.albetec.voicetranslator.mynotification_goa

import android.app.Application
import android.content.Context
import android.content.Intent
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.albetec.voicetranslator.KakaMyApp
import com.albetec.voicetranslator.R
import com.albetec.voicetranslator.stpnfncmakads_kaka.stpnactivity_kaka.KakaSplashActivity

class GoaOneSignalNotificationOpenedHandler(private val contextgoa: Application) : OneSignal.OSNotificationOpenedHandler {


    override fun notificationOpened(resultrrb: OSNotificationOpenedResult) {


        val data = resultrrb.notification.additionalData

        // length() counts JSON keys, so an empty object takes the else branch just like null.
        if (data != null && data.length() > 0) {

            // Store the notification payload so the splash screen can pick it up
            val sharedPreferences = contextgoa.getSharedPreferences(contextgoa.getString(R.string.app_name) + "VoiceTrans", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            // The flag is set even if none of the five keys is present, and absent keys keep any
            // value stored earlier.
            editor.putBoolean(KakaMyApp.isInAppMessagegoa, true).apply()


            if (data.has(KakaMyApp.imageUrlgoa)) {
                editor.putString(KakaMyApp.imageUrlgoa, data.getString(KakaMyApp.imageUrlgoa)).apply()
            }
            if (data.has(KakaMyApp.text1goa)) {
                editor.putString(KakaMyApp.text1goa, data.getString(KakaMyApp.text1goa)).apply()
            }

            if (data.has(KakaMyApp.text2goa)) {
                editor.putString(KakaMyApp.text2goa, data.getString(KakaMyApp.text2goa)).apply()
            }

            if (data.has(KakaMyApp.buttonTextgoa)) {
                editor.putString(KakaMyApp.buttonTextgoa, data.getString(KakaMyApp.buttonTextgoa)).apply()
            }
            if (data.has(KakaMyApp.buttonActionUrlgoa)) {
                editor.putString(KakaMyApp.buttonActionUrlgoa, data.getString(KakaMyApp.buttonActionUrlgoa)).apply()
            }

            val intent = Intent(contextgoa, KakaSplashActivity::class.java)
            // NEW_TASK is needed when starting from an Application context, and REORDER_TO_FRONT
            // reuses an existing splash instance.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

            contextgoa.startActivity(intent)


        } else {
            val intent = Intent(contextgoa, KakaSplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            contextgoa.startActivity(intent)
        }


    }
}
