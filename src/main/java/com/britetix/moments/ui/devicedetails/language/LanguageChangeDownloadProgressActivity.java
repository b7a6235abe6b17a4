/*
 * Configures the shared download-progress screen for a language change. The base class's init
 * builds the screen, and this subclass then retitles the toolbar and fills the pretext,
 * highlighted text and post text from the connected headset's firmware-update instructions. With
 * no headset connected, the highlighted text is formatted with an empty name and stays visible,
 * and the post text is not set here. The class identifies itself to the base class through
 * version() and getActivityImplementationClass().
 */
package com.britetix.moments.ui.devicedetails.language;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.britetix.moments.R;
import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.devices.Device;
import com.britetix.moments.ui.devicedetails.base.AbstractDownloadProgressActivity;
import com.britetix.moments.ui.devicedetails.fwu.FwuInstructionsRepository;
import com.britetix.moments.ui.devicedetails.fwu.LicenseAgreementActivity;

import org.jetbrains.annotations.NotNull;

public class LanguageChangeDownloadProgressActivity extends AbstractDownloadProgressActivity {
    private FwuInstructionsRepository fwuInstructionsRepo = new FwuInstructionsRepository();

    public static void start(Context context) {
        context.startActivity(new Intent(context, LanguageChangeDownloadProgressActivity.class));
    }

    @Override
    protected LicenseAgreementActivity.StartedFrom version() {
        return LicenseAgreementActivity.StartedFrom.LANGUAGE_UPDATE;
    }

    @Override
    protected void init() {
        // Runs before the text setup below, so these values are applied after whatever the base
        // class sets up.
        super.init();
        toolbar.setTitle(R.string.language_change);

        Device connectedDevice = HeadsetManager.INSTANCE.getConnectedDevice();

        String deviceName = connectedDevice != null ? connectedDevice.headsetData().getDisplayName() : "";
        preText.setText(R.string.language_downloading_progress_pretext);

        if (connectedDevice != null) {
            // The highlighted line is hidden unless the device's instructions report audio
            // disturbances; its text is still set below either way.
            if (!fwuInstructionsRepo.getFwuInstructionsForDevice(connectedDevice).hasAudioDisturbances()) {
                highlightedText.setVisibility(View.GONE);
            }
        }

        highlightedText.setText(getString(R.string.language_change_requires_download_second, deviceName));

        // The post text needs the device both to choose the instruction string resource and to
        // fill its display name.
        if (connectedDevice != null) {
            final String postTextString = getString(
                    fwuInstructionsRepo.getFwuInstructionsForDevice(connectedDevice).languageUpdateInstructionText(),
                    connectedDevice.headsetData().getDisplayName());
            postText.setText(postTextString);
        }
    }

    @Override
    protected Class<? extends AbstractDownloadProgressActivity> getActivityImplementationClass() {
        return LanguageChangeDownloadProgressActivity.class;
    }

    @NotNull
    public static Intent getIntent(@NotNull Context context) {
        return new Intent(context, LanguageChangeDownloadProgressActivity.class);
    }

    /**
     * Deliberately empty, so this screen never shows the battery-optimization prompt.
     */
    @Override
    public void showBatteryOptimizationPrompt() {
    }
}
