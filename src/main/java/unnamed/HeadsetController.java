package unnamed;

/**
 * Readies the service for a connect or disconnect a client asks for.
 */
public interface HeadsetController {
    void prepare();
}
