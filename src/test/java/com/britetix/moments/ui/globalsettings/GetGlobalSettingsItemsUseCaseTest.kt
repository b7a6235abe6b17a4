package com.britetix.moments.ui.globalsettings

import android.Manifest
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.jabralib.BritetixSdkHelperProxy
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.bondStandInHeadset
import com.britetix.moments.jabralib.headsetManagerConfiguration
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The headset-settings screen's groups as GlobalSettingsViewModel lists them, for the stand-in headset joined
 * as MomentsApp joins it: always three places (audio, call, configuration), a group the headset has no feature
 * for stays empty, and the stand-in's sleep timer brings the headset configuration group.
 */
@RunWith(RobolectricTestRunner::class)
class GetGlobalSettingsItemsUseCaseTest {
    @Test
    fun theStandInHeadsetGetsTheHeadsetConfigurationGroup() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        bondStandInHeadset()
        HeadsetManager.init(context, headsetManagerConfiguration(context, BritetixSdkHelperProxy(context, Handler(Looper.getMainLooper()))))
        awaitMain(1000) { while (HeadsetManager.connectedDevice?.featureHandler?.autoSleepTimer?.supported != true) delay(10) }

        val items = awaitMain(1000) { GetGlobalSettingsItemsUseCase(HeadsetManager)() }
        assertEquals(3, items.size)
        assertEquals(GlobalSetting.HEADSET_CONFIGURATION, items[2])
    }
}
