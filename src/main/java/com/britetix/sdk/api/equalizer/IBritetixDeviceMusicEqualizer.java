package com.britetix.sdk.api.equalizer;

import com.britetix.sdk.api.Callback;

/**
 * Interface with methods associated with Music equalizer (eq).
 */
public interface IBritetixDeviceMusicEqualizer {
    /**
     * Method used for enabling/disabling eq
     *
     * @param enable         true - if eq should be enabled, false otherwise
     * @param operationResultCallback callback which will be called when the operation is done
     */
    void enableMusicEqualizer(boolean enable, Callback<Void> operationResultCallback);

    /**
     * Method used for checking if eq is supported
     *
     * @param callback callback which will be called with the 'result' parameter set to 'true' if eq is supported
     */
    void isMusicEqualizerSupported(Callback<Boolean> callback);


    /**
     * Method used for checking if eq is enabled
     *
     * @param callback callback which will be called with the 'result' parameter set to 'true' if the headset reports eq on as the current state
     */
    void isMusicEqualizerEnabled(Callback<Boolean> callback);


    /**
     * Method used for setting individual EQ coefficients.
     * This function should be used in combination with getMusicEqualizerParams
     *
     * @param eqCoefficients Eq coefficients to be set. Should at least contain the same amount of values as supported by the headset.
     *                       The numbers of bands should be retrieved using getMusicEqualizerParams
     * @param resultCallback Result Callback which will be called when the request is done
     */
    void setMusicEqualizerGain(float[] eqCoefficients, Callback<Void> resultCallback);


    /**
     * Method used for getting the EQ bands.
     * This function should be used in combination with setMusicEqualizerGain
     *
     * @param callback Callback which will be called with the 'result' parameter containing the equalizer bands
     */
    void getMusicEqualizerParams(Callback<EqualizerBand[]> callback);

    /**
     * Interface for the different freqeuncy bands in the equalizer
     *
     */
    interface EqualizerBand {
        /**
         * Frequency
         */
        long centerFrequency();

        /**
         * Current gain
         */
        float currentGain();

        /**
         * Maximum gain
         */
        float maxGain();
    }
}
