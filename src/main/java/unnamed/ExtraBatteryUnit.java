package unnamed;

import com.britetix.sdk.api.basic.BatteryStatus;

/**
 * Level of one more battery of the device (an earbud or the cradle).
 */
public class ExtraBatteryUnit implements BatteryStatus.ExtraUnit {
    private final int level;
    private final BatteryStatus.BatteryComponent component;

    public ExtraBatteryUnit(int level, BatteryStatus.BatteryComponent component) {
        this.level = level;
        this.component = component;
    }

    @Override
    public BatteryStatus.BatteryComponent getBatteryComponent() {
        return component;
    }

    @Override
    public int getLevel() {
        return level;
    }
}
