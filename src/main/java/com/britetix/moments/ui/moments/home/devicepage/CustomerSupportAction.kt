/*
 * Callback that has the view model's listener open customer support.
 */
package com.britetix.moments.ui.moments.home.devicepage

class CustomerSupportAction(val viewModel: DevicePageViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.listener.openCustomerSupportScreen()
    }
}
