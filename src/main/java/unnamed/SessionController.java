/*
 * Keeps qo2 data, a db7 store, and a codec and a sink taken from the provider. Each constructor
 * argument is null-checked with getClass.
 */
package unnamed;

public final class SessionController implements mld {

    private qo2 config;

    private final db7 store;

    private final bt0 codec;

    private final z77 sink;

    public SessionController(g87 provider, qo2 info, db7 config) {
        super();
        provider.getClass();
        info.getClass();
        config.getClass();
        this.config = info;
        this.store = config;
        this.codec = it0.e(provider.e());
        sink = provider.f();
    }

    // Bit 2 of the mask asks for a default store built from the provider.
    public SessionController(g87 provider, qo2 info, db7 config, int mask, ak2 marker) {
        // A mask of 4 or 5 builds the store from the provider, while 0 keeps the one passed in.
        this(provider, info, (mask & 4) != 0 ? new db7(provider) : config);
    }
}
