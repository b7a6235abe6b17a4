/*
 * States of a product registration request, which the view model maps onto form states.
 */
package com.britetix.moments.ui.productregistration

sealed class RegisterProductState {
    object Idle : RegisterProductState()
    object Success : RegisterProductState()
    class Failed : RegisterProductState()
    object InProgress : RegisterProductState()
}
