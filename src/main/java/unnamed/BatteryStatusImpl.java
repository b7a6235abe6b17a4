/*
 * Holds the battery values handed to its constructor and returns each one from its getter. Nothing
 * is recalculated or checked, so level is whatever number the constructor got.
 */
package unnamed;

import com.britetix.sdk.api.basic.BatteryStatus;
import com.britetix.sdk.api.basic.EarbudConnection;
import com.britetix.sdk.api.basic.SimpleBatteryStatus;

import java.util.Set;

/**
 * Battery state as the native side reports it.
 */
public class BatteryStatusImpl implements BatteryStatus {
    private final int level;
    private final boolean charging;
    private final boolean low;
    private final BatteryComponent component;
    private final Set<ExtraUnit> extraUnits;

    public BatteryStatusImpl(int level, boolean charging, boolean low, BatteryComponent component, Set<? extends ExtraUnit> extraUnits) {
        this.level = level;
        this.charging = charging;
        this.low = low;
        this.component = component;
        // The cast changes only the static type; the caller's set itself is kept, not copied, so
        // later changes to it show through getExtraUnits.
        this.extraUnits = (Set<ExtraUnit>) extraUnits;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public BatteryComponent getBatteryComponent() {
        return component;
    }

    @Override
    public Set<ExtraUnit> getExtraUnits() {
        return extraUnits;
    }

    @Override
    public BatteryStatusSimple getSimple(EarbudConnection currentConnection) {
        // A new SimpleBatteryStatus is built on each call from this status and the given
        // connection.
        return new SimpleBatteryStatus(this, currentConnection);
    }

    @Override
    public boolean isCharging() {
        return charging;
    }

    @Override
    public boolean isLow() {
        return low;
    }
}
