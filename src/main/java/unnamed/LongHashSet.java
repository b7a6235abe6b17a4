/*
 * Keeps a set of longs in a keys array beside control bytes packed eight to a long word. A key is
 * found by probing groups of eight slots from a start index taken from its hash, comparing a 7-bit
 * tag before the full key. Inserts go through findOrInsertSlot, which returns a matching slot or
 * claims a free one and calls rehashIfNeeded when growthLeft is zero. remove only marks a slot
 * deleted, and deleted slots keep counting against growthLeft until rehash or resize clears them.
 * capacity serves as the index mask, and a sentinel byte plus a copy of the first group follow the
 * last slot, so an eight-byte read near the end wraps around.
 */
package unnamed;

/**
 * Open-addressing set of longs. Each slot has a control byte in {@code control}:
 * 0x80 marks an empty slot, 0xFE a deleted one, 0xFF the sentinel, and a value
 * below 0x80 holds the low 7 bits of the key's hash for a full slot.
 */
public final class LongHashSet extends AbstractLongSet {

    private int growthLeft;
    public LongHashSet(int capacity) {
        super(null);

        boolean nonNegative;
        if(capacity >= 0) {
            nonNegative = true;
        } else {
            nonNegative = false;
        }

        // nonNegative ^ true equals !nonNegative, so only a negative capacity fails; zero is
        // accepted.
        if (nonNegative ^ true) {
            Checks.illegalArgument("Capacity must be a positive value.");
        }

        this.allocate(SnapshotStateFactory.unloadedCapacity(capacity));
    }

    private final int findOrInsertSlot(long key) {
        // The mixed hash is split in two: the upper 25 bits (h1) pick the probe start and the low
        // 7 bits (h2) become the tag stored in the control byte; for a mixed hash of 0x12345, h1
        // is 0x246 and h2 is 0x45.
        int hash1 = Long.hashCode(key) * -862048943;
        int hash = hash1 ^ hash1 << 16;
        int h1 = hash >>> 7;
        int h2 = hash & 0x7f;
        int capacity = this.capacity;
        int index = h1 & capacity;
        int o = 0;

        while(true) {
            long[] control = this.control;
            int group = index >> 3;
            int shift = (index & 7) << 3;
            // The next line ORs in bytes from the following word; its mask -(long) shift >> 63 is
            // all ones for a nonzero shift and zero for shift 0, where Java would treat a shift of
            // 64 as 0.
            long low = control[group] >>> shift;
            // 8 control bytes starting at index, spanning two array words
            long word = control[group + 1] << 64 - shift & -(long) shift >> 63 | low;
            long tag = h2;
            // Multiplying the tag by this constant copies it into each of the eight bytes, so the
            // XOR leaves a zero byte wherever a control byte equals the tag.
            long matched = word ^ tag * 72340172838076673L;

            // The zero-byte test sets the high bit of each zero byte, so each set bit is a
            // candidate match, with false matches filtered out by the key comparison; trailing
            // zeros divided by 8 give the byte offset from index.
            for(long bits = ~matched & matched - 72340172838076673L & 0x8080808080808080L; bits != 0L; bits &= bits - 1L) {
                int index2 = (Long.numberOfTrailingZeros(bits) >> 3) + index & capacity;
                if(this.keys[index2] == key) {
                    return index2;
                }
            }

            // the group contains an empty slot, so the key is absent
            if((~word << 6 & word & 0x8080808080808080L) != 0L) {
                // 0x80 has bit 1 clear while 0xFE and 0xFF have it set, so the test above stops
                // only at an empty slot and probes past deleted ones; findFreeSlot then picks the
                // first empty or deleted slot.
                int slot = this.findFreeSlot(h1);
                // Reusing a deleted slot costs no growth, so only an empty slot with growthLeft at
                // zero makes the table rehash or grow, after which the slot is looked up again in
                // the new layout.
                if(this.growthLeft == 0 && (this.control[slot >> 3] >> ((slot & 7) << 3) & 0xffL) != 254L) {
                    this.rehashIfNeeded();
                    slot = this.findFreeSlot(h1);
                }

                ++this.size;
                int growthLeft = this.growthLeft;
                long[] newControl = this.control;
                int slotGroup = slot >> 3;
                long slotWord = newControl[slotGroup];
                int slotShift = (slot & 7) << 3;
                this.growthLeft = growthLeft - ((slotWord >> slotShift & 0xffL) == 128L ? 1 : 0);
                int newCapacity = this.capacity;
                // the first group is mirrored after the sentinel
                newControl[(slot - 7 & newCapacity) + (newCapacity & 7) >> 3] = newControl[slotGroup] = ~(255L << slotShift) & slotWord | tag << slotShift;
                return slot;
            }

            o += 8;
            index = index + o & capacity;
        }
    }

    private final int findFreeSlot(int hash) {
        int capacity = this.capacity;
        int index = hash & capacity;
        int o = 0;

        while(true) {
            long[] control = this.control;
            int group = index >> 3;
            int shift = (index & 7) << 3;
            long low = control[group] >>> shift;
            long word = control[group + 1] << 64 - shift & -(long) shift >> 63 | low;
            // A byte qualifies when its high bit is set and bit 0 is clear, which holds for 0x80
            // and 0xFE but not for the 0xFF sentinel.
            long free = word & ~word << 7 & 0x8080808080808080L;
            if(free != 0L) {
                return index + (Long.numberOfTrailingZeros(free) >> 3) & capacity;
            }

            o += 8;
            index = index + o & capacity;
        }
    }

    private final void updateGrowthLeft() {
        // Deleted slots are not subtracted here, so the value is exact only after a rehash or
        // resize has left none.
        this.growthLeft = SnapshotStateFactory.loadedCapacity(this.capacity()) - this.size;
    }

    private final void initStorage(int capacity) {
        long[] newControl;
        if(capacity == 0) {
            newControl = SnapshotStateFactory.emptyGroup;
        } else {
            // Enough words for capacity slots, the sentinel byte and the mirrored group, rounded
            // to whole words; capacity 15 gives 3 words, 24 bytes.
            newControl = new long[(capacity + 15 & ~7) >> 3];
            ArrayHelpers.fillDefault(newControl, 0x8080808080808080L, 0, 0, 6, null);
        }

        this.control = newControl;
        int sentinelGroup = capacity >> 3;
        long word = newControl[sentinelGroup];
        long mask = 255L << ((capacity & 7) << 3);
        newControl[sentinelGroup] = word & ~mask | mask;
        this.updateGrowthLeft();
    }

    private final void allocate(int capacity) {
        int max;
        if(capacity > 0) {
            // Any positive request yields at least 7 slots; zero uses
            // SnapshotStateFactory.emptyGroup.
            max = Math.max(7, SnapshotStateFactory.normalizeCapacity(capacity));
        } else {
            max = 0;
        }

        this.capacity = max;
        this.initStorage(this.capacity);
        this.keys = new long[this.capacity];
    }

    private final void markDeleted(int index) {
        --this.size;
        long[] control = this.control;
        int capacity = this.capacity;
        int group = index >> 3;
        int shift = (index & 7) << 3;
        // The word is also stored at its mirror position: with capacity 15, index 2 maps to ((2 -
        // 7) & 15) + 7 = 18, word 2, while index 10 maps back to its own word 1. size drops but
        // growthLeft does not rise.
        control[(index - 7 & capacity) + (capacity & 7) >> 3] = control[group] = control[group] & ~(255L << shift) | 254L << shift;
    }

    public final void rehashIfNeeded() {
        // Rehashes in place when live entries fill at most 25/32 of the slots, since deleted slots
        // then used up the growth, and grows otherwise; with capacity 127, size 90 gives 2880 <=
        // 3175 and rehashes, size 100 gives 3200 and resizes.
        if(this.capacity > 8 && Long.compareUnsigned(UnsignedMath.toULong(UnsignedMath.toULong(this.size) * 32L), UnsignedMath.toULong(UnsignedMath.toULong(this.capacity) * 25L)) <= 0) {
            this.rehash();
            return;
        }

        this.resize(SnapshotStateFactory.nextCapacity(this.capacity));
    }

    public final void rehash() {
        long[] control = this.control;
        int capacity = this.capacity;
        long[] keys = this.keys;
        int groupCount = capacity + 7 >> 3;

        // deleted slots become empty, full slots become deleted
        for(int i = 0; i < groupCount; i++) {
            long high = control[i] & 0x8080808080808080L;
            // Per byte, ~high + (high >>> 7) turns any byte with the high bit set into 0x80 and a
            // full byte into 0xFF with no carry between bytes, and the 0xFE mask then yields empty
            // and deleted.
            control[i] = 0xfefefefefefefefeL & ~high + (high >>> 7);
        }

        int lastIndex = ArrayHelpers.lastIndex(control);
        int sentinelGroup = lastIndex - 1;
        // The loop turned the sentinel into 0x80, so it is restored here before word 0 is copied
        // into the mirror word.
        control[sentinelGroup] = control[sentinelGroup] & 0xffffffffffffffL | 0xff00000000000000L;
        control[lastIndex] = control[0];

        int index = 0;
        while(index != capacity) {
            int group = index >> 3;
            long word = control[group];
            int shift = (index & 7) << 3;
            long ctrl = word >> shift & 0xffL;
            // Only bytes marked 0xFE, live keys not yet placed, are processed.
            if(ctrl == 128L || ctrl != 254L) {
                index++;
                continue;
            }

            int hash1 = Long.hashCode(keys[index]) * -862048943;
            int hash = hash1 ^ hash1 << 16;
            int h1 = hash >>> 7;
            int target = this.findFreeSlot(h1);
            int probeStart = h1 & capacity;
            // already in the right probe group: just mark it full again
            if((target - probeStart & capacity) / 8 == (index - probeStart & capacity) / 8) {
                control[group] = (long) (hash & 0x7f) << shift | ~(255L << shift) & control[group];
                control[ArrayHelpers.lastIndex(control)] = control[0] & 0xffffffffffffffL | 0x8000000000000000L;
                index++;
                continue;
            }

            int targetGroup = target >> 3;
            long targetWord = control[targetGroup];
            int targetShift = (target & 7) << 3;
            // An empty target takes the key and frees the old slot; otherwise the target held
            // another unplaced key, which is swapped into this slot and handled next, since index
            // is decremented before the increment.
            if((targetWord >> targetShift & 0xffL) == 128L) {
                control[targetGroup] = (long) (hash & 0x7f) << targetShift | targetWord & ~(255L << targetShift);
                control[group] = control[group] & ~(255L << shift) | 128L << shift;
                keys[target] = keys[index];
                keys[index] = 0L;
            } else {
                // swap with the element at the target and process this slot again
                control[targetGroup] = (long) (hash & 0x7f) << targetShift | targetWord & ~(255L << targetShift);
                long swapped = keys[target];
                keys[target] = keys[index];
                keys[index] = swapped;
                index--;
            }

            control[ArrayHelpers.lastIndex(control)] = control[0] & 0xffffffffffffffL | 0x8000000000000000L;
            index++;
        }

        this.updateGrowthLeft();
    }

    public final void insert(long v) {
        // The key is written even when it was already present, storing the same value again.
        int slot = this.findOrInsertSlot(v);
        this.keys[slot] = v;
    }

    public final boolean remove(long v) {
        int hash1 = Long.hashCode(v) * -862048943;
        int hash = hash1 ^ hash1 << 16;
        int h2 = hash & 0x7f;
        int capacity = this.capacity;
        int index = hash >>> 7 & capacity;
        boolean success = false;
        int o = 0;

        while (true) {
            long[] control = this.control;
            int group = index >> 3;
            int shift = (index & 7) << 3;
            long low = control[group] >>> shift;
            long word = control[group + 1] << 64 - shift & -(long) shift >> 63 | low;
            long matched = h2 * 72340172838076673L ^ word;
            long bits = ~matched & matched - 72340172838076673L & 0x8080808080808080L;

            while (true) {
                int slot;
                if (bits != 0L) {
                    slot = (Long.numberOfTrailingZeros(bits) >> 3) + index & capacity;
                    if (this.keys[slot] != v) {
                        bits &= bits - 1L;
                        continue;
                    }
                } else {
                    // A group with an empty slot ends the search: the key is absent and false is
                    // returned with nothing changed.
                    if ((word & ~word << 6 & 0x8080808080808080L) == 0L) {
                        o += 8;
                        index = index + o & capacity;
                        break;
                    }
                    slot = -1;
                }

                if (slot >= 0) {
                    success = true;
                }

                if (success) {
                    markDeleted(slot);
                }

                return success;
            }
        }
    }

    public final void resize(int newCapacity) {
        long[] oldCtrl = this.control;
        long[] oldKeys = this.keys;
        int oldCapacity = this.capacity;
        this.allocate(newCapacity);
        long[] dst = this.control;
        long[] keys = this.keys;
        int capacity = this.capacity;

        for(int idx = 0; idx < oldCapacity; ++idx) {
            // full slots only
            if((oldCtrl[idx >> 3] >> ((idx & 7) << 3) & 0xffL) < 128L) {
                long key = oldKeys[idx];
                int h1 = Long.hashCode(key) * -862048943;
                int hash = h1 ^ h1 << 16;
                // Keys are distinct, so each goes straight into the first free slot of its probe
                // sequence, with no key comparisons.
                int slot = this.findFreeSlot(hash >>> 7);
                int group = slot >> 3;
                int shift = (slot & 7) << 3;
                dst[(slot - 7 & capacity) + (capacity & 7) >> 3] = dst[group] = dst[group] & ~(255L << shift) | (long) (hash & 0x7f) << shift;
                keys[slot] = key;
            }
        }
    }

}
