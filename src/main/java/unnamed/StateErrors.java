/*
 * Always throws IllegalStateException whose message is msg followed by the state's string form.
 */
package unnamed;

public final class StateErrors {

    public static void throwIllegalState(String msg, Object state) {
        String composedState = msg + state;
        throw new IllegalStateException(composedState.toString());
    }
}
