/*
 * Consumer that passes each accepted value to ObjectChecks.verify, then reports the fixed code
 * given at construction with a null second argument.
 */
package unnamed;

import java.util.function.Consumer;

public final class CodeConsumer implements Consumer {
    public final int code;

    public CodeConsumer(int i) {
        this.code = i;
    }

    @Override
    public final void accept(Object obj) {
        ObjectChecks.verify(obj);
        Reporter.report(this.code, null);
    }
}
