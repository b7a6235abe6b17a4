/*
 * Owning wrapper for a native audiogram handle whose predictions are read as a float array through
 * BPTAJNI; release frees owned memory once, and finalize calls release.
 */
package com.britetix.sdk.bpta;

public class Audiogram {
	private transient long nativeHandle;
	protected transient boolean ownsNativeMemory;

	/**
	 * There is no public constructor; within this package, IHearingExperiment.getAudiogram creates
	 * the instances.
	 */
	protected Audiogram(long aMemoryReference, boolean memoryOwnedByJava) {
		ownsNativeMemory = memoryOwnedByJava;
		nativeHandle = aMemoryReference;
	}

	public synchronized void release() {
		if (nativeHandle != 0) {
			if (ownsNativeMemory) {
				ownsNativeMemory = false;
				BPTAJNI.delete_Audiogram(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	public float[] getPredictions() {
		return BPTAJNI.Audiogram_predictions_get(nativeHandle, this);
	}

	@Override protected void finalize() {
		release();
	}
}
