/*
 * Describes a titled diagnostics row with optional subtitle and nested rows.
 */
package com.britetix.moments.diagnostics

interface DiagnosticsEntry {
    val title: String
    val hasSubTitle: Boolean
    val subTitle: String?
    val hasSubEntries: Boolean
    val subEntries: Sequence<DiagnosticsEntry>
}
