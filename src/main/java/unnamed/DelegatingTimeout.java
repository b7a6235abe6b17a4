/*
 * Wraps a replaceable bjc and forwards each overridden call to it unchanged, returning the
 * delegate's own results, including any bjc it returns, rather than this wrapper.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class DelegatingTimeout extends bjc {

    private bjc delegate;

    public DelegatingTimeout(bjc delegate) {
        this.delegate = delegate;
    }

    @Override
    public bjc a() {
        return this.delegate.a();
    }

    @Override
    public bjc b() {
        return this.delegate.b();
    }

    @Override
    public long c() {
        return this.delegate.c();
    }

    @Override
    public bjc d(long deadlineNanoTime) {
        return this.delegate.d(deadlineNanoTime);
    }

    @Override
    public boolean e() {
        return this.delegate.e();
    }

    /**
     * Any InterruptedIOException comes from the delegate.
     */
    @Override
    public void f() throws InterruptedIOException {
        this.delegate.f();
    }

    @Override
    public bjc g(long timeout, TimeUnit unit) {
        return this.delegate.g(timeout, unit);
    }

    @Override
    public long h() {
        return this.delegate.h();
    }

    public final bjc getDelegate() {
        return this.delegate;
    }

    /**
     * Swaps the target for every later forwarded call and returns this for chaining; a null
     * delegate makes each forwarded call throw NullPointerException.
     */
    public final DelegatingTimeout setDelegate(bjc delegate) {
        this.delegate = delegate;
        return this;
    }
}
