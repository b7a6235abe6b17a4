/*
 * Static wrappers that pass a MySoundData object's native pointer, together with the object
 * itself, to the JNI layer to initialise and apply sound processing.
 */
package com.britetix.sdk.audiomagicbox;

class AudioMagicBox  implements AudioMagicBoxConstants {
	public static int mysoundInit(MySoundData ds, float[] privateDataA, float[] privateDataB, float[] privateDataC) {
		return AudioMagicBoxJNI.mysoundInit(MySoundData.getCPtr(ds), ds, privateDataA, privateDataB, privateDataC);
	}
	
	public static void mysoundApply(MySoundData ds) {
		AudioMagicBoxJNI.mysoundApply(MySoundData.getCPtr(ds), ds);
	}
}
