/*
 * Describes one button-and-gesture binding: its selected action, the actions offered, and its lock
 * state.
 */
package com.britetix.moments.ui.mycontrols.model

data class MyControlsButtonModel(
    val button: MyControlsButton = MyControlsButton.LEFT,
    val gesture: MyControlsGesture = MyControlsGesture.SINGLE_TAP,
    var selectedAction: MyControlsAction,
    var possibleActions: List<MyControlsAction> = emptyList(),
    var lockType: MyControlsLockType = MyControlsLockType.NONE
)
