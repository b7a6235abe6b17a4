/*
 * Implements a diagnostics entry whose title, subtitle and child entries come from stored lambdas
 * that run on every read, so a provider can report state as it is when the entry is displayed. The
 * first constructor takes the three providers directly; the others wrap fixed values in constant
 * lambdas, with the subtitle defaulting to null and the children to an empty sequence.
 */
package com.britetix.moments.diagnostics

open class BasicDiagnosticsEntry : DiagnosticsEntry {

    private val titleProvider: () -> String
    private val subTitleProvider: () -> String?
    private val subEntryProvider: () -> Sequence<DiagnosticsEntry>

    constructor(
        titleProvider: () -> String,
        subTitleProvider: () -> String?,
        subEntryProvider: () -> Sequence<DiagnosticsEntry>
    ) {
        this.titleProvider = titleProvider
        this.subTitleProvider = subTitleProvider
        this.subEntryProvider = subEntryProvider
    }

    constructor(title: String) : this(
        { title },
        { null },
        { sequenceOf() }
    )

    constructor(title: String, subEntryProvider: () -> Sequence<DiagnosticsEntry>) : this(
        { title },
        { null },
        subEntryProvider
    )

    constructor(title: String, subEntries: Sequence<DiagnosticsEntry>) : this(
        { title },
        { null },
        { subEntries }
    )

    constructor(title: String, subTitle: String?) : this(
        { title },
        { subTitle },
        { sequenceOf() }
    )

    constructor(title: String, subTitle: String?, subEntryProvider: () -> Sequence<DiagnosticsEntry>) : this(
        { title },
        { subTitle },
        subEntryProvider
    )

    constructor(title: String, subTitle: String?, subEntries: Sequence<DiagnosticsEntry>) : this(
        { title },
        { subTitle },
        { subEntries }
    )

    override val title: String
        get() = titleProvider.invoke()

    /**
     * Runs the subtitle provider once for this check and again whenever subTitle is read.
     */
    override val hasSubTitle: Boolean
        get() = subTitle != null

    override val subTitle: String?
        get() = subTitleProvider.invoke()

    /**
     * Invokes the provider and stops at the first element; subEntries runs the provider afresh.
     */
    override val hasSubEntries: Boolean
        get() = subEntries.any()

    override val subEntries: Sequence<DiagnosticsEntry>
        get() = subEntryProvider.invoke()
}
