/*
 * A named group of settings with help text.
 */
package com.britetix.sdk.api.settings;

import java.util.List;

public interface BritetixDeviceSettingGroup {

    String getHelpText();

    String getName();

    List<BritetixDeviceSetting> getSettings();

}
