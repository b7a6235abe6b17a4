// Stands for the BPTA hearing-test library's audio-spec wrapper (R8 name kg.a_2): e() hands its native handle to the experiment factory.
package kg;

public class a_2 {
    private final long handle;

    public a_2(long handle) {
        this.handle = handle;
    }

    public long e() {
        return handle;
    }
}
