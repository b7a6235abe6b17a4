/*
 * Compose previews of BritetixPrimaryButton with the Get Started and Ok labels in enabled,
 * disabled and unspecified states, each with an empty click handler.
 */
package com.britetix.moments.datacollection

import androidx.compose.runtime.Composable

@Composable
@PreviewDefault
fun previewGetStartedButton() {
    BritetixPrimaryButton(
        "Get Started",
        enabled = true,
    ) { }
}

@Composable
@PreviewDefault
fun previewGetStartedButtonAlt() {
    // Leaves enabled unset, so the button's own default applies.
    BritetixPrimaryButton(
        "Get Started",
    ) { }
}

@Composable
@PreviewDefault
fun previewGetStartedButtonDefault() {
    BritetixPrimaryButton(
        "Get Started",
        enabled = false,
    ) { }
}

@Composable
@PreviewDefault
fun previewOkButton() {
    BritetixPrimaryButton(
        "Ok",
        enabled = false,
    ) { }
}
