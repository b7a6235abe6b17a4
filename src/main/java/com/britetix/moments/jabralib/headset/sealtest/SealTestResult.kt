/*
 * Per-earbud seal verdict, with UNDEFINED when no verdict could be given.
 */
package com.britetix.moments.jabralib.headset.sealtest

enum class SealTestResult {
    FAILED,
    PASSED,
    UNDEFINED;
}
