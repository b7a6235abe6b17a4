package unnamed;

/**
 * The two faces of the app font that the FAQ pages load.
 */
public enum FontType {
    REGULAR,
    BOLD
}
