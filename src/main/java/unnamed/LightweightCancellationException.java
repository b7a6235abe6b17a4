/*
 * Cancellation exception whose fillInStackTrace stores an empty trace instead of capturing the
 * call stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

final class LightweightCancellationException extends CancellationException {
	public LightweightCancellationException() {}

	@Override
	public Throwable fillInStackTrace() {
		setStackTrace(new StackTraceElement[0]);
		return this;
	}
}
