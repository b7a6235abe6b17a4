/*
 * Places an element just below titleTextField by linking its top to that field's bottom, and
 * aligns the start edges of the two.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TitleConstraints(
    private val titleTextField: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(titleTextField.bottom)
        scope.start.linkTo(titleTextField.start)
    }
}
