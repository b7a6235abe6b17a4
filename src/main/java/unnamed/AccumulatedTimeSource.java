package unnamed;

/**
 * Positions a popup at the anchor's top-left corner, shifted by a tracked offset
 * and by the alignment of the popup.
 */
public final class AccumulatedTimeSource implements TimeSource {
    private final Alignment smoother;
    private final Clock clock;
    private long lastTime;

    /**
     * @param smoother The alignment applied to the popup
     * @param clock The source of the tracked offset
     */
    public AccumulatedTimeSource(Alignment smoother, Clock clock) {
        this.smoother = smoother;
        this.clock = clock;
        // Seeded from the system clock, not the given clock, which is the fallback if the first
        // reading is unspecified.
        this.lastTime = Clocks.SYSTEM.now();
    }

    /**
     * @param bounds The anchor bounds
     * @param layoutSize The layout size
     * @param layoutDirection The layout direction
     * @param popupSize The popup size
     * @return The packed popup position
     */
    @Override
    public long calculatePosition(IntRect bounds, long layoutSize, LayoutDirection layoutDirection, long popupSize) {
        long previousTime = this.clock.now();
        long now;
        // An unspecified (NaN-packed) value keeps the last known offset.
        if ((0x7fffffff7fffffffL & previousTime) == 9205357640488583168L) {
            now = this.lastTime;
        } else {
            now = previousTime;
        }

        // Only a usable reading replaces the stored one, so the fallback is always the last usable
        // value.
        this.lastTime = now;
        long alignedOffset = this.smoother.align(popupSize, PackedSize.Companion.zero(), layoutDirection);
        long position = PackedLongKt.plus(bounds.toLongPacked(), OffsetRounding.round(now));
        // Anchor top-left plus the rounded offset plus the alignment offset.
        return PackedLongKt.plus(position, alignedOffset);
    }
}
