/*
 * Checks the how-to-use screen: with a Play Store install and a saved banner id, its banner loads
 * into the container and it sets up the shared loading dialog on itself. Its back icon and system
 * back both open the voice calculator and finish the screen. Without the install and the id, the
 * banner fails and its frame is hidden.
 */
package com.albetec.voicetranslator.activity_kaka

import android.content.ContextWrapper
import android.view.View
import android.widget.LinearLayout
import com.albetec.voicetranslator.R
import com.albetec.voicetranslator.installFromPlayStore
import com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka.KakaCommon
import com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka.KakaMyPreferenceManager
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KakaHowToUseActivityTest {

    private fun open() = Robolectric.buildActivity(KakaHowToUseActivity::class.java).setup().get()

    @Test
    fun screenShowsTheBannerAndBothBackWaysLeadToTheVoiceCalculator() {
        installFromPlayStore()
        KakaMyPreferenceManager(RuntimeEnvironment.getApplication()).setGBannerIDkaka("banner-id")
        val screen = open()
        val banner = screen.findViewById<LinearLayout>(R.id.adViewNEWkaka)
        assertTrue(banner.getChildAt(0) is AdView)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.mainBannerkaka).visibility)
        // Dialog wraps its context in a theme wrapper, so the base context is the activity that
        // built the dialog.
        assertSame(screen, (KakaCommon.adDialogkaka!!.context as ContextWrapper).baseContext)

        screen.findViewById<View>(R.id.ivBackkaka).performClick()
        assertEquals(KakaVoiceCalculatorActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)

        // Opens a fresh screen, since the first one is already finishing.
        val again = open()
        again.onBackPressed()
        assertEquals(KakaVoiceCalculatorActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun failedBannerHidesItsContainer() {
        // This test sets no installer or banner id, so the load fails, nothing is added and the
        // frame is gone.
        val screen = open()
        assertEquals(0, screen.findViewById<LinearLayout>(R.id.adViewNEWkaka).childCount)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.mainBannerkaka).visibility)
    }
}
