/*
 * Lists the places a spatial-sound toggle can come from, each with its analytics string.
 */
package com.britetix.moments.analytics.insights.spatialsound

enum class SpatialSoundOrigin(val key: String) {
    HOME_WIDGET("home_widget"),
    NOTIFICATION("notification"),
    FEATURE_PAGE("feature_page")
}
