package unnamed;

/**
 * The maker's app lines, as the support-service and version-check clients name them.
 */
public enum ProductType {
    SOUND_PLUS,
    BLUEPARROTT,
    BRITETIX_PLUS
}
