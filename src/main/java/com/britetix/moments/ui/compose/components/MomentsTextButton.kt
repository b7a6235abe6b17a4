/*
 * Text button in the app's yellow with the theme's button typography, where clicks do nothing
 * unless a handler is passed.
 */
package com.britetix.moments.ui.compose.components

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.compose.theme.Yellow500

@Composable
fun MomentsTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    text: String,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.sizeIn(minHeight = 44.dp),
    ) {
        Text(
            text = text,
            color = Yellow500,
            style = MaterialTheme.typography.button,
        )
    }
}
