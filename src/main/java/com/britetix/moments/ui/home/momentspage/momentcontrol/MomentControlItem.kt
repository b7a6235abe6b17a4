/*
 * Describes one moment control entry: a string id, an optional name and an optional icon.
 */
package com.britetix.moments.ui.home.momentspage.momentcontrol

import android.graphics.drawable.Drawable

class MomentControlItem(
    val id: String,
    val name: String?,
    val icon: Drawable?,
)
