/*
 * Shows an indeterminate circular spinner centred across the full available width, with its size,
 * stroke width and colour set by the caller. The default colour is read from the theme's
 * uiElementPrimary each time the call composes.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@Composable
fun SoundPlusProgressIndicator(
    size: Dp = 44.dp,
    strokeWidth: Dp = 4.dp,
    color: Color = SoundPlusTheme.colors.uiElementPrimary
) {
    // Filling the width is what lets the start and end links below centre the spinner
    // horizontally.
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Only one reference is destructured, since the spinner is the only child to constrain.
        val (progress) = createRefs()

        CircularProgressIndicator(
            modifier = Modifier
                .size(size)
                .constrainAs(progress) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            color = color,
            strokeWidth = strokeWidth
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SoundPlusProgressIndicatorPreview() {
    // Renders with every default: 44 dp across with a 4 dp stroke.
    SoundPlusProgressIndicator()
}
