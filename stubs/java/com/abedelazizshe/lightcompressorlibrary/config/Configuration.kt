// Stand-in for the LightCompressor library (configuration types), written for this build.
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

/** How each video is compressed; videoNames gives the output name of each source, in order. */
data class Configuration(
    val quality: VideoQuality,
    val videoNames: List<String>,
    val isMinBitrateCheckEnabled: Boolean,
    val keepOriginalResolution: Boolean,
)

/** Where outputs go: a sub folder of the chosen media folder. */
data class SharedStorageConfiguration(
    val saveAt: SaveLocation,
    val subFolderName: String,
)

enum class SaveLocation {
    movies,
}
