/*
 * Configures the quick start guide row with its id and label. Tapping the row starts the view
 * model's asynchronous guide download, and the row's loading indicator follows
 * loadingQuickStartGuide.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R

class QuickStartGuideItem(private val scope: DevicePageItemsScope) :
    Function1<DevicePageItemBuilder, Unit> {
    override fun invoke(p1: DevicePageItemBuilder) {
        p1.apply {
            setId(DevicePageViewModel.DevicePageItem.QUICK_START_GUIDE.id)
            text { setText(scope.viewModel.resourceProvider.getString(R.string.device_qsg)) }
            setLoading(scope.viewModel.loadingQuickStartGuide)
            onItemClicked {
                setAction {
                    // The download is started here but not awaited, so the loading value set above
                    // reflects its progress.
                    scope.viewModel.downloadQuickStartGuideAsync()
                }
            }
        }
    }
}
