package com.britetix.moments.ui.globalsettings

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The headset-settings screen's groups as GlobalSettingsViewModel lists them, for the stand-in headset joined
 * as MomentsApp joins it: always three places (audio, call, configuration), a group the headset has no feature
 * for stays empty, and the stand-in's sleep timer brings the headset configuration group.
 */
@RunWith(RobolectricTestRunner::class)
class GetGlobalSettingsItemsUseCaseTest {
    @After
    fun end() = endHeadsetProcess()

    @Test
    fun theStandInHeadsetGetsTheHeadsetConfigurationGroup() {
        connectStandInHeadset()
        awaitMain(1000) { while (HeadsetManager.connectedDevice?.featureHandler?.autoSleepTimer?.supported != true) delay(10) }

        val items = awaitMain(1000) { GetGlobalSettingsItemsUseCase(HeadsetManager)() }
        assertEquals(3, items.size)
        assertEquals(GlobalSetting.HEADSET_CONFIGURATION, items[2])
    }
}
