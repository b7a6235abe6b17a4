/*
 * Bridges device traffic and the native voice-assistant layer. Message 606, the device events
 * VOICE_ASSISTANT_RELEASED and AUDIO_READY, and release notifications are each forwarded to
 * VANativeWrapper inside tasks run through the device's execute. Native state changes come back
 * through onEvent, which fans them out to the registered listeners on the reply dispatcher.
 * attach, which the constructor calls, registers every hook, and reset, which runs on disconnect,
 * removes them again.
 */
package com.britetix.sdk.impl;

import android.os.Bundle;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.Listener;
import com.britetix.sdk.api.mmi.DeviceEvent;
import com.britetix.sdk.api.va.IVoiceAssistantControl;
import com.britetix.sdk.api.va.IVoiceAssistantControlSession;
import com.britetix.sdk.api.va.IVoiceAssistantStateListener;
import com.britetix.sdk.api.va.VoiceAssistantEvent;
import com.britetix.sdk.extension.IDeviceStateListener;
import com.britetix.sdk.extension.IBritetixDeviceExtensible;
import com.britetix.sdk.extension.IMessageListener;
import com.britetix.sdk.extension.IMessageWrapper;
import com.britetix.sdk.impl.util.Logg;
import com.britetix.sdk.impl.va.jni.VANativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VoiceAssistantControl implements IVoiceAssistantControl, IVoiceAssistantStateListener {

	private static final String TAG = "VoiceAssistantCtrl";

	protected final VANativeWrapper mNative;

	protected final IBritetixDeviceExtensible mBritetixDevice;

	/**
	 * Listeners added by addListener or reserve. Because this is a HashSet, adding the same
	 * listener twice keeps a single entry and notification order is unspecified. reset empties it.
	 */
	private Set<IVoiceAssistantStateListener> listeners = new HashSet<IVoiceAssistantStateListener>();

	protected IMessageListener mMessageListener = e -> {
		Logg.i(TAG, "MessageListener: " + e);
		// 606 is the message id of voice assistant events
		if (e.getWhat() == 606) {
			onVoiceAssistantEvent(e);
		}
	};

	protected Listener<DeviceEvent> mDeviceEventListener = new Listener<DeviceEvent>() {
		@Override
		public void onProvided(DeviceEvent p) {
			Logg.i(TAG, "DeviceEvent: " + p);

			// Only these two events are acted on; any other event is logged above and then
			// ignored.
			switch (p.event()) {
			case VOICE_ASSISTANT_RELEASED:
				onVoiceAssistantReleased();
				break;
			case AUDIO_READY:
				onVoiceAssistantAudioReadyEvent(p.parameters());
				break;
			}
		}

		@Override
		public void onError(BritetixError error, Bundle parameters) {
			Logg.e(TAG, "Error: " + error);
		}
	};

	/**
	 * Handle device events to identify disconnected devices
	 */
	protected IDeviceStateListener deviceStateListener = state -> {
		Logg.i(TAG, "StateChanged: " + state);
		switch (state) {
		case DISCONNECTED:
			onDeviceDisconnected();
			break;
		default:
			Logg.i(TAG, "IDeviceStateListener: Unhandled state: " + state);
			break;
		}
	};

	private void onVoiceAssistantAudioReadyEvent(List<DeviceEvent.Param> params) {
		// Each parameter gets its own task, so a native failure for one parameter is logged and
		// does not stop the others.
		for (final DeviceEvent.Param param : params) {
			mBritetixDevice.execute(new Runnable() {
				@Override
				public void run() {
					BritetixError error = mNative.onVoiceAssistantAudioReadyEvent(param);
					if (BritetixError.NO_ERROR != error) {
						Logg.e(TAG, "onVoiceAssistantAudioReadyEvent failed with " + error
								+ " for " + param);
					}
				}
			}, false);
		}
	}

	protected void onVoiceAssistantEvent(final IMessageWrapper e) {
		Logg.d(TAG, "onVoiceAssistantEvent");

		NativeVoiceAssistantEventFactory.fromMessage(e);
		mBritetixDevice.execute(new Runnable() {
			@Override
			public void run() {
				// Only the first byte of the bundle's params array is passed to native, together
				// with the message's arg1.
				byte[] eventParams = e.getData().getByteArray(
						"com.cylarex.jabraservice.voice_assistant_event_params");
				BritetixError error = mNative.onVoiceAssistantEvent(e.getArg1(),
						eventParams[0]);
				if (BritetixError.NO_ERROR != error) {
					Logg.e(TAG, "onVoiceAssistantEvent failed with " + error);
				}
			}
		}, false);
	}

	public void onVoiceAssistantReleased() {
		Logg.d(TAG, "onVoiceAssistantReleased");
		mBritetixDevice.execute(new Runnable() {
			@Override
			public void run() {
				mNative.onVoiceAssistantReleased();
			}
		}, false);
	}

	protected void onDeviceDisconnected() {
		Logg.d(TAG, "onDeviceDisconnected");
		// Disconnection tears down every registration and clears all listeners; nothing here
		// attaches again, so attach must be called before the object can be reused.
		reset();
	}

	public VoiceAssistantControl(IBritetixDeviceExtensible deviceCompositionRoot,
			VANativeWrapper nativeWrapper) {
		this.mBritetixDevice = deviceCompositionRoot;
		this.mNative = nativeWrapper;
		// Both fields are assigned before attach because attach uses both of them.
		attach();
	}

	/**
	 * Initialize native service and add itself as {@link IVoiceAssistantStateListener}
	 */
	public void attach() {
		Logg.d(TAG, "Attaching to BritetixDevice: " + mBritetixDevice);
		mBritetixDevice.addDeviceStateListener(deviceStateListener);
		mBritetixDevice.addMessageListener(mMessageListener);
		mBritetixDevice.subscribeDeviceEvents(mDeviceEventListener);
		mNative.init();
		mNative.addVoiceAssistantEventListener(this);
	}

	@Override
	public void addListener(IVoiceAssistantStateListener listener) {
		Logg.d(TAG,  "addListener(" + listeners.size() + "): " + listener);
		listeners.add(listener);
	}

	@Override
	@Deprecated
	public void isAlexaAMASupported(final Callback<Boolean> callback) {
		mBritetixDevice.execute(new Runnable() {
			@Override
			public void run() {
				// The value from the native call is delivered to the callback through the reply
				// dispatcher rather than on the executing thread.
				mBritetixDevice.getReplyDispatcher().reply(callback,
						mNative.isAlexaAMASupported());
			}
		}, true, callback);
	}

	@Override
	public void removeListener(IVoiceAssistantStateListener listener) {
		Logg.d(TAG,  "removeListener: " + listener);
		listeners.remove(listener);
	}

	public void reset() {
		Logg.d(TAG, "reset");
		// Undoes everything attach registered, also unregisters the device natively and drops all
		// state listeners.
		mNative.removeVoiceAssistantEventListener(this);
		mNative.unregisterDevice();
		mBritetixDevice.removeDeviceStateListener(deviceStateListener);
		mBritetixDevice.removeMessageListener(mMessageListener);
		mBritetixDevice.unsubscribeDeviceEvents(mDeviceEventListener);
		listeners.clear();
	}

	@Override
	public void onEvent(final VoiceAssistantEvent event) {
		Logg.d(TAG, "onEvent: " + event);
		Logg.d(TAG, "Notifying " + listeners.size() + " listeners");
		for (final IVoiceAssistantStateListener listener : listeners) {
			// A failure while handing off one listener is logged, and the loop goes on to notify
			// the rest.
			try {
				/**
				 * Use the reply dispatcher to notify callbacks on owner thread/Looper.
				 */
				mBritetixDevice.getReplyDispatcher().reply(new Runnable() {
					@Override
					public void run() {
						listener.onEvent(event);
					}
				});
			} catch (Exception exception) {
				Logg.e(TAG, "Failed to notify mDeviceEventListener " + listener, exception);
			}
		}
	}

	@Override
	public void reserve(final IVoiceAssistantStateListener listener, Callback<IVoiceAssistantControlSession> callback,
			final byte assistant) {
		
		mBritetixDevice.execute(new Runnable() {
			@Override
			public void run() {
				// The listener is registered before the native reserve, so it stays registered
				// even when the reserve fails.
				addListener(listener);
				BritetixError error = mNative.voiceAssistantReserve(assistant);
				VoiceAssistantControlSession session = null;
				// A session is created only on success; on failure the callback receives the error
				// and a null session.
				if (error == BritetixError.NO_ERROR) {
					session = new VoiceAssistantControlSession(mBritetixDevice,
							mNative);
				}
				
				mBritetixDevice.getReplyDispatcher().reply(callback, error, session);
			}
		}, true, callback);
	}
}
