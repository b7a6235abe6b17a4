/*
 * Describes one feedback message: its title, an icon that defaults to -1, and a duration preset.
 */
package com.britetix.moments.ui.customviews

data class FeedbackComponentData(
    val title: String,
    val icon: Int = -1,
    val duration: FeedbackComponentDuration
)
