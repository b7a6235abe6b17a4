/*
 * Plain holder pairing a preset identifier with optional display name and icon.
 */
package com.britetix.moments.ui.home.videopage.presets

import android.graphics.drawable.Drawable

class PresetsControlItem(
    val id: Presets,
    val name: String?,
    val icon: Drawable?
)
