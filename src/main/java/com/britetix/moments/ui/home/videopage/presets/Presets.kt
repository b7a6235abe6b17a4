/*
 * Identifiers for the presets a preset control item can represent.
 */
package com.britetix.moments.ui.home.videopage.presets

enum class Presets {
    INTELLIGENT_ZOOM, WHITEBOARD, PRESET1, PRESET2
}
