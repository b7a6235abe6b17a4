/*
 * Places an element directly above the country-code button by linking its bottom to the button's
 * top. Linking both sides to the parent with wrapContent centres it horizontally at its own
 * content width.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class CountryCodeLeadingConstraints(
    private val countryCodeBtn: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(countryCodeBtn.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.wrapContent
    }
}
