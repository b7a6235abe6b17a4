/*
 * Wraps a BritetixError as an Exception whose message is the error's string form.
 */
package com.britetix.moments.jabralib.connections

import com.britetix.sdk.api.BritetixError

class BritetixSdkException(britetixError: BritetixError) : Exception(britetixError.toString())
