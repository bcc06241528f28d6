// Stand-in for GlideToVectorYou, which is not served: it loads the image at the uri into the
// ImageView through the platform, with no network.
package com.github.twocoffeesoneteam.glidetovectoryou

import android.app.Activity
import android.net.Uri
import android.widget.ImageView

object GlideToVectorYou {
    @JvmStatic
    fun justLoadImage(activity: Activity?, uri: Uri, imageView: ImageView) {
        // Ignores the activity; the library loads through Glide.
        imageView.setImageURI(uri)
    }
}
