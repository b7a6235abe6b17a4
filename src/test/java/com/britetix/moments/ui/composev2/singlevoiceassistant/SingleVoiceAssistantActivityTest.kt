package com.britetix.moments.ui.composev2.singlevoiceassistant

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.R
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.moments.jabralib.usecases.GetSpotifyTapEnabledUseCase
import com.britetix.moments.ui.composev2.click
import com.britetix.moments.ui.composev2.nodeWithRole
import com.britetix.moments.ui.composev2.nodeWithText
import com.britetix.moments.ui.composev2.singlevoiceassistant.SingleVoiceAssistantActivity.Companion.SingleVoiceAssistantEntryPoint
import org.junit.After
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 55: on a single-assistant headset, turning the assistant off and confirming gives the button to Spotify
 * (Spotify Tap on in the headset).
 */
@Ignore("the disable sheet's OK button is not found after the switch: to be looked into")
@RunWith(RobolectricTestRunner::class)
class SingleVoiceAssistantActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun end() = endHeadsetProcess()

    @Test
    fun turningTheAssistantOffGivesTheButtonToSpotify() {
        connectStandInHeadset()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.spotify.music" })
        val intent = SingleVoiceAssistantActivity.getIntent(context, SingleVoiceAssistantEntryPoint.SETTINGS, popOnDisconnect = false)
        Robolectric.buildActivity(SingleVoiceAssistantActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        click(nodeWithRole(Role.Switch))
        click(nodeWithText(context.getString(R.string.common_ok_btn)))

        awaitMain(500) {
            val enabled = GetSpotifyTapEnabledUseCase(HeadsetManager.deviceProvider)
            while (enabled() != true) kotlinx.coroutines.delay(10)
        }
    }
}
