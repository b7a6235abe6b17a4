/*
 * Kinds of bottom sheet the single voice assistant UI shows.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

enum class BottomSheetType {
    ENABLE_VOICE_ASSISTANT,
    DISABLE_VOICE_ASSISTANT,
    INSTALL_SPOTIFY
}
