/*
 * Static create() returns a new owning IHearingExperimentFactory for a nonzero native handle, or
 * null when native creation returns 0.
 */
package com.britetix.sdk.bpta;

public abstract class HearingExperimentFactory extends IHearingExperimentFactory {
	protected HearingExperimentFactory() {
		super(0, false);
	}

	public static IHearingExperimentFactory create() {
		long heHF = BPTAJNI.HearingExperimentFactory_create();
		return (heHF==0) ? null : new IHearingExperimentFactory(heHF, true);
	}

}
