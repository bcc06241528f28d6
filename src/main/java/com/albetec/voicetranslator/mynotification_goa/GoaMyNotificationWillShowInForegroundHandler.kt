/*
 * Supplies the callback OneSignal runs for a notification received while the app is in the
 * foreground. It completes the event with the notification unchanged.
 */
package com.albetec.voicetranslator.mynotification_goa

import android.app.Application
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class GoaMyNotificationWillShowInForegroundHandler(private val contextgoa: Application) :
    OneSignal.OSNotificationWillShowInForegroundHandler {

    // A notification that arrives while the app is in front is shown as it came.
    override fun notificationWillShowInForeground(eventgoa: OSNotificationReceivedEvent) {
        eventgoa.complete(eventgoa.notification)
    }
}
