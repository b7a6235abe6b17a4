/*
 * Owning wrapper for a native tone handle that exposes two doubles, getF and getH, through
 * BPTAJNI. getCPtr lets IHearingExperiment.update pass a tone's handle and maps null to 0.
 */
package com.britetix.sdk.bpta;

public class Tone {
	private transient long nativeHandle;
	protected transient boolean ownsNativeMemory;

	protected Tone(long aMemoryReference, boolean memoryOwnedByJava) {
		ownsNativeMemory = memoryOwnedByJava;
		nativeHandle = aMemoryReference;
	}

	protected static long getCPtr(Tone aNativeHandleHolder) {
		return (aNativeHandleHolder == null) ? 0 : aNativeHandleHolder.nativeHandle;
	}

	public synchronized void release() {
		if (nativeHandle != 0) {
			// Ownership is cleared before the delete, so a finalize that follows an explicit
			// release does nothing.
			if (ownsNativeMemory) {
				ownsNativeMemory = false;
				BPTAJNI.delete_Tone(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	public double getF() {
		return BPTAJNI.Tone_f_get(nativeHandle, this);
	}

	public double getH() {
		return BPTAJNI.Tone_h_get(nativeHandle, this);
	}

	@Override protected void finalize() {
		release();
	}
}
