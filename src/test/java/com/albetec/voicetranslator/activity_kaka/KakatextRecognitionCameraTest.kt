/*
 * Drives the text recognition screen through its picture flow. The gallery tile asks for the
 * camera permission and then starts the cropper for a result, and the cropped image replaces the
 * chooser with a preview and buttons. Processing sends the recognised text to the translate
 * screen. Cancel and back first return to the chooser, and only a second press leaves. Images are
 * real PNGs of drawn text, so recognition has something to read.
 */
package com.albetec.voicetranslator.activity_kaka

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.albetec.voicetranslator.R
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KakatextRecognitionCameraTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(Kakatext_Recognition_camera::class.java).setup().get()

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as not shown.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * The starting state: both source tiles visible, and the preview and bottom buttons not.
     */
    private fun Activity.showsChooserOnly() =
        shown(R.id.llCameraGalleryMainkaka) && !shown(R.id.rlImagekaka) && !shown(R.id.llBottomButtonkaka)

    // A picture of the given paragraphs, black on white, in a file.
    private fun image(vararg paragraphs: String): Uri {
        // Each paragraph gets a 200 px band: two paragraphs make a 1000×600 image with baselines
        // at 150 and 350.
        val bitmap = Bitmap.createBitmap(1000, 200 + 200 * paragraphs.size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 56f; isAntiAlias = true }
        paragraphs.forEachIndexed { i, text -> canvas.drawText(text, 60f, 150f + 200f * i, paint) }
        val file = File(app.cacheDir, "picked.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    // Picks through the gallery tile; the cropper answers with the image, or fails without one.
    private fun crop(screen: Activity, picked: Uri?): Intent {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Moves the clock two seconds on, so this click is not dropped as a repeat of one made
        // just before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen.findViewById<View>(R.id.rlGallarykaka).performClick()
        // The cropper request this click started; the result is delivered against it.
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val result = picked?.let {
            // Both the original and the cropped uri are the picked file.
            Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(it, it, null, floatArrayOf(), null, 0, null, 1))
        }
        // No uri means a cancel with no data, as when the user backs out of the cropper.
        shadowOf(screen).receiveResult(request, if (picked == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
        return request
    }

    @Test
    fun textReadFromACroppedImageGoesToTheTranslateScreen() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val screen = open()
        val request = crop(screen, image("Hello there", "Good morning"))
        assertEquals(CropImageActivity::class.java.name, request.component?.className)
        val options = request.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
            .getParcelable<CropImageOptions>(CropImage.CROP_IMAGE_EXTRA_OPTIONS)!!
        // The cropper is set up to offer both sources.
        assertTrue(options.imageSourceIncludeGallery && options.imageSourceIncludeCamera)
        assertNotNull(screen.findViewById<ImageView>(R.id.imageViewkaka).drawable)
        assertTrue(screen.shown(R.id.rlImagekaka) && screen.shown(R.id.llBottomButtonkaka) && !screen.shown(R.id.llCameraGalleryMainkaka))

        screen.findViewById<View>(R.id.processkaka).performClick()
        val translate = shadowOf(screen).nextStartedActivity
        assertEquals(KakaAllLanTransImg::class.java.name, translate.component?.className)
        // Each drawn paragraph comes back as one line, and the lines are joined with a newline.
        assertEquals("Hello there\nGood morning", translate.getStringExtra("val"))
        // Sending the text also resets the screen to the chooser.
        assertTrue(screen.showsChooserOnly())
    }

    @Test
    fun repeatClickUnreadableOrFailedCropCancelAndBackStepBack() {
        val screen = open()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Two quick clicks start only one cropper; the second click is dropped.
        screen.findViewById<View>(R.id.rlGallarykaka).apply { performClick(); performClick() }
        assertNotNull(shadowOf(screen).nextStartedActivityForResult)
        assertNull(shadowOf(screen).nextStartedActivityForResult)
        // A uri with no file behind it is not shown, and the chooser stays up.
        crop(screen, Uri.parse("file:///missing.png"))
        assertTrue(screen.showsChooserOnly())
        crop(screen, image("Hello"))
        // A cancelled crop after a good one also brings the chooser back.
        crop(screen, null)
        assertTrue(screen.showsChooserOnly())

        crop(screen, image("Hello"))
        // With a preview up, cancel only steps back; from the chooser it opens the main screen and
        // finishes.
        screen.findViewById<View>(R.id.btnCancelkaka).performClick()
        assertTrue(screen.showsChooserOnly() && !screen.isFinishing)
        screen.findViewById<View>(R.id.btnCancelkaka).performClick()
        assertEquals(KakaMainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)

        val again = open()
        crop(again, image("Hello"))
        // Back follows the same two steps.
        again.onBackPressed()
        assertTrue(again.showsChooserOnly() && !again.isFinishing)
        again.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun galleryTileAsksForTheCameraAndADenialOpensTheAppSettings() {
        val screen = open()
        screen.findViewById<View>(R.id.rlGallarykaka).performClick()
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(screen).lastRequestedPermission.requestedPermissions)
        // A denial under request code 10 opens this app's details page in Settings and shows a
        // toast.
        screen.onRequestPermissionsResult(10, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.albetec.voicetranslator", settings.dataString)
        assertEquals("Allow Permissions First.", ShadowToast.getTextOfLatestToast())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Once the permission is granted, the same result opens the cropper.
        screen.onRequestPermissionsResult(10, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(CropImageActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component?.className)
    }
}
