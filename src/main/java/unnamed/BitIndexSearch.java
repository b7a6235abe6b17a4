/*
 * Hands out the lowest index below n that has not been tested or set and that the predicate
 * accepts, one index per nextMatch call, and returns -1 once none are left. Here n is the value of
 * source.d(). A set bit marks an index as settled: indices below 64 live in lo and higher ones in
 * highRest, and bits from n upward are set at construction so that both scans stop at n.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class BitIndexSearch {
    private final wpa source;
    private final Function2 predicate;
    // Bits for indices 0..63; a set bit means the index is already handled.
    private long lo;
    // Bits for indices from 64 upwards, one word per 64 indices.
    private final long[] highRest;
    private static final Companion Companion = new Companion(null);
    private static final long[] EMPTY_WORDS = new long[0];

    public BitIndexSearch(wpa serialDescriptor, Function2 predicate) {
        serialDescriptor.getClass();
        predicate.getClass();
        this.source = serialDescriptor;
        this.predicate = predicate;
        int elementCount = serialDescriptor.d();
        if (elementCount <= 64) {
            long bits = 0;
            // Java takes a long shift count mod 64, so -1L << 64 would give -1, not 0, and the
            // case n == 64 leaves every bit clear. For n = 5, bits 5..63 are set.
            if (elementCount != 64) {
                bits = -1L << elementCount;
            }
            this.lo = bits;
            this.highRest = EMPTY_WORDS;
        } else {
            this.lo = 0L;
            this.highRest = createHighWords(elementCount);
        }
    }

    private static final class Companion {
        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }

        private Companion() {
        }
    }

    public final void setBit(int i) {
        if (i < 64) {
            this.lo = (1L << i) | this.lo;
        } else {
            setHighBit(i);
        }
    }

    private final void setHighBit(int i) {
        // Word 0 covers indices 64..127, so i = 130 goes to word 1, bit 2.
        int wordIndex = (i >>> 6) - 1;
        long mask = 1L << (i & 63);
        long[] words = this.highRest;
        words[wordIndex] = mask | words[wordIndex];
    }

    public final int nextMatch() {
        int elementCount = this.source.d();
        while (true) {
            long bits = this.lo;
            if (bits == -1) {
                break;
            }
            int numberOfTrailingZeros = Long.numberOfTrailingZeros(~bits);
            // The index is marked before the predicate runs, so a rejected index is never offered
            // again.
            this.lo |= 1L << numberOfTrailingZeros;
            if (((Boolean) this.predicate.invoke(this.source, Integer.valueOf(numberOfTrailingZeros))).booleanValue()) {
                return numberOfTrailingZeros;
            }
        }
        if (elementCount > 64) {
            return findInHighWords();
        }
        return -1;
    }

    private final int findInHighWords() {
        int length = this.highRest.length;
        for (int i = 0; i < length; i++) {
            int baseIndex = (i + 1) * 64;
            long word = this.highRest[i];
            while (word != -1) {
                int numberOfTrailingZeros = Long.numberOfTrailingZeros(~word);
                word |= 1L << numberOfTrailingZeros;
                int index = numberOfTrailingZeros + baseIndex;
                if (((Boolean) this.predicate.invoke(this.source, Integer.valueOf(index))).booleanValue()) {
                    // The local word is written back both on a match and after the word is used
                    // up, so the next call resumes where this one stopped.
                    this.highRest[i] = word;
                    return index;
                }
            }
            this.highRest[i] = word;
        }
        return -1;
    }

    private final long[] createHighWords(int i) {
        // For n = 130, (129 >>> 6) gives 2 words, covering 64..191. The shift by n is taken mod
        // 64, so the last word gets bits 2..63 set, which marks 130..191 as done.
        long[] words = new long[i - 1 >>> 6];
        if ((i & 63) != 0) {
            int last = ArrayIndices.lastIndex(words);
            words[last] = words[last] | (-1L << i);
        }
        return words;
    }
}
