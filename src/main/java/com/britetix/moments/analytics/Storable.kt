package com.britetix.moments.analytics

/*
This interface should be implemented by any class that is to be stored.
Implementing it will force the developer to define how the class should be stored.
 */
interface Storable {
    /**
     * The return type is `Any`, so each implementation chooses its own storable form. Callers must
     * know the concrete shape before reading it back.
     */
    fun asStorableData(): Any
}
