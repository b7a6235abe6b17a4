/*
 * Declares a local document storage contract that has no operations yet.
 */
package com.britetix.jabraassetservice.data.local

interface DocumentLocalDataSource {
}
