/*
 * Screen state holding the device name plus separate media and communication context states.
 */
package com.britetix.moments.ui.spatialsound

data class SpatialSoundUiState(
    val deviceName: String = "",
    val media: SpatialSoundContextUiState = SpatialSoundContextUiState(),
    val communication: SpatialSoundContextUiState = SpatialSoundContextUiState()
) {
    /**
     * Rebuilt on each access: media comes before communication, unsupported contexts are skipped,
     * and the list is empty when neither is supported.
     */
    val supportedContextList: List<SpatialSoundContextUiState>
        get() = mutableListOf<SpatialSoundContextUiState>().apply {
            if (media.isSpatialSoundSupported) {
                add(media)
            }
            if (communication.isSpatialSoundSupported) {
                add(communication)
            }
        }
}
