package com.britetix.sdk.api.settings;

public interface BritetixDeviceSetting {
    /**
     * Called when a list setting's selected index or a text setting's value changes.
     */
    interface ChangeListener {

        /**
         * Callback on change of setting
         *
         * @param BritetixDeviceSetting
         *            the setting that changed
         */
        void onChanged(BritetixDeviceSetting BritetixDeviceSetting);

    }

    /**
     * Check if setting is the type current device currently is in.
     * 
     * @return boolean, true if device currently supports the setting
     */
    boolean isEnabled();

    /**
     * Also called on dependent settings whenever a list option is selected.
     */
    void setEnabled(boolean enabled);

    String getGuid();

    /**
     * Get a help text to show to end user if there is some
     *
     * @return String with help text
     */
    String getHelpText();

    ChangeListener getListener();

    void setListener(ChangeListener setting);

    String getName();

    boolean isLogicReversed();

    /**
     * For the setting where this is true, changing the list index does not notify the listener.
     */
    boolean requiresApply();

}
