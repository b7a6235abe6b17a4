/*
 * Exposes the view model's FAQ instructions page opener as a no-argument callback.
 */
package com.britetix.moments.ui.composev2.voiceassistant

private class CarouselShowBistoFaq(
    private val viewModel: VoiceAssistantViewModel
) : () -> Unit by viewModel::showBistoFaqInstructionsPage
