/*
 * Vertically centres an element between the parent's top and the top of subTitleTextField, and
 * aligns its start with the parent's start.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SubTitleConstraints(
    private val subTitleTextField: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(subTitleTextField.top)
        scope.start.linkTo(scope.parent.start)
    }
}
