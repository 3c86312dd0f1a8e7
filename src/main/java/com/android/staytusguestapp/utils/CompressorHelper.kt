package com.android.staytusguestapp.utils

import android.content.Context
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

object CompressorHelper {

    /**
     * Shrinks the image to fit maxWidth x maxHeight at the given JPEG/PNG quality, off the main
     * thread. The callback runs on the main thread with the compressed copy (written to the app's
     * cache), or with null when the file could not be read or compressed.
     */
    @JvmStatic
    fun compressImageFile(
        context: Context,
        imageFile: File,
        maxWidth: Int,
        maxHeight: Int,
        quality: Int,
        callback: (File?) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val compressedFile = withContext(Dispatchers.IO) {
                try {
                    Compressor.compress(context, imageFile) {
                        resolution(maxWidth, maxHeight)
                        quality(quality)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            callback(compressedFile)
        }
    }
}
