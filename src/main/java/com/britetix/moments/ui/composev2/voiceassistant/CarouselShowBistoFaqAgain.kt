/*
 * Delegates invocation to the view model's FAQ instructions page opener.
 */
package com.britetix.moments.ui.composev2.voiceassistant

private class CarouselShowBistoFaqAgain(
    private val viewModel: VoiceAssistantViewModel
) : () -> Unit by viewModel::showBistoFaqInstructionsPage
