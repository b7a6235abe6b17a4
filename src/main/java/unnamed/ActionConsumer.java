/*
 * Consumer that hands each accepted value to yjc.a, then calls wk4.j with the stored callback and
 * null.
 */
package unnamed;

import java.util.function.Consumer;

public final class ActionConsumer implements Consumer {

    public final vkc callback;

    public ActionConsumer(vkc callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object os) {
        yjc.a(os);
        wk4.j(callback, null);
    }
}
