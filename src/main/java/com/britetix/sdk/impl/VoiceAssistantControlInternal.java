package com.britetix.sdk.impl;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.va.IVoiceAssistantControlInternal;
import com.britetix.sdk.extension.IBritetixDeviceExtensible;
import com.britetix.sdk.impl.va.jni.VANativeWrapperInternal;

/**
 * Adds native lock control and connection queries on top of VoiceAssistantControl. Each call runs
 * a native query as a task through the device and returns the result to the callback through the
 * reply dispatcher.
 */
public class VoiceAssistantControlInternal extends VoiceAssistantControl
		implements IVoiceAssistantControlInternal {
	/**
	 * Hides the base field with the internal wrapper type, giving access to the calls below. It is
	 * assigned only after the base constructor has already run attach through the base field, and
	 * both fields refer to the same object.
	 */
	protected VANativeWrapperInternal mNative;

	public VoiceAssistantControlInternal(IBritetixDeviceExtensible deviceCompositionRoot,
			VANativeWrapperInternal nativeWrapper) {
		super(deviceCompositionRoot, nativeWrapper);
		this.mNative = nativeWrapper;
	}

	@Override
	public void lock(final byte lockedBy, final Callback<Boolean> callback) {
		mBritetixDevice.execute(new Runnable() {
			@Override
			public void run() {
				BritetixError error = mNative.voiceAssistantLock(lockedBy);
				// The callback gets the native error together with true only on NO_ERROR.
				mBritetixDevice.getReplyDispatcher().reply(callback, error,
						BritetixError.NO_ERROR == error);
			}
		}, true, callback);
	}

	@Override
	public void getLock(final Callback<Byte> callback) {
		mBritetixDevice.execute(new Runnable() {
			@Override
			public void run() {
				mBritetixDevice.getReplyDispatcher().reply(callback,
						mNative.getVoiceAssistantLock());
			}
		}, true, callback);
	}

	@Override
	public void getBistoConnected(final Callback<Byte> callback) {
		mBritetixDevice.execute(new Runnable() {
			@Override
			public void run() {
				mBritetixDevice.getReplyDispatcher().reply(callback,
						mNative.getVoiceAssistantBistoConnected());
			}
		}, true, callback);
	}

	@Override
	public void getAlexaConnected(final Callback<Byte> callback) {
		mBritetixDevice.execute(new Runnable() {
			@Override
			public void run() {
				mBritetixDevice.getReplyDispatcher().reply(callback,
						mNative.getVoiceAssistantAlexaConnected());
			}
		}, true, callback);
	}
}
