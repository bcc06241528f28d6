/*
 * Drives OneSignal's notification flow under Robolectric and checks what the app's handlers do
 * with it. Two tests open a notification through NotificationOpenedReceiver, as a tap does. They
 * then compare the whole prefs file with the expected payload keys and count the splash launches
 * that the handler started. The third test resumes the splash, delivers a notification as an FCM
 * broadcast and waits until it is posted through the foreground handler. Robolectric gives each
 * test a fresh application, so prefs starts empty every time.
 */
package com.albetec.voicetranslator.mynotification_goa

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.albetec.voicetranslator.R
import com.albetec.voicetranslator.stpnfncmakads_kaka.stpnactivity_kaka.KakaSplashActivity
import com.onesignal.FCMBroadcastReceiver
import com.onesignal.NotificationOpenedReceiver
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class NotificationHandlersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tests read this file directly, so its name must match the file the open handler writes
     * to; with any other name, prefs.all reads as empty.
     */
    private val prefs = app.getSharedPreferences(app.getString(R.string.app_name) + "VoiceTrans", Context.MODE_PRIVATE)

    // Opens a notification through the SDK, as a tap on it does, and gives the intents started since.
    private fun open(additionalData: String): List<Intent> {
        // Each call gets a new notification id in "i". additionalData is spliced in right after
        // it, so it must begin with a comma, as in ,"a":{...}, or be empty.
        val payload = """{"custom":{"i":"${UUID.randomUUID()}"$additionalData},"alert":"Hello"}"""
        val intent = Intent(app, NotificationOpenedReceiver::class.java)
            .putExtra("onesignalData", payload).putExtra("androidNotificationId", 7)
        Robolectric.buildActivity(NotificationOpenedReceiver::class.java, intent).create()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every activity intent started so far; nextStartedActivity gives null once none
        // are left, which ends the sequence.
        return generateSequence { shadowOf(app).nextStartedActivity }.toList()
    }

    /**
     * Kotlin's infix or binds tighter than ==, so flags must equal exactly
     * NEW_TASK|REORDER_TO_FRONT, and any extra flag fails the match. An intent that carries an
     * action is not counted either.
     */
    private fun List<Intent>.splashFromHandler() = count {
        it.component?.className == KakaSplashActivity::class.java.name && it.action == null &&
            it.flags == Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    }

    @Test
    fun openedNotificationStoresItsPayloadAndOpensTheSplash() {
        val started = open(""","a":{"YH9":"Open","YH10":"https://example.org","YH11":"Title","YH12":"Body","YH13":"https://example.org/i.png"}""")
        // Besides the five payload keys, the handler stores isInAppMessage as true, so the file
        // must hold exactly these six entries.
        assertEquals(
            mapOf("YH9" to "Open", "YH10" to "https://example.org", "YH11" to "Title", "YH12" to "Body",
                "YH13" to "https://example.org/i.png", "isInAppMessage" to true),
            prefs.all
        )
        assertEquals(1, started.splashFromHandler())
    }

    @Test
    fun openedNotificationWithoutDataStoresNothingAndStillOpensTheSplash() {
        val started = open("")
        assertTrue(prefs.all.isEmpty())
        assertEquals(1, started.splashFromHandler())
    }

    @Test
    fun notificationArrivingInFrontIsShownThroughTheForegroundHandler() {
        // The host's part: Robolectric leaves the default process name unset, and WorkManager,
        // which OneSignal processes a notification on, runs only in the default process.
        app.applicationInfo.processName = app.packageName
        // Logcat at INFO lets the SDK's foreground-handler message reach ShadowLog for the check
        // at the end; visual alerts stay off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.INFO, OneSignal.LOG_LEVEL.NONE)
        Robolectric.buildActivity(KakaSplashActivity::class.java).setup()
        // Offline, the SDK's start waits for its remote parameters and tracks no focus; the
        // resumed activity's focus is handed to it as it would be online.
        ReflectionHelpers.callStaticMethod<Unit>(OneSignal::class.java, "onAppFocus")
        // The SDK's own FCM receiver gets the c2dm RECEIVE action as an ordered broadcast,
        // carrying the custom and alert extras as FCM would.
        app.registerReceiver(FCMBroadcastReceiver(), IntentFilter(RECEIVE), Context.RECEIVER_EXPORTED)
        app.sendOrderedBroadcast(
            Intent(RECEIVE).putExtra("custom", """{"i":"${UUID.randomUUID()}"}""").putExtra("alert", "Arrived in front"),
            null
        )
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Polls at most 50 times, 100 ms apart, so about five seconds. The main looper is idled
        // between checks because the notification is processed off the test thread.
        for (i in 0 until 50) {
            if (notifications.allNotifications.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // This log line proves the notification went through the foreground handler, not straight
        // to the notification manager.
        assertTrue(ShadowLog.getLogsForTag("OneSignal").any { it.msg == "Fire notificationWillShowInForegroundHandler" })
        assertEquals("Arrived in front", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TEXT))
    }

    private companion object {
        const val RECEIVE = "com.google.android.c2dm.intent.RECEIVE"
    }
}
