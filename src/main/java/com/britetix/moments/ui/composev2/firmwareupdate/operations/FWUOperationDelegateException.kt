/*
 * An IllegalStateException for firmware-update delegate failures, built from a cause, a message,
 * or nothing.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.operations

class FWUOperationDelegateException : IllegalStateException {
    constructor(throwable: Throwable) : super(throwable)
    constructor() : super()
    constructor(message: String) : super(message)
}
