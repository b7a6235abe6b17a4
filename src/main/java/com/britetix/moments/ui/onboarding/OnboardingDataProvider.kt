/*
 * Bundles the two LiveData sources the onboarding view model observes: connection progress and
 * screen content. Both are fed by the same DeviceProvider, and only the content state receives the
 * Handler.
 */
package com.britetix.moments.ui.onboarding

import android.os.Handler
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.ui.onboarding.livedata.OnboardingConnectionStateLiveData
import com.britetix.moments.ui.onboarding.livedata.OnboardingContentStateLiveData

class OnboardingDataProvider(handler: Handler, deviceProvider: DeviceProvider) {
    val connectionState = OnboardingConnectionStateLiveData(deviceProvider)
    val contentState = OnboardingContentStateLiveData(handler, deviceProvider)
}
