package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

import unnamed.BitFlagged;
import unnamed.ByteUtils;

/**
 * Gesture data parser.
 */
public abstract class GestureParser {
    /**
     * Parses the provided raw data representing User Gestures.
     *
     * @param rawData Raw data.
     *
     * @return A new {@link Set} object containing all detected {@link Gesture}s.
     */
    public static Set parseGestures(final byte[] rawData) {
        return parseAll(rawData, new GestureSpec());
    }

    /**
     * Parses the provided raw data representing Touch Gesture Contexts.
     *
     * @param rawData Raw data.
     *
     * @return A new {@link Set} object containing all detected {@link GestureContext}s.
     */
    public static Set parseGestureContexts(final byte[] rawData) {
        return parseAll(rawData, new GestureContextSpec());
    }

    /**
     * Parses the provided raw data representing Enabled Touch Actions.
     *
     * @param rawData Raw data.
     *
     * @return A new {@link Set} object containing all detected {@link Action}s.
     */
    public static Set parseActions(final byte[] rawData) {
        return parseAll(rawData, new ActionSpec());
    }

    /**
     * The opposite of {@link #parseGestures(byte[])}.
     *
     * @return A {@link Gesture} instance.
     *
     * @param id a gesture ID to parse
     */
    public static Gesture getGesture(final int id) {
        // Prefers the known constant. Any other id still maps, through a default object split from
        // the id.
        final Gesture ret = QTILGestures.fromId(id);

        if (ret != null) {
            return ret;
        }

        return new GestureDefault(id);
    }

    /**
     * The opposite of {@link #parseGestureContexts(byte[])}.
     *
     * @param id a gesture context ID to parse
     * @return A {@link GestureContext} instance.
     */
    public static GestureContext getGestureContext(final int id) {
        // Prefers the known constant. Any other id still maps, through a default object split from
        // the id.
        final GestureContext ret = QTILGestureContexts.fromId(id);

        if (ret != null) {
            return ret;
        }

        return new GestureContextDefault(id);
    }

    /**
     * The opposite of {@link #parseActions(byte[])}.
     *
     * @return A {@link Action} instance.
     *
     * @param id a action ID to parse
     */
    public static Action getAction(final int id) {
        // Prefers the known constant. Any other id still maps, through a default object split from
        // the id.
        final Action ret = QTILActions.fromId(id);

        if (ret != null) {
            return ret;
        }

        return new ActionDefault(id);
    }

    /**
     * Each known constant tests itself against the raw bytes. Matches keep declaration order.
     */
    private static Set collectKnown(final byte[] rawData, final ParseSpec spec) {
        return Arrays.stream(spec.getValues())
                .filter(g -> g.matches(rawData))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    // Collects the set bits that lie beyond the last known value
    private static Set collectBits(final byte[] rawData, final ParseSpec spec) {
        // LinkedHashSet keeps bytes in ascending order, then bits in ascending order.
        final Set ret = new LinkedHashSet();

        // getLastId returns the last known byte offset and getFirstId the last known bit index. In
        // that byte, only bits above it are taken. Example: a last known value at (1, 5) scans
        // byte 1 bits 6 to 7, then every bit of byte 2 onward.
        final int startByteIndex = spec.getLastId();
        final int minBitId = spec.getFirstId();

        // If the last known offset is at or past the end of rawData, no unknown items are added.
        for (int i = startByteIndex; i < rawData.length; i++) {
            final int currentByte = ByteUtils.getUnsignedByte(rawData, i, 0);

            for (int j = startByteIndex == i ? minBitId + 1 : 0; j < 8; j++) {
                final int current = 1 << j;

                if ((currentByte & current) > 0) {
                    // The new item gets id i * 8 + j.
                    ret.add(spec.createItem(i, j));
                }
            }
        }

        return ret;
    }

    private static Set parseAll(final byte[] rawData, final ParseSpec spec) {
        // Null or empty input gives the shared immutable empty set, so callers must not add to it.
        if (rawData == null || rawData.length == 0) {
            return Collections.EMPTY_SET;
        }

        final Set ret = new LinkedHashSet();
        // Known constants go first; the set drops any later item equal to one already added.
        ret.addAll(collectKnown(rawData, spec));
        ret.addAll(collectBits(rawData, spec));

        return ret;
    }

    /**
     * getFirstId and getLastId return the last known bit index and byte offset, as collectBits
     * expects.
     */
    private interface ParseSpec {
        int getFirstId();

        int getLastId();

        BitFlagged[] getValues();

        BitFlagged createItem(int byteOffset, int bitOffset);
    }

    private static class GestureSpec implements ParseSpec {
        @Override
        public int getFirstId() {
            return QTILGestures.getLastBitIndex();
        }

        @Override
        public int getLastId() {
            return QTILGestures.getLastOffset();
        }

        @Override
        public QTILGestures[] getValues() {
            return QTILGestures.values();
        }

        @Override
        public GestureDefault createItem(final int byteOffset, final int bitOffset) {
            return new GestureDefault(byteOffset, bitOffset);
        }
    }

    private static class GestureContextSpec implements ParseSpec {
        @Override
        public int getFirstId() {
            return QTILGestureContexts.getLastBitIndex();
        }

        @Override
        public int getLastId() {
            return QTILGestureContexts.getLastOffset();
        }

        @Override
        public QTILGestureContexts[] getValues() {
            return QTILGestureContexts.values();
        }

        @Override
        public GestureContextDefault createItem(final int byteOffset, final int bitOffset) {
            return new GestureContextDefault(byteOffset, bitOffset);
        }
    }

    private static class ActionSpec implements ParseSpec {
        @Override
        public int getFirstId() {
            return QTILActions.getLastBitIndex();
        }

        @Override
        public int getLastId() {
            return QTILActions.getLastOffset();
        }

        @Override
        public QTILActions[] getValues() {
            return QTILActions.values();
        }

        @Override
        public ActionDefault createItem(final int byteOffset, final int bitOffset) {
            return new ActionDefault(byteOffset, bitOffset);
        }
    }

}
