// Stands for the BPTA hearing-test library's audio-spec wrapper (R8 name kg.a_2): getNativeHandle() hands its native handle to the experiment factory.
package com.britetix.sdk.bpta;

public class AudioSpec {
    private final long handle;

    public AudioSpec(long handle) {
        this.handle = handle;
    }

    public long getNativeHandle() {
        return handle;
    }
}
