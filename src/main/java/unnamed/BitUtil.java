package unnamed;

public abstract class BitUtil {
    private static final Object LOCK = new Object();

    // Per 3-bit group: keeps the low bit, sets the middle bit if either upper bit is set
    // and the top bit only if both upper bits are set.
    public static final int spreadBits(int value) {
        int middleBits = 0x12492492 & value;
        int highBits = 0x24924924 & value;
        // Example: 4 (0b100) gives 2 (0b010); 6 gives 6. Bit 31 passes through unchanged.
        return value & 0xc9249249 | (highBits >> 1 | middleBits) | middleBits << 1 & highBits;
    }
}
