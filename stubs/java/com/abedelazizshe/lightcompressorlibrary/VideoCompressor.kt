// Stand-in for the LightCompressor library, written for this build.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.SharedStorageConfiguration
import java.io.File

enum class VideoQuality {
    MEDIUM,
}

/** Progress of each video of a start() call, by its index in the uri list; called on the main thread. */
interface CompressionListener {
    fun onStart(index: Int)
    fun onSuccess(index: Int, size: Long, path: String?)
    fun onFailure(index: Int, failureMessage: String)
    fun onProgress(index: Int, percent: Float)
    fun onCancelled(index: Int)
}

/**
 * Writes each video into the app's own Movies folder (the sub folder the storage configuration
 * names) on a worker thread, reporting progress as the bytes are copied. The stream is copied as
 * it is: re-encoding at a lower quality needs a codec pipeline this stand-in does not carry, so
 * the quality settings are not applied.
 */
object VideoCompressor {

    fun start(
        context: Context,
        uris: List<Uri>,
        isStreamable: Boolean,
        sharedStorageConfiguration: SharedStorageConfiguration,
        configureWith: Configuration,
        listener: CompressionListener,
    ) {
        val appContext = context.applicationContext
        val main = Handler(Looper.getMainLooper())
        Thread {
            val folder = File(
                appContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: appContext.filesDir,
                sharedStorageConfiguration.subFolderName
            )
            folder.mkdirs()
            uris.forEachIndexed { index, uri ->
                main.post { listener.onStart(index) }
                try {
                    val target = File(folder, configureWith.videoNames[index])
                    val total = if (uri.scheme == "file") File(uri.path!!).length() else
                        appContext.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
                            ?.use { if (it.moveToFirst()) it.getLong(0) else -1L } ?: -1L
                    appContext.contentResolver.openInputStream(uri)!!.use { input ->
                        target.outputStream().use { output ->
                            val buffer = ByteArray(64 * 1024)
                            var copied = 0L
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                copied += read
                                if (total > 0) {
                                    val percent = copied * 100f / total
                                    main.post { listener.onProgress(index, percent) }
                                }
                            }
                        }
                    }
                    main.post { listener.onSuccess(index, target.length(), target.absolutePath) }
                } catch (e: Exception) {
                    main.post { listener.onFailure(index, e.message ?: e.toString()) }
                }
            }
        }.start()
    }
}
