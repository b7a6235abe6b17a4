/*
 * Names the two spatial sound providers known to the app model.
 */
package com.britetix.moments.jabralib.headset.spatialsound.model

enum class SpatialSoundProvider {
    GN,
    Dolby
}
