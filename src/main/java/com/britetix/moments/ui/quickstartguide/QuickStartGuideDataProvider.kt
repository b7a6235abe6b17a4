/*
 * Supplies the quick start guide with its configuration and with helpers built from the headset
 * repository and device provider.
 */
package com.britetix.moments.ui.quickstartguide

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.quickstartguide.QsgConfiguration
import com.britetix.moments.quickstartguide.QsgConfigurationRepository

class QuickStartGuideDataProvider(
    private val headsetRepo: HeadsetRepo,
    deviceProvider: DeviceProvider,
    private val qsgConfigurationRepository: QsgConfigurationRepository,
) {

    /**
     * Looked up again on each call from the last connected headset's product id and firmware
     * version, so a different headset yields its own configuration.
     */
    fun getQsgConfiguration(): Result<QsgConfiguration> =
        qsgConfigurationRepository.getQsgForProductId(
            headsetRepo.lastConnectedHeadsetProductId,
            headsetRepo.getFwVersionById(headsetRepo.lastConnectedHeadsetId),
        )

    val learnBottomSheetDataProvider = QsgLearnBottomSheetDataProvider(headsetRepo)

    val deviceConnectionStateLiveData = DeviceConnectionStateLiveData(deviceProvider)
}
