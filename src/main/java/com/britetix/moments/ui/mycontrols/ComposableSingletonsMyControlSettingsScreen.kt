/*
 * Composable wrapper that renders MyControlSettingsScreenForTest without passing any arguments.
 */
package com.britetix.moments.ui.mycontrols

import androidx.compose.runtime.Composable

@Composable fun renderTestScreen() {
    MyControlSettingsScreenForTest()
}
