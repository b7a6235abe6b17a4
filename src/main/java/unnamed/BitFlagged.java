package unnamed;

/**
 * Something identified by an ID whose flag is a single bit in a value read from a byte array
 * at a given offset.
 */
public interface BitFlagged {
	/**
	 * Returns the bitmask derived from the bit index.
	 * <p>
	 * The mask is a 32-bit integer where the bit at the position specified by {@link #getBitIndex()}
	 * is set to 1, and all other bits are 0.
	 *
	 * @return The bitmask for this specific bit.
	 */
	default int getMask() {
		// Java masks the shift to 5 bits. Index 3 gives 8, and index 32 gives 1, the same as index
		// 0.
		return 1 << this.getBitIndex();
	}

	default boolean matches(byte[] features) {
		// A null feature array never matches.
		if (features == null) {
			return false;
		}
		int value = ByteUtils.readValue(features, this.getOffset(), 0);
		return (getMask() & value) != 0;
	}

	/**
	 * Gets the identifier.
	 *
	 * @return The ID.
	 */
	int getId();

	int getOffset();

	int getBitIndex();
}
