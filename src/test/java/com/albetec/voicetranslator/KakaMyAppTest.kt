/*
 * Checks what starting the app sets up: the application singleton and its private preferences, the
 * app-open manager as a lifecycle callback, the ad test device list, and OneSignal's app id and
 * both notification handlers. Several checks read private library fields by reflection, so they
 * depend on those field names.
 */
package com.albetec.voicetranslator

import android.content.Context
import com.albetec.voicetranslator.mynotification_goa.GoaMyNotificationWillShowInForegroundHandler
import com.albetec.voicetranslator.mynotification_goa.GoaOneSignalNotificationOpenedHandler
import com.google.android.gms.ads.MobileAds
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class KakaMyAppTest {

    @Test
    fun startSetsUpTheApp() {
        // Robolectric builds the manifest's application class before the test, so the cast holds.
        val app = RuntimeEnvironment.getApplication() as KakaMyApp
        assertSame(app, KakaMyApp.instancekaka)
        // assertSame holds because the context hands back one cached preferences object per name.
        assertSame(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE), KakaMyApp.sharedPreferenceskaka)
        val callbacks: List<Any> = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")
        assertTrue(callbacks.any { it is KakaAppOpenManager })
        val testDevices = MobileAds.getRequestConfiguration().testDeviceIds
        // Eight ids are registered as test devices, and one of them is checked by value.
        assertEquals(8, testDevices.size)
        assertTrue("17BD778130AFCB2F79B58EE87F4A39BB" in testDevices)
        // Offline, OneSignal keeps the app id aside until its remote parameters arrive.
        val delayedStart: Any = ReflectionHelpers.getStaticField(OneSignal::class.java, "delayedInitParams")
        assertEquals("YOUR_ONESIGNAL_APP_ID", ReflectionHelpers.getField(delayedStart, "appId"))
        assertTrue(ReflectionHelpers.getStaticField<Any>(OneSignal::class.java, "notificationOpenedHandler") is GoaOneSignalNotificationOpenedHandler)
        assertTrue(ReflectionHelpers.getStaticField<Any>(OneSignal::class.java, "notificationWillShowInForegroundHandler") is GoaMyNotificationWillShowInForegroundHandler)
    }
}
