/*
 * Builds the constraints for an element placed between the country-code button and the clear
 * button. It is vertically centred on the country-code button, and fillToConstraints stretches its
 * width to fill the gap between the two buttons.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class CountryCodeAndClearConstraints(
    private val countryCodeBtn: ConstrainedLayoutReference,
    private val clearButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(countryCodeBtn.top)
        scope.bottom.linkTo(countryCodeBtn.bottom)

        scope.start.linkTo(countryCodeBtn.end)
        scope.end.linkTo(clearButton.start)

        scope.width = Dimension.fillToConstraints
    }
}
