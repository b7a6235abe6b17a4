/*
 * Pairs an open or closed link flag with the earbud it concerns. The event can be built from the
 * enum or from a native index, and two events are equal when both values match.
 */
package com.britetix.sdk.api.basic;

public class LinkConnectionEvent {
    public final boolean isOpen;
    public final Component component; // RIGHT / LEFT

    public LinkConnectionEvent(boolean isOpen, Component component) {
        this.isOpen = isOpen;
        this.component = component;
    }

    public LinkConnectionEvent(boolean isOpen, int component) {
        this(isOpen, Component.fromNativeCode(component));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        try {
            // Any object that is not a LinkConnectionEvent fails this cast and so compares
            // unequal.
            LinkConnectionEvent linkConnObj = (LinkConnectionEvent) obj;
            return isOpen == linkConnObj.isOpen && component == linkConnObj.component;
        } catch (ClassCastException e) {
            return false;
        }
    }

    public enum Component {
        RIGHT_EARBUD,
        LEFT_EARBUD;

        public static Component fromNativeCode(int nativeCode) {
            // Maps by ordinal, so 0 gives RIGHT_EARBUD and 1 gives LEFT_EARBUD; any other code
            // throws ArrayIndexOutOfBoundsException.
            return Component.values()[nativeCode];
        }
    }
}
