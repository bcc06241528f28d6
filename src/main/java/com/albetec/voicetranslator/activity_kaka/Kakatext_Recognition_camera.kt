/*
 * Lets the user pick an image from the gallery or camera, crop it, run on-device text recognition
 * on it, and pass the recognized text to a translation screen. The screen switches between two
 * states: a picker state, where the camera/gallery choice is shown, and an image state, where the
 * cropped image and its bottom buttons are shown. Every path back to the picker state also sets
 * the bitmap to null. Camera permission is checked before the cropper is launched, even for
 * gallery picks. A banner ad is requested on each resume.
 */
package com.albetec.voicetranslator.activity_kaka

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.canhub.cropper.CropImageContract
import com.canhub.cropper.options
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.albetec.voicetranslator.R
import com.albetec.voicetranslator.other_kaka.KakaAppUtils
import com.albetec.voicetranslator.stpnfncmakads_kaka.inspinterfaces_kaka.kakaadmobCloseEvent
import com.albetec.voicetranslator.stpnfncmakads_kaka.inspmain_kaka.kakaAdsGlobalClassEveryTime
import com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka.beGone
import com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka.beVisible
import com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka.isVisible
import com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka.KakaCommon
import com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka.KakaMyPreferenceManager
import com.albetec.voicetranslator.utils_kaka.setSafeOnClickListenerakgoa
import com.albetec.voicetranslator.utils_kaka.GoaBitmapUtils

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_text__recognition_camera_kaka.*

@AndroidEntryPoint(androidx.activity.ComponentActivity::class)
class Kakatext_Recognition_camera : Hilt_Kakatext_Recognition_camera() {

    // Supplies the banner ad unit id read in onResume; Hilt injects it during super.onCreate,
    // before onResume runs.
    @Inject
    lateinit var prefenrencMyPreferenceManagergoa: KakaMyPreferenceManager
    private var processgoa: Button? = null
    private var imageViewgoa: ImageView? = null
    // Set only by a successful crop and read with !! by the process click, so that click relies on
    // a prior successful crop.
    private var bitmapgoa: Bitmap? = null
    var sharedpreferencesgoa: SharedPreferences? = null


    // Matched in onRequestPermissionsResult so that only this screen's camera request triggers the
    // crop launch.
    private val REQUEST_CODE_PERMISSIONSgoa = 10
    private val REQUIRED_PERMISSIONSgoa = arrayOf(Manifest.permission.CAMERA)
    private var mCropImageUrigoa: Uri? = null


    //crop image function
    private val cropImagegoa = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // On success, the cropped image's content URI is decoded into a bitmap.
            val uriContent = result.uriContent
            bitmapgoa = GoaBitmapUtils.getBitmapFromContentUrigoa(contentResolver, uriContent)

            // If decoding yields null, the screen stays in the picker state.
            if (null != bitmapgoa) {
                imageViewgoa!!.setImageBitmap(bitmapgoa)

                // Switches to the image state: shows the preview and bottom buttons and hides the
                // picker.
                llBottomButtonkaka.beVisible()
                rlImagekaka.beVisible()
                llCameraGalleryMainkaka.beGone()

                try {
                    // Inside the null check this always enables the button.
                    processgoa?.let {
                        it.setEnabled(bitmapgoa != null)
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            // an error occurred
            llBottomButtonkaka.beGone()
            // A failed or cancelled crop returns to the picker state.
            rlImagekaka.beGone()
            llCameraGalleryMainkaka.beVisible()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_text__recognition_camera_kaka)
        KakaAppUtils.backGroundColorkaka(this)


        sharedpreferencesgoa = getSharedPreferences("appinfo", MODE_PRIVATE)
        processgoa = findViewById<Button>(R.id.processkaka)
        imageViewgoa = findViewById<ImageView>(R.id.imageViewkaka)

        //cancel button ui manage
        findViewById<Button>(R.id.btnCancelkaka).setOnClickListener {
            // With an image shown, Cancel drops it and returns to the picker; otherwise it opens
            // the main screen and closes this one.
            if (rlImagekaka.isVisible()) {
                llBottomButtonkaka.beGone()
                rlImagekaka.beGone()
                llCameraGalleryMainkaka.beVisible()
                bitmapgoa = null
            } else {
                startActivity(Intent(applicationContext, KakaMainActivity::class.java))
                finish()
            }
        }

        //select from gallery
        findViewById<LinearLayout>(R.id.rlGallarykaka).setSafeOnClickListenerakgoa {
            onSelectImageClickgoa()
        }

        //back button
        findViewById<ImageView>(R.id.ivBackkaka).setSafeOnClickListenerakgoa {
            finish()
        }

        processgoa!!.setSafeOnClickListenerakgoa {

            // A new recognizer is built on every click and released at the end of the handler in
            // both branches.
            val textRecognizer: TextRecognizer = TextRecognizer.Builder(applicationContext).build()
            // When the recognizer reports it is not operational, only a toast is shown and nothing
            // is sent on.
            if (!textRecognizer.isOperational) {
                Toast.makeText(applicationContext, "Scan not supported in this device", Toast.LENGTH_SHORT).show()
            } else {
                // Detects text blocks in the whole current bitmap.
                val items: SparseArray<TextBlock> = textRecognizer.detect(Frame.Builder().setBitmap(bitmapgoa!!).build())
                val stringBuilder = StringBuilder()

                // Blocks are joined in SparseArray index order with a line break between them, so
                // blocks "Hello" and "World" give "Hello\nWorld".
                for (i in 0 until items.size()) {
                    if (i > 0) stringBuilder.append("\n")
                    stringBuilder.append(items.valueAt(i).value)
                }

                // The joined text goes out under the key "val"; it is empty when no blocks were
                // found.
                val intent = Intent(applicationContext, KakaAllLanTransImg::class.java)
                intent.putExtra("val", stringBuilder.toString())
                startActivity(intent)

                // Resets to the picker state so that coming back to this screen shows the
                // camera/gallery choice again.
                if (rlImagekaka.isVisible()) {
                    llBottomButtonkaka.beGone()
                    rlImagekaka.beGone()
                    llCameraGalleryMainkaka.beVisible()
                    bitmapgoa = null
                }
            }
            textRecognizer.release()
        }
    }


    //for set the crop image
    fun onSelectImageClickgoa() {
        // Check for the camera permission
        if (allPermissionsGrantedgoa()) {
            // Before Android M, permissions are granted at install, so the else branch is only
            // reached on M or later.
            launchCropIntentgoa()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(REQUIRED_PERMISSIONSgoa, REQUEST_CODE_PERMISSIONSgoa)
        }
    }

    //permission on select image
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Checks the permission again instead of reading grantResults, so the result reflects the
        // current grant state.
        if (requestCode == REQUEST_CODE_PERMISSIONSgoa) {
            if (allPermissionsGrantedgoa()) {
                launchCropIntentgoa()
            } else {
                // On denial, opens this app's system settings page so the user can grant camera
                // access by hand.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + "com.albetec.voicetranslator"))
                startActivity(intent)
                Toast.makeText(this, "Allow Permissions First.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // check permission
    private fun allPermissionsGrantedgoa(): Boolean {
        // Returns false at the first permission that is not granted; REQUIRED_PERMISSIONSgoa holds
        // only CAMERA.
        for (permission in REQUIRED_PERMISSIONSgoa) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    override fun onBackPressed() {
        // Back mirrors Cancel's first branch, but otherwise just closes this screen instead of
        // opening the main one.
        if (rlImagekaka.isVisible()) {
            llBottomButtonkaka.beGone()
            rlImagekaka.beGone()
            llCameraGalleryMainkaka.beVisible()
            bitmapgoa = null
        } else {
            finish()
        }
    }


    override fun onResume() {
        super.onResume()

        // The banner is requested on every resume; on failure, its container is hidden so it
        // leaves no blank space.
        kakaAdsGlobalClassEveryTime().showBannerAdkaka(this,
            object : kakaadmobCloseEvent {
                override fun setFailed() {
                    super.setFailed()
                    mainBannerkaka.visibility = View.GONE
                }

                override fun setAdmobCloseEvent() {
                }

                override fun setSuccess() {
                }

            }, prefenrencMyPreferenceManagergoa.getGBannerIDkaka(), adViewkaka
        )

        // Runs after the banner request on every resume.
        KakaCommon.setUpadDialog(this@Kakatext_Recognition_camera)
    }

    //crop image function
    private fun launchCropIntentgoa() {
        cropImagegoa.launch(
            options {
                // Gallery is always offered; camera capture only if the device reports a camera
                // feature.
                setImageSource(includeGallery = true, includeCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA))
            }
        )
    }
}
