/*
 * Combines the connection, moment list, selected moment and detection-state LiveData into one
 * notification-state LiveData for the notification view model to observe.
 */
package com.britetix.moments.services.momentnotification

import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.ui.moments.home.momentspage.smartsound.DetectionStateLiveData
import com.britetix.moments.ui.moments.home.momentspage.smartsound.SelectedMomentLiveData

class MomentsServiceDataProvider(
    connectionStateLiveData: DeviceConnectionStateLiveData,
    momentsLiveData: MomentsLiveData,
    selectedMomentLiveData: SelectedMomentLiveData,
    detectionStateLiveData: DetectionStateLiveData
) {
    /**
     * Built once per provider, so every reader of this property gets the same combined stream.
     */
    val connectionState = NotificationStateLiveData(
        connectionStateLiveData, momentsLiveData, selectedMomentLiveData, detectionStateLiveData
    )
}
