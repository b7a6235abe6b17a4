/*
 * Marks a composable for one preview drawn with a background.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
annotation class PreviewAllDevices
