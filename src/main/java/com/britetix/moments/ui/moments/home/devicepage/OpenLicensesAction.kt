/*
 * Click action asking the view model's listener to open the licenses screen.
 */
package com.britetix.moments.ui.moments.home.devicepage

class OpenLicensesAction(private val viewModel: DevicePageViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.listener.openLicensesScreen()
    }
}
