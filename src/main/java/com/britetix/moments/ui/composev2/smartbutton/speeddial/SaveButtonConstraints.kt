/*
 * Places an element directly above the save button by linking its bottom to the button's top, and
 * aligns its start with the parent's start.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SaveButtonConstraints(
    private val saveButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(saveButton.top)
        scope.start.linkTo(scope.parent.start)
    }
}
