/*
 * Static native entry points for MySoundData: allocation and deletion by long handle, three field
 * getters, and two calls that take the data object.
 */
package com.britetix.sdk.audiomagicbox;

abstract class AudioMagicBoxJNI {
	public final static native float[] MySoundData_optFreqs_get(long jarg1, MySoundData jarg1_);
	public final static native float[] MySoundData_optGains_get(long jarg1, MySoundData jarg1_);
	public final static native float MySoundData_compensationGain_get(long jarg1, MySoundData jarg1_);
	public final static native long new_MySoundData();
	public final static native void delete_MySoundData(long jarg1);
	public final static native int mysoundInit(long jarg1, MySoundData jarg2, float[] jarg3, float[] jarg4, float[] jarg5);
	public final static native void mysoundApply(long jarg1, MySoundData jarg2);

	static {
		// Loading runs once, when the class initializes; if the library is missing, the error is
		// printed and the whole process exits with status 1 instead of throwing.
		try {
			System.loadLibrary("BritetixAndroidAudioMagicBox");
		} catch (UnsatisfiedLinkError e) {
			System.err.println("Native code library failed to load. \\n" + e);
			System.exit(1);
		}
	}
}
