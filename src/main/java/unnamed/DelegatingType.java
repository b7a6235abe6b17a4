package unnamed;

import java.util.List;

/**
 * A type that forwards its queries to a delegate type.
 *
 * Concrete implementations supply the delegate and build a copy around a new delegate.
 */

public abstract class DelegatingType extends l1b {

    @Override
    public List L0() {
        return getDelegate().L0();
    }

    @Override
    public nsc M0() {
        return getDelegate().M0();
    }

    @Override
    public wsc N0() {
        return getDelegate().N0();
    }

    @Override
    public boolean O0() {
        return getDelegate().O0();
    }

    @Override
    public z0d S0(gj6 typeSubstitution) {
        return P0(typeSubstitution);
    }

    @Override
    public l1b P0(gj6 substitution) {
        substitution.getClass();
        aj6 delegate = substitution.h_4(getDelegate());
        delegate.getClass();
        return withDelegate((l1b) delegate);
    }

    /**
     * Provides the delegate.
     *
     * @return the delegate.
     */

    protected abstract l1b getDelegate();

    @Override
    public mg7 p() {
        return getDelegate().p();
    }

    public abstract DelegatingType withDelegate(l1b annotatedType);

}
