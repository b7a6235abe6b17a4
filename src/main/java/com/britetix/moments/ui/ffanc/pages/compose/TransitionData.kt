/*
 * Wraps four Compose State values so that readers get a plain rotation, alpha, padding and step
 * count. Each getter reads its State on access, so a composition that reads one follows later
 * changes to it.
 */
package com.britetix.moments.ui.ffanc.pages.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.Dp

internal class TransitionData(
    rotation: State<Float>,
    alpha: State<Float>,
    padding: State<Dp>,
    steps: State<Int>,
) {
    private val rotationState by rotation
    private val alphaState by alpha
    private val paddingState by padding
    private val stepsState by steps

    val alpha: Float
        get() = alphaState
    val padding: Dp
        get() = paddingState
    val rotation: Float
        get() = rotationState
    val steps: Int
        get() = stepsState
}
