/*
 * Singleton constraints that pin an element to the parent's bottom and centre it horizontally
 * between the parent's start and end.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.constraintlayout.compose.ConstrainScope

private object SpeedDialInfoConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
