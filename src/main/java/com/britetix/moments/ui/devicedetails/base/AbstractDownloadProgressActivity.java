/*
 * Base screen that follows a firmware download on the connected headset, showing it on a progress
 * bar and also in a notification owned by FwuProgressNotificationService. onCreate looks up the
 * views and then calls init. onStart registers a progress listener and a state observer on the
 * device, then starts and binds the service, and onStop undoes the registrations and the binding.
 * Progress events and state changes end the screen, either moving on to the license agreement
 * screen through onCompleted or closing it. Subclasses supply the license agreement variant and
 * the class the notification reopens.
 */
package com.britetix.moments.ui.devicedetails.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.britetix.moments.R;
import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.devices.Device;
import com.britetix.moments.jabralib.headset.statemachine.FullState;
import com.britetix.moments.jabralib.headset.statemachine.StateObserver;
import com.britetix.moments.log.Logg;
import com.britetix.moments.ui.ActivityBase;
import com.britetix.moments.ui.devicedetails.fwu.FwuInstructionsRepository;
import com.britetix.moments.ui.devicedetails.fwu.HeadsetFwuInstructions;
import com.britetix.moments.ui.devicedetails.fwu.LicenseAgreementActivity;
import com.britetix.moments.ui.moments.customviews.CenteredTitleToolbar;

public abstract class AbstractDownloadProgressActivity extends ActivityBase {
    /**
     * Floor for the displayed progress so the bar never looks empty; transformPercentage raises
     * small values toward it.
     */
    protected static final int MINIMUM_SHOWN_PERCENTAGE = 4;

    protected CenteredTitleToolbar toolbar;
    protected TextView preText;
    protected TextView highlightedText;
    protected TextView postText;
    protected ImageView deviceImage;
    protected ProgressBar progressBar;
    @Nullable protected Device device = null;

    protected FwuProgressNotificationService fwuProgressNotificationService;
    protected boolean shouldShowNotification;

    /**
     * Only the new state is used; the old state and the event are ignored.
     */
    protected StateObserver<Device.State, Device.Event> stateObserver = (oldState, newState, event) -> handleState(newState);

    /**
     * Variant handed to the license agreement screen when the download completes.
     */
    protected abstract LicenseAgreementActivity.StartedFrom version();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_download_progress);

        progressBar = findViewById(R.id.progressBar);
        // Shows the floor value before any real progress arrives.
        progressBar.setProgress(MINIMUM_SHOWN_PERCENTAGE);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        preText = findViewById(R.id.preText);
        highlightedText = findViewById(R.id.highlightedText);
        postText = findViewById(R.id.postText);
        deviceImage = findViewById(R.id.deviceImage);
        // Runs only after every view has been looked up, because init and its overrides write to
        // them.
        init();
    }

    /**
     * Added in onStart only while an update is running and removed in onStop; raw percentages go
     * through transformPercentage before reaching the bar.
     */
    protected Device.UpdateProgressListener updateProgressListener = new Device.UpdateProgressListener() {
        @Override
        public void onProgress(int i) {
            Logg.INSTANCE.d(AbstractDownloadProgressActivity.this, "Percentage: " + i);
            progressBar.setProgress(transformPercentage(i));
        }

        @Override
        public void onProgress(Event event) {
            Logg.INSTANCE.d(AbstractDownloadProgressActivity.this, "Event: " + event);
            // COMPLETED moves on to the license agreement, ERROR and BATTERY_TOO_LOW show a dialog
            // whose OK button closes the screen, and any other event only hides the notification.
            switch (event) {
                case COMPLETED:
                    onCompleted();
                    break;
                case ERROR:
                case BATTERY_TOO_LOW:
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(AbstractDownloadProgressActivity.this);
                    builder.setMessage(
                            event == Device.UpdateProgressListener.Event.BATTERY_TOO_LOW
                                    ? R.string.not_enough_battery
                                    : R.string.update_failed)
                            .setPositiveButton(
                                    R.string.ok,
                                    (dialog, which) -> {
                                        AbstractDownloadProgressActivity.this.finish();
                                    });
                    builder.create().show();
                    break;
            }
            // Runs after every event, so the notification is taken down whenever the update
            // reports an outcome.
            hideProgressNotification();
        }
    };

    protected void onCompleted() {
        // Finishing right after the launch keeps this screen from staying beneath the license
        // agreement screen.
        launchActivity(LicenseAgreementActivity.Companion.getIntent(this, version()));
        finish();
    }

    /**
     * Reads the connected device itself because the device field is only filled in onStart. Hides
     * the highlighted warning when the device's instructions report no audio disturbances and
     * picks the downloading image; with no connected device the views keep their layout defaults.
     */
    @CallSuper
    protected void init() {
        Device device = HeadsetManager.INSTANCE.getConnectedDevice();
        if (device != null) {
            HeadsetFwuInstructions headsetFwuInstructions = new FwuInstructionsRepository().getFwuInstructionsForDevice(device);
            if (!headsetFwuInstructions.hasAudioDisturbances()) {
                highlightedText.setVisibility(View.GONE);
            }
            deviceImage.setImageResource(headsetFwuInstructions.downloadingDrawable());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Looked up again on every start, so a different headset connected while the screen was
        // stopped is picked up.
        device = HeadsetManager.INSTANCE.getConnectedDevice();
        if (device != null) {
            device.getStateMachine().addObserver(stateObserver, true);
            Device.FwuStatus fwuStatus = device.getFirmwareUpdateStatus();
            // When no update is running, a stored exit reason is replayed through the listener as
            // if it had just arrived, and the service is neither started nor bound. For example,
            // an update that failed while the screen was stopped shows the failure dialog on
            // return.
            if (!fwuStatus.isUpdating()) {
                Device.UpdateProgressListener.Event event = fwuStatus.getExitReason();
                if (event != null) {
                    updateProgressListener.onProgress(event);
                }
                return;
            }
            device.addUpdateProgressListener(updateProgressListener);
            // Brings the bar up to progress made before the listener was added.
            progressBar.setProgress(transformPercentage(fwuStatus.getProgress()));
        }
        // Also reached with no connected device, in which case the service builds no notification
        // content; the intent returned by start is reused for the binding.
        Intent intent = FwuProgressNotificationService.start(this, getActivityImplementationClass());
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Keeps the bound service and shows the notification at once if a state change asked for it
     * before the binding completed.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            FwuProgressNotificationService.FwuProgressNotificationServiceBinder
                    fwuProgressNotificationServiceBinder =
                    (FwuProgressNotificationService.FwuProgressNotificationServiceBinder) iBinder;
            fwuProgressNotificationService = fwuProgressNotificationServiceBinder.getService();
            if (shouldShowNotification) {
                fwuProgressNotificationService.show();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            fwuProgressNotificationService = null;
        }
    };

    protected abstract Class<? extends AbstractDownloadProgressActivity> getActivityImplementationClass();

    /**
     * UPDATE_READY is checked before DISCONNECTED, so a state containing both completes rather
     * than closes; UPLOADING_FWU is checked on its own and can show the notification in either
     * case.
     */
    protected void handleState(FullState<Device.State> newState) {
        if (newState.contains(Device.State.UPLOADING_FWU)) {
            showProgressNotification();
        }

        if (newState.contains(Device.State.UPDATE_READY)) {
            onCompleted();
        } else if (newState.contains(Device.State.DISCONNECTED)) {
            hideProgressNotification();
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (device != null) {
            device.getStateMachine().removeObserver(stateObserver);
            device.removeUpdateProgressListener(updateProgressListener);
        }

        // Unbinds only once the connection has been made, clearing the field first so later show
        // or hide calls skip the service.
        if (fwuProgressNotificationService != null) {
            this.fwuProgressNotificationService = null;
            unbindService(mServiceConnection);
        }
    }

    /**
     * Adds a boost of 4 minus half the input, truncated and never below zero, so small values are
     * raised and values of 8 or more pass unchanged. Examples: 0 gives 4, 2 gives 2 + 3 = 5, 6
     * gives 6 + 1 = 7, 10 gives 10.
     */
    public static int transformPercentage(int percentage) {
        return percentage + (int) Math.max(MINIMUM_SHOWN_PERCENTAGE - (0.5 * percentage), 0.0);
    }

    protected void showProgressNotification() {
        // Recorded first so the connection callback can apply it if the service is not bound yet.
        shouldShowNotification = true;
        if (fwuProgressNotificationService != null) {
            fwuProgressNotificationService.show();
        }
    }

    protected void hideProgressNotification() {
        // Clearing the flag stops a later connection from showing the notification again.
        shouldShowNotification = false;
        if (fwuProgressNotificationService != null) {
            fwuProgressNotificationService.dismiss();
        }
    }
}
