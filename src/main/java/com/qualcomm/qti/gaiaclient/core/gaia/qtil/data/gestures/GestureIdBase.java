/*
 * Base identity for gesture, context and action values: an ID split into a byte offset and a bit
 * index, where ID = byte × 8 + bit. Equality and hashing cover all three numbers, and toString
 * shows the ID together with both offsets.
 */
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import java.util.Objects;

import unnamed.BitFlagged;

/**
 * Common functionality for all gesture ID types.
 */
public abstract class GestureIdBase implements BitFlagged {
    private final int id;
    private final int byteOffset;
    private final int bitOffset;

    GestureIdBase(final int byteOffset, final int bitOffset) {
        // The bit index is not range-checked. (1, 9) gives ID 17, the same as (2, 1), yet the two
        // compare unequal because equals also checks the offsets.
        this.id = byteOffset * 8 + bitOffset;
        this.byteOffset = byteOffset;
        this.bitOffset = bitOffset;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public int getOffset() {
        return this.byteOffset;
    }

    @Override
    public int getBitIndex() {
        return this.bitOffset;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        // Requires exactly the same class, so a GestureDefault and an ActionDefault with equal IDs
        // are not equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final GestureIdBase that = (GestureIdBase)o;
        return id == that.id &&
                byteOffset == that.byteOffset &&
                bitOffset == that.bitOffset;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(id, byteOffset, bitOffset);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName()
                + "{id=" + this.id
                + ", offsets=(" + this.byteOffset + ", " + this.bitOffset + ")}";
    }
}
