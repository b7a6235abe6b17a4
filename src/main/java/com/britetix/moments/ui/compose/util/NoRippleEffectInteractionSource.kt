/*
 * A MutableInteractionSource that drops every interaction, so an indication such as a ripple never
 * sees presses.
 */
package com.britetix.moments.ui.compose.util

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleEffectInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()

    /**
     * Returns true so callers treat the interaction as delivered even though it is discarded.
     */
    override fun tryEmit(interaction: Interaction): Boolean {
        return true
    }

    override suspend fun emit(interaction: Interaction) {}
}
