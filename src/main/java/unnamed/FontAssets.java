package unnamed;

/**
 * Where a page shown in a WebView finds the app font: the packaged res/font folder.
 */
public final class FontAssets {
    private FontAssets() {
    }

    public static String getFontBaseUrl() {
        return "file:///android_res/font";
    }

    public static String getFontFile(FontType type) {
        switch (type) {
            case BOLD:
                return "gn_elliot_web_bold.ttf";
            default:
                return "gn_elliot_web_regular.ttf";
        }
    }
}
