// Adapter onto the served cropper (com.vanniktech:android-image-cropper), which has no
// options { } builder: it builds the CropImageContractOptions that CropImageContract takes.
package com.canhub.cropper

import android.net.Uri

class CropImageOptionsBuilder {
    val cropImageOptions = CropImageOptions()

    fun setImageSource(includeGallery: Boolean, includeCamera: Boolean) {
        cropImageOptions.imageSourceIncludeGallery = includeGallery
        cropImageOptions.imageSourceIncludeCamera = includeCamera
    }
}

fun options(uri: Uri? = null, builder: CropImageOptionsBuilder.() -> Unit = {}) =
    CropImageContractOptions(uri, CropImageOptionsBuilder().apply(builder).cropImageOptions)
