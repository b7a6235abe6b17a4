package unnamed

/** A listener that takes nothing and returns nothing. */
typealias Effect = () -> Unit
