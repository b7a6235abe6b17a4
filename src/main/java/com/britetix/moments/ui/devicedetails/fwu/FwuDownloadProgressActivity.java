/*
 * Firmware download screen built on AbstractDownloadProgressActivity: it fills the three text
 * views with firmware texts for the connected device, hands the firmware variant to the license
 * agreement screen on completion, and makes the progress notification reopen this screen.
 */
package com.britetix.moments.ui.devicedetails.fwu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.britetix.moments.R;
import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.devices.Device;
import com.britetix.moments.ui.devicedetails.base.AbstractDownloadProgressActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Shows information about FW update
 * To start this activity, use FwuDownloadProgressActivity.start(this)
 */
public class FwuDownloadProgressActivity extends AbstractDownloadProgressActivity {
    private FwuInstructionsRepository fwuInstructionsRepo = new FwuInstructionsRepository();

    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, FwuDownloadProgressActivity.class));
    }

    @Override
    protected LicenseAgreementActivity.StartedFrom version() {
        return LicenseAgreementActivity.StartedFrom.FIRMWARE_UPDATE;
    }

    @Override
    protected void init() {
        // The base init runs first; it already hides the warning and sets the image, and the hide
        // check below repeats that step.
        super.init();
        Device device = HeadsetManager.INSTANCE.getConnectedDevice();
        // An empty name is used when no device is connected, so the warning text can still be
        // formatted.
        String deviceName = device != null ? device.headsetData().getDisplayName() : "";
        preText.setText(R.string.device_update_download_progress_first);
        if (device != null && !fwuInstructionsRepo.getFwuInstructionsForDevice(device).hasAudioDisturbances()) {
            highlightedText.setVisibility(View.GONE);
        }
        // The warning text is set even when the view has been hidden.
        highlightedText.setText(getString(R.string.device_update_download_warning, deviceName));

        // Only set when a device is connected; otherwise postText keeps its layout text.
        if (device != null) {
            String text = getString(fwuInstructionsRepo.getFwuInstructionsForDevice(device).firmwareUpdateInstructionText(),
                    device.headsetData().getDisplayName());
            postText.setText(text);
        }
    }

    /**
     * Gets the class which should be launched when the notification is clicked.
     */
    @Override
    protected Class<? extends AbstractDownloadProgressActivity> getActivityImplementationClass() {
        // Tapping the progress notification returns to this screen.
        return FwuDownloadProgressActivity.class;
    }

    @NotNull
    public static Intent getIntent(@NotNull Context context) {
        return new Intent(context, FwuDownloadProgressActivity.class);
    }

    @Override
    public void showBatteryOptimizationPrompt() {
    }
}
