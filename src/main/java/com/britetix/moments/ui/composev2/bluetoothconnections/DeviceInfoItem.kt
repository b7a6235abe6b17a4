/*
 * Describes one paired device row, whose horizontal offset is an Animatable that starts at 0f.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * copy() shares the same Animatable, so both copies animate together.
 */
data class DeviceInfoItem(
    var index: Int = 0,
    var name: String = "",
    var connected: Boolean = false,
    var itemOffsetX: Animatable<Float, AnimationVector1D> = Animatable(0f),
)
