package unnamed;

import java.net.Proxy;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds a CoroutineDispatcher delegate and a Proxy; maxRetries starts at 4.
 */
public abstract class ProxyConfig {
    private CoroutineDispatcher delegate;
    private int maxRetries = 4;
    private Proxy proxy;

    public final CoroutineDispatcher getDelegate() {
        return this.delegate;
    }

    public final Proxy getProxy() {
        return this.proxy;
    }
}
