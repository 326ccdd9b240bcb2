/*
 * Holds the country picker data as three arrays matched by position: index i of each array
 * describes the same country. For example, index 79 is "India" in countryNames, "IN" in
 * countryCodes and "91" in countryAreaCodes. Because nothing ties the arrays together but order,
 * adding or removing a country must happen at the same index in all three. Otherwise names, codes
 * and dialling numbers drift apart, and the default index 79 would point at another country.
 */
package com.seldadex.app.utils;

/** Country pickers of the sign-in screens: three parallel arrays; index 79 (India) is the default. */
public class Constants {

    /**
     * Display names in alphabetical order. The picker's position comes from this list, so its
     * order is the order the other two arrays must follow.
     */
    public static final String[] countryNames = {
            "Afghanistan", "Albania", "Algeria", "Andorra", "Angola", "Antigua and Barbuda", "Argentina",
            "Armenia", "Aruba", "Australia", "Austria", "Azerbaijan", "Bahamas", "Bahrain", "Bangladesh",
            "Barbados", "Belarus", "Belgium", "Belize", "Benin", "Bermuda", "Bhutan", "Bolivia",
            "Bosnia and Herzegovina", "Botswana", "Brazil", "Brunei", "Bulgaria", "Burkina Faso", "Burundi",
            "Cambodia", "Cameroon", "Canada", "Cape Verde", "Cayman Islands", "Central African Republic",
            "Chad", "Chile", "China", "Colombia", "Comoros", "Congo", "Costa Rica", "Croatia", "Cuba",
            "Cyprus", "Czech Republic", "Denmark", "Djibouti", "Dominica", "Dominican Republic", "Ecuador",
            "Egypt", "El Salvador", "Equatorial Guinea", "Eritrea", "Estonia", "Eswatini", "Ethiopia", "Fiji",
            "Finland", "France", "Gabon", "Gambia", "Georgia", "Germany", "Ghana", "Greece", "Greenland",
            "Grenada", "Guatemala", "Guinea", "Guinea-Bissau", "Guyana", "Haiti", "Honduras", "Hong Kong",
            "Hungary", "Iceland", "India", "Indonesia", "Iran", "Iraq", "Ireland", "Israel", "Italy",
            "Ivory Coast", "Jamaica", "Japan", "Jordan", "Kazakhstan", "Kenya", "Kiribati", "Kuwait",
            "Kyrgyzstan", "Laos", "Latvia", "Lebanon", "Lesotho", "Liberia", "Libya", "Liechtenstein",
            "Lithuania", "Luxembourg", "Madagascar", "Malawi", "Malaysia", "Maldives", "Mali", "Malta",
            "Mauritania", "Mauritius", "Mexico", "Moldova", "Monaco", "Mongolia", "Montenegro", "Morocco",
            "Mozambique", "Myanmar", "Namibia", "Nepal", "Netherlands", "New Zealand", "Nicaragua", "Niger",
            "Nigeria", "North Macedonia", "Norway", "Oman", "Pakistan", "Panama", "Papua New Guinea",
            "Paraguay", "Peru", "Philippines", "Poland", "Portugal", "Qatar", "Romania", "Russia", "Rwanda",
            "Saint Kitts and Nevis", "Saint Lucia", "Saint Vincent and the Grenadines", "Samoa",
            "Saudi Arabia", "Senegal", "Serbia", "Seychelles", "Sierra Leone", "Singapore", "Slovakia",
            "Slovenia", "Somalia", "South Africa", "South Korea", "South Sudan", "Spain", "Sri Lanka",
            "Sudan", "Suriname", "Sweden", "Switzerland", "Syria", "Taiwan", "Tajikistan", "Tanzania",
            "Thailand", "Togo", "Tonga", "Trinidad and Tobago", "Tunisia", "Turkey", "Turkmenistan", "Uganda",
            "Ukraine", "United Arab Emirates", "United Kingdom", "United States", "Uruguay", "Uzbekistan",
            "Vanuatu", "Venezuela", "Vietnam", "Yemen", "Zambia", "Zimbabwe"
    };

    /**
     * ISO 3166-1 alpha-2 codes, at the same positions as countryNames. Unlike dialling numbers,
     * each of these names one country, so a lookup that must find one country should go by this
     * code or by index.
     */
    public static final String[] countryCodes = {
            "AF", "AL", "DZ", "AD", "AO", "AG", "AR", "AM", "AW", "AU", "AT", "AZ", "BS", "BH", "BD", "BB",
            "BY", "BE", "BZ", "BJ", "BM", "BT", "BO", "BA", "BW", "BR", "BN", "BG", "BF", "BI", "KH", "CM",
            "CA", "CV", "KY", "CF", "TD", "CL", "CN", "CO", "KM", "CG", "CR", "HR", "CU", "CY", "CZ", "DK",
            "DJ", "DM", "DO", "EC", "EG", "SV", "GQ", "ER", "EE", "SZ", "ET", "FJ", "FI", "FR", "GA", "GM",
            "GE", "DE", "GH", "GR", "GL", "GD", "GT", "GN", "GW", "GY", "HT", "HN", "HK", "HU", "IS", "IN",
            "ID", "IR", "IQ", "IE", "IL", "IT", "CI", "JM", "JP", "JO", "KZ", "KE", "KI", "KW", "KG", "LA",
            "LV", "LB", "LS", "LR", "LY", "LI", "LT", "LU", "MG", "MW", "MY", "MV", "ML", "MT", "MR", "MU",
            "MX", "MD", "MC", "MN", "ME", "MA", "MZ", "MM", "NA", "NP", "NL", "NZ", "NI", "NE", "NG", "MK",
            "NO", "OM", "PK", "PA", "PG", "PY", "PE", "PH", "PL", "PT", "QA", "RO", "RU", "RW", "KN", "LC",
            "VC", "WS", "SA", "SN", "RS", "SC", "SL", "SG", "SK", "SI", "SO", "ZA", "KR", "SS", "ES", "LK",
            "SD", "SR", "SE", "CH", "SY", "TW", "TJ", "TZ", "TH", "TG", "TO", "TT", "TN", "TR", "TM", "UG",
            "UA", "AE", "GB", "US", "UY", "UZ", "VU", "VE", "VN", "YE", "ZM", "ZW"
    };

    /**
     * International calling codes without the leading "+", at the same positions as the names.
     * Several countries share "1", for example Antigua and Barbuda, Bahamas and Canada, and two
     * share "7". So a calling code alone cannot pick a country back out of these arrays; searching
     * for "1" would find the first of them, Antigua and Barbuda.
     */
    public static final String[] countryAreaCodes = {
            "93", "355", "213", "376", "244", "1", "54", "374", "297", "61", "43", "994", "1", "973", "880",
            "1", "375", "32", "501", "229", "1", "975", "591", "387", "267", "55", "673", "359", "226", "257",
            "855", "237", "1", "238", "1", "236", "235", "56", "86", "57", "269", "242", "506", "385", "53",
            "357", "420", "45", "253", "1", "1", "593", "20", "503", "240", "291", "372", "268", "251", "679",
            "358", "33", "241", "220", "995", "49", "233", "30", "299", "1", "502", "224", "245", "592",
            "509", "504", "852", "36", "354", "91", "62", "98", "964", "353", "972", "39", "225", "1", "81",
            "962", "7", "254", "686", "965", "996", "856", "371", "961", "266", "231", "218", "423", "370",
            "352", "261", "265", "60", "960", "223", "356", "222", "230", "52", "373", "377", "976", "382",
            "212", "258", "95", "264", "977", "31", "64", "505", "227", "234", "389", "47", "968", "92",
            "507", "675", "595", "51", "63", "48", "351", "974", "40", "7", "250", "1", "1", "1", "685",
            "966", "221", "381", "248", "232", "65", "421", "386", "252", "27", "82", "211", "34", "94",
            "249", "597", "46", "41", "963", "886", "992", "255", "66", "228", "676", "1", "216", "90", "993",
            "256", "380", "971", "44", "1", "598", "998", "678", "58", "84", "967", "260", "263"
    };
}
