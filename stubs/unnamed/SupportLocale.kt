// Stand-in for the maker's support-service client library (not served): the locales the support backend knows.
package unnamed

import java.util.Locale

enum class SupportLocale(val code: String) {
    EnUs("en-us"), EnGb("en-gb"), DaDk("da-dk"), DeDe("de-de"), EsEs("es-es"), FrFr("fr-fr"), ItIt("it-it"),
    JaJp("ja-jp"), KoKr("ko-kr"), NlNl("nl-nl"), NbNo("nb-no"), PlPl("pl-pl"), PtBr("pt-br"), RuRu("ru-ru"),
    SvSe("sv-se"), ZhCn("zh-cn");

    companion object {
        /** The locale of a code such as "de-DE" or "de" (first locale of that language); null when unknown. */
        fun fromCode(code: String): SupportLocale? {
            val lower = code.lowercase().replace('_', '-')
            return entries.firstOrNull { it.code == lower }
                ?: entries.firstOrNull { it.code.substringBefore('-') == lower.substringBefore('-') }
        }

        /** The locale of the phone's language, else EnUs. */
        fun defaultLocale(): SupportLocale = fromCode(Locale.getDefault().toLanguageTag()) ?: EnUs
    }
}
