package com.talvanor.uptoddapp.host.usecase

/**
 * Returns false for any country code not in the table, so unsupported countries always fail rather
 * than pass unchecked. Lookup is case-sensitive: "us" finds nothing.
 */
fun isValidPostalCode(countryCode: String, postalCode: String): Boolean {
    val regexPattern = postalCodeRegexMap[countryCode] ?: return false
    // The pattern is recompiled on every call. matches() requires the whole string to fit, so the
    // ^ and $ anchors are redundant but harmless; leading or trailing spaces make the code fail.
    return Regex(regexPattern).matches(postalCode)
}

/**
 * Keys are two-letter uppercase country codes. Most patterns accept letters only in uppercase, so
 * callers should uppercase input before checking; CA, IE and NL also accept lowercase.
 */
private val postalCodeRegexMap: Map<String, String> = mapOf(
    "AD" to "^AD[0-9]{3}\$",           // Andorra
    "AE" to "^[0-9]{5}\$",             // United Arab Emirates
    "AF" to "^[0-9]{4}\$",             // Afghanistan
    "AL" to "^[0-9]{4}\$",             // Albania
    "AM" to "^[0-9]{4}\$",             // Armenia
    "AR" to "^[A-Z]{1}[0-9]{4}[A-Z]{3}\$", // Argentina
    "AS" to "^[96799]{5}\$",           // American Samoa
    "AT" to "^[0-9]{4}\$",             // Austria
    "AU" to "^[0-9]{4}\$",             // Australia
    "AW" to "^AW[0-9]{4}\$",           // Aruba
    "AX" to "^[0-9]{5}\$",             // Åland Islands
    "AZ" to "^AZ[0-9]{4}\$",           // Azerbaijan
    "BA" to "^[0-9]{5}\$",             // Bosnia and Herzegovina
    "BB" to "^BB[0-9]{5}\$",           // Barbados
    "BD" to "^[0-9]{4}\$",             // Bangladesh
    "BE" to "^[1-9][0-9]{3}\$",        // Belgium
    "BF" to "^[0-9]{4}\$",             // Burkina Faso
    "BG" to "^[0-9]{4}\$",             // Bulgaria
    "BH" to "^[0-9]{3,4}\$",           // Bahrain
    "BI" to "^[0-9]{5}\$",             // Burundi
    "BJ" to "^[0-9]{4}\$",             // Benin
    "BN" to "^[A-Z]{2}[0-9]{4}\$",     // Brunei Darussalam
    "BO" to "^[0-9]{4}\$",             // Bolivia
    "BR" to "^[0-9]{5}-[0-9]{3}\$",    // Brazil
    "BT" to "^[0-9]{5}\$",             // Bhutan
    "BY" to "^[0-9]{6}\$",             // Belarus
    "BZ" to "^[0-9]{6}\$",             // Belize
    "CA" to "^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d\$", // Canada
    "CD" to "^[0-9]{5}\$",             // Congo
    "CF" to "^[0-9]{5}\$",             // Central African Republic
    "CG" to "^[0-9]{5}\$",             // Congo
    "CH" to "^[0-9]{4}\$",             // Switzerland
    "CI" to "^[0-9]{4}\$",             // Côte d'Ivoire
    "CL" to "^[0-9]{7}\$",             // Chile
    "CM" to "^[0-9]{4}\$",             // Cameroon
    "CN" to "^[0-9]{6}\$",             // China
    "CO" to "^[0-9]{6}\$",             // Colombia
    "CR" to "^[0-9]{5}\$",             // Costa Rica
    "CV" to "^[0-9]{4}\$",             // Cabo Verde
    "CY" to "^[0-9]{4}\$",             // Cyprus
    "CZ" to "^[0-9]{3} ?[0-9]{2}\$",   // Czech Republic
    "DE" to "^[0-9]{5}\$",             // Germany
    "DJ" to "^[0-9]{5}\$",             // Djibouti
    "DK" to "^[0-9]{4}\$",             // Denmark
    "DM" to "^[0-9]{5}\$",             // Dominica
    "DO" to "^[0-9]{5}\$",             // Dominican Republic
    "DZ" to "^[0-9]{5}\$",             // Algeria
    "EC" to "^[0-9]{6}\$",             // Ecuador
    "EE" to "^[0-9]{5}\$",             // Estonia
    "EG" to "^[0-9]{5}\$",             // Egypt
    "ES" to "^[0-9]{5}\$",             // Spain
    "ET" to "^[0-9]{4}\$",             // Ethiopia
    "FI" to "^[0-9]{5}\$",             // Finland
    "FJ" to "^[0-9]{5}\$",             // Fiji
    "FM" to "^[0-9]{5}\$",             // Micronesia
    "FO" to "^[0-9]{3}\$",             // Faroe Islands
    "FR" to "^[0-9]{5}\$",             // France
    "GA" to "^[0-9]{5}\$",             // Gabon
    "GB" to "^(GIR 0AA|[A-Z]{1,2}\\d[A-Z\\d]? \\d[A-Z]{2})\$", // UK
    "GD" to "^[0-9]{5}\$",             // Grenada
    "GE" to "^[0-9]{4}\$",             // Georgia
    "GF" to "^[0-9]{5}\$",             // French Guiana
    "GH" to "^[0-9]{5}\$",             // Ghana
    "GL" to "^[0-9]{4}\$",             // Greenland
    "GM" to "^[0-9]{5}\$",             // Gambia
    "GN" to "^[0-9]{5}\$",             // Guinea
    "GP" to "^[0-9]{5}\$",             // Guadeloupe
    "GQ" to "^[0-9]{5}\$",             // Equatorial Guinea
    "GR" to "^[0-9]{5}\$",             // Greece
    "GT" to "^[0-9]{5}\$",             // Guatemala
    "GU" to "^[0-9]{5}\$",             // Guam
    "GW" to "^[0-9]{4}\$",             // Guinea-Bissau
    "GY" to "^[0-9]{5}\$",             // Guyana
    "HK" to "^[0-9]{5}\$",             // Hong Kong
    "HN" to "^[0-9]{5}\$",             // Honduras
    "HR" to "^[0-9]{5}\$",             // Croatia
    "HT" to "^[0-9]{4}\$",             // Haiti
    "HU" to "^[0-9]{4}\$",             // Hungary
    "ID" to "^[0-9]{5}\$",             // Indonesia
    "IE" to "^[A-Za-z0-9]{3} ?[A-Za-z0-9]{4}\$", // Ireland
    "IL" to "^[0-9]{7}\$",             // Israel
    "IN" to "^[1-9][0-9]{5}\$",        // India
    "IQ" to "^[0-9]{5}\$",             // Iraq
    "IR" to "^[0-9]{10}\$",            // Iran
    "IS" to "^[0-9]{3}\$",             // Iceland
    "IT" to "^[0-9]{5}\$",             // Italy
    "JM" to "^JM[A-Z]{3}\\d{2}\$",     // Jamaica
    "JO" to "^[0-9]{5}\$",             // Jordan
    "JP" to "^\\d{3}-\\d{4}\$",        // Japan
    "KE" to "^[0-9]{5}\$",             // Kenya
    "KG" to "^[0-9]{6}\$",             // Kyrgyzstan
    "KH" to "^[0-9]{5}\$",             // Cambodia
    "KI" to "^[0-9]{5}\$",             // Kiribati
    "KM" to "^[0-9]{5}\$",             // Comoros
    "KN" to "^[0-9]{5}\$",             // Saint Kitts and Nevis
    "KP" to "^[0-9]{5}\$",             // North Korea
    "KR" to "^[0-9]{5}\$",             // South Korea
    "KW" to "^[0-9]{5}\$",             // Kuwait
    "KY" to "^[A-Z]{2}[0-9]-[0-9]{4}\$", // Cayman Islands
    "KZ" to "^[0-9]{6}\$",             // Kazakhstan
    "LA" to "^[0-9]{5}\$",             // Laos
    "LB" to "^[0-9]{4}\$",             // Lebanon
    "LC" to "^[0-9]{5}\$",             // Saint Lucia
    "LI" to "^[0-9]{4}\$",             // Liechtenstein
    "LK" to "^[0-9]{5}\$",             // Sri Lanka
    "LR" to "^[0-9]{4}\$",             // Liberia
    "LS" to "^[0-9]{3}\$",             // Lesotho
    "LT" to "^[0-9]{5}\$",             // Lithuania
    "LU" to "^[0-9]{4}\$",             // Luxembourg
    "LV" to "^LV-[0-9]{4}\$",          // Latvia
    "LY" to "^[0-9]{5}\$",             // Libya
    "MA" to "^[0-9]{5}\$",             // Morocco
    "MC" to "^[0-9]{5}\$",             // Monaco
    "MD" to "^[0-9]{4}\$",             // Moldova
    "ME" to "^[0-9]{5}\$",             // Montenegro
    "MG" to "^[0-9]{3}\$",             // Madagascar
    "MH" to "^[0-9]{5}\$",             // Marshall Islands
    "MK" to "^[0-9]{4}\$",             // North Macedonia
    "ML" to "^[0-9]{6}\$",             // Mali
    "MM" to "^[0-9]{5}\$",             // Myanmar
    "MN" to "^[0-9]{6}\$",             // Mongolia
    "MO" to "^[0-9]{5}\$",             // Macao
    "MP" to "^[0-9]{5}\$",             // Northern Mariana Islands
    "MQ" to "^[0-9]{5}\$",             // Martinique
    "MR" to "^[0-9]{5}\$",             // Mauritania
    "MS" to "^[0-9]{5}\$",             // Montserrat
    "MT" to "^[A-Z]{3} ?[0-9]{2,4}\$", // Malta
    "MU" to "^[0-9]{5}\$",             // Mauritius
    "MV" to "^[0-9]{5}\$",             // Maldives
    "MW" to "^[0-9]{5}\$",             // Malawi
    "MX" to "^[0-9]{5}\$",             // Mexico
    "MY" to "^[0-9]{5}\$",             // Malaysia
    "MZ" to "^[0-9]{4}\$",             // Mozambique
    "NA" to "^[0-9]{5}\$",             // Namibia
    "NC" to "^[0-9]{5}\$",             // New Caledonia
    "NE" to "^[0-9]{4}\$",             // Niger
    "NG" to "^[0-9]{6}\$",             // Nigeria
    "NI" to "^[0-9]{5}\$",             // Nicaragua
    "NL" to "^[1-9][0-9]{3}\\s?[a-zA-Z]{2}\$", // Netherlands
    "NO" to "^[0-9]{4}\$",             // Norway
    "NP" to "^[0-9]{5}\$",             // Nepal
    "NR" to "^[0-9]{5}\$",             // Nauru
    "NU" to "^[0-9]{5}\$",             // Niue
    "NZ" to "^[0-9]{4}\$",             // New Zealand
    "OM" to "^[0-9]{3}\$",             // Oman
    "PA" to "^[0-9]{4}\$",             // Panama
    "PE" to "^[0-9]{5}\$",             // Peru
    "PF" to "^[0-9]{5}\$",             // French Polynesia
    "PG" to "^[0-9]{3}\$",             // Papua New Guinea
    "PH" to "^[0-9]{4}\$",             // Philippines
    "PK" to "^[0-9]{5}\$",             // Pakistan
    "PL" to "^[0-9]{2}-[0-9]{3}\$",    // Poland
    "PM" to "^[0-9]{5}\$",             // Saint Pierre and Miquelon
    "PN" to "^[A-Z]{4} ?[0-9]{1}[A-Z]{2}\$", // Pitcairn Islands
    "PR" to "^[0-9]{5}\$",             // Puerto Rico
    "PT" to "^[0-9]{4}-[0-9]{3}\$",    // Portugal
    "PW" to "^[0-9]{5}\$",             // Palau
    "PY" to "^[0-9]{4}\$",             // Paraguay
    "QA" to "^[0-9]{5}\$",             // Qatar
    "RE" to "^[0-9]{5}\$",             // Réunion
    "RO" to "^[0-9]{6}\$",             // Romania
    "RS" to "^[0-9]{5}\$",             // Serbia
    "RU" to "^[0-9]{6}\$",             // Russia
    "RW" to "^[0-9]{5}\$",             // Rwanda
    "SA" to "^[0-9]{5}\$",             // Saudi Arabia
    "SB" to "^[0-9]{5}\$",             // Solomon Islands
    "SC" to "^[0-9]{5}\$",             // Seychelles
    "SD" to "^[0-9]{5}\$",             // Sudan
    "SE" to "^[0-9]{3} ?[0-9]{2}\$",   // Sweden
    "SG" to "^[0-9]{6}\$",             // Singapore
    "SH" to "^(ASCN|STHL) ?[1-9][A-Z]{2}\$", // Saint Helena
    "SI" to "^[0-9]{4}\$",             // Slovenia
    "SK" to "^[0-9]{3} ?[0-9]{2}\$",   // Slovakia
    "SL" to "^[0-9]{5}\$",             // Sierra Leone
    "SM" to "^[0-9]{5}\$",             // San Marino
    "SN" to "^[0-9]{5}\$",             // Senegal
    "SO" to "^[0-9]{5}\$",             // Somalia
    "SR" to "^[0-9]{4}\$",             // Suriname
    "SS" to "^[0-9]{5}\$",             // South Sudan
    "ST" to "^[0-9]{5}\$",             // Sao Tome and Principe
    "SV" to "^[0-9]{4}\$",             // El Salvador
    "SY" to "^[0-9]{5}\$",             // Syria
    "SZ" to "^[A-Z]{1}[0-9]{3}\$",     // Eswatini
    "TC" to "^[TKCA]{4} 1ZZ\$",        // Turks and Caicos Islands
    "TD" to "^[0-9]{5}\$",             // Chad
    "TG" to "^[0-9]{5}\$",             // Togo
    "TH" to "^[0-9]{5}\$",             // Thailand
    "TJ" to "^[0-9]{6}\$",             // Tajikistan
    "TK" to "^[0-9]{5}\$",             // Tokelau
    "TL" to "^[0-9]{5}\$",             // Timor-Leste
    "TM" to "^[0-9]{6}\$",             // Turkmenistan
    "TN" to "^[0-9]{4}\$",             // Tunisia
    "TO" to "^[0-9]{5}\$",             // Tonga
    "TR" to "^[0-9]{5}\$",             // Turkey
    "TT" to "^[0-9]{6}\$",             // Trinidad and Tobago
    "TV" to "^[0-9]{5}\$",             // Tuvalu
    "TZ" to "^[0-9]{5}\$",             // Tanzania
    "UA" to "^[0-9]{5}\$",             // Ukraine
    "UG" to "^[0-9]{5}\$",             // Uganda
    "US" to "^[0-9]{5}(?:-[0-9]{4})?\$", // United States
    "UY" to "^[0-9]{5}\$",             // Uruguay
    "UZ" to "^[0-9]{6}\$",             // Uzbekistan
    "VA" to "^[0-9]{5}\$",             // Vatican City
    "VC" to "^[A-Z]{2}[0-9]{4}\$",     // Saint Vincent and the Grenadines
    "VE" to "^[0-9]{4}\$",             // Venezuela
    "VG" to "^[A-Z]{2}[0-9]{4}\$",     // British Virgin Islands
    "VI" to "^[0-9]{5}\$",             // U.S. Virgin Islands
    "VN" to "^[0-9]{6}\$",             // Vietnam
    "VU" to "^[0-9]{5}\$",             // Vanuatu
    "WF" to "^[0-9]{5}\$",             // Wallis and Futuna
    "WS" to "^[0-9]{5}\$",             // Samoa
    "YE" to "^[0-9]{5}\$",             // Yemen
    "YT" to "^[0-9]{5}\$",             // Mayotte
    "ZA" to "^[0-9]{4}\$",             // South Africa
    "ZM" to "^[0-9]{5}\$",             // Zambia
    "ZW" to "^[0-9]{5}\$"              // Zimbabwe
)
