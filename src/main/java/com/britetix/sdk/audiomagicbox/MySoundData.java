/*
 * Java wrapper around one native MySoundData block, addressed by nativeHandle. The public
 * constructor allocates the block and marks it owned. release frees owned memory once and zeroes
 * the handle, and finalize calls release. The getters read their values through AudioMagicBoxJNI
 * using the current handle.
 */
package com.britetix.sdk.audiomagicbox;

class MySoundData {
	private transient long nativeHandle;
	protected transient boolean ownsNativeMemory;

	protected MySoundData(long aMemoryReference, boolean memoryOwnedByJava) {
		ownsNativeMemory = memoryOwnedByJava;
		nativeHandle = aMemoryReference;
	}

	protected static long getCPtr(MySoundData aNativeHandleHolder) {
		return (aNativeHandleHolder == null) ? 0 : aNativeHandleHolder.nativeHandle;
	}

	public synchronized void release() {
		if (nativeHandle != 0) {
			if (ownsNativeMemory) {
				// Ownership is cleared before the delete, so a second release, or a finalize after
				// release, never deletes the block twice.
				ownsNativeMemory = false;
				AudioMagicBoxJNI.delete_MySoundData(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	public float[] getOptFreqs() {
		return AudioMagicBoxJNI.MySoundData_optFreqs_get(nativeHandle, this);
	}

	public float[] getOptGains() {
		return AudioMagicBoxJNI.MySoundData_optGains_get(nativeHandle, this);
	}

	public float getCompensationGain() {
		return AudioMagicBoxJNI.MySoundData_compensationGain_get(nativeHandle, this);
	}

	@Override protected void finalize() {
		release();
	}

	public MySoundData() {
		this(AudioMagicBoxJNI.new_MySoundData(), true);
	}
}
