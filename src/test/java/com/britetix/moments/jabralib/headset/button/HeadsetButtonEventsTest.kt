package com.britetix.moments.jabralib.headset.button

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.awaitMain
import com.britetix.moments.jabralib.connectStandInHeadset
import com.britetix.moments.jabralib.endHeadsetProcess
import com.britetix.sdk.api.mmi.ButtonEvent
import com.cylarex.jabraservice.BritetixService
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A listener of a headset button (as the moment switch and Alexa set theirs) takes the button's focus at the headset
 * service, and a press the service sends the device (as BoundClientHandler's MMI client gets it) reaches the listener.
 */
@RunWith(RobolectricTestRunner::class)
class HeadsetButtonEventsTest {
    @After
    fun end() = endHeadsetProcess()

    @Test
    fun aPressTheServiceSendsReachesTheButtonsListener() {
        // The headset service answers as the service's MMI registration does; it keeps what the device asked.
        val requests = CopyOnWriteArrayList<Message>()
        val service = Messenger(Handler(Looper.getMainLooper()) { requests.add(Message.obtain(it)); true })
        val intent = Intent().setComponent(ComponentName(MomentsApp.app, BritetixService::class.java))
        shadowOf(MomentsApp.app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.binder)
        val device = connectStandInHeadset()
        var presses = 0
        device.buttonHandler.setAncButtonPressListener { presses++ }

        val focus = awaitMain(1000) { while (requests.none { it.what == 304 }) delay(10); requests.first { it.what == 304 } }
        assertEquals(ButtonEvent.ANC_PRESS.msgId, focus.arg1)
        focus.replyTo.send(Message.obtain(null, 603, ButtonEvent.ANC_PRESS.msgId, 0).apply { data = Bundle() })
        awaitMain(1000) { while (presses == 0) delay(10) }
    }
}
