/*
 * Fake on/off setting with a fixed GUID, where off is 0 and on is 1, logic not reversed and no
 * apply step needed.
 */
package com.britetix.moments.jabralib.headset.settings.fake;

public class AncFakeSetting extends FakeBinarySetting {
    @Override
    public String getGuid() {
        return "032952CB-CBF7-4732-87F6-06B53191BDE6";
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
