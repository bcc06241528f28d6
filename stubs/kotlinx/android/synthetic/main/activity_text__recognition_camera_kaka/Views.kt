// Stand-in for the view accessors that the (discontinued) Kotlin Android Extensions plugin
// generated for the layout activity_text__recognition_camera_kaka.
package kotlinx.android.synthetic.main.activity_text__recognition_camera_kaka

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.albetec.voicetranslator.R

/**
 * Looks the view up on every access, where the plugin's accessors cached it.
 */
val Activity.llBottomButtonkaka: LinearLayout get() = findViewById(R.id.llBottomButtonkaka)
val Activity.rlImagekaka: RelativeLayout get() = findViewById(R.id.rlImagekaka)
val Activity.llCameraGalleryMainkaka: LinearLayout get() = findViewById(R.id.llCameraGalleryMainkaka)
val Activity.mainBannerkaka: RelativeLayout get() = findViewById(R.id.mainBannerkaka)
val Activity.adViewkaka: LinearLayout get() = findViewById(R.id.adViewkaka)
