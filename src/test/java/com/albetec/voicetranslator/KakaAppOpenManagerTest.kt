/*
 * Drives an app-open ad cycle: the first start finds no ad and requests one, and coming back to
 * the front shows it and requests the next. The log helpers at the end are shared with the
 * installer test.
 */
package com.albetec.voicetranslator

import android.os.Looper
import com.albetec.voicetranslator.activity_kaka.KakaMainActivity
import com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka.KakaMyPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

// ProcessLifecycleOwner and androidx.startup keep their state for the life of the process, so
// each test class here runs in a process of its own (surefire reuseForks=false), one test each.
@RunWith(RobolectricTestRunner::class)
class KakaAppOpenManagerTest {

    @Test
    fun comingToTheFrontLoadsAnAdThenShowsItAndLoadsTheNext() {
        installFromPlayStore()
        KakaMyPreferenceManager(RuntimeEnvironment.getApplication()).setopenIdkaka("open-ad-id")
        startUpLibraries()
        val main = Robolectric.buildActivity(KakaMainActivity::class.java).setup()
        assertEquals(listOf("Can not show ad."), appOpenLogs())
        assertEquals(1, adsLoaded())

        main.pause().stop()
        // ProcessLifecycleOwner reports the app as stopped only after a short delay, so the clock
        // is moved past that delay before the restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.start().resume()
        assertEquals(listOf("Can not show ad.", "Will show ad."), appOpenLogs())
        assertEquals(2, adsLoaded())
    }
}

fun appOpenLogs() = ShadowLog.getLogsForTag("AppOpenManager").map { it.msg }

/**
 * Load requests are counted by the marker message logged under this tag.
 */
fun adsLoaded() = ShadowLog.getLogsForTag("onAdFailedToLoad").count { it.msg == "====>>>>load" }
