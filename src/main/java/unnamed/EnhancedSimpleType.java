/*
 * Wraps an l1b origin type with an aj6 enhancement, and each transformation builds a new wrapper
 * instead of changing this one. Nullability and attribute changes are applied to the origin and
 * combined with the enhancement through tuc.d; for nullability, the enhancement's Q0() gets the
 * same nullable value. Substitution maps both the origin and the enhancement through the
 * substitutor. toString prints the enhancement as an annotation prefix before the origin.
 */
package unnamed;

public final class EnhancedSimpleType extends pp2 implements suc {
    private final aj6 enhancement;
    private final l1b origin;

    public EnhancedSimpleType(l1b originType, aj6 enhancement) {
        this.origin = originType;
        this.enhancement = enhancement;
    }

    @Override
    public z0d R0(boolean nullable) {
        return U0_2(nullable);
    }

    @Override
    public z0d S0(gj6 substitutor) {
        return P0(substitutor);
    }

    @Override
    public z0d T0(nsc newAttributes) {
        return V0_2(newAttributes);
    }

    @Override
    public l1b U0_2(boolean nullable) {
        z0d result = tuc.d(H0().U0_2(nullable), h0().Q0().R0(nullable));
        // The cast requires tuc.d to return an l1b here; any other z0d throws ClassCastException.
        return (l1b) result;
    }

    @Override
    public l1b V0_2(nsc newAttributes) {
        z0d result = tuc.d(H0().V0_2(newAttributes), h0());
        return (l1b) result;
    }

    @Override
    protected l1b W0() {
        return this.origin;
    }

    @Override
    public l1b H0() {
        return W0();
    }

    @Override
    public EnhancedSimpleType P0(gj6 substitutor) {
        aj6 substituted = substitutor.h_4(W0());
        // The origin's substitution result is cast to l1b, so a substitutor that maps it to
        // another aj6 kind throws ClassCastException.
        return new EnhancedSimpleType((l1b) substituted, substitutor.h_4(h0()));
    }

    @Override
    public EnhancedSimpleType Y0(l1b delegate) {
        return new EnhancedSimpleType(delegate, h0());
    }

    @Override
    public aj6 h0() {
        return this.enhancement;
    }

    @Override
    public String toString() {
        return "[@EnhancedForWarnings(" + h0() + ")] " + H0();
    }
}
