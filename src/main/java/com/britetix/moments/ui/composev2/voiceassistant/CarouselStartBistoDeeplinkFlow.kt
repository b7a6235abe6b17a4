/*
 * Wraps startBistoDeeplinkActivationFlow as a no-argument callback through function delegation.
 */
package com.britetix.moments.ui.composev2.voiceassistant

private class CarouselStartBistoDeeplinkFlow(
    private val viewModel: VoiceAssistantViewModel
) : () -> Unit by viewModel::startBistoDeeplinkActivationFlow
