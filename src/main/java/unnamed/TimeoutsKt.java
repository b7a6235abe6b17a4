/*
 * Builds a SocketTimeoutException that carries the given message and cause.
 */
package unnamed;

import java.net.SocketTimeoutException;

import kotlin.jvm.internal.Intrinsics;

public abstract class TimeoutsKt {
        public static final SocketTimeoutException createTimeout(String message, Throwable
    cause) {
        Intrinsics.checkNotNullParameter(message, "message");
        SocketTimeoutException exception = new SocketTimeoutException(message);
        // initCause succeeds because the message-only constructor leaves the cause unset; a null
        // cause is accepted.
        exception.initCause(cause);
        return exception;
    }
}
