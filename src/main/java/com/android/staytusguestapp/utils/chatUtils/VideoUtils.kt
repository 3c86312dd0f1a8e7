/*
 * Wraps the LightCompressor library to compress a batch of videos at medium quality and pass its
 * per-video callbacks on to the caller's CompressionListener. The compressed files go to shared
 * Movies storage under a fixed subfolder. The index in each callback is the video's position in
 * uriList.
 */
package com.android.staytusguestapp.utils.chatUtils

import android.content.Context
import android.net.Uri
import android.util.Log
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.SaveLocation
import com.abedelazizshe.lightcompressorlibrary.config.SharedStorageConfiguration

class VideoUtils {

    companion object {

        /**
         * Returns once compression has been started, and results arrive later through
         * compressionListener, keyed by the index of each uri.
         */
        fun compressVideo(
            context: Context,
            uriList: List<Uri>,
            filename: String,
            compressionListener: CompressionListener
        ) {

            // Output lands in the shared Movies collection, in the my-demo-videos subfolder, not
            // in app-private storage.
            val saveLocation = SharedStorageConfiguration(
                saveAt = SaveLocation.movies,
                subFolderName = "my-demo-videos"
            )

            // This quality is passed together with keepOriginalResolution set to true, so the
            // source frame size is kept.
            val quality = VideoQuality.MEDIUM
            val isMinBitrateCheckEnabled = true
            // each compressed video is named after the last path segment of its source uri
            val listOfString = uriList.map { uri ->
                uri.pathSegments.last()
            }

            // Each uri needs at least one path segment, because last() on an empty segment list
            // throws NoSuchElementException before compression starts.
            VideoCompressor.start(
                context = context, // => This is required
                uris = uriList, // => Source can be provided as content uris
                isStreamable = false,
                sharedStorageConfiguration = saveLocation, // => the location to save the compressed videos
                configureWith = Configuration(
                    quality = quality,
                    videoNames = listOfString,
                    isMinBitrateCheckEnabled = isMinBitrateCheckEnabled,
                    keepOriginalResolution = true
                ),
                listener = object : CompressionListener {
                    // Each callback hands its index and values straight through, so the caller
                    // sees the library's events unchanged.
                    override fun onProgress(index: Int, percent: Float) {
                        if (compressionListener != null)
                        compressionListener.onProgress(index,percent)
                    }

                    override fun onStart(index: Int) {
                        if (compressionListener != null)
                        compressionListener.onStart(index)
                    }

                    override fun onSuccess(
                        index: Int,
                        size: Long,
                        path: String?
                    ) {
                        // On Compression success
                        if (compressionListener != null)
                        compressionListener.onSuccess(index,size,path)
                    }

                    override fun onFailure(index: Int, failureMessage: String) {
                        if (compressionListener != null)
                        compressionListener.onFailure(index,failureMessage)
                    }

                    override fun onCancelled(index: Int) {
                        // Cancellation is also logged with Log.wtf before it is forwarded.
                        Log.wtf("TAG", "compression has been cancelled")
                        if (compressionListener != null)
                        compressionListener.onCancelled(index)
                    }
                },
            )
        }
    }
}
