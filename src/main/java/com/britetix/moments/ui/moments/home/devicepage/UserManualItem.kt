/*
 * Configures the user manual row with a fixed label, a loading indicator taken from loadingManual,
 * and a tap action that starts the view model's asynchronous manual download.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

class UserManualItem(
    private val scope: DevicePageItemsScope,
) :
    Function1<DevicePageItemBuilder, Unit> {
    override fun invoke(p1: DevicePageItemBuilder) {
        p1.apply {
            text { setText(scope.viewModel.resourceProvider.getString(R.string.user_manual)) }
            setLoading(scope.viewModel.loadingManual)
            onItemClicked {
                setAction { scope.viewModel.downloadUserManualAsync() }
            }
        }
    }
}
