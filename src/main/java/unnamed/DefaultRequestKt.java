/*
 * Registers a default-request plugin on an HTTP client scope by wrapping the caller's
 * configuration block. The plugin's attribute key is built once in the static initializer and
 * shared by every caller of getPluginKey.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class DefaultRequestKt {
    private static final AttributeKey PLUGIN_KEY;

    static {
        PLUGIN_KEY = AttributeKeyFactory.create("io.ktor.client.plugins.DefaultRequest");
    }

    public static Unit applyConfig(Function1 block, DefaultRequestConfig.DefaultRequestBuilder builder) {
        block.invoke(builder);
        return Unit.INSTANCE;
    }

    public static final AttributeKey getPluginKey() {
        return PLUGIN_KEY;
    }

    public static final void install(HttpClientScope httpClientScope, final Function1 block) {
        httpClientScope.install(DefaultRequestConfig.PLUGIN,
                builder -> applyConfig(block, (DefaultRequestConfig.DefaultRequestBuilder) builder));
    }
}
