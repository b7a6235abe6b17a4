/*
 * Unchecked exception for SDK failures, optionally carrying a cause, so callers need not declare
 * it.
 */
package com.britetix.sdk;

public class BritetixSdkException extends RuntimeException {
    public BritetixSdkException(String message) {
        super(message);
    }

    public BritetixSdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
