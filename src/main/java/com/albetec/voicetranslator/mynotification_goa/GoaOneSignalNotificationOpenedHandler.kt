package com.albetec.voicetranslator.mynotification_goa

import android.app.Application
import android.content.Context
import android.content.Intent
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.albetec.voicetranslator.R
import com.albetec.voicetranslator.stpnfncmakads_kaka.stpnactivity_kaka.KakaSplashActivity

class GoaOneSignalNotificationOpenedHandler(private val contextgoa: Application) : OneSignal.OSNotificationOpenedHandler {


    override fun notificationOpened(resultrrb: OSNotificationOpenedResult) {


        val data = resultrrb.notification.additionalData

        // A missing or empty payload stores nothing and only opens the splash screen.
        if (data != null && data.length() > 0) {

            // Store the notification payload so the splash screen can pick it up
            val sharedPreferences = contextgoa.getSharedPreferences((contextgoa).getString(R.string.app_name) + "VoiceTrans", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            // Set even when none of the YH keys below are present.
            editor.putBoolean("isInAppMessage", true).apply()


            if (data.has("YH13")) {
                // Absent keys are not cleared, so values from an earlier notification remain
                // stored.
                editor.putString("YH13", data.getString("YH13")).apply()
            }
            if (data.has("YH11")) {
                editor.putString("YH11", data.getString("YH11")).apply()
            }

            if (data.has("YH12")) {
                editor.putString("YH12", data.getString("YH12")).apply()
            }

            if (data.has("YH9")) {
                editor.putString("YH9", data.getString("YH9")).apply()
            }
            if (data.has("YH10")) {
                editor.putString("YH10", data.getString("YH10")).apply()
            }

            val intent = Intent(contextgoa, KakaSplashActivity::class.java)
            // NEW_TASK is required when starting an activity from an Application context;
            // REORDER_TO_FRONT brings an existing splash instance forward.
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
