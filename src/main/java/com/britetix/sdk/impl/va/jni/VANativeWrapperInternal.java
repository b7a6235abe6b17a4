package com.britetix.sdk.impl.va.jni;

import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.impl.jni.NativeWrapper;
import com.britetix.sdk.impl.util.ReadOnlyAtomicInteger;

import java.util.concurrent.Callable;

/**
 * Adds lock ownership and connection-status reads on top of the public wrapper.
 */
public class VANativeWrapperInternal extends VANativeWrapper{

    /**
     * Hides the superclass field with the internal type so the extra native calls need no cast.
     * The constructor sets both fields to the same object.
     */
    protected INativeInterfaceInternal nativeInterface;

    public VANativeWrapperInternal(final INativeInterfaceInternal nativeInterface, final ReadOnlyAtomicInteger libId) {
        super (nativeInterface, libId);
        // Assigned after super(). The superclass constructor only touches the instance map, so
        // this field is not read while it is still null.
        this.nativeInterface = nativeInterface;
    }

    /**
     * locks the ownership of voice assistant operations
     *
     * @return PB_STATUS
     */
    public BritetixError voiceAssistantLock(final byte lock) {
        return ifKnowsDevice(new Callable<BritetixError>() {
            @Override
            public BritetixError call() {
                return NativeWrapper.fromNativeResultCode(nativeInterface.voiceAssistantLock(mLibId.get(), lock));
            }
        });
    }


    /**
     * Checks the lock on the voice assistant
     *
     * @return if unlocked - 0. else locked by VAConsumer se PV_VALUE_VA_CON_... in return byte
     */
    public NativeWrapper.Response<Byte> getVoiceAssistantLock() {
        // Returns null when no device is known or the native call throws.
        return ifKnowsDevice(new Callable<NativeWrapper.Response<Byte>>() {
            @Override
            public NativeWrapper.Response<Byte> call() {
                // The status byte comes first and the locker value second, as described on
                // voiceAssistantReadLock.
                return new NativeWrapper.Response<Byte>(nativeInterface.voiceAssistantReadLock(mLibId.get()));
            }
        });
    }


    /**
     * Checks if bisto is connected
     *
     * @return the Bisto va connection status (se PV_VALUE_HFE_,...)
     */
    public NativeWrapper.Response<Byte> getVoiceAssistantBistoConnected() {
        return ifKnowsDevice(new Callable<NativeWrapper.Response<Byte>>() {
            @Override
            public NativeWrapper.Response<Byte> call() {
                return new NativeWrapper.Response<Byte>(nativeInterface.voiceAssistantReadBistoConnected(mLibId.get()));
            }
        });
    }

    /**
     * Checks if Alexa is connected
     *
     * @return the Alexa va connection status (se PV_VALUE_HFE_,...)
     */
    public NativeWrapper.Response<Byte> getVoiceAssistantAlexaConnected() {
        return ifKnowsDevice(new Callable<NativeWrapper.Response<Byte>>() {
            @Override
            public NativeWrapper.Response<Byte> call() {
                return new NativeWrapper.Response<Byte>(nativeInterface.voiceAssistantReadAlexaConnected(mLibId.get()));
            }
        });
    }
}
