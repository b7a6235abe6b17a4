/*
 * Enumerates why a device list could not be shown and maps each reason to fixed integer title and
 * message codes, with UNKNOWN taking the fallback codes.
 */
package com.britetix.moments.gaialib.repositories.connection;

public enum DevicesReason {
    NO_BLUETOOTH,
    LIST_EMPTY,
    DISCOVERY_FAILED,
    UNKNOWN;

    public int getTitleID() {
        switch (this) {
            case NO_BLUETOOTH:
                return 1;
            case LIST_EMPTY:
                return 2;
            case DISCOVERY_FAILED:
                return 3;
        }

        // Reached only by UNKNOWN.
        return 4;
    }

    public int getMessageID() {
        switch (this) {
            case NO_BLUETOOTH:
                return 6;
            case LIST_EMPTY:
                return 7;
            case DISCOVERY_FAILED:
                return 8;
        }

        return 9;
    }
}
