/*
 * Checks the app's two preference managers against Robolectric's shared preferences. The ad-id
 * getters give values only when the installer is the Play Store or its feedback installer. So one
 * test installs through installFromPlayStore first, and another switches the installer and watches
 * the ids appear. Other tests cover the defaults of unset settings and how the random bound
 * follows the app id. They also check that the generic key-value store reads back each type, fills
 * in defaults for missing keys and clears one key or all.
 */
package com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka

import android.content.Context
import com.albetec.voicetranslator.activity_kaka.KakaHowToUseActivity
import com.albetec.voicetranslator.installFromPlayStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceManagersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * What ids() returns when the installer check fails: null from all five getters.
     */
    private val noIds = listOf<String?>(null, null, null, null, null)

    private fun KakaMyPreferenceManager.storeIds() {
        setopenIdkaka("open")
        setfIdkaka("interstitial")
        setGBannerIDkaka("banner")
        setnadIdkaka("native")
        setrIdkaka("rewarded")
    }

    /**
     * Same order as storeIds, so the lists compare position by position.
     */
    private fun KakaMyPreferenceManager.ids() = listOf(openIdkaka(), fIdkaka(), getGBannerIDkaka(), nadIdkaka(), rIdkaka())

    @Test
    fun appKeepsItsAdIdsAndSettings() {
        installFromPlayStore()
        // The activity is created after installFromPlayStore, so the manager it builds passes the
        // installer check.
        val prefs = Robolectric.buildActivity(KakaHowToUseActivity::class.java).create().get().prefenrencMyPreferenceManagerkaka
        prefs.storeIds()
        prefs.setApppIdkaka("app-id")
        prefs.setAppUpdatekaka(false)
        prefs.setShowCountkaka(4)
        assertEquals(listOf("open", "interstitial", "banner", "native", "rewarded"), prefs.ids())
        assertEquals("app-id", prefs.getApppIdkaka())
        assertFalse(prefs.isAppUpdatekaka())
        assertEquals(4, prefs.getShowCountkaka())
        // Shows the ids go to the KakaCommon.PREFNAME file, under keys such as "banner".
        assertEquals("banner", app.getSharedPreferences(KakaCommon.PREFNAME, Context.MODE_PRIVATE).getString("banner", null))
    }

    @Test
    fun adIdsNeedThePlayStoreOrItsFeedbackInstaller() {
        val prefs = KakaMyPreferenceManager(app)
        prefs.storeIds()
        assertEquals(noIds, prefs.ids())
        // An installer that is neither store still hides the ids; only the feedback installer lets
        // them through.
        app.packageManager.setInstallerPackageName(app.packageName, "com.example.store")
        assertEquals(noIds, prefs.ids())
        app.packageManager.setInstallerPackageName(app.packageName, "com.google.android.feedback")
        assertEquals("open", prefs.openIdkaka())
    }

    @Test
    fun settingsHaveDefaultsUntilStored() {
        val prefs = KakaMyPreferenceManager(app)
        assertTrue(prefs.isAppUpdatekaka())
        assertEquals("http://www.google.com", prefs.getPrivacyPolicykaka())
        assertEquals("http://www.google.com", prefs.getTermsandConditionkaka())
        assertEquals("https://play.google.com/store/apps/developer?id=", prefs.getMoreAppskaka())
        // Install time is a Long, so the count and the days are widened to fit one list.
        assertEquals(listOf(0L, 0L, 0L), listOf(prefs.getShowCountkaka().toLong(), prefs.getDynamicDaysgoa().toLong(), prefs.getInstallTimegoa()))
    }

    @Test
    fun randomBoundFollowsTheAppIdAndDrawsStayWithinIt() {
        val prefs = KakaMyPreferenceManager(app)
        prefs.setRandomOtherkaka(2)
        assertEquals(2, prefs.randomNumkaka())
        prefs.setApppIdkaka("")
        assertEquals(2, prefs.randomNumkaka())
        // 200 draws with bound 2 give exactly {1, 2}, so a draw lies in 1..bound, ends included.
        assertEquals(setOf(1, 2), List(200) { prefs.getRandomNumkaka() }.toSet())
        // A non-empty app id makes the bound read 3, although 2 is stored.
        prefs.setApppIdkaka("app-id")
        assertEquals(3, prefs.randomNumkaka())
    }

    @Test
    fun keyValueStoreReadsBackEachType() {
        val store = KakaPreferenceManager(app)
        store.savekaka("s", "text")
        store.savekaka("i", 5)
        store.savekaka("b", true)
        store.savekaka("f", 1.5f)
        store.savekaka("l", 9L)
        assertEquals(listOf<Any>("text", 5, true, 1.5f, 9L),
            listOf(store.getStringkaka("s"), store.getIntkaka("i"), store.getBooleankaka("b"), store.getFloatkaka("f"), store.getLongkaka("l")))
    }

    @Test
    fun keyValueStoreDefaultsNullsAndClears() {
        val store = KakaPreferenceManager(app)
        assertEquals(listOf<Any>("", -1, false, 0f, 0L),
            listOf(store.getStringkaka("x"), store.getIntkaka("x"), store.getBooleankaka("x"), store.getFloatkaka("x"), store.getLongkaka("x")))
        // A null string still creates the key, and reading it back gives the "" default.
        store.savekaka("s", null as String?)
        assertTrue(app.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).contains("s"))
        assertEquals("", store.getStringkaka("s"))
        store.savekaka("i", 5)
        store.savekaka("b", true)
        // Clearing one key leaves the rest: b stays true.
        store.clearPreferencekaka("i")
        assertEquals(-1, store.getIntkaka("i"))
        assertTrue(store.getBooleankaka("b"))
        // Clearing all removes every key, so b falls back to false.
        store.clearAllPreferenceskaka()
        assertFalse(store.getBooleankaka("b"))
    }
}
