package com.britetix.sdk.api.mysound;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.Listener;
import com.britetix.sdk.api.equalizer.IBritetixDeviceMusicEqualizer;
import com.britetix.sdk.impl.jni.PlayToneChannel;

/**
 * Equalizer and tone playback. Results arrive through callbacks, not return values.
 */
public interface IMySound {

	/**
	 * Adds nothing to the music equalizer band it extends.
	 */
	interface MySoundEqualizerBand extends IBritetixDeviceMusicEqualizer.EqualizerBand {
	}

	interface MySoundEQ {
		public MySoundEqualizerBand[] getBands();

		public float getMasterGain();
	}

	/**
	 * Turns the equalizer on or off. The band values are read and written by separate calls.
	 */
	void enableMySoundEqualizer(boolean enabled, Callback<Void> callback);

	/**
	 * Get the current equalizer parameters from device asynchronously
	 */
	void getMySoundEqualizerParams(Callback<MySoundEQ> callback);

	/**
	 * Check if mySound equalizer is enabled on device asynchronously
	 */
	void isMySoundEqualizerEnabled(Callback<Boolean> callback);

	/**
	 * Reset the mySound equalizer to default setting asynchronously
	 */
	void resetMySoundEqualizer(Callback<Void> callback);

	/**
	 * Set the device equalizer using MySoundEQ
	 * @param mySoundEQ, used to set the equalizer
	 */
	void setMySoundEqualizerParams(MySoundEQ mySoundEQ, Callback<Void> callback);

	void cancelPlayTone(Callback<Void> callback);

	/**
	 * The callback comes first here, unlike the other methods.
	 */
	void enablePlayToneMode(Callback<Void> callback, boolean enabled);

	void isPlayToneModeEnabled(Callback<Boolean> callback);

	void isTonePlaying(Callback<Boolean> callback);

	/**
	 * Plays one tone with the given volume, pan, position and output channel.
	 */
	void playTone(float volume, float pan, int position, PlayToneChannel channel, Callback<Void> callback);

	void setPlayToneModeListener(Listener<Boolean> onPlayToneModeChangeListener);

	void setPlayToneStatusListener(Listener<Boolean> onPlayToneStatusListener);

}
