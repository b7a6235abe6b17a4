/*
 * Routes voice assistant commands from Java to a native interface for one device and sends native
 * events back to Java listeners. Each wrapper stores itself in a static map keyed by its library
 * id, so the static onEvent entry point can find the wrapper for an incoming id and pass the event
 * to that wrapper's listener set. Each command goes through ifKnowsDevice, which skips the native
 * call while the id is -1, and turns the native int result into a BritetixError. After
 * unregisterDevice removes the map entry, events for that id are only logged as warnings.
 */
package com.britetix.sdk.impl.va.jni;

import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.mmi.DeviceEvent;
import com.britetix.sdk.api.va.IVoiceAssistantStateListener;
import com.britetix.sdk.api.va.VoiceAssistantEvent;
import com.britetix.sdk.impl.jni.NativeWrapper;
import com.britetix.sdk.impl.util.Logg;
import com.britetix.sdk.impl.util.ReadOnlyAtomicInteger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public class VANativeWrapper {

    private static final String TAG = "VANativeWrapper";


    protected final INativeInterface nativeInterface;
    protected final ReadOnlyAtomicInteger mLibId;
    /**
     * Shared by all instances and keyed by library id. A second wrapper registered under the same
     * id replaces the first, so onEvent reaches only the latest one.
     */
    private static final Map<Integer, VANativeWrapper> sNativeWrapperInstances = new ConcurrentHashMap<Integer, VANativeWrapper>();

    private final Object notifyLock = new Object();
    /**
     * Guarded by notifyLock. Being a set, adding the same listener twice keeps one entry, so it is
     * notified once per event.
     */
    private final Set<IVoiceAssistantStateListener> listeners = new HashSet<IVoiceAssistantStateListener>();

    public VANativeWrapper(final INativeInterface nativeInterface, final ReadOnlyAtomicInteger libId) {
        this.nativeInterface = nativeInterface;
        this.mLibId = libId;

        init();
    }

    public void init() {
        // The id is read when this runs, so calling init again stores the wrapper under the id
        // current at that time. A wrapper built while the id is -1 is stored under -1, which
        // onEvent never looks up.
        sNativeWrapperInstances.put(mLibId.get(), this);
    }

    public boolean knowsDevice() {
        // -1 is the value used for no device, both here and in unregisterDevice and onEvent.
        return mLibId.get() != -1;
    }

    public <T> T ifKnowsDevice(final Callable<T> function) {
        return ifKnowsDevice(function, null);
    }

    /**
     * Returns invalidValue when no device is known or when the call throws. The exception is
     * printed and not rethrown. The one-argument form passes null, so the BritetixError methods
     * return null in those cases.
     */
    public <T> T ifKnowsDevice(final Callable<T> function, final T invalidValue) {
        T result = invalidValue;
        if (knowsDevice()) {
            try {
                // Any exception from the call, including a null pointer inside it, is caught, so
                // callers see only invalidValue.
                result = function.call();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * send a voice assistant reserve request to device
     *
     * @return CommandSuccess
     */
    public BritetixError voiceAssistantReserve(final byte lock) {
        return ifKnowsDevice(new Callable<BritetixError>() {
            @Override
            public BritetixError call() {
                return NativeWrapper.fromNativeResultCode(nativeInterface.voiceAssistantReserve(mLibId.get(), lock));
            }
        });
    }

    /**
     * informs SPI that voice assistant audio is ready from app
     *
     * @return CommandSuccess
     */
    public BritetixError onVoiceAssistantAudioReadyEvent(final DeviceEvent.Param key) {
        return ifKnowsDevice(new Callable<BritetixError>() {
            @Override
            public BritetixError call() {
                // A null key throws inside call. ifKnowsDevice catches it and returns null instead
                // of an error code.
                return NativeWrapper.fromNativeResultCode(nativeInterface.onVoiceAssistantAudioReadyEvent(mLibId.get(), key.getKey()));
            }
        });
    }

    /**
     * voice assistant release - invoked after app is done with voice operation
     *
     * @return CommandSuccess
     */
    public BritetixError onVoiceAssistantReleased() {
        return ifKnowsDevice(new Callable<BritetixError>() {
            @Override
            public BritetixError call() {
                return NativeWrapper.fromNativeResultCode(nativeInterface.onVoiceAssistantReleased(mLibId.get()));
            }

        });
    }

    /**
     * voice assistant start. Start voice operation
     *
     * @return CommandSuccess
     */
    public BritetixError voiceAssistantStart() {
        return ifKnowsDevice(new Callable<BritetixError>() {
            @Override
            public BritetixError call() {
                return NativeWrapper.fromNativeResultCode(nativeInterface.voiceAssistantStart(mLibId.get()));
            }
        });
    }

    /**
     * voice assistant end. End voice operation
     *
     * @return CommandSuccess
     */
    public BritetixError voiceAssistantEnd() {
        return ifKnowsDevice(new Callable<BritetixError>() {
            @Override
            public BritetixError call() {
                return NativeWrapper.fromNativeResultCode(nativeInterface.voiceAssistantEnd(mLibId.get()));
            }
        });
    }

    /**
     * voice assistant release. Releases the microphone
     *
     * @return CommandSuccess
     */
    public BritetixError voiceAssistantRelease() {
        return ifKnowsDevice(new Callable<BritetixError>() {
            @Override
            public BritetixError call() {
                return NativeWrapper.fromNativeResultCode(nativeInterface.voiceAssistantRelease(mLibId.get()));
            }
        });
    }

    /**
     * on voice assistant event. Manage event received from voice assistant
     *
     * @return CommandSuccess
     */

    public BritetixError onVoiceAssistantEvent(final int eventId, final byte key) {
        // Logged before the device check, so events are logged even when no device is known and no
        // native call is made.
        Logg.i(TAG, "onVoiceAssistantEvent event: " + eventId + " - key: " + key);
        return ifKnowsDevice(new Callable<BritetixError>() {
            @Override
            public BritetixError call() {
                return NativeWrapper.fromNativeResultCode(nativeInterface.onVoiceAssistantEvent (mLibId.get(), eventId, key));
            }
        });
    }

    /**
     * remove an SPI library object
     *
     */
    public void unregisterDevice() {
        Logg.v(TAG, "unregisterDevice");
        // Reads the id once, so the check and the remove use the same value even if the id changes
        // between them.
        int libId = mLibId.get();
        if (libId != -1) {
            sNativeWrapperInstances.remove(libId);
        }
    }

    static void onEvent(final int libId, final int eventId) {
        Logg.d(TAG, "onEvent: " + eventId);
        // Unknown ids and -1 end in the warning branch, and no listener is called.
        if (libId != -1 && sNativeWrapperInstances.containsKey(libId)) {
            // The id is converted to a VoiceAssistantEvent before any listener sees it.
            sNativeWrapperInstances.get(libId).notifyListeners(VoiceAssistantEvent.fromId(eventId));
        } else {
            Logg.w(TAG, "onEvent to unknown device: " + libId);
        }
    }

    private void notifyListeners(VoiceAssistantEvent event) {
        Logg.d(TAG, "notifyListeners (" + listeners.size() + "): " + event);
        // Listeners run while this lock is held, so an add or remove from another thread waits
        // until every listener has been notified of this event.
        synchronized (notifyLock) {
            for (IVoiceAssistantStateListener listener : listeners) {
                if (listener != null) {
                    listener.onEvent(event);
                }
            }
        }
    }

    public void addVoiceAssistantEventListener(final IVoiceAssistantStateListener listener) {
        Logg.d(TAG, "addVoiceAssistantEventListener: " + listener);
        // Null is rejected here, so the set holds no null listeners unless they are added by some
        // other path.
        if (listener == null) {
            return;
        }
        synchronized (notifyLock) {
            listeners.add(listener);
        }
    }

    public void removeVoiceAssistantEventListener(final IVoiceAssistantStateListener listener) {
        Logg.d(TAG, "removeVoiceAssistantEventListener: " + listener);
        synchronized (notifyLock) {
            listeners.remove(listener);
        }
    }

    /**
     * check if device is has access to Alexa
     *
     * @return true if supported
     */
    public boolean isAlexaAMASupported() {
        // The result is boxed as Boolean. Boolean.FALSE is the default when no device is known or
        // the call throws, so the unboxed return never fails on null.
        return ifKnowsDevice(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return nativeInterface.isAlexaAMASupported(mLibId.get());
            }
        }, Boolean.FALSE);
    }

}
