package com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka

import android.content.Context
import android.content.SharedPreferences

/**
 * This class reads and writes the file named "shared_preferences". The system caches
 * SharedPreferences by name, so all instances share the same data.
 */
class KakaPreferenceManager(mContextkaka: Context) {
    // Initialize shared preferences instance
    private val sharedPreferences: SharedPreferences
    private val sharedPreferenceFileName: String = "shared_preferences"

    var mContextkaka: Context
    init {
        sharedPreferences =
            mContextkaka.getSharedPreferences(sharedPreferenceFileName, Context.MODE_PRIVATE)
        this.mContextkaka = mContextkaka
    }

    // String
    // Save string value into shared preferences
    fun savekaka(key: String, value: String?) {
        val editor = sharedPreferences.edit()
        // Null is saved as "", so the key still exists afterwards; putString with null would
        // remove it instead.
        if (value != null) {
            editor.putString(key, value)
        } else {
            editor.putString(key, "")
        }
        editor.apply()
    }

    // Integer
    // Save integer value into shared preferences
    fun savekaka(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    // Boolean
    // Save boolean value into shared preferences
    fun savekaka(key: String, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    // Float
    // Save float value into shared preferences
    fun savekaka(key: String, value: Float) {
        val editor = sharedPreferences.edit()
        editor.putFloat(key, value)
        editor.apply()
    }

    // Long
    // Save long value into shared preferences
    fun savekaka(key: String, value: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    // Retrieve string value from shared preferences
    fun getStringkaka(key: String): String {
        // The "" default keeps the result non-null for absent keys. A key saved through a
        // different overload throws ClassCastException here.
        return sharedPreferences.getString(key, "")!!
    }

    /**
     * The default of -1 lets callers tell an unset key from a stored 0.
     */
    fun getIntkaka(key: String, defaultValue: Int = -1): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    // Retrieve long value from shared preferences
    fun getLongkaka(key: String): Long {
        return sharedPreferences.getLong(key, 0L)
    }

    // Retrieve float value from shared preferences
    fun getFloatkaka(key: String): Float {
        return sharedPreferences.getFloat(key, 0f)
    }

    // Retrieve boolean value from shared preferences
    fun getBooleankaka(key: String, defaultValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    // Clear all data from shared preferences
    fun clearAllPreferenceskaka() {
        val editor = sharedPreferences.edit()
        editor.clear()
        // apply() updates memory at once and writes to disk in the background, so an immediate
        // read already sees the change.
        editor.apply()
    }

    // Clear specific data from shared preferences
    fun clearPreferencekaka(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }
}
