package unnamed;

public abstract class ByteArrayPool {

    /**
     * Shared pool of 4096-byte buffers, holding at most 128 of them.
     */

    private static final gh8 POOL =
            new lm2(128) {

                @Override
                protected byte[] g() {
                    return new byte[4096];
                }
            };

    public static final gh8 getPool() {
        return POOL;
    }

}
