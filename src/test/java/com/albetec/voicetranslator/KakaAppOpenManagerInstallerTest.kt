/*
 * Checks that with an app-open id saved but no Play Store installer, bringing the main screen up
 * logs that no ad can be shown and never requests one.
 */
package com.albetec.voicetranslator

import com.albetec.voicetranslator.activity_kaka.KakaMainActivity
import com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka.KakaMyPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class KakaAppOpenManagerInstallerTest {

    @Test
    fun withoutThePlayStoreInstallerNoAdIsLoaded() {
        KakaMyPreferenceManager(RuntimeEnvironment.getApplication()).setopenIdkaka("open-ad-id")
        startUpLibraries()
        Robolectric.buildActivity(KakaMainActivity::class.java).setup()
        assertEquals(listOf("Can not show ad."), appOpenLogs())
        // adsLoaded counts load markers under this tag, so an empty log means no request went out.
        assertTrue(ShadowLog.getLogsForTag("onAdFailedToLoad").isEmpty())
    }
}
