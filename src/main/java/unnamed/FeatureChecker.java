package unnamed;

/**
 * Takes firmware files a client hands over for its headset.
 */
public interface FeatureChecker extends DfuFileHandler {
}
