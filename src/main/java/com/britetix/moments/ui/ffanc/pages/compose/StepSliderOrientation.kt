/*
 * Lists the two directions a step slider can be laid out in.
 */
package com.britetix.moments.ui.ffanc.pages.compose

enum class StepSliderOrientation {
    VERTICAL,
    HORIZONTAL,
}
