/*
 * Renders the version-change screen with a fixed sample device, version list and do-nothing
 * callbacks.
 */
package com.britetix.moments.ui.debug.firmware

import androidx.compose.runtime.Composable

@Composable
fun content() =
    FWUChangeVersionScreen(
        FWUChangeVersionData(
            "Test device",
            "1.0.0",
            listOf(
                "1.1.0",
                "1.0.0",
                "0.9.0",
            ),
        ),
        { },
        { },
    )
