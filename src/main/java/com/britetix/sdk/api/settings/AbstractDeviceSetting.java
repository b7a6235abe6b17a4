/*
 * Holds the state that every setting kind shares: guid and name, help text, an enabled flag, a
 * change listener and two ordering values. Subclasses add their own value and notify the listener
 * through getListener() when that value changes.
 */
package com.britetix.sdk.api.settings;

import android.text.TextUtils;

public abstract class AbstractDeviceSetting implements BritetixDeviceSetting {

    private String guid;
    private BritetixDeviceSetting.ChangeListener listener = null;
    private String name;
    private boolean enabled;
    private String helpText;
    public final int sortOrder;
    public final int displayOrder;
    /** The native data type the setting was read with (callers pass it as displayOrder). */
    public final int dataType;

    AbstractDeviceSetting(String guid, String name, String helpText, int sortOrder, int displayOrder) {
        this.guid = guid;
        this.name = name;
        // A null help text is stored as an empty string, so getHelpText never returns null.
        this.helpText = helpText != null ? helpText : "";
        // Every setting starts enabled; dependent-setting rules in ListSetting may switch it off
        // later.
        this.enabled = true;
        this.sortOrder = sortOrder;
        this.displayOrder = displayOrder;
        // Because dataType is copied from displayOrder, the two fields always hold the same
        // number.
        this.dataType = displayOrder;
    }

    /**
     * Checks if guid and name are set
     */
    public boolean isComplete() {
        // Returns false when the guid or the name is null or empty; ListSetting extends this check
        // to its options.
        return !TextUtils.isEmpty(guid) && !TextUtils.isEmpty(name);
    }

    @Override
    public String getGuid() {
        return guid;
    }

    @Override
    public String getHelpText() {
        return helpText;
    }

    @Override
    public BritetixDeviceSetting.ChangeListener getListener() {
        return listener;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isLogicReversed() {
        // Only the one guid compared here counts as reversed; a null guid throws
        // NullPointerException.
        return guid.equals("39AC9897-7188-4513-BED8-70B1E02B6A41");
    }

    @Override
    public boolean requiresApply() {
        // Only this guid needs an explicit apply; for it, ListSetting skips its change
        // notification.
        return guid.equals("5B54A328-4AD2-4775-A058-5630163B1BD4");
    }

    @Override
    public void setEnabled(boolean value) {
        enabled = value;
    }

    @Override
    public void setListener(ChangeListener toSet) {
        // Only stores the listener; nothing is notified at this point.
        listener = toSet;

    }

}
