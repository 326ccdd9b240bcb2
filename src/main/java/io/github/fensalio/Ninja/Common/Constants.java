/*
 * Holds app-wide values in static fields: news feed URL fragments, country and language code
 * tables, selected positions into those tables, scripts that switch a web page between dark and
 * light colours, and a few fixed keys and IDs. Only the language_code map needs setup, and the
 * constructor does it, so the map stays null until a Constants instance is created.
 */
package io.github.fensalio.Ninja.Common;

import java.util.HashMap;

public final class Constants {
    /**
     * Mutable selection shared by every reader of these statics; 0 selects the first entry of
     * whichever array it indexes.
     */
    public static int pos_country_Code = 0;
    public static int pos_language_code= 0;
    /**
     * Starts as null, so readers must handle the unset case.
     */
    public static String countryRss = null;

    public static final String RSS_GOOGLE_NEWS = "https://news.google.com/news/rss/headlines/section/topic/";
    /**
     * Each ...1 or ALL prefix ends in "ned=" and each ...2 suffix starts with "&", so a code
     * placed between them forms one query; for example URLGOOGLESPORT1 + "au" + URLGOOGLESPORT2
     * yields a query ending "ned=au&topic=s&output=rss". All prefixes are the same string, and the
     * suffixes differ only in their topic value.
     */
    public static final String URLGOOGLEALL = "https://news.google.com/news?cf=all&ned=";
    public static final String URLGOOGLEALL2 = "&output=rss";
    public static final String URLGOOGLESPORT1 = "https://news.google.com/news?cf=all&ned=";
    public static final String URLGOOGLESPORT2 = "&topic=s&output=rss";
    public static final String URLGOOGLEBUSINESS1 = "https://news.google.com/news?cf=all&ned=";
    public static final String URLGOOGLEBUSINESS2 = "&topic=b&output=rss";
    public static final String URLGOOGLEENTERTAIMENT1 = "https://news.google.com/news?cf=all&ned=";
    public static final String URLGOOGLEENTERTAIMENT2 = "&topic=e&output=rss";
    public static final String URLGOOGLEHIGHLIGHTS1 = "https://news.google.com/news?cf=all&ned=";
    public static final String URLGOOGLEHIGHLIGHTS2 = "&topic=sfy&output=rss";
    public static final String URLGOOGLECOUNTRY1 = "https://news.google.com/news?cf=all&ned=";
    public static final String URLGOOGLECOUNTRY2 = "&topic=n&output=rss";
    public static final String URLGOOGLEWORLD1 = "https://news.google.com/news?cf=all&ned=";
    public static final String URLGOOGLEWORLD2 = "&topic=w&output=rss";

    public static HashMap<String, String[]> language_code;
    public static final String[] country_code = {"au", "en_my", "nz", "en_pk", "en_ph", "en_sg","ar_me", "ar_ae", "ar_lb", "ar_sa",
                                                    "cn","hk", "hi_in", "jp", "kr", "tw", "vi_vn", "fr_be", "en_bw", "cs_cz", "de",
                                                    "en_et", "fr", "en_gh", "en_ie","it", "en_ke", "hu_hu", "fr_ma", "en_na", "nl_nl", "en_ng",
                                                    "no_no", "de_at", "pl_pl", "pt-PT_pt", "de_ch", "fr_sn", "en_za", "fr_ch", "sv_se", "en_tz",
                                                    "tr_tr", "en_ug", "uk", "en_zw","ar_eg", "el_gr", "ru_ru","sr_rs", "uk_ua","es_ar","pt-BR_br",
                                                    "ca", "fr_ca", "es_cl", "es_co", "es_cu","es_us", "es_mx", "es_pe", "us","es_ve"};
    /**
     * Has 22 entries, each a key of language_code in the same order, so
     * language_code.get(country_code_news[i]) finds languages for every index once the constructor
     * has run.
     */
    public static final String[] country_code_news = {"us", "uk", "in", "id_id", "ar_eg", "en_pk", "vi_vn", "es", "fr",
                                                    "ru_ru", "pt-BR_br", "jp", "bn_bd", "cn", "ar_sa", "au", "en_sg", "ca", "en_ie", "kr", "en_my", "nz"};
    /**
     * Its five entries line up with the five names stored under "in", so one index picks both a
     * code and its display name, e.g. index 1 gives "hi_in" and "Hindi"; the US and Canada arrays
     * pair the same way with their two names.
     */
    public static final String[] language_code_india = {"in", "hi_in", "ta_in", "ml_in", "te_in"};
    public static final String[] language_code_us = {"us", "es_us"};
    public static final String[] language_code_canada = {"ca", "fr_ca"};

    public static long timeShowAds = 0;

    /**
     * The script returns early if a style element with id color_style_night_mode already exists,
     * so running it repeatedly still adds only one style; that style forces a dark background,
     * light text and blue links on every element through !important.
     */
    final public static String  NIGHT_MODE_JS = "(function nightMode() { var arr = document.getElementsByTagName('style');"+
            "for(var i = 0; i < arr.length; i++) {"+
            "    if(arr[i].id == 'color_style_night_mode'){"+
            "        return;"+
            "    }"+
            "}"+
            "var styleEl = document.createElement('style');"+
            "styleEl.id='color_style_night_mode';"+
            "styleEl.innerHTML = ' * { background-color: #202020 !important;} a { color: #0066CC !important;} * { color: #DDDDDD !important;} ';"+
            "document.body.appendChild(styleEl);})();";

    /**
     * Removes only the first style element with the night-mode id and then stops, which undoes one
     * run of NIGHT_MODE_JS.
     */
    final public static String  DAY_MODE_JS = "(function dayMode() { "+
            "var arr = document.getElementsByTagName('style');"+
            "for(var i = 0; i < arr.length; i++) {"+
            "    if(arr[i].id == 'color_style_night_mode'){"+
            "        document.body.removeChild(arr[i]);"+
            "        break;"+
            "    }"+
            "}"+
            "})();";



    /**
     * Ends at "q=", so any query text joined to it must already be URL-encoded.
     */
    public static final String SEARCH_URL = "http://www.so.com/s?q=";


    public static final String HOME_PAGE_URL = "http://hao.360.cn";

    // Fills the languages offered for each news country
    public Constants()
    {
        // The map is static but rebuilt here, so each new Constants instance replaces it with a
        // fresh map holding the same 22 entries; before the first construction it is null.
        language_code = new HashMap<>();
        language_code.put("us", new String[]{"English", "Spanish"});
        language_code.put("uk", new String[]{"English"});
        language_code.put("in", new String[]{"English", "Hindi", "Tamil", "Malayalam", "Telugu"});
        language_code.put("id_id", new String[]{"Indonesian"});
        language_code.put("ar_eg", new String[]{"Arabic"});
        language_code.put("en_pk", new String[]{"English"});
        language_code.put("vi_vn", new String[]{"Vietnamese"});
        language_code.put("es", new String[]{"Spanish"});
        language_code.put("fr", new String[]{"French"});
        language_code.put("ru_ru", new String[]{"Russian"});
        language_code.put("pt-BR_br", new String[]{"Portuguese"});
        language_code.put("jp", new String[]{"Japanese"});
        language_code.put("bn_bd", new String[]{"Bengali"});
        language_code.put("cn", new String[]{"Chinese"});
        language_code.put("ar_sa", new String[]{"Arabic"});
        language_code.put("au", new String[]{"English"});
        language_code.put("en_sg", new String[]{"English"});
        language_code.put("ca", new String[]{"English", "French"});
        language_code.put("en_ie", new String[]{"English"});
        language_code.put("kr", new String[]{"Korean"});
        language_code.put("en_my", new String[]{"English"});
        language_code.put("nz", new String[]{"English"});
    }

    public static final String TOPIC_GLOBAL = "global";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String SHARED_PREF = "ah_firebase";
}
