/*
 * Adapts a stored u0 callback to Consumer: each accepted value goes to yjc.a, then t0.e runs with
 * the callback and null.
 */
package unnamed;

import java.util.function.Consumer;

public final class CallbackConsumer implements Consumer {
    public final u0 callback;

    public CallbackConsumer(u0 callback) {
        this.callback = callback;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        yjc.a(obj);
        t0.e(this.callback, null);
    }
}
