/*
 * Builds a lookup table from each ConnectionState ordinal to a fixed case number from 1 to 9, so a
 * switch can branch on these numbers instead of on the ordinals themselves.
 */
package unnamed;

/** Maps {@link ConnectionState} ordinals to switch case numbers. */
public abstract class ConnectionStateMapping {
    /**
     * Sized by the number of states; any state not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$unnamed$ConnectionState = new int[ConnectionState.values().length];

    static {
        // Numbering starts at 1, so a value of 0 means the state was not listed.
        $SwitchMap$unnamed$ConnectionState[ConnectionState.CONNECTING.ordinal()] = 1;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.CONNECTED.ordinal()] = 2;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.DISCONNECTED.ordinal()] = 3;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.CLOSING_CONNECTION.ordinal()] = 4;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.CONNECTION_CLOSED.ordinal()] = 5;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.CANCELLED.ordinal()] = 6;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.ERROR.ordinal()] = 7;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.INVALID_BLUETOOTH_ADDRESS_ERROR.ordinal()] = 8;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.NONE.ordinal()] = 9;
    }
}
