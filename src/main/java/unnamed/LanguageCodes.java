/*
 * Maps locale tags such as "en_US" to fixed hex code strings such as "0x0409", and back. A static
 * initializer fills a HashMap once at class load and wraps it read-only. translateLanguage then
 * scans every entry and matches the input case-insensitively against both keys and values. A key
 * match returns the value and a value match returns the key, so one method serves both directions.
 * Null, empty or unmatched input yields the string "no language found" rather than null.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class LanguageCodes {

    /**
     * Keys are underscore-joined tags: a bare language ("fr"), a language and region ("fr_CA"), or
     * a language, script and region ("uz_Latn_UZ"). Values are "0x" followed by four uppercase hex
     * digits. The map is read-only after class initialization.
     */
    private static final Map<String, String> lcidByTag;

    static {
        // This is a plain HashMap, so iteration order is not the insertion order below, and
        // neither is the order in which a lookup meets the entries.
        Map<String, String> map = new HashMap<>();
        map.put("af", "0x0036");
        map.put("af_ZA", "0x0436");
        map.put("sq", "0x001C");
        map.put("sq_AL", "0x041C");
        map.put("gsw_FR", "0x0484");
        map.put("am_ET", "0x045E");
        map.put("ar", "0x0001");
        map.put("ar_DZ", "0x1401");
        map.put("ar_BH", "0x3C01");
        map.put("ar_EG", "0x0C01");
        map.put("ar_IQ", "0x0801");
        map.put("ar_JO", "0x2C01");
        map.put("ar_KW", "0x3401");
        map.put("ar_LB", "0x3001");
        map.put("ar_LY", "0x1001");
        map.put("ar_MA", "0x1801");
        map.put("ar_OM", "0x2001");
        map.put("ar_QA", "0x4001");
        map.put("ar_SA", "0x0401");
        map.put("ar_SY", "0x2801");
        map.put("ar_TN", "0x1C01");
        map.put("ar_AE", "0x3801");
        map.put("ar_YE", "0x2401");
        map.put("hy", "0x002B");
        map.put("hy_AM", "0x042B");
        map.put("as_IN", "0x044D");
        map.put("az", "0x002C");
        // Script variants are separate keys: "az_Cyrl_AZ" and "az_Latn_AZ" have different values,
        // and the bare "az" has a third.
        map.put("az_Cyrl_AZ", "0x082C");
        map.put("az_Latn_AZ", "0x042C");
        map.put("ba_RU", "0x046D");
        map.put("eu", "0x002D");
        map.put("eu_ES", "0x042D");
        map.put("be", "0x0023");
        map.put("be_BY", "0x0423");
        map.put("bn_BD", "0x0845");
        map.put("bn_IN", "0x0445");
        map.put("bs_Cyrl_BA", "0x201A");
        map.put("bs_Latn_BA", "0x141A");
        map.put("br_FR", "0x047E");
        map.put("bg", "0x0002");
        map.put("bg_BG", "0x0402");
        map.put("ca", "0x0003");
        map.put("ca_ES", "0x0403");
        map.put("zh_HK", "0x0C04");
        map.put("zh_MO", "0x1404");
        map.put("zh_CN", "0x0804");
        // Some keys carry a script and no region, such as "zh_Hans" and "zh_Hant". A caller must
        // pass exactly that shape to match, because no subtag is stripped or reordered.
        map.put("zh_Hans", "0x0004");
        map.put("zh_SG", "0x1004");
        map.put("zh_TW", "0x0404");
        map.put("zh_Hant", "0x7C04");
        map.put("co_FR", "0x0483");
        map.put("hr", "0x001A");
        map.put("hr_HR", "0x041A");
        map.put("hr_BA", "0x101A");
        map.put("cs", "0x0005");
        map.put("cs_CZ", "0x0405");
        map.put("da", "0x0006");
        map.put("da_DK", "0x0406");
        map.put("prs_AF", "0x048C");
        map.put("div", "0x0065");
        map.put("div_MV", "0x0465");
        map.put("nl", "0x0013");
        map.put("nl_BE", "0x0813");
        map.put("nl_NL", "0x0413");
        map.put("en", "0x0009");
        map.put("en_AU", "0x0C09");
        map.put("en_BZ", "0x2809");
        map.put("en_CA", "0x1009");
        // Regions need not be two letters; "en_029" has a numeric region and matches only that
        // exact string.
        map.put("en_029", "0x2409");
        map.put("en_IN", "0x4009");
        map.put("en_IE", "0x1809");
        map.put("en_JM", "0x2009");
        map.put("en_MY", "0x4409");
        map.put("en_NZ", "0x1409");
        map.put("en_PH", "0x3409");
        map.put("en_SG", "0x4809");
        map.put("en_ZA", "0x1C09");
        map.put("en_TT", "0x2C09");
        map.put("en_GB", "0x0809");
        map.put("en_US", "0x0409");
        // "US_EN" shares the value "0x0409" with "en_US". A reverse lookup of "0x0409" therefore
        // returns whichever of the two keys the HashMap iterates first, while forward lookups of
        // either key give "0x0409".
        map.put("US_EN", "0x0409");
        map.put("en_ZW", "0x3009");
        map.put("et", "0x0025");
        map.put("et_EE", "0x0425");
        map.put("fo", "0x0038");
        map.put("fo_FO", "0x0438");
        map.put("fil_PH", "0x0464");
        map.put("fi", "0x000B");
        map.put("fi_FI", "0x040B");
        map.put("fr", "0x000C");
        map.put("fr_BE", "0x080C");
        map.put("fr_CA", "0x0C0C");
        map.put("fr_FR", "0x040C");
        map.put("fr_LU", "0x140C");
        map.put("fr_MC", "0x180C");
        map.put("fr_CH", "0x100C");
        map.put("fy_NL", "0x0462");
        map.put("gl", "0x0056");
        map.put("gl_ES", "0x0456");
        map.put("ka", "0x0037");
        map.put("ka_GE", "0x0437");
        map.put("de", "0x0007");
        map.put("de_AT", "0x0C07");
        map.put("de_DE", "0x0407");
        map.put("de_LI", "0x1407");
        map.put("de_LU", "0x1007");
        map.put("de_CH", "0x0807");
        map.put("el", "0x0008");
        map.put("el_GR", "0x0408");
        map.put("kl_GL", "0x046F");
        map.put("gu", "0x0047");
        map.put("gu_IN", "0x0447");
        map.put("ha_Latn_NG", "0x0468");
        map.put("he", "0x000D");
        map.put("he_IL", "0x040D");
        map.put("hi", "0x0039");
        map.put("hi_IN", "0x0439");
        map.put("hu", "0x000E");
        map.put("hu_HU", "0x040E");
        map.put("is", "0x000F");
        map.put("is_IS", "0x040F");
        map.put("ig_NG", "0x0470");
        map.put("id", "0x0021");
        map.put("id_ID", "0x0421");
        map.put("iu_Latn_CA", "0x085D");
        map.put("iu_Cans_CA", "0x045D");
        map.put("ga_IE", "0x083C");
        map.put("xh_ZA", "0x0434");
        map.put("zu_ZA", "0x0435");
        map.put("it", "0x0010");
        map.put("it_IT", "0x0410");
        map.put("it_CH", "0x0810");
        map.put("ja", "0x0011");
        map.put("ja_JP", "0x0411");
        map.put("kn", "0x004B");
        map.put("kn_IN", "0x044B");
        map.put("kk", "0x003F");
        map.put("kk_KZ", "0x043F");
        map.put("km_KH", "0x0453");
        map.put("qut_GT", "0x0486");
        map.put("rw_RW", "0x0487");
        map.put("sw", "0x0041");
        map.put("sw_KE", "0x0441");
        map.put("kok", "0x0057");
        map.put("kok_IN", "0x0457");
        map.put("ko", "0x0012");
        map.put("ko_KR", "0x0412");
        map.put("ky", "0x0040");
        map.put("ky_KG", "0x0440");
        map.put("lo_LA", "0x0454");
        map.put("lv", "0x0026");
        map.put("lv_LV", "0x0426");
        map.put("lt", "0x0027");
        map.put("lt_LT", "0x0427");
        map.put("wee_DE", "0x082E");
        map.put("lb_LU", "0x046E");
        map.put("mk", "0x002F");
        map.put("mk_MK", "0x042F");
        map.put("ms", "0x003E");
        map.put("ms_BN", "0x083E");
        map.put("ms_MY", "0x043E");
        map.put("ml_IN", "0x044C");
        map.put("mt_MT", "0x043A");
        map.put("mi_NZ", "0x0481");
        map.put("arnCL", "0x047A");
        map.put("mr", "0x004E");
        map.put("mr_IN", "0x044E");
        map.put("moh_CA", "0x047C");
        map.put("mn", "0x0050");
        map.put("mn_MN", "0x0450");
        map.put("mn_Mong_CN", "0x0850");
        map.put("ne_NP", "0x0461");
        // The bare key "no" sits beside "nb_NO" and "nn_NO"; translateLanguage("no") returns
        // "0x0014", so callers must compare results against the whole not-found message text.
        map.put("no", "0x0014");
        map.put("nb_NO", "0x0414");
        map.put("nn_NO", "0x0814");
        map.put("oc_FR", "0x0482");
        map.put("or_IN", "0x0448");
        map.put("ps_AF", "0x0463");
        map.put("fa", "0x0029");
        map.put("fa_IR", "0x0429");
        map.put("pl", "0x0015");
        map.put("pl_PL", "0x0415");
        map.put("pt", "0x0016");
        map.put("pt_BR", "0x0416");
        map.put("pt_PT", "0x0816");
        map.put("pa", "0x0046");
        map.put("pa_IN", "0x0446");
        map.put("quz_BO", "0x046B");
        map.put("quz_EC", "0x086B");
        map.put("quz_PE", "0x0C6B");
        map.put("ro", "0x0018");
        map.put("ro_RO", "0x0418");
        map.put("rm_CH", "0x0417");
        map.put("ru", "0x0019");
        map.put("ru_RU", "0x0419");
        map.put("smn_FI", "0x243B");
        map.put("smj_NO", "0x103B");
        map.put("smj_SE", "0x143B");
        map.put("se_FI", "0x0C3B");
        map.put("se_NO", "0x043B");
        map.put("se_SE", "0x083B");
        map.put("sms_FI", "0x203B");
        map.put("sma_NO", "0x183B");
        map.put("sma_SE", "0x1C3B");
        map.put("sa", "0x004F");
        map.put("sa_IN", "0x044F");
        // The bare "sr" key is separate from the four script-and-region keys that follow. A lookup
        // of "sr_BA" matches none of them, since no fallback to a shorter tag is tried.
        map.put("sr", "0x7C1A");
        map.put("sr_Cyrl_BA", "0x1C1A");
        map.put("sr_Cyrl_SP", "0x0C1A");
        map.put("sr_Latn_BA", "0x181A");
        map.put("sr_Latn_SP", "0x081A");
        map.put("nso_ZA", "0x046C");
        map.put("tn_ZA", "0x0432");
        map.put("si_LK", "0x045B");
        map.put("sk", "0x001B");
        map.put("sk_SK", "0x041B");
        map.put("sl", "0x0024");
        map.put("sl_SI", "0x0424");
        map.put("es", "0x000A");
        map.put("es_AR", "0x2C0A");
        map.put("es_BO", "0x400A");
        map.put("es_CL", "0x340A");
        map.put("es_CO", "0x240A");
        map.put("es_CR", "0x140A");
        map.put("es_DO", "0x1C0A");
        map.put("es_EC", "0x300A");
        map.put("es_SV", "0x440A");
        map.put("es_GT", "0x100A");
        map.put("es_HN", "0x480A");
        map.put("es_MX", "0x080A");
        map.put("es_NI", "0x4C0A");
        map.put("es_PA", "0x180A");
        map.put("es_PY", "0x3C0A");
        map.put("es_PE", "0x280A");
        map.put("es_PR", "0x500A");
        map.put("es_ES", "0x0C0A");
        map.put("es_US", "0x540A");
        map.put("es_UY", "0x380A");
        map.put("es_VE", "0x200A");
        map.put("sv", "0x001D");
        map.put("sv_FI", "0x081D");
        map.put("sv_SE", "0x041D");
        map.put("syr", "0x005A");
        map.put("syr_SY", "0x045A");
        map.put("tzm_Latn_DZ", "0x085F");
        map.put("ta", "0x0049");
        map.put("ta_IN", "0x0449");
        map.put("tt", "0x0044");
        map.put("tt_RU", "0x0444");
        map.put("te", "0x004A");
        map.put("te_IN", "0x044A");
        map.put("th", "0x001E");
        map.put("th_TH", "0x041E");
        map.put("bo_CN", "0x0451");
        map.put("tr", "0x001F");
        map.put("tr_TR", "0x041F");
        map.put("tk_TM", "0x0442");
        map.put("ug_CN", "0x0480");
        map.put("uk", "0x0022");
        map.put("uk_UA", "0x0422");
        map.put("wen_DE", "0x042E");
        map.put("ur", "0x0020");
        map.put("ur_PK", "0x0420");
        map.put("uz", "0x0043");
        map.put("uz_Cyrl_UZ", "0x0843");
        map.put("uz_Latn_UZ", "0x0443");
        map.put("vi", "0x002A");
        map.put("vi_VN", "0x042A");
        map.put("cy_GB", "0x0452");
        map.put("wo_SN", "0x0488");
        map.put("sah_RU", "0x0485");
        map.put("ii_CN", "0x0478");
        map.put("yo_NG", "0x046A");

        // In the unmodifiable view, any put or remove through lcidByTag throws
        // UnsupportedOperationException. The backing map is reachable only from this block, so the
        // contents are fixed once class initialization ends, and the JVM makes that initialization
        // visible to all threads.
        lcidByTag = Collections.unmodifiableMap(map);
    }

    /**
     * Works in both directions: pass a tag to get its code, or a code to get its tag. For example,
     * "EN_us" upper-cases to "EN_US", which equals the upper-cased key "en_US", and the call
     * returns "0x0409". Likewise "0x041c" upper-cases to "0X041C", which equals the upper-cased
     * value of "sq_AL", and the call returns "sq_AL".
     */
    public static String translateLanguage(String locTag) {
        // Null and empty input return the not-found text before the scan; whitespace is not
        // trimmed, so padded input simply finds no match.
        if (locTag == null || locTag.length() <= 0)
            return "no language found";
        // Each call scans the entries linearly, checking each entry's key and then its value. The
        // first entry, in HashMap order, whose key or value matches wins.
        for (Map.Entry<String, String> entry : lcidByTag.entrySet()) {
            // Both sides are upper-cased with Locale.US, so the match ignores case and does not
            // shift under a default locale such as Turkish, where 'i' upper-cases differently. A
            // compareTo result of 0 means the strings are equal.
            if (entry.getKey().toUpperCase(Locale.US).compareTo(locTag.toUpperCase(Locale.US)) == 0)
                return entry.getValue();
            // A value match returns the key in its stored case, so "0x0c0a" gives "es_ES", not an
            // upper-cased form.
            if (entry.getValue().toUpperCase(Locale.US).compareTo(locTag.toUpperCase(Locale.US)) == 0)
                return entry.getKey();
        }
        // Reached when no key or value equals the input, including hyphenated tags such as
        // "en-US", because no key contains a hyphen.
        return "no language found";
    }
}
