// Stand-in for the Mobile Vision frame (Google Play services, which need a device): it only
// carries the bitmap to the text recognizer stand-in.
package com.google.android.gms.vision

import android.graphics.Bitmap

/**
 * Keeps only the bitmap: no size or rotation metadata.
 */
class Frame private constructor(val bitmap: Bitmap?) {
    class Builder {
        private var bitmap: Bitmap? = null

        fun setBitmap(image: Bitmap) = apply { bitmap = image }

        fun build() = Frame(bitmap)
    }
}
