/*
 * Fake on/off setting with its own fixed GUID, where off is 0 and on is 1, logic not reversed, and
 * changes need no apply step.
 */
package com.britetix.moments.jabralib.headset.settings.fake;

public class AutoAnswerCallFakeSetting extends FakeBinarySetting {
    @Override
    public String getGuid() {
        return "469D2E31-B3C4-4FD4-94CC-5C96001BCF6D";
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
