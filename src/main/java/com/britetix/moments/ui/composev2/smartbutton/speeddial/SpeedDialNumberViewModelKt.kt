/*
 * Declares a file-level constant, reachable from Java through the SpeedDialNumberViewModelKt
 * facade class.
 */
@file:JvmName("SpeedDialNumberViewModelKt")

package com.britetix.moments.ui.composev2.smartbutton.speeddial

const val MAX_LENGTH_OF_NUMBER = 17
