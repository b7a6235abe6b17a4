/*
 * Fixed table of locales, each carrying a hyphenated tag, an lcid string and a lowercase language
 * name, read back through three getters. Entries are grouped by language, with a bare-language
 * entry first and its regional variants after it. Neither tags nor lcids are unique, so code
 * mapping back from either must expect several matches. The static LOOKUP list holds every entry
 * in declaration order.
 */
package unnamed;

/**
 * Ordinals and LOOKUP positions follow declaration order, so inserting or moving an entry shifts
 * every index after it. Anything that stores ordinals rather than names or tags would then read a
 * different locale.
 */
public enum LocaleId {
    /**
     * Each entry passes tag first, lcid second and language third, matching the constructor. For
     * example, ENGLISH_UNITED_STATES yields getTag() "en-US", getLcid() "1033" and getLanguage()
     * "english".
     */
    CHINESE("zh", "30724", "chinese"),
    /**
     * A tag may have three hyphenated parts, as here: language, script and region.
     */
    CHINESE_SIMPLIFIED_HAN_HONG_KONG_SAR("zh-Hans-HK", "4096", "chinese"),
    CHINESE_SIMPLIFIED_HAN_MACAO_SAR("zh-Hans-MO", "4096", "chinese"),
    /**
     * CHINESE_SIMPLIFIED and CHINESE_SIMPLIFIED_LEGACY carry identical tag, lcid and language, so
     * they differ only by name and ordinal. Comparing the two entries gives false even though
     * every getter returns the same strings.
     */
    CHINESE_SIMPLIFIED("zh-Hans", "4", "chinese"),
    CHINESE_SIMPLIFIED_LEGACY("zh-Hans", "4", "chinese"),
    CHINESE_SIMPLIFIED_PRC("zh-CN", "2052", "chinese"),
    CHINESE_SIMPLIFIED_SINGAPORE("zh-SG", "4100", "chinese"),
    /**
     * Same pairing as above for the traditional script: CHINESE_TRADITIONAL_LEGACY repeats
     * "zh-Hant" and "31748" exactly.
     */
    CHINESE_TRADITIONAL("zh-Hant", "31748", "chinese"),
    CHINESE_TRADITIONAL_LEGACY("zh-Hant", "31748", "chinese"),
    CHINESE_TRADITIONAL_HONG_KONG_SAR("zh-HK", "3076", "chinese"),
    CHINESE_TRADITIONAL_MACAO_SAR("zh-MO", "5124", "chinese"),
    CHINESE_TRADITIONAL_TAIWAN("zh-TW", "1028", "chinese"),
    /**
     * lcid values are decimal strings, not ints, so compare them with equals. Many entries share
     * "4096", as most regional English ones below do, so an lcid alone can match a whole set of
     * entries rather than one.
     */
    ENGLISH("en", "9", "english"),
    ENGLISH_AMERICAN_SAMOA("en-AS", "4096", "english"),
    ENGLISH_ANGUILLA("en-AI", "4096", "english"),
    ENGLISH_ANTIGUA_AND_BARBUDA("en-AG", "4096", "english"),
    ENGLISH_AUSTRALIA("en-AU", "3081", "english"),
    ENGLISH_AUSTRIA("en-AT", "4096", "english"),
    ENGLISH_BAHAMAS("en-BS", "4096", "english"),
    ENGLISH_BARBADOS("en-BB", "4096", "english"),
    ENGLISH_BELGIUM("en-BE", "4096", "english"),
    ENGLISH_BELIZE("en-BZ", "10249", "english"),
    ENGLISH_BERMUDA("en-BM", "4096", "english"),
    ENGLISH_BOTSWANA("en-BW", "4096", "english"),
    ENGLISH_BRITISH_INDIAN_OCEAN_TERRITORY("en-IO", "4096", "english"),
    ENGLISH_BRITISH_VIRGIN_ISLANDS("en-VG", "4096", "english"),
    ENGLISH_BURUNDI("en-BI", "4096", "english"),
    ENGLISH_CAMEROON("en-CM", "4096", "english"),
    ENGLISH_CANADA("en-CA", "4105", "english"),
    /**
     * Region parts are not always two letters: this one, en-150, en-001 and es-419 use three
     * digits, so code splitting tags must not assume a fixed region length.
     */
    ENGLISH_CARIBBEAN("en-029", "9225", "english"),
    ENGLISH_CAYMAN_ISLANDS("en-KY", "4096", "english"),
    ENGLISH_CHRISTMAS_ISLAND("en-CX", "4096", "english"),
    ENGLISH_COCOS_KEELING_ISLANDS("en-CC", "4096", "english"),
    ENGLISH_COOK_ISLANDS("en-CK", "4096", "english"),
    ENGLISH_CYPRUS("en-CY", "4096", "english"),
    ENGLISH_DENMARK("en-DK", "4096", "english"),
    ENGLISH_DOMINICA("en-DM", "4096", "english"),
    ENGLISH_ERITREA("en-ER", "4096", "english"),
    ENGLISH_EUROPE("en-150", "4096", "english"),
    ENGLISH_FALKLAND_ISLANDS("en-FK", "4096", "english"),
    ENGLISH_FIJI("en-FJ", "4096", "english"),
    ENGLISH_FINLAND("en-FI", "4096", "english"),
    ENGLISH_GAMBIA("en-GM", "4096", "english"),
    ENGLISH_GERMANY("en-DE", "4096", "english"),
    ENGLISH_GHANA("en-GH", "4096", "english"),
    ENGLISH_GIBRALTAR("en-GI", "4096", "english"),
    ENGLISH_GRENADA("en-GD", "4096", "english"),
    ENGLISH_GUAM("en-GU", "4096", "english"),
    ENGLISH_GUERNSEY("en-GG", "4096", "english"),
    ENGLISH_GUYANA("en-GY", "4096", "english"),
    ENGLISH_HONG_KONG_SAR("en-HK", "15369", "english"),
    ENGLISH_INDIA("en-IN", "16393", "english"),
    ENGLISH_INDONESIA("en-ID", "14345", "english"),
    ENGLISH_IRELAND("en-IE", "6153", "english"),
    ENGLISH_ISLE_OF_MAN("en-IM", "4096", "english"),
    ENGLISH_ISRAEL("en-IL", "4096", "english"),
    ENGLISH_JAMAICA("en-JM", "8201", "english"),
    ENGLISH_JERSEY("en-JE", "4096", "english"),
    ENGLISH_KENYA("en-KE", "4096", "english"),
    ENGLISH_KIRIBATI("en-KI", "4096", "english"),
    ENGLISH_LESOTHO("en-LS", "4096", "english"),
    ENGLISH_LIBERIA("en-LR", "4096", "english"),
    ENGLISH_MACAO_SAR("en-MO", "4096", "english"),
    ENGLISH_MADAGASCAR("en-MG", "4096", "english"),
    ENGLISH_MALAWI("en-MW", "4096", "english"),
    ENGLISH_MALAYSIA("en-MY", "17417", "english"),
    ENGLISH_MALTA("en-MT", "4096", "english"),
    ENGLISH_MARSHALL_ISLANDS("en-MH", "4096", "english"),
    ENGLISH_MAURITIUS("en-MU", "4096", "english"),
    ENGLISH_MICRONESIA("en-FM", "4096", "english"),
    ENGLISH_MONTSERRAT("en-MS", "4096", "english"),
    ENGLISH_NAMIBIA("en-NA", "4096", "english"),
    ENGLISH_NAURU("en-NR", "4096", "english"),
    ENGLISH_NETHERLANDS("en-NL", "4096", "english"),
    ENGLISH_NEW_ZEALAND("en-NZ", "5129", "english"),
    ENGLISH_NIGERIA("en-NG", "4096", "english"),
    ENGLISH_NIUE("en-NU", "4096", "english"),
    ENGLISH_NORFOLK_ISLAND("en-NF", "4096", "english"),
    ENGLISH_NORTHERN_MARIANA_ISLANDS("en-MP", "4096", "english"),
    ENGLISH_PAKISTAN("en-PK", "4096", "english"),
    ENGLISH_PALAU("en-PW", "4096", "english"),
    ENGLISH_PAPUA_NEW_GUINEA("en-PG", "4096", "english"),
    ENGLISH_PITCAIRN_ISLANDS("en-PN", "4096", "english"),
    ENGLISH_PUERTO_RICO("en-PR", "4096", "english"),
    ENGLISH_PHILIPPINES("en-PH", "13321", "english"),
    ENGLISH_RWANDA("en-RW", "4096", "english"),
    ENGLISH_SAINT_KITTS_AND_NEVIS("en-KN", "4096", "english"),
    ENGLISH_SAINT_LUCIA("en-LC", "4096", "english"),
    ENGLISH_SAINT_VINCENT_AND_THE_GRENADINES("en-VC", "4096", "english"),
    ENGLISH_SAMOA("en-WS", "4096", "english"),
    ENGLISH_SEYCHELLES("en-SC", "4096", "english"),
    ENGLISH_SIERRA_LEONE("en-SL", "4096", "english"),
    ENGLISH_SINGAPORE("en-SG", "18441", "english"),
    ENGLISH_SINT_MAARTEN("en-SX", "4096", "english"),
    ENGLISH_SLOVENIA("en-SI", "4096", "english"),
    ENGLISH_SOLOMON_ISLANDS("en-SB", "4096", "english"),
    ENGLISH_SOUTH_AFRICA("en-ZA", "7177", "english"),
    ENGLISH_SOUTH_SUDAN("en-SS", "4096", "english"),
    ENGLISH_ST_HELENA_ASCENSION_TRISTAN_DA_CUNHA("en-SH", "4096", "english"),
    ENGLISH_SUDAN("en-SD", "4096", "english"),
    ENGLISH_SWAZILAND("en-SZ", "4096", "english"),
    ENGLISH_SWEDEN("en-SE", "4096", "english"),
    ENGLISH_SWITZERLAND("en-CH", "4096", "english"),
    ENGLISH_TANZANIA("en-TZ", "4096", "english"),
    ENGLISH_TOKELAU("en-TK", "4096", "english"),
    ENGLISH_TONGA("en-TO", "4096", "english"),
    ENGLISH_TRINIDAD_AND_TOBAGO("en-TT", "11273", "english"),
    ENGLISH_TURKS_AND_CAICOS_ISLANDS("en-TC", "4096", "english"),
    ENGLISH_TUVALU("en-TV", "4096", "english"),
    ENGLISH_UGANDA("en-UG", "4096", "english"),
    ENGLISH_UNITED_KINGDOM("en-GB", "2057", "english"),
    /**
     * en-GB and en-US have distinct lcids, so getLcid() separates them, while getLanguage()
     * returns "english" for both.
     */
    ENGLISH_UNITED_STATES("en-US", "1033", "english"),
    ENGLISH_US_MINOR_OUTLYING_ISLANDS("en-UM", "4096", "english"),
    ENGLISH_US_VIRGIN_ISLANDS("en-VI", "4096", "english"),
    ENGLISH_VANUATU("en-VU", "4096", "english"),
    ENGLISH_WORLD("en-001", "4096", "english"),
    ENGLISH_ZAMBIA("en-ZM", "4096", "english"),
    ENGLISH_ZIMBABWE("en-ZW", "12297", "english"),
    /**
     * Like every group, French starts with a bare-language entry ("fr", lcid "12") whose tag has
     * no region part.
     */
    FRENCH("fr", "12", "french"),
    FRENCH_ALGERIA("fr-DZ", "4096", "french"),
    FRENCH_BELGIUM("fr-BE", "2060", "french"),
    FRENCH_BENIN("fr-BJ", "4096", "french"),
    FRENCH_BURKINA_FASO("fr-BF", "4096", "french"),
    FRENCH_BURUNDI("fr-BI", "4096", "french"),
    FRENCH_CAMEROON("fr-CM", "11276", "french"),
    FRENCH_CANADA("fr-CA", "3084", "french"),
    FRENCH_CARIBBEAN("fr-029", "7180", "french"),
    FRENCH_CENTRAL_AFRICAN_REPUBLIC("fr-CF", "4096", "french"),
    FRENCH_CHAD("fr-TD", "4096", "french"),
    FRENCH_COMOROS("fr-KM", "4096", "french"),
    FRENCH_CONGO_DRC("fr-CD", "9228", "french"),
    FRENCH_CONGO("fr-CG", "4096", "french"),
    /**
     * This constant name contains a lowercase non-ASCII letter, which Java identifiers allow.
     * name() and valueOf use it exactly, so valueOf with an ASCII-only spelling throws
     * IllegalArgumentException.
     */
    FRENCH_CôTE_DIVOIRE("fr-CI", "12300", "french"),
    FRENCH_DJIBOUTI("fr-DJ", "4096", "french"),
    FRENCH_EQUATORIAL_GUINEA("fr-GQ", "4096", "french"),
    FRENCH_FRANCE("fr-FR", "1036", "french"),
    FRENCH_FRENCH_GUIANA("fr-GF", "4096", "french"),
    FRENCH_FRENCH_POLYNESIA("fr-PF", "4096", "french"),
    FRENCH_GABON("fr-GA", "4096", "french"),
    FRENCH_GUADELOUPE("fr-GP", "4096", "french"),
    FRENCH_GUINEA("fr-GN", "4096", "french"),
    FRENCH_HAITI("fr-HT", "15372", "french"),
    FRENCH_LUXEMBOURG("fr-LU", "5132", "french"),
    FRENCH_MADAGASCAR("fr-MG", "4096", "french"),
    FRENCH_MALI("fr-ML", "13324", "french"),
    FRENCH_MARTINIQUE("fr-MQ", "4096", "french"),
    FRENCH_MAURITANIA("fr-MR", "4096", "french"),
    FRENCH_MAURITIUS("fr-MU", "4096", "french"),
    FRENCH_MAYOTTE("fr-YT", "4096", "french"),
    FRENCH_MONACO("fr-MC", "6156", "french"),
    FRENCH_MOROCCO("fr-MA", "14348", "french"),
    FRENCH_NEW_CALEDONIA("fr-NC", "4096", "french"),
    FRENCH_NIGER("fr-NE", "4096", "french"),
    FRENCH_REUNION("fr-RE", "8204", "french"),
    FRENCH_RWANDA("fr-RW", "4096", "french"),
    /**
     * As with FRENCH_CôTE_DIVOIRE, the name holds a lowercase accented letter, so lookups by
     * constant name must match it character for character.
     */
    FRENCH_SAINT_BARTHéLEMY("fr-BL", "4096", "french"),
    FRENCH_SAINT_MARTIN("fr-MF", "4096", "french"),
    FRENCH_SAINT_PIERRE_AND_MIQUELON("fr-PM", "4096", "french"),
    FRENCH_SENEGAL("fr-SN", "10252", "french"),
    FRENCH_SEYCHELLES("fr-SC", "4096", "french"),
    FRENCH_SWITZERLAND("fr-CH", "4108", "french"),
    FRENCH_SYRIA("fr-SY", "4096", "french"),
    FRENCH_TOGO("fr-TG", "4096", "french"),
    FRENCH_TUNISIA("fr-TN", "4096", "french"),
    FRENCH_VANUATU("fr-VU", "4096", "french"),
    FRENCH_WALLIS_AND_FUTUNA("fr-WF", "4096", "french"),
    /**
     * Every entry's language is its constant name's first word in lowercase, here "german", so
     * getLanguage() groups entries without parsing the tag.
     */
    GERMAN("de", "7", "german"),
    GERMAN_AUSTRIA("de-AT", "3079", "german"),
    GERMAN_BELGIUM("de-BE", "4096", "german"),
    GERMAN_GERMANY("de-DE", "1031", "german"),
    GERMAN_ITALY("de-IT", "4096", "german"),
    GERMAN_LIECHTENSTEIN("de-LI", "5127", "german"),
    GERMAN_LUXEMBOURG("de-LU", "4103", "german"),
    GERMAN_SWITZERLAND("de-CH", "2055", "german"),
    /**
     * Hindi, Japanese and Thai each have just two entries: the bare language and one region.
     */
    HINDI("hi", "57", "hindi"),
    HINDI_INDIA("hi-IN", "1081", "hindi"),
    ITALIAN("it", "16", "italian"),
    ITALIAN_ITALY("it-IT", "1040", "italian"),
    ITALIAN_SAN_MARINO("it-SM", "4096", "italian"),
    ITALIAN_SWITZERLAND("it-CH", "2064", "italian"),
    ITALIAN_VATICAN_CITY("it-VA", "4096", "italian"),
    JAPANESE("ja", "17", "japanese"),
    JAPANESE_JAPAN("ja-JP", "1041", "japanese"),
    KOREAN("ko", "18", "korean"),
    KOREAN_KOREA("ko-KR", "1042", "korean"),
    KOREAN_NORTH_KOREA("ko-KP", "4096", "korean"),
    RUSSIAN("ru", "25", "russian"),
    RUSSIAN_BELARUS("ru-BY", "4096", "russian"),
    RUSSIAN_KAZAKHSTAN("ru-KZ", "4096", "russian"),
    RUSSIAN_KYRGYZSTAN("ru-KG", "4096", "russian"),
    RUSSIAN_MOLDOVA("ru-MD", "2073", "russian"),
    RUSSIAN_RUSSIA("ru-RU", "1049", "russian"),
    RUSSIAN_UKRAINE("ru-UA", "4096", "russian"),
    SPANISH("es", "10", "spanish"),
    SPANISH_ARGENTINA("es-AR", "11274", "spanish"),
    SPANISH_BELIZE("es-BZ", "4096", "spanish"),
    /**
     * SPANISH_VENEZUELA sits after SPANISH_BELIZE, so ordinal order is not alphabetical order by
     * name and must not be used for sorting.
     */
    SPANISH_VENEZUELA("es-VE", "8202", "spanish"),
    SPANISH_BOLIVIA("es-BO", "16394", "spanish"),
    SPANISH_BRAZIL("es-BR", "4096", "spanish"),
    SPANISH_CHILE("es-CL", "13322", "spanish"),
    SPANISH_COLOMBIA("es-CO", "9226", "spanish"),
    SPANISH_COSTA_RICA("es-CR", "5130", "spanish"),
    SPANISH_CUBA("es-CU", "23562", "spanish"),
    SPANISH_DOMINICAN_REPUBLIC("es-DO", "7178", "spanish"),
    SPANISH_ECUADOR("es-EC", "12298", "spanish"),
    SPANISH_EL_SALVADOR("es-SV", "17418", "spanish"),
    SPANISH_EQUATORIAL_GUINEA("es-GQ", "4096", "spanish"),
    SPANISH_GUATEMALA("es-GT", "4106", "spanish"),
    SPANISH_HONDURAS("es-HN", "18442", "spanish"),
    SPANISH_LATIN_AMERICA("es-419", "22538", "spanish"),
    SPANISH_MEXICO("es-MX", "2058", "spanish"),
    SPANISH_NICARAGUA("es-NI", "19466", "spanish"),
    SPANISH_PANAMA("es-PA", "6154", "spanish"),
    SPANISH_PARAGUAY("es-PY", "15370", "spanish"),
    SPANISH_PERU("es-PE", "10250", "spanish"),
    SPANISH_PHILIPPINES("es-PH", "4096", "spanish"),
    SPANISH_PUERTO_RICO("es-PR", "20490", "spanish"),
    SPANISH_SPAIN("es-ES", "3082", "spanish"),
    SPANISH_UNITED_STATES("es-US", "21514", "spanish"),
    SPANISH_URUGUAY("es-UY", "14346", "spanish"),
    THAI("th", "30", "thai"),
    THAI_THAILAND("th-TH", "1054", "thai"),
    TURKISH("tr", "31", "turkish"),
    TURKISH_CYPRUS("tr-CY", "4096", "turkish"),
    /**
     * The semicolon ends the constant list. A new entry goes before it, and appending at the end
     * keeps every existing ordinal stable.
     */
    TURKISH_TURKEY("tr-TR", "1055", "turkish");

    /**
     * Built from values() once, when the enum class initialises: an immutable Kotlin list of every
     * constant above in declaration order.
     */
    private static final kotlin.enums.EnumEntries LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * All three fields are final and set only by the constructor, so an entry's strings never
     * change after initialisation.
     */
    private final String lcid;
    private final String tag;
    /**
     * Lowercase English name of the language, shared by every entry of one group.
     */
    private final String language;

    /**
     * The parameter order (tag, lcid, language) differs from the field declaration order. The
     * entries above follow the parameter order.
     */
    LocaleId(String tag, String lcid, String language) {
        this.tag = tag;
        this.lcid = lcid;
        this.language = language;
    }

    /**
     * Returns the group name, e.g. "spanish" for SPANISH_MEXICO, not the tag's language part "es".
     */
    public final String getLanguage() {
        return this.language;
    }

    /**
     * Returns the tag exactly as declared, including its case, e.g. "zh-Hans-MO". It is not
     * normalised.
     */
    public final String getTag() {
        return this.tag;
    }

    /**
     * Returns the lcid as a string, e.g. "2052" for CHINESE_SIMPLIFIED_PRC. Parse it if a number
     * is needed.
     */
    public final String getLcid() {
        return this.lcid;
    }
}
