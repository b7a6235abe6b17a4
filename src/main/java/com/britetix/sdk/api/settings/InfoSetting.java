/*
 * A setting that only shows a current value.
 */
package com.britetix.sdk.api.settings;

class InfoSetting extends AbstractDeviceSetting implements BritetixDeviceSettingInfo {

    private String currentValue;

    InfoSetting(String guid, String name, String helpText, String currentValue, int sortOrder, int displayOrder) {
        super(guid, name, helpText, sortOrder, displayOrder);
        // A null value is stored as an empty string, so getCurrentValue never returns null.
        this.currentValue = currentValue != null ? currentValue : "";
    }

    @Override
    public String getCurrentValue() {
        return currentValue;
    }

}
