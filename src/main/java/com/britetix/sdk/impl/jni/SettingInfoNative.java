/*
 * Plain data holder for one device setting: its labels and help texts, control and data types,
 * current value as both a string and a byte, allowed key-value choices and a validation rule.
 */
package com.britetix.sdk.impl.jni;

public class SettingInfoNative {
    public String guid;
    public String name;
    public String helpText;
    public String groupName;
    public String groupHelpText;
    public boolean isDeviceRestart;
    public boolean isWirelessConnect;
    public int ctrlType;
    public int dataType;
    public String currentValueAsString;
    public int currentValueAsByte;
    public SettingKeyValuePairNative[] allowedValues;
    public ValidationRuleNative validationRule;
}
