/*
 * Enumerates combinations of left and right seal test results, including both undefined.
 */
package com.britetix.moments.ui.debug.debugsettings

enum class DebugSealTestControlFlow {
    LEFT_GOOD_RIGHT_GOOD,
    LEFT_BAD_RIGHT_GOOD,
    LEFT_GOOD_RIGHT_BAD,
    LEFT_BAD_RIGHT_BAD,
    LEFT_UNDEFINED_RIGHT_UNDEFINED
}
