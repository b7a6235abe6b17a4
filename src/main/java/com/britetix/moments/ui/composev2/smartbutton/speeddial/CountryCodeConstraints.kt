/*
 * Vertically centres an element on the country-code button and pins its end to the parent's end.
 * With no start link, it rests against that edge.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CountryCodeConstraints(
    private val countryCodeBtn: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(countryCodeBtn.top)
        scope.bottom.linkTo(countryCodeBtn.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
