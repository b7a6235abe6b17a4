/*
 * Screen that guides the user through the on-device phase of a firmware or language update, with
 * its text and images taken from the device's update instructions. On its first start it takes the
 * last connected device, loads its instructions and observes its state machine; later starts only
 * register the observer again, and onStop removes it. Each state change is handled on the UI
 * thread. During an update, a state containing AWAITING_DISCONNECT shows the stage 1 instructions
 * when the device has any, and other update states show stage 2. States outside an update leave
 * the screen unchanged.
 */
package com.britetix.moments.ui.devicedetails.fwu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.britetix.moments.R;
import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.devices.Device;
import com.britetix.moments.jabralib.headset.statemachine.FullState;
import com.britetix.moments.jabralib.headset.statemachine.StateObserver;
import com.britetix.moments.log.Logg;
import com.britetix.moments.ui.ActivityBase;
import com.britetix.moments.ui.moments.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.util.DialogHelper;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Shows information about FW update To start this activity, use DeviceUpdateActivity.start(this)
 */
public class DeviceUpdateActivity extends ActivityBase implements StateObserver<Device.State, Device.Event> {
    /**
     * Puts a blank line between description paragraphs.
     */
    private static final String PARAGRAPH_SEPARATOR = "\n\n";

    private CenteredTitleToolbar toolbar;
    private TextView title;
    private TextView description;
    private ImageView image;

    /**
     * Set on the first start and then kept, so later starts reuse the same device.
     */
    @Nullable private Device connectedOrLastKnownDevice = null;
    /**
     * Last handled state; once any state has arrived it is non-null, which observingState uses to
     * tell a first start from a later one.
     */
    @Nullable private FullState<Device.State> currentState;
    /**
     * Filled before the observer is added, because handleDeviceState reads it.
     */
    private HeadsetFwuInstructions fwuInstructions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_update);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        title = findViewById(R.id.title);
        description = findViewById(R.id.description);
        image = findViewById(R.id.instructionImage);
    }

    /**
     * Start the update screen
     *
     * @param context - the context to start the screen from
     */
    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, DeviceUpdateActivity.class));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Once any state has been received, later starts skip reading the device and only register
        // the observer again.
        if (observingState()) {
            if (connectedOrLastKnownDevice != null) {
                connectedOrLastKnownDevice.getStateMachine().addObserver(this, true);
            }
            return;
        }

        // Asks for the last connected device rather than the connected one used by the download
        // screens.
        connectedOrLastKnownDevice = HeadsetManager.INSTANCE.getLastConnectedDevice();
        startObservingDeviceState(connectedOrLastKnownDevice);
    }

    /**
     * With no device there is nothing to show, so a retry message appears and the screen closes.
     */
    private void startObservingDeviceState(Device device) {
        if (device != null) {
            FwuInstructionsRepository repo = new FwuInstructionsRepository();
            fwuInstructions = repo.getFwuInstructionsForDevice(device);
            device.getStateMachine().addObserver(this, true);
        } else {
            Toast.makeText(this, R.string.error_please_try_again, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private boolean observingState() {
        return currentState != null;
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (connectedOrLastKnownDevice != null) {
            // Removed on every stop so no state reaches a stopped screen; onStart adds it back.
            connectedOrLastKnownDevice.getStateMachine().removeObserver(this);
        }
    }

    @Override
    public void showBatteryOptimizationPrompt() {
    }

    @Override
    public void onStateChanged(@NonNull FullState<Device.State> oldState,
            @NonNull FullState<Device.State> newState, Device.Event event) {

        // View updates are posted to the UI thread whichever thread delivers the state.
        runOnUiThread(() -> handleDeviceState(newState));

    }

    /**
     * Updates the screen for the given device state
     */
    protected void handleDeviceState(@NonNull FullState<Device.State> newDeviceState) {
        Logg.INSTANCE.d(this, "handleDeviceState: " + newDeviceState.toString());
        // Stored before any check, so even a state that changes nothing marks the screen as
        // observing.
        currentState = newDeviceState;

        // Only firmware or language update states change the screen; any other state is recorded
        // and otherwise ignored.
        if (currentState.contains(Device.State.DOING_FWU) || currentState.contains(Device.State.DOING_LANGUAGE_UPDATE)) {
            // If we are in updating state, we continue the update as we might have lost the error
            if (currentState.contains(Device.State.UPDATE_FAILED) && connectedOrLastKnownDevice != null) {
                connectedOrLastKnownDevice.getStateMachine().event(Device.Event.RETRY);
            }

            if (currentState.contains(Device.State.DOING_LANGUAGE_UPDATE)) {
                setTitle(R.string.language_change);
            } else {
                setTitle(R.string.device_update_screen_title);
            }

            // Stage 1 needs the device to be awaiting a disconnect and instructions that define
            // stage 1; for a device whose instructions have no stage 1, the stage 2 text is shown
            // even while awaiting a disconnect.
            if (currentState.contains(Device.State.AWAITING_DISCONNECT) && fwuInstructions.stage1() != null) {
                setupStage1(currentState);
            } else {
                setupStage2(currentState);
            }
        }
    }

    @Override
    public void showUpdateSuccessfulDialog(int message) {
        if (isFinishing()) {
            // Nothing is shown once the screen is finishing.
            return;
        }

        // The title is empty; the first and last callbacks close the screen and the middle one
        // does nothing.
        DialogHelper.INSTANCE.showMessageDialog(this,
                "",
                getString(message),
                DialogHelper.ButtonSetup.OK.INSTANCE,
                () -> {
                    finish();
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE,
                () -> {
                    finish();
                    return Unit.INSTANCE;
                });
    }

    /**
     * Needs stage1() to be non-null, which handleDeviceState checks before calling. Joins three
     * paragraphs; for a language update the toolbar title and all three descriptions switch to the
     * language texts while the header stays the same.
     */
    protected void setupStage1(@NonNull FullState<Device.State> currentState) {
        String tempTitle = getString(fwuInstructions.stage1().header());
        String tempDescription1 = getString(fwuInstructions.stage1().deviceUpdateDescription1());
        String tempDescription2 = getString(fwuInstructions.stage1().deviceUpdateDescription2());
        String tempDescription3 = getString(fwuInstructions.stage1().deviceUpdateDescription3());

        if (currentState.contains(Device.State.DOING_LANGUAGE_UPDATE)) {
            toolbar.setTitle(R.string.language_change);
            tempDescription1 = getString(fwuInstructions.stage1().languageUpdateDescription1());
            tempDescription2 = getString(fwuInstructions.stage1().languageUpdateDescription2());
            tempDescription3 = getString(fwuInstructions.stage1().languageUpdateDescription3());
        }
        String tempDescription = tempDescription1 + PARAGRAPH_SEPARATOR + tempDescription2 + PARAGRAPH_SEPARATOR + tempDescription3;

        title.setText(tempTitle);
        description.setText(tempDescription);
        image.setImageResource(fwuInstructions.stage1().Drawable());
    }

    /**
     * setup layout of second stage
     */
    protected void setupStage2(@NonNull FullState<Device.State> currentState) {
        // Joins two paragraphs, the second formatted with the device's display name. This relies
        // on connectedOrLastKnownDevice being set, which holds because states only come from that
        // device's observer. A language update swaps the header and both paragraphs.
        String tempTitle = getString(fwuInstructions.stage2fwuHeader());
        String tempDescription1 = getString(fwuInstructions.stage2deviceUpdatePretext());
        String tempDescription2 = getString(fwuInstructions.stage2deviceUpdatePostText(),
                connectedOrLastKnownDevice.headsetData().getDisplayName());

        if (currentState.contains(Device.State.DOING_LANGUAGE_UPDATE)) {
            tempTitle = getString(fwuInstructions.stage2languageHeader());
            tempDescription1 = getString(fwuInstructions.stage2languageUpdatePretext());
            tempDescription2 = getString(fwuInstructions.stage2languageUpdatePostText(),
                    connectedOrLastKnownDevice.headsetData().getDisplayName());
        }
        String tempDescription = tempDescription1 + PARAGRAPH_SEPARATOR + tempDescription2;

        Drawable drawable = AppCompatResources.getDrawable(this, fwuInstructions.stage2drawable());
        image.setImageDrawable(drawable);
        // Animated instruction images are started here; a still image is shown as it is.
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;
            animation.start();
        }

        title.setText(tempTitle);
        description.setText(tempDescription);
        image.setImageDrawable(drawable);
    }

    @NotNull
    public static Intent getIntent(@NotNull Context context) {
        // Builds the same intent that start launches, for callers that start the screen
        // themselves.
        return new Intent(context, DeviceUpdateActivity.class);
    }

}
