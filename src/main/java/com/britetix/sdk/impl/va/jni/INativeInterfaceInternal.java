package com.britetix.sdk.impl.va.jni;

import com.britetix.sdk.impl.jni.NativeResponse;

/**
 * Internal JNI interface
 *
 */
public interface INativeInterfaceInternal extends INativeInterface{

    /**
     * locks the ownership of voice assistant operations
     *
     * @return PB_STATUS
     */
    int voiceAssistantLock(int libId, byte lock);
    
    /**
     * checks voice assistant (va) lock
     *
     * @return se PB_STATUS in first byte. Second byte has locker se PV_VALUE_... in second byte
     */
    NativeResponse<Byte> voiceAssistantReadLock(int libId);
    
    /**
     * checks voice assistant bisto
     *
     * @return the Bisto va connection status (se PV_VALUE_HFE_,...)
     */
    NativeResponse<Byte> voiceAssistantReadBistoConnected(int libId);
    
    /**
     * checks voice assistant Alexa
     *
     * @return the Alexa va connection status (se PV_VALUE_HFE_,...)
     */
    NativeResponse<Byte> voiceAssistantReadAlexaConnected(int libId);
}
