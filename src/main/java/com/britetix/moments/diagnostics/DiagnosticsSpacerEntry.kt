/*
 * A blank-titled entry with no subtitle or children, used between row groups.
 */
package com.britetix.moments.diagnostics

class DiagnosticsSpacerEntry : BasicDiagnosticsEntry("")
