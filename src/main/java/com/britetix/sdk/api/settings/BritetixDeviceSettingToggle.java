/*
 * A list setting whose selection can be flipped, returning the new index.
 */
package com.britetix.sdk.api.settings;

public interface BritetixDeviceSettingToggle extends BritetixDeviceSettingList {

    int toggleSelection();

}
