/*
 * Shows the license agreement before a headset update and forwards the user's choice to the
 * connected device's state machine, then closes. getIntent stores a StartedFrom value as an extra,
 * and onCreate reads it back to pick the toolbar title. Back, the home item and Cancel all go
 * through onCancel, which sends DISAGREED_TO_LICENSE and logs a cancellation only for firmware
 * updates. Agree sends AGREED_TO_LICENSE and opens DeviceUpdateActivity. Between onStart and
 * onStop, a headset disconnect closes the screen.
 */
package com.britetix.moments.ui.devicedetails.fwu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.firmware.FirmwareUpdateCanceledInsightEvent
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.ActivityBase

open class LicenseAgreementActivity : ActivityBase() {

    /**
     * Records which flow opened the screen: LANGUAGE_UPDATE changes the title, and FIRMWARE_UPDATE
     * is the only value that lets a cancellation be logged.
     */
    enum class StartedFrom {
        FIRMWARE_UPDATE,
        LANGUAGE_UPDATE
    }

    /**
     * Stays null when the screen is opened through start(), which adds no extra; the default title
     * is then kept and a cancel logs nothing.
     */
    private var startedFrom: StartedFrom? = null

    lateinit var btnCancel: TextView
    lateinit var btnAgree: TextView

    override fun showBatteryOptimizationPrompt() {
    }

    companion object {
        private var STARTED_FROM_KEY = "STARTED_FROM_KEY"

        fun start(context: Context) {
            context.startActivity(Intent(context, LicenseAgreementActivity::class.java))
        }

        fun getIntent(context: Context, startedFrom: StartedFrom): Intent {
            val intent = Intent(context, LicenseAgreementActivity::class.java)
            intent.putExtra(STARTED_FROM_KEY, startedFrom)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_license_agreement)
        // The safe cast gives null instead of throwing when the extra is missing or is not a
        // StartedFrom.
        startedFrom = intent.getSerializableExtra(STARTED_FROM_KEY) as? StartedFrom
        btnAgree = findViewById(R.id.btnAgree)
        btnCancel = findViewById(R.id.btnCancel)
        btnAgree.setOnClickListener { onAgree() }
        btnCancel.setOnClickListener { onCancel() }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        if (startedFrom == StartedFrom.LANGUAGE_UPDATE) {
            toolbar.setTitle(R.string.language_change)
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is kept only while the screen is started, so a disconnect closes the
        // visible screen; onStop removes it with the same callback.
        HeadsetManager.addHeadsetConnectionListener(onDisconnected = this::finish)
    }

    override fun onStop() {
        super.onStop()
        HeadsetManager.removeHeadsetConnectionListener(onDisconnected = this::finish)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back counts as a refusal, so the device state machine still receives DISAGREED_TO_LICENSE.
     */
    override fun onBackPressed() {
        onCancel()
    }

    private fun onCancel() {
        // If no device is connected, nothing is logged or sent, but the screen still closes; a
        // connected device without a state machine makes the !! throw.
        HeadsetManager.connectedDevice?.apply {
            logCanceledFirmwareUpdate(this)
            stateMachine!!.event(Device.Event.DISAGREED_TO_LICENSE)
        }
        finish()
    }

    private fun logCanceledFirmwareUpdate(device: Device) {
        if (startedFrom != null && startedFrom == StartedFrom.FIRMWARE_UPDATE) {
            Analytics
                .logFirmwareUpdateCancelled(
                    FirmwareUpdateCanceledInsightEvent.Origin.LICENSE_AGREEMENT,
                    device.headsetData().displayName
                )
        }
    }

    private fun onAgree() {
        HeadsetManager.connectedDevice?.apply {
            stateMachine!!.event(Device.Event.AGREED_TO_LICENSE)
        }
        // The next screen is launched before finish(), so the license screen does not stay on the
        // back stack.
        launchActivity(DeviceUpdateActivity.getIntent(this))
        finish()
    }
}
