// Stand-in for the Mobile Vision text block (see TextRecognizer.kt): one paragraph of text.
package com.google.android.gms.vision.text

/**
 * Text only, with no bounding box or lines.
 */
class TextBlock(val value: String)
