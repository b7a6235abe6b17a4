package com.britetix.sdk.impl.jni;

/**
 * Package-private fields are set by name from native getBatteryStatus, so renaming a field breaks
 * that lookup.
 */
@SuppressWarnings({"PMD.MemberAccessModifierChecker"})
public class BatteryStatusNative {
    int batteryComponent;/* Which component of the device the status belongs to */
    boolean isCharging;/* true if device is charging */
    int level;/* battery level */
    boolean isLow;/* battery level low. true if device has low battery. */
    int extraUnitsLevels[];
    int extraUnitsBatteryComponents[];

}
