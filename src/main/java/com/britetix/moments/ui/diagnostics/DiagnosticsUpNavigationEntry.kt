/*
 * A diagnostics entry labelled with the parent's title and a back subtitle, keeping the parent's
 * entries to return to.
 */
package com.britetix.moments.ui.diagnostics

import com.britetix.moments.diagnostics.BasicDiagnosticsEntry
import com.britetix.moments.diagnostics.DiagnosticsEntry

class DiagnosticsUpNavigationEntry(parentTitle: String, val parentEntries: Sequence<DiagnosticsEntry>) :
    BasicDiagnosticsEntry(parentTitle, "◀ BACK")
