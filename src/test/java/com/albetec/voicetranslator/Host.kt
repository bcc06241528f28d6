/*
 * Test helpers that put the Robolectric process into the state a device install would give before
 * the app runs.
 */
package com.albetec.voicetranslator

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

// The host's part of a start: Android creates the libraries' startup provider (which starts
// ProcessLifecycleOwner) before any activity of the app runs; Robolectric leaves it to the caller.
fun startUpLibraries() {
    // The authority is the package name plus .androidx-startup, which is where androidx.startup
    // registers its provider.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${RuntimeEnvironment.getApplication().packageName}.androidx-startup")
}

// Installs the app as the Play Store would, which the ad ids need.
fun installFromPlayStore() {
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
}
