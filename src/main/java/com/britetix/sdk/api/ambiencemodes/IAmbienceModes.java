package com.britetix.sdk.api.ambiencemodes;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.Listener;

/**
 * Interface with methods associated with Ambience Modes (e.g. ANC, HearThrough) functionality.
 *
 */
public interface IAmbienceModes {
    /**
     * Enum defining the possible ambience modes
     */
    enum AmbienceMode {

        /**
         * Used when Ambience Mode should be switched off
         */
        OFF,

        /**
         * Used for HearThrough mode
         */
        HEARTHROUGH,

        /**
         * Used for ANC mode
         */
        ANC,

        /**
         * Used during ambience mode calibration
         */
        CALIBRATION
    }

    /**
     * Method used for getting the supported Ambience Modes
     *
     * @param cb Callback which will be called with the 'result' parameter containing the supported modes
     */
    void getSupportedModes(Callback<AmbienceMode[]> cb);

    /**
     * Method for setting up listening to notifications from the Ambience Modes module
     *
     * @param listener Listener which will be notified via onSuccess with the ChangeEvent that occurred
     */
    void setAmbienceModeChangeListener(Listener<ChangeEvent> listener);


    /**
     * Method for retrieving the supported levels of a mode
     *
     * @param mode AmbienceMode
     * @param cb   Callback which will be called with the 'result' parameter containing the number of levels of the mode
     */
    void getSupportedLevels(AmbienceMode mode, Callback<Integer> cb);

    /**
     * Method for retrieving the supported max submode of a mode
     *
     * @param mode AmbienceMode
     * @param cb Callback which will be called with the 'result' parameter containing the max submode
     */
    void getSupportedMaxSubmode(AmbienceMode mode, Callback<Integer> cb);

    /**
     * Method for retrieving the supported balance of a mode
     *
     * @param mode AmbienceMode
     * @param cb Callback which will be called with the 'result' parameter containing the balance info
     */
    void getSupportedBalance(AmbienceMode mode, Callback<Integer> cb);

    /**
     * Method for setting the current Ambience Mode
     *
     * @param mode AmbienceMode The mode to be set
     * @param cb   Callback
     */
    void setAmbienceMode(AmbienceMode mode, Callback<Void> cb);

    /**
     * Method for setting the Ambience Mode loop
     *
     * @param mode AmbienceMode The modes of the loop
     * @param cb   Callback
     */
    void setAmbienceModeLoop(AmbienceMode[] mode, Callback<Void> cb);

    /**
     * Method for setting the submode of an Ambience Mode
     *
     * @param mode    AmbienceMode The mode that the submode applies to
     * @param submode submode to set
     * @param cb      Callback
     */
    void setSubmode(AmbienceMode mode, int submode, Callback<Void> cb);

    /**
     * Method for setting the balance of an Ambience Mode
     *
     * @param mode    AmbienceMode The mode that the balance applies to
     * @param balance balance to set
     * @param cb      Callback
     */
    void setAmbienceModeBalance(AmbienceMode mode, int balance, Callback<Void> cb);

    /**
     * Method for setting the level of an Ambience Mode
     *
     * @param mode  AmbienceMode The mode that the level applies to
     * @param level level to set
     * @param cb    Callback
     */
    void setAmbienceModeLevel(AmbienceMode mode, int level, Callback<Void> cb);

    /**
     * Method for getting the current Ambience Mode
     *
     * @param cb Callback which will be called with the 'result' parameter containing the Ambience Mode
     */
    void getAmbienceMode(Callback<AmbienceMode> cb);

    /**
     * Method for getting the Ambience Mode loop
     *
     * @param cb Callback which will be called with the modes of the loop
     */
    void getAmbienceModeLoop(Callback<AmbienceMode[]> cb);

    /**
     * Method for getting the submode of an Ambience Mode
     *
     * @param mode AmbienceMode The mode that the submode applies to
     * @param cb Callback which will be called with the submode
     */
    void getSubmode(AmbienceMode mode, Callback<Integer> cb);

    /**
     * Method for getting the level of an Ambience Mode
     *
     * @param mode AmbienceMode The mode that the level applies to
     * @param cb Callback which will be called with the level
     */
    void getAmbienceModeLevel(AmbienceMode mode, Callback<Integer> cb);

    /**
     * Method for getting the Ambience Mode noise level
     *
     * @param cb Callback which will be called with the 'result' parameter containing the noise level
     */
    void getAmbienceModeNoiseLevel(Callback<Integer> cb);

    /**
     * Method for getting the balance of an Ambience Mode
     *
     * @param mode AmbienceMode The mode for which to get the balance
     * @param cb Callback which will be called with the balance
     */
    void getAmbienceModeBalance(AmbienceMode mode, Callback<Integer> cb);

    /**
     * Method for setting the extended settings of an Ambience Mode
     *
     * @param mode AmbienceMode The mode for which to set settings
     * @param settings   New settings to be applied
     * @param cb         Callback
     */
    void setExtendedSettings(IAmbienceModes.AmbienceMode mode, IAmbienceModes.Settings settings, Callback<Void> cb);

    /**
     * Method for getting the extended settings of an Ambience Mode
     *
     * @param mode AmbienceMode The mode for which to get settings
     * @param cb   Callback containing settings for the requested mode
     */
    void getExtendedSettings(AmbienceMode mode, Callback<Settings> cb);


    /**
     * Settings
     */
    class Settings {
        /**
         * Boxed Boolean, so the field can be null as well as true or false. Read it with a null
         * check or Boolean.TRUE.equals(mix), because unboxing a null Boolean throws
         * NullPointerException.
         */
        public Boolean mix;

        /**
         * Same rule as mix: a null here is neither true nor false, so check for null before using
         * it in a condition.
         */
        public Boolean personalizationComplete;
    }
    
    /**
     * These events can be subscribed to through the setAmbienceModeChangeListener() method.
     *
     */
    enum ChangeEvent {
        /**
         * Used for notifying that the ambience mode has changed
         */
        MODE,
        /**
         * Used for notifying that the level of ANC has changed
         */
        ANC_LEVEL,
        /**
         * Used for notifying that the level of HearThrough has changed
         */
        HEARTHROUGH_LEVEL,
        /**
         * Used for notifying about changes to ANC settings
         */
        ANC_SETTINGS,
        /**
         * Used for notifying about changes to HearThrough settings
         */
        HEARTHROUGH_SETTINGS,
        /**
         * Used for notifying that the ANC balance has changed
         */
        ANC_BALANCE,
    }

}
