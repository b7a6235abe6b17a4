/*
 * Drives a voice assistant session on one device. Start, end and release each log, then pass the
 * device's execute method a task that calls the matching native routine and hands its error code
 * to handleResponse. handleResponse turns that code into a Boolean result and sends both to the
 * caller's callback through the device's reply dispatcher. The native wrapper and the device are
 * fixed at construction and shared by all three operations.
 */
package com.britetix.sdk.impl;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.va.IVoiceAssistantControlSession;
import com.britetix.sdk.extension.IBritetixDeviceExtensible;
import com.britetix.sdk.impl.util.Logg;
import com.britetix.sdk.impl.va.jni.VANativeWrapper;

class VoiceAssistantControlSession implements IVoiceAssistantControlSession {
    private static final String TAG = "VoiceAssistantCtrlSes";
    private final VANativeWrapper mNative;
    private final IBritetixDeviceExtensible britetixDevice;

    public VoiceAssistantControlSession(IBritetixDeviceExtensible britetixDevice, VANativeWrapper vaNative) {
        this.mNative = vaNative;
        this.britetixDevice = britetixDevice;
    }

    public void start(final Callback<Boolean> callback) {
        Logg.d("VoiceAssistantCtrlSes", "start");
        this.britetixDevice.execute(() -> this.handleResponse(callback, this.mNative.voiceAssistantStart()), true, callback);
    }

    public void end(final Callback<Boolean> callback) {
        Logg.d("VoiceAssistantCtrlSes", "end");
        this.britetixDevice.execute(() -> this.handleResponse(callback, this.mNative.voiceAssistantEnd()), true, callback);
    }

    public void release(final Callback<Boolean> callback) {
        Logg.d("VoiceAssistantCtrlSes", "release");
        this.britetixDevice.execute(() -> this.handleResponse(callback, this.mNative.voiceAssistantRelease()), true, callback);
    }

    private void handleResponse(Callback<Boolean> callback, BritetixError error) {
        // A NO_ERROR code gives the result true, and any other code gives null, so the callback
        // gets the error with no value.
        Boolean result = BritetixError.NO_ERROR == error ? new Boolean(true) : null;
        this.britetixDevice.getReplyDispatcher().reply(callback, error, result);
    }
}
