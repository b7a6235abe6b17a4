/*
 * Wraps a native hearing experiment handle. getNextTone hands out Tone objects, and update takes
 * them back together with a boolean response. hasCompleted and getAudiogram read from the same
 * native object. Tone and Audiogram results are marked Java-owned, so each frees its own native
 * memory through release or finalize.
 */
package com.britetix.sdk.bpta;

public class IHearingExperiment {
	private transient long nativeHandle;
	private transient boolean ownsNativeMemory;

	protected IHearingExperiment(long aMemoryReference, boolean memoryOwnedByJava) {
		ownsNativeMemory = memoryOwnedByJava;
		nativeHandle = aMemoryReference;
	}

	public synchronized void release() {
		if (nativeHandle != 0) {
			if (ownsNativeMemory) {
				ownsNativeMemory = false;
				BPTAJNI.delete_IHearingExperiment(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	public Tone getNextTone() {
		long dataHandle = BPTAJNI.IHearingExperiment_getNextTone(nativeHandle, this);
		return new Tone(dataHandle, true);
	}

	public boolean update(Tone aTone, boolean aResponse) {
		// A null tone is passed as handle 0 via Tone.getCPtr.
		return BPTAJNI.IHearingExperiment_update(nativeHandle, this, Tone.getCPtr(aTone),aTone, aResponse);
	}

	public boolean hasCompleted() {
		return BPTAJNI.IHearingExperiment_hasCompleted(nativeHandle, this);
	}

	public Audiogram getAudiogram() {
		long dataHandle = BPTAJNI.IHearingExperiment_getAudiogram(nativeHandle, this);
		return new Audiogram(dataHandle, true);
	}

	@Override protected void finalize() {
		release();
	}
}
