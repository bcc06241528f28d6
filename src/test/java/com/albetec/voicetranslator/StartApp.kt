/*
 * Resolves the activity from the property or from the launcher entry, and loads its class by the
 * intent's component. It sets that activity up only after the startup provider, as a device would.
 * It then draws the decor view into a bitmap and walks the view tree for text.
 */
package com.albetec.voicetranslator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, its host here, as Android does it; not a test, and the test
 * command leaves it out. It starts the launcher, or the activity given as -Dactivity (a class name
 * below the app's package), writes target/screenshot.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        startUpLibraries()
        val name = System.getProperty("activity").orEmpty()
        // With -Dactivity=activity_kaka.KakaMainActivity the intent names
        // com.albetec.voicetranslator.activity_kaka.KakaMainActivity; without the property, the
        // manifest's launcher entry is used.
        val intent = if (name.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, "${app.packageName}.$name")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Runs posted main-thread work so the window is drawn in its settled state.
        shadowOf(Looper.getMainLooper()).idle()

        val window = activity.window.decorView
        // Native graphics mode makes draw fill real pixels; the decor view's size comes from the
        // layout pass that setup ran.
        val screenshot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(screenshot))
        File("target/screenshot.png").outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${type.name}; screenshot: target/screenshot.png")
        texts(window).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view drops its whole subtree, and text views holding only blank text are
        // skipped.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
