/*
 * Package-private IntPair that passes its two ints straight to IntPairBase.
 */
package unnamed;

final class IntPairSpec extends IntPairBase implements IntPair {
    public IntPairSpec(int i, int j) {
        super(i, j);
    }
}
