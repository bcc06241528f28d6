// Stand-in for the Mobile Vision text recognizer, which needs Google Play services on a device.
// It hands the frame's bitmap to Debian's tesseract and gives one TextBlock per paragraph. It is
// operational only when tesseract runs.
package com.google.android.gms.vision.text

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import com.google.android.gms.vision.Frame
import java.io.File

class TextRecognizer private constructor() {
    val isOperational: Boolean get() = tesseractRuns

    fun detect(frame: Frame): SparseArray<TextBlock> {
        val blocks = SparseArray<TextBlock>()
        val bitmap = frame.bitmap ?: return blocks
        val image = File.createTempFile("frame", ".png")
        try {
            image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Blocks on an external tesseract process, where the real recognizer runs on the
            // device through Play services.
            val process = ProcessBuilder("tesseract", image.path, "stdout").start()
            val text = process.inputStream.bufferedReader().readText()
            process.waitFor()
            // Paragraphs are split at blank lines.
            text.split(Regex("\\n\\s*\\n")).map { it.trim() }.filter { it.isNotEmpty() }
                .forEachIndexed { i, paragraph -> blocks.put(i, TextBlock(paragraph)) }
        } finally {
            image.delete()
        }
        return blocks
    }

    // Each detection runs its own tesseract process, so nothing is held between detections.
    fun release() {}

    class Builder(private val context: Context) {
        /**
         * Ignores the context.
         */
        fun build() = TextRecognizer()
    }

    private companion object {
        // Asked once a process, not for each recognizer that a scan builds.
        val tesseractRuns: Boolean = try {
            ProcessBuilder("tesseract", "--version").redirectErrorStream(true).start().run {
                inputStream.readBytes()
                waitFor() == 0
            }
        } catch (e: java.io.IOException) {
            false
        }
    }
}
