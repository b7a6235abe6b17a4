package com.britetix.sdk.audiomagicbox;

/**
 * Per-product calibration handed to mysoundInit with the two audiograms. The tree gives no
 * measured values, so both products start flat (no correction on any band).
 */
interface AudioMagicBoxConstants {
	float[] calibEmma = new float[8];
	float[] calibTitan = new float[8];
}
