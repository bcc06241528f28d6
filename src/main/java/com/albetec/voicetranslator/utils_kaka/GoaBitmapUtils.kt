/*
 * Decodes the image behind a content uri into a bitmap, and closes the stream once decoding is
 * done.
 */
package com.albetec.voicetranslator.utils_kaka

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.IOException

object GoaBitmapUtils {

    // Null when there is no uri, nothing at it, or nothing that decodes as an image.
    fun getBitmapFromContentUrigoa(contentResolver: ContentResolver, uri: Uri?): Bitmap? {
        if (uri == null) return null
        return try {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
    }
}
