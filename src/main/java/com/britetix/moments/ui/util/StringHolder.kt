/*
 * Holds display text either as a literal string or as a string resource id. The text is resolved
 * only when get is called with a ResourceProvider, and equality, hashing and toString use
 * whichever of the two was stored.
 */
package com.britetix.moments.ui.util

class StringHolder {
    val nameResId: Int?
    val name: String?

    constructor(nameResId: Int) : this(nameResId, null)
    constructor(name: String) : this(null, name)

    /**
     * Both public constructors pass exactly one null argument, so this check only matters if a
     * caller could pass two nulls here.
     */
    private constructor(nameResId: Int?, name: String?) {
        if (nameResId == null && name == null) {
            throw IllegalArgumentException("Both constructor arguments can't be null")
        }
        this.nameResId = nameResId
        this.name = name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != StringHolder::class.java) return false

        other as StringHolder

        return nameResId == other.nameResId &&
            name == other.name
    }

    /**
     * A literal name takes priority; the !! relies on the constructor rule that nameResId is set
     * whenever name is null.
     */
    fun get(resourceProvider: ResourceProvider): String = name ?: resourceProvider.getString(nameResId!!)

    override fun hashCode(): Int {
        var result = nameResId ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = name ?: nameResId.toString()
}
