/*
 * A diagnostics entry that carries an optional action to run; the two-argument constructor leaves
 * the subtitle null.
 */
package com.britetix.moments.ui.diagnostics

import com.britetix.moments.diagnostics.BasicDiagnosticsEntry

class DiagnosticsActionEntry(title: String, subTitle: String?, val action: (() -> Unit)?) :
    BasicDiagnosticsEntry(title, subTitle) {
    constructor(title: String, action: (() -> Unit)?) : this(title, null, action)
}
