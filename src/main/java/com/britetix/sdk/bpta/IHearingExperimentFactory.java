package com.britetix.sdk.bpta;

import kg.a_2;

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
	 * audioSpec must not be null, since e() is called on it; returns null when the native build
	 * yields 0.
	 */
	public IHearingExperiment build(a_2 audioSpec, int aRandomSeed) {
		long dataHandle = BPTAJNI.IHearingExperimentFactory_build(nativeHandle, this, audioSpec.e(), aRandomSeed);
		return (dataHandle==0) ? null : new IHearingExperiment(dataHandle, true);
	}

	@Override protected void finalize() {
		release();
	}
}
