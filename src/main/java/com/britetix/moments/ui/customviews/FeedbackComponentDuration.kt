/*
 * Three duration presets, each carrying its time as a Long from 4000 to 8000.
 */
package com.britetix.moments.ui.customviews

enum class FeedbackComponentDuration(val durationTime: Long) {
    SHORT(4000L),
    MEDIUM(6000L),
    LONG(8000L)
}
