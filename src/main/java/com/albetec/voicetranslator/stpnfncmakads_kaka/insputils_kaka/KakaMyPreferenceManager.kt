/*
 * Stores and reads ad unit IDs, policy links, counters and ad-display flags in one private
 * SharedPreferences file, through Hilt as a single app-wide instance. Setters write through a
 * shared editor or a fresh one and persist with apply(), except setLastTimeShowkaka, which uses
 * commit(). The ad ID getters first check which package installed the app and return null unless
 * it is one of the two listed installers, whatever is stored. getRandomNumkaka picks an upper
 * bound from one of two stored ints, depending on whether an app ID is stored, and draws a number
 * up to it.
 */
package com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Random
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class KakaMyPreferenceManager @Inject constructor(
    @ApplicationContext private val context: Context?
) {

    /**
     * The `!!` throws at construction if the injected context is null, so every method can rely on
     * sharedPref and context being set.
     */
    private val sharedPref = context!!.getSharedPreferences(KakaCommon.PREFNAME, Context.MODE_PRIVATE)

    /**
     * One editor is kept for the object's lifetime and reused by the store helpers; each helper
     * calls apply() right after its put, so edits do not pile up between calls.
     */
    private val editor: SharedPreferences.Editor = sharedPref.edit()

    // Keys
    private val BANNER_KEY = "banner"
    private val INTERSTITIAL_KEY = "interstital"
    private val NAD_ID_KEY = "NADID"
    private val OPEN_AD_KEY = "openad"
    private val RID_KEY = "rid"
    private val RANDOM_ERM_KEY = "randomErm"
    private val RANDOM_OTHER_KEY = "randomOther"
    private val APP_PID_KEY = "apppid"
    private val PRIVACY_POLICY_KEY = "privacyPolicy"
    private val TERMS_KEY = "termsandcondition"
    private val MORE_APPS_KEY = "moreApps"
    private val SHOW_COUNT_KEY = "showCount"
    private val INSTALL_TIME_KEY = "installtime"
    private val DYNAMIC_DAYS_KEY = "dynamicDays"
    private val DYNAMIC_SHOWS_KEY = "dynamicShows"
    private val HOME_AD_SHOW_KEY = "homeAdShow"

    fun getSharedPrefkaka(): SharedPreferences {
        return sharedPref
    }

    // Store preferences
    private fun storeString(key: String, value: String?) {
        editor.putString(key, value)
        editor.apply()
    }

    private fun storeLong(key: String, value: Long) {
        editor.putLong(key, value)
        editor.apply()
    }

    private fun storeInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    private fun storeBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    private fun getString(key: String): String? {
        return sharedPref.getString(key, "")
    }

    // App ID setter/getter
    fun setApppIdkaka(appId: String?) {
        storeString(APP_PID_KEY, appId)
    }

    fun getApppIdkaka(): String? {
        return sharedPref.getString(APP_PID_KEY, null)
    }

    /**
     * Defaults to true when the key has never been written.
     */
    fun isAppUpdatekaka(): Boolean {
        return sharedPref.getBoolean("isAppUpdate", true)
    }

    fun setAppUpdatekaka(appUpdate: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean("isAppUpdate", appUpdate)
        editor.apply()
    }

    // Verify installer ID
    fun verifyInstallerIdkaka(context: Context): Boolean {
        // Returns false when the installer is unknown (null) or is any package outside this
        // two-item list.
        val validInstallers = arrayListOf("com.android.vending", "com.google.android.feedback")
        val installer = context.packageManager.getInstallerPackageName(context.packageName)
        return installer != null && validInstallers.contains(installer)
    }

    // OPEN_AD_ID setter/getter
    fun setopenIdkaka(openId: String?) {
        storeString(OPEN_AD_KEY, openId)
    }

    fun openIdkaka(): String? {
        // The stored ID is returned only after the installer check passes; otherwise the result is
        // null even if an ID was saved. The same gate is repeated for each ad ID getter below.
        return if (verifyInstallerIdkaka(context!!)) {
            // Return the value from SharedPreferences
            sharedPref.getString(OPEN_AD_KEY, null)
        } else {
            null
        }
    }

    // Interstitial_ID setter/getter
    fun setfIdkaka(interstitialId: String?) {
        storeString(INTERSTITIAL_KEY, interstitialId)
    }

    fun fIdkaka(): String? {
        return if (verifyInstallerIdkaka(context!!)) {
            // Return the value from SharedPreferences
            sharedPref.getString(INTERSTITIAL_KEY, null)
        } else {
            null
        }
    }

    // BANNER_ID setter/getter
    fun setGBannerIDkaka(bannerId: String?) {
        storeString(BANNER_KEY, bannerId)
    }

    fun getGBannerIDkaka(): String? {
        return if (verifyInstallerIdkaka(context!!)) {
            // Return the value from SharedPreferences
            sharedPref.getString(BANNER_KEY, null)
        } else {
            null
        }
    }

    // NADID setter/getter
    fun setnadIdkaka(nadId: String?) {
        storeString(NAD_ID_KEY, nadId)
    }

    fun nadIdkaka(): String? {
        return if (verifyInstallerIdkaka(context!!)) {
            // Return the value from SharedPreferences
            sharedPref.getString(NAD_ID_KEY, null)
        } else {
            null
        }
    }

    // RID setter/getter
    fun setrIdkaka(rid: String?) {
        storeString(RID_KEY, rid)
    }

    fun rIdkaka(): String? {
        return if (verifyInstallerIdkaka(context!!)) {
            // Return the value from SharedPreferences
            sharedPref.getString(RID_KEY, null)
        } else {
            null
        }
    }

    /**
     * Saves the current epoch milliseconds; commit() writes synchronously, unlike the apply() used
     * by the other setters.
     */
    fun setLastTimeShowkaka() {
        val time = System.currentTimeMillis()
        val editor = sharedPref.edit()
        editor.putLong("last_updateTimeShow", time)
        editor.commit()
    } // Random setter/getter

    fun getRandomErmkaka(): Int {
        // Defaults to 3 when the key is absent, matching the default of the other random bound.
        return sharedPref.getInt(RANDOM_ERM_KEY, 3)
    }

    fun setRandomOtherkaka(random: Int) {
        storeInt(RANDOM_OTHER_KEY, random)
    }

    fun getRandomOtherkaka(): Int {
        return sharedPref.getInt(RANDOM_OTHER_KEY, 3)
    }

    fun randomNumkaka(): Int {
        // A null or empty app ID selects the RANDOM_OTHER bound; any non-empty app ID selects the
        // RANDOM_ERM bound.
        return if (getApppIdkaka() == null || getApppIdkaka()!!.isEmpty()) getRandomOtherkaka() else getRandomErmkaka()
    }

    fun getRandomNumkaka(): Int {
        val min = 1
        val max = randomNumkaka()
        val random = Random()
        // Gives a uniform value in [1, max]: with the default max 3, nextInt(3) yields 0..2, so
        // the result is 1..3. A stored bound below 1 makes nextInt receive a non-positive
        // argument, which throws IllegalArgumentException.
        return random.nextInt(max - min + 1) + min
    }

    // Privacy policy setter/getter
    fun getPrivacyPolicykaka(): String? {
        return sharedPref.getString(PRIVACY_POLICY_KEY, "http://www.google.com")
    }

    fun setPrivacyPolicykaka(url: String?) {
        storeString(PRIVACY_POLICY_KEY, url)
    }

    fun getTermsandConditionkaka(): String? {
        return sharedPref.getString(TERMS_KEY, "http://www.google.com")
    }

    fun setTermsandConditionkaka(url: String?) {
        storeString(TERMS_KEY, url)
    }

    fun getMoreAppskaka(): String? {
        return sharedPref.getString(MORE_APPS_KEY, "https://play.google.com/store/apps/developer?id=")
    }

    fun setMoreAppskaka(url: String?) {
        storeString(MORE_APPS_KEY, url)
    }

    fun getShowCountkaka(): Int {
        // 0 means nothing has been counted yet; the caller supplies the new total to
        // setShowCountkaka.
        return sharedPref.getInt(SHOW_COUNT_KEY, 0)
    }

    fun setShowCountkaka(count: Int) {
        val editor = sharedPref.edit()
        editor.putInt(SHOW_COUNT_KEY, count)
        editor.apply()
    }

    fun getInstallTimegoa(): Long {
        // 0L means no install time has been stored yet.
        return sharedPref.getLong(INSTALL_TIME_KEY, 0L)
    }

    fun setInstallTimegoa(time: Long) {
        val editor = sharedPref.edit()
        editor.putLong(INSTALL_TIME_KEY, time)
        editor.apply()
    }

    fun getDynamicDaysgoa(): Int {
        // Returns 0 until a day count is stored.
        return sharedPref.getInt(DYNAMIC_DAYS_KEY, 0)
    }

    fun setDynamicDaysgoa(days: Int) {
        val editor = sharedPref.edit()
        editor.putInt(DYNAMIC_DAYS_KEY, days)
        editor.apply()
    }

    fun getDynamicShowsgoa(): Boolean {
        // Both ad-display flags read false until they are set explicitly.
        return sharedPref.getBoolean(DYNAMIC_SHOWS_KEY, false)
    }

    fun setDynamicShowsgoa(shows: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(DYNAMIC_SHOWS_KEY, shows)
        editor.apply()
    }

    fun getHomeAdShowgoa(): Boolean {
        return sharedPref.getBoolean(HOME_AD_SHOW_KEY, false)
    }

    fun setHomeAdShowgoa(homeAdShow: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(HOME_AD_SHOW_KEY, homeAdShow)
        editor.apply()
    }
}
