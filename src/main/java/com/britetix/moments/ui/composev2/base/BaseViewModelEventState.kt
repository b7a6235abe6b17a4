/*
 * Screen event flags published by BaseViewModelV2; a false closeScreen means the screen stays
 * open.
 */
package com.britetix.moments.ui.composev2.base

data class BaseViewModelEventState(
    var closeScreen: Boolean = false
)
