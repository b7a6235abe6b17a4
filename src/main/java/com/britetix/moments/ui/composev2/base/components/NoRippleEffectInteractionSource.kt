package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Interaction source that never emits interactions, so no ripple effect is shown
 */
private class NoRippleEffectInteractionSource : MutableInteractionSource {
    /**
     * An empty flow means no press or hover state ever reaches the indication.
     */
    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) {
        // no-op to prevent ripple effects
    }
    /**
     * Returning true reports the emit as accepted while dropping it, so callers never fall back to
     * suspending.
     */
    override fun tryEmit(interaction: Interaction): Boolean = true
}
