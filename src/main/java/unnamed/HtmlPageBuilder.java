/*
 * Builds a standalone HTML page for one FAQ entry, styled according to the device model. toHtml
 * picks one of three stylesheet builders and puts the chosen CSS into the page's style element.
 * Each builder returns CSS that loads bold and regular font files from the base URL given by
 * FontAssets, resets default element styling and sets a palette. The entry's question becomes both
 * the title and the heading, and its answer is inserted as the body markup. All three builders
 * share the same reset rules and a 14px root size, so a rem value maps to the same pixel size in
 * each.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class HtmlPageBuilder {
    /**
     * Fixed dark palette. Images get a white background, so their transparent areas show white
     * rather than the dark body color. With the 14px root, 1.71rem comes to about 24px (14 x 1.71
     * = 23.94) for headings and paragraph spacing.
     */
    private static final String darkStyles(Faq faq) {
        // Each font URL is the base URL, a slash, then the file name, so a base ending in a slash
        // would produce a double slash.
        String cssFontPath = FontAssets.getFontBaseUrl();
        // trimIndent strips the common leading indent and the blank first and last lines, so the
        // CSS starts at column zero. The font parts are concatenated in before trimming.
        return StringsKt.trimIndent("\n    img {\n    background-color: #ffffff;\n    }\n    @font-face {\n    font-family: \"GN Elliot Web\";\n    src: url(\""
                + cssFontPath + "/" + FontAssets.getFontFile(FontType.BOLD)
                + "\") format(\"truetype\");\n    font-weight: bold;\n    font-style: normal;\n    font-display: swap;\n    }\n    @font-face {\n    font-family: \"GN Elliot Web\";\n    src: url(\""
                + cssFontPath + "/" + FontAssets.getFontFile(FontType.REGULAR)
                + "\") format(\"truetype\");\n    font-weight: normal;\n    font-style: normal;\n    font-display: swap;\n    }\n    html,\n    body,\n    div,\n    span,\n    applet,\n    object,\n    iframe,\n    h1,\n    h2,\n    h3,\n    h4,\n    h5,\n    h6,\n    p,\n    blockquote,\n    pre,\n    a,\n    abbr,\n    acronym,\n    address,\n    big,\n    cite,\n    code,\n    del,\n    dfn,\n    em,\n    img,\n    ins,\n    kbd,\n    q,\n    s,\n    samp,\n    small,\n    strike,\n    strong,\n    sub,\n    sup,\n    tt,\n    var,\n    b,\n    u,\n    i,\n    center,\n    dl,\n    dt,\n    dd,\n    ol,\n    ul,\n    li,\n    fieldset,\n    form,\n    label,\n    legend,\n    table,\n    caption,\n    tbody,\n    tfoot,\n    thead,\n    tr,\n    th,\n    td,\n    article,\n    aside,\n    canvas,\n    details,\n    embed,\n    figure,\n    figcaption,\n    footer,\n    header,\n    hgroup,\n    menu,\n    nav,\n    output,\n    ruby,\n    section,\n    summary,\n    time,\n    mark,\n    audio,\n    video {\n    margin: 0;\n    padding: 0;\n    border: 0;\n    font-size: 100%;\n    font: inherit;\n    vertical-align: baseline;\n    text-decoration: none;\n    }\n    /* HTML5 display-role reset for older browsers */\n    article,\n    aside,\n    details,\n    figcaption,\n    figure,\n    footer,\n    header,\n    hgroup,\n    menu,\n    nav,\n    section {\n    display: block;\n    }\n    body {\n    line-height: 1;\n    }\n    blockquote,\n    q {\n    quotes: none;\n    }\n    blockquote:before,\n    blockquote:after,\n    q:before,\n    q:after {\n    content: \"\";\n    content: none;\n    }\n    table {\n    border-collapse: collapse;\n    border-spacing: 0;\n    }\n    html {\n    font-size: 14px;\n    }\n    body {\n    font-family: \"GN Elliot Web\", sans-serif;\n    margin: 1.14rem;\n    background: #232d35;\n    color: #c8cdd1;\n    line-height: 1.42rem;\n    font-size: 1rem;\n    }\n    h1 {\n    font-size: 1.71rem;\n    color: #ffffff;\n    margin-bottom: 1.71rem;\n    line-height: 2.3rem;\n    }\n    h1:not(:first-of-type) {\n    margin-top: 2.3rem;\n    }\n    p {\n    margin-bottom: 1.71rem;\n    font-style: normal;\n    }\n    strong {\n    font-size: 1.14rem;\n    font-style: normal;\n    line-height: 1.71rem;\n    }\n    a {\n    color: #ffffff;\n    }\n    ul,\n    ol {\n    margin: 2.85rem;\n    }\n    img {\n       max-width: 100%;\n       height: auto !important;\n    }\n        ");
    }

    /**
     * Follows the viewer's color scheme. The :root color-scheme declaration opts into both
     * schemes, and each light-dark() pair uses its first color in light mode and its second in
     * dark mode, with the dark values matching darkStyles. Unlike the other two builders, it gives
     * images no white background.
     */
    private static final String lightDarkStyles(Faq faq) {
        String cssFontPath = FontAssets.getFontBaseUrl();
        return StringsKt.trimIndent("\n    :root {\n      color-scheme: light dark;\n    }\n    @font-face {\n    font-family: \"GN Elliot Web\";\n    src: url(\""
                + cssFontPath + "/" + FontAssets.getFontFile(FontType.BOLD)
                + "\") format(\"truetype\");\n    font-weight: bold;\n    font-style: normal;\n    font-display: swap;\n    }\n    @font-face {\n    font-family: \"GN Elliot Web\";\n    src: url(\""
                + cssFontPath + "/" + FontAssets.getFontFile(FontType.REGULAR)
                + "\") format(\"truetype\");\n    font-weight: normal;\n    font-style: normal;\n    font-display: swap;\n    }\n    html,\n    body,\n    div,\n    span,\n    applet,\n    object,\n    iframe,\n    h1,\n    h2,\n    h3,\n    h4,\n    h5,\n    h6,\n    p,\n    blockquote,\n    pre,\n    a,\n    abbr,\n    acronym,\n    address,\n    big,\n    cite,\n    code,\n    del,\n    dfn,\n    em,\n    img,\n    ins,\n    kbd,\n    q,\n    s,\n    samp,\n    small,\n    strike,\n    strong,\n    sub,\n    sup,\n    tt,\n    var,\n    b,\n    u,\n    i,\n    center,\n    dl,\n    dt,\n    dd,\n    ol,\n    ul,\n    li,\n    fieldset,\n    form,\n    label,\n    legend,\n    table,\n    caption,\n    tbody,\n    tfoot,\n    thead,\n    tr,\n    th,\n    td,\n    article,\n    aside,\n    canvas,\n    details,\n    embed,\n    figure,\n    figcaption,\n    footer,\n    header,\n    hgroup,\n    menu,\n    nav,\n    output,\n    ruby,\n    section,\n    summary,\n    time,\n    mark,\n    audio,\n    video {\n    margin: 0;\n    padding: 0;\n    border: 0;\n    font-size: 100%;\n    font: inherit;\n    vertical-align: baseline;\n    text-decoration: none;\n    }\n    /* HTML5 display-role reset for older browsers */\n    article,\n    aside,\n    details,\n    figcaption,\n    figure,\n    footer,\n    header,\n    hgroup,\n    menu,\n    nav,\n    section {\n    display: block;\n    }\n    body {\n    line-height: 1;\n    }\n    blockquote,\n    q {\n    quotes: none;\n    }\n    blockquote:before,\n    blockquote:after,\n    q:before,\n    q:after {\n    content: \"\";\n    content: none;\n    }\n    table {\n    border-collapse: collapse;\n    border-spacing: 0;\n    }\n    html {\n    font-size: 14px;\n    }\n    body {\n    font-family: \"GN Elliot Web\", sans-serif;\n    margin: 1.14rem;\n    background: light-dark(#F8F5F2 ,#232d35);\n    color: light-dark(#727373 ,#c8cdd1);\n    line-height: 1.42rem;\n    font-size: 1rem;\n    }\n    h1 {\n    font-size: 1.71rem;\n    color: light-dark(#000000 ,#ffffff);\n    margin-bottom: 1.71rem;\n    line-height: 2.3rem;\n    }\n    h1:not(:first-of-type) {\n    margin-top: 2.3rem;\n    }\n    p {\n    margin-bottom: 1.71rem;\n    font-style: normal;\n    }\n    strong {\n    font-size: 1.14rem;\n    font-style: normal;\n    line-height: 1.71rem;\n    }\n    a {\n    color: light-dark(#000000 ,#ffffff);\n    }\n    ul,\n    ol {\n    margin: 2.85rem;\n    }\n    img {\n       max-width: 100%;\n       height: auto !important;\n    }\n      ");
    }

    /**
     * Gray palette with larger type. Body text is 1.28rem (about 18px) and headings are 2rem
     * (28px) at weight 300. A third font-face maps weight 300 to the regular file for those
     * headings, and links are underlined.
     */
    private static final String grayStyles(Faq faq) {
        String cssFontPath = FontAssets.getFontBaseUrl();
        // The regular font type is reused for two font-face rules, one at normal weight and one at
        // weight 300.
        String boldFont = FontAssets.getFontFile(FontType.BOLD);
        FontType regular = FontType.REGULAR;
        return StringsKt.trimIndent("\n    img {\n    background-color: #ffffff;\n    }\n    @font-face {\n    font-family: \"GN Elliot Web\";\n    src: url(\""
                + cssFontPath + "/" + boldFont
                + "\") format(\"truetype\");\n    font-weight: bold;\n    font-style: normal;\n    font-display: swap;\n    }\n    @font-face {\n    font-family: \"GN Elliot Web\";\n    src: url(\""
                + cssFontPath + "/" + FontAssets.getFontFile(regular)
                + "\") format(\"truetype\");\n    font-weight: normal;\n    font-style: normal;\n    font-display: swap;\n    }\n    @font-face {\n    font-family: \"GN Elliot Web\";\n    src: url(\""
                + cssFontPath + "/" + FontAssets.getFontFile(regular)
                + "\") format(\"truetype\");\n    font-weight: 300;\n    font-style: normal;\n    font-display: swap;\n    }\n    html,\n    body,\n    div,\n    span,\n    applet,\n    object,\n    iframe,\n    h1,\n    h2,\n    h3,\n    h4,\n    h5,\n    h6,\n    p,\n    blockquote,\n    pre,\n    a,\n    abbr,\n    acronym,\n    address,\n    big,\n    cite,\n    code,\n    del,\n    dfn,\n    em,\n    img,\n    ins,\n    kbd,\n    q,\n    s,\n    samp,\n    small,\n    strike,\n    strong,\n    sub,\n    sup,\n    tt,\n    var,\n    b,\n    u,\n    i,\n    center,\n    dl,\n    dt,\n    dd,\n    ol,\n    ul,\n    li,\n    fieldset,\n    form,\n    label,\n    legend,\n    table,\n    caption,\n    tbody,\n    tfoot,\n    thead,\n    tr,\n    th,\n    td,\n    article,\n    aside,\n    canvas,\n    details,\n    embed,\n    figure,\n    figcaption,\n    footer,\n    header,\n    hgroup,\n    menu,\n    nav,\n    output,\n    ruby,\n    section,\n    summary,\n    time,\n    mark,\n    audio,\n    video {\n    margin: 0;\n    padding: 0;\n    border: 0;\n    font-size: 100%;\n    font: inherit;\n    vertical-align: baseline;\n    text-decoration: none;\n    }\n    /* HTML5 display-role reset for older browsers */\n    article,\n    aside,\n    details,\n    figcaption,\n    figure,\n    footer,\n    header,\n    hgroup,\n    menu,\n    nav,\n    section {\n    display: block;\n    }\n    body {\n    line-height: 1;\n    }\n    blockquote,\n    q {\n    quotes: none;\n    }\n    blockquote:before,\n    blockquote:after,\n    q:before,\n    q:after {\n    content: \"\";\n    content: none;\n    }\n    table {\n    border-collapse: collapse;\n    border-spacing: 0;\n    }\n    html {\n    font-size: 14px;\n    }\n    body {\n    font-family: \"GN Elliot Web\", sans-serif;\n    margin: 1.14rem;\n    background: #3f4044;\n    color: #f1f1f1;\n    line-height: 1.42rem;\n    font-size: 1.28rem;\n    }\n    h1 {\n    font-size: 2rem;\n    color: #ffffff;\n    margin-bottom: 1.71rem;\n    line-height: 2.3rem;\n    font-weight: 300;\n    }\n    h1:not(:first-of-type) {\n    margin-top: 2.3rem;\n    }\n    p {\n    margin-bottom: 1.71rem;\n    font-style: normal;\n    }\n    strong {\n    font-size: 1.14rem;\n    font-weight: bold;\n    }\n    a {\n    color: #ffffff;\n    text-decoration: underline;\n    }\n    ul,\n    ol {\n    margin: 2rem;\n    }\n    img {\n    max-width: 100%;\n    height: auto !important;\n    }\n      ");
    }

    /**
     * Returns the full page as one string, and the device model selects only the stylesheet, not
     * the markup. faq must not be null, because its getters are called directly.
     */
    public static final String toHtml(Faq faq, ProductType deviceModel) {
        String styles;
        switch (deviceModel) {
            case SOUND_PLUS:
                styles = grayStyles(faq);
                break;
            case BLUEPARROTT:
                styles = darkStyles(faq);
                break;
            case BRITETIX_PLUS:
                styles = lightDarkStyles(faq);
                break;
            // Any other model goes to ErrorThrower.raise. The null return is reached only if raise
            // returns normally.
            default:
                ErrorThrower.raise();
                return null;
        }
        // The question is read twice, once for the title and once for the heading. A null question
        // or answer becomes an empty string rather than the text "null" that string concatenation
        // would give.
        String title = faq.getQuestion();
        String heading = faq.getQuestion();
        String answer = faq.getAnswer();
        // The viewport meta allows zoom from 1x to 4x. The answer goes in unescaped, so any markup
        // in it renders as HTML. The already-trimmed CSS and the answer are concatenated before
        // trimIndent runs, so their lines count toward the common indent. CSS lines at column zero
        // bring that indent to zero, so the page template keeps its own leading spaces.
        return StringsKt.trimIndent("\n        <!DOCTYPE html>\n        <html>\n            <head>\n                <meta charset=\"utf-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=4.0, minimum-scale=1.0, user-scalable=yes\"/>\n                <style>\n                   "
                + styles + "\n                </style>\n                <title>"
                + (title == null ? "" : title) + "</title>\n            </head>\n            <body>\n               <h1>"
                + (heading == null ? "" : heading) + "</h1>\n               "
                + (answer != null ? answer : "") + "\n            </body>\n        </html>\n    ");
    }
}
