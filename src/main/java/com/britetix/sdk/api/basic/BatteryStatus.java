package com.britetix.sdk.api.basic;

import androidx.annotation.Keep;

import java.util.Set;

/**
 * Battery Status returned by the battery status listener.
 *
 */
@Keep
public interface BatteryStatus {

    /**
     * Groups units which can be connected to the device when no unit is explicitly specified.
     * <ul>
     * <li>[UNKNOWN]<br/>
     * returned when component is not supported</li>
     * <li>[COMBINED]<br/>
     * returned when level of both earbuds is combined in single value</li>
     * <li>[RIGHT]<br/>
     * right earbud uses separate battery</li>
     * <li>[LEFT]<br/>
     * left earbud uses separate battery</li>
     * </ul>
     */
    enum BatteryComponent {
        /**
         * Unknown battery component which cannot be reasonable mapped to other known values.<br/>
         * Level for this component may contain not initialized value.
         */
        UNKNOWN,

        /**
         * Main battery status.
         */
        MAIN,

        /**
         * Combined left right battery status.
         */
        COMBINED,

        /**
         * Right earbud battery status.
         */
        RIGHT,

        /**
         * Left earbud battery status.
         */
        LEFT,

        /**
         * Battery status of cradle device.
         */
        CRADLE_BATTERY;

        /**attempts to map an index value to the coresponding enum value, will return unknown
         * as fall back in case of unexpected enum
         * @param index the index of the enum value
         * @return the matching enum value, or UNKNOWN
         */
        public static BatteryComponent fromIndex(int index){
            // The index follows declaration order: 0 UNKNOWN, 1 MAIN, 2 COMBINED, 3 RIGHT, 4 LEFT,
            // 5 CRADLE_BATTERY. Reordering or inserting constants changes which component an index
            // means.
            try{
               return values()[index];
            } catch (Exception e){
                // Reached for a negative index or one past the end, which makes values() throw, so
                // fromIndex(-1) and fromIndex(6) both return UNKNOWN instead of failing.
                return UNKNOWN;
            }
        }
    }

    /**
     * Method used for getting the battery status
     *
     * @return The level of charge value in this BatteryStatus.
     */
    int getLevel();

    /**
     * Method used for getting the battery status
     *
     * @return The battery Component for this BatteryStatus.
     */
    BatteryComponent getBatteryComponent();

    /**
     * SimpleBatteryStatus keys these by component, so if two units share a component only the
     * later one is kept.
     */
    Set<ExtraUnit> getExtraUnits();

    /**
     * @param currentConnection current earbud connection (needed to decide left/right levels).
     *                          Must not be {@link EarbudConnection#Unknown}, will fail caller if it is.
     * @return simple battery status.
     */
    BatteryStatusSimple getSimple(EarbudConnection currentConnection);

    /**
     * Method used for getting the charging state of this BatteryStatus instance
     *
     * @return True if the device is being charged in this instance of BatteryStatus
     */
    boolean isCharging();

    /**
     * Method used for asking if battery level is low.
     * @return True if the device is currently running low on battery. Else (general) false.
     */
    boolean isLow();

    /**
     * Additional unit interface
     */
    interface ExtraUnit {
        /**
         * Method used for getting the battery Component for this BatteryStatus.
         *
         * @return The battery Component for this BatteryStatus.
         */
        BatteryComponent getBatteryComponent();

        /**
         * same as {@link BatteryStatus#getLevel()} but for specific unit
         *
         * @return battery level
         */
        int getLevel();
    }

    /**
     * Battery status as object holding single value for left and right earbud and single value for combined status.
     */
    interface BatteryStatusSimple {
        /**
         * Each getter may return null. SimpleBatteryStatus sets either combined or left and right,
         * never both, and sets cradle only when a cradle unit is present.
         */
        Integer getLeft();

        Integer getRight();

        Integer getCombined();

        Integer getCradle();
    }

}
