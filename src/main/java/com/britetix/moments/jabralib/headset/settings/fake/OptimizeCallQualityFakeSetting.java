/*
 * Fake on/off setting with a fixed GUID, where off is 0 and on is 1, logic not reversed, and no
 * apply step needed after a change.
 */
package com.britetix.moments.jabralib.headset.settings.fake;

public class OptimizeCallQualityFakeSetting extends FakeBinarySetting {
    @Override
    public String getGuid() {
        return "A4D33889-8080-4E68-AAA6-57254507A96A";
    }

    @Override
    public int getOffValue() {
        return 0;
    }

    @Override
    public int getOnValue() {
        return 1;
    }

    @Override
    public void informListenerSelectedIndexChanged() {

    }

    @Override
    public boolean isLogicReversed() {
        return false;
    }

    @Override
    public boolean requiresApply() {
        return false;
    }
}
