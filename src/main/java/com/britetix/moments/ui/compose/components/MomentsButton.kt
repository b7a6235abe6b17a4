/*
 * Draws a filled Material 3 button with a 44 dp minimum height and label text in Grey900.
 */
package com.britetix.moments.ui.compose.components

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.compose.theme.Grey900

@Composable
fun MomentsButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
    text: String
) {
    // onClick defaults to an empty lambda, so the button can be shown without a handler.
    Button(
        onClick = onClick,
        modifier = modifier.sizeIn(minHeight = 44.dp)
    ) {
        Text(
            text = text,
            color = Grey900,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
