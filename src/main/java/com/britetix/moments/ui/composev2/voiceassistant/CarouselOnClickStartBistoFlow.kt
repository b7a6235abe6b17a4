/*
 * Wraps the view model's deeplink activation start as a no-argument callback.
 */
package com.britetix.moments.ui.composev2.voiceassistant

private class CarouselOnClickStartBistoFlow(
    private val viewModel: VoiceAssistantViewModel
) : () -> Unit by viewModel::startBistoDeeplinkActivationFlow
