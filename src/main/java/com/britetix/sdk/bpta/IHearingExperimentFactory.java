/*
 * Owning wrapper around a native factory that builds IHearingExperiment objects from an AudioSpec
 * and a random seed. release deletes the native factory only while it is owned and then zeroes the
 * handle, so repeated calls do nothing. finalize also calls release.
 */
package com.britetix.sdk.bpta;

public class IHearingExperimentFactory {
	private transient long nativeHandle;
	private transient boolean ownsNativeMemory;

	protected IHearingExperimentFactory(long aMemoryReference, boolean memoryOwnedByJava) {
		ownsNativeMemory = memoryOwnedByJava;
		nativeHandle = aMemoryReference;
	}

	public synchronized void release() {
		if (nativeHandle != 0) {
			if (ownsNativeMemory) {
				ownsNativeMemory = false;
				BPTAJNI.delete_IHearingExperimentFactory(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	/**
	 * audioSpec must not be null, since getNativeHandle() is called on it; returns null when the native build
	 * yields 0.
	 */
	public IHearingExperiment build(AudioSpec audioSpec, int aRandomSeed) {
		long dataHandle = BPTAJNI.IHearingExperimentFactory_build(nativeHandle, this, audioSpec.getNativeHandle(), aRandomSeed);
		// A nonzero result is wrapped as owned, so the experiment's own release deletes its native
		// object.
		return (dataHandle==0) ? null : new IHearingExperiment(dataHandle, true);
	}

	@Override protected void finalize() {
		release();
	}
}
