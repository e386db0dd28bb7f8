/*
 * Formats an epoch-millisecond timestamp with a date pattern, choosing java.time on API 26 and
 * above and SimpleDateFormat below it. The public entry rewrites the pattern into the dialect of
 * the chosen engine, then both paths resolve the locale the same way (explicit locale, then one
 * mapped from the zone id, then the device default) and may append a zone name. The interface
 * methods forward to the companion, so a class implementing the interface and a direct companion
 * call format the same way.
 */
package com.altazo.common.utility

import androidx.annotation.RequiresApi
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

interface IFormatTime {
    companion object {
        /**
         * The short form passes no zone and no locale, so the device zone and default locale are
         * used, and no zone name is appended because that needs a non-blank zone id.
         */
        fun formatTime(
            pattern: String,
            timestamp: Long,
        ): String = formatTime(pattern, timestamp, null, null, true)

        fun formatTime(
            pattern: String,
            timestamp: Long,
            ianaTimeZone: String?,
            locale: Locale?,
            forceZ: Boolean,
        ): String =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Callers may pass either pattern dialect; the conversion for the selected engine
                // is applied first.
                val newPattern = convertSimpleDateFormatPatternToDateTimeFormatter(pattern)
                formatTimeNew(
                    sdfPattern = newPattern,
                    timestamp = timestamp,
                    ianaTimeZone = ianaTimeZone,
                    locale = locale,
                    forceZ = forceZ,
                )
            } else {
                val newPattern = convertDateTimeFormatterToSimpleDateFormatPattern(pattern)
                formatTimeOld(
                    sdfPattern = newPattern,
                    timestamp = timestamp,
                    ianaTimeZone = ianaTimeZone,
                    locale = locale,
                    forceZ = forceZ,
                )
            }

        /**
         * DateTimeFormatter reads 'y' as year-of-era and 'u' as proleptic year, and it rejects
         * more than one 'a', so "yyyy-MM-dd hh:mm aa" becomes "uuuu-MM-dd hh:mm a". The
         * four-letter year is replaced before the two-letter one, so "yyyy" ends as "uuuu" and not
         * as "uuuu" built from two "uu" parts.
         */
        fun convertSimpleDateFormatPatternToDateTimeFormatter(sdfPattern: String): String {
            return sdfPattern
                .replace("yyyy", "uuuu")
                .replace("yy", "uu")
                .replace("aaa", "a")
                .replace("aa", "a")
        }

        /**
         * Only the year letters are mapped back, since SimpleDateFormat accepts a single 'a' as
         * written.
         */
        fun convertDateTimeFormatterToSimpleDateFormatPattern(dTFPattern: String): String {
            return dTFPattern
                .replace("uuuu", "yyyy")
                .replace("uu", "yy")
        }

        @RequiresApi(android.os.Build.VERSION_CODES.O)
        private fun formatTimeNew(
            sdfPattern: String,
            timestamp: Long,
            ianaTimeZone: String?,
            locale: Locale?,
            forceZ: Boolean,
        ): String {
            // The zone id is looked up in the locale map only when no locale is given; an id
            // missing from the map falls through to the device locale.
            val finalLocale = locale ?: getLocaleFromTimeZone(ianaTimeZone) ?: Locale.getDefault()
            // A null or blank id uses the device zone. ZoneId.of throws for an id it does not
            // recognise.
            val zone = if (ianaTimeZone.isNullOrBlank()) ZoneId.systemDefault() else ZoneId.of(ianaTimeZone)
            val time = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), zone)
            var patternFix = sdfPattern
            // The check looks for a lowercase 'z' only, so a pattern holding 'Z' still gets " z"
            // added; "HH:mm" with "Europe/Paris" becomes "HH:mm z", printing the time followed by
            // the zone's short name.
            if (ianaTimeZone?.isNotBlank() == true && forceZ && !sdfPattern.contains("z")) {
                patternFix = "$sdfPattern z"
            }

            val formatter = DateTimeFormatter.ofPattern(patternFix, finalLocale)

            return time.format(formatter)
        }

        private fun formatTimeOld(
            sdfPattern: String,
            timestamp: Long,
            ianaTimeZone: String?,
            locale: Locale?,
            forceZ: Boolean,
        ): String {
            // The locale is resolved exactly as in formatTimeNew, so both engines choose the same
            // locale for the same arguments.
            val finalLocale = locale ?: getLocaleFromTimeZone(ianaTimeZone) ?: Locale.getDefault()
            var patternFix = sdfPattern
            if (ianaTimeZone?.isNotBlank() == true && forceZ && !sdfPattern.contains("z")) {
                patternFix = "$sdfPattern z"
            }

            val format = SimpleDateFormat(patternFix, finalLocale)

            // Without a zone id, SimpleDateFormat keeps the device zone. TimeZone.getTimeZone
            // returns GMT for an id it does not know, so unlike the java.time path an unknown id
            // does not throw.
            if (ianaTimeZone?.isNotBlank() == true) {
                format.timeZone = TimeZone.getTimeZone(ianaTimeZone)
            }

            return synchronized(format) {
                format.format(timestamp)
            }
        }

        /**
         * Only the exact ids listed map to a locale; any other id, including a blank one, reaches
         * else and gives null.
         */
        fun getLocaleFromTimeZone(timeZoneId: String?): Locale? {
            if (timeZoneId == null) {
                return null
            }
            return when (timeZoneId) {
                "Asia/Kolkata" -> Locale("en", "IN")
                "America/Phoenix" -> Locale.US
                "Europe/Stockholm" -> Locale("sv", "SE")
                "Asia/Bangkok" -> Locale("th", "TH")
                "Asia/Dubai" -> Locale("ar", "AE")
                "Asia/Seoul" -> Locale.KOREA
                "Asia/Tokyo" -> Locale.JAPAN
                "America/Los_Angeles" -> Locale.US
                "America/Sao_Paulo" -> Locale("pt", "BR")
                "America/Mexico_City" -> Locale("es", "MX")
                "Europe/Oslo" -> Locale("no", "NO")
                "Europe/Rome" -> Locale.ITALY
                "America/St_Johns" -> Locale.CANADA
                "America/Menominee" -> Locale.US
                "Asia/Shanghai" -> Locale.CHINA
                "America/New_York" -> Locale.US
                "America/Boise" -> Locale.US
                "Australia/Melbourne" -> Locale("en", "AU")
                "Pacific/Auckland" -> Locale("en", "NZ")
                "America/Edmonton" -> Locale.CANADA
                "America/Caracas" -> Locale("es", "VE")
                "Europe/Paris" -> Locale.FRANCE
                "America/Halifax" -> Locale.CANADA
                "America/Santiago" -> Locale("es", "CL")
                "Pacific/Fiji" -> Locale("en", "FJ")
                "Pacific/Guam" -> Locale("en", "GU")
                "America/Chicago" -> Locale.US
                "Australia/Brisbane" -> Locale("en", "AU")
                "Asia/Manila" -> Locale("en", "PH")
                "America/North_Dakota/Center" -> Locale.US
                "America/Kentucky/Louisville" -> Locale.US
                "Asia/Taipei" -> Locale("zh", "TW")
                "Asia/Singapore" -> Locale("en", "SG")
                "America/Chihuahua" -> Locale("es", "MX")
                "Europe/Athens" -> Locale("el", "GR")
                "America/Detroit" -> Locale.US
                "Europe/Berlin" -> Locale.GERMANY
                "Europe/Dublin" -> Locale("en", "IE")
                "Australia/Perth" -> Locale("en", "AU")
                "America/Anchorage" -> Locale.US
                "Europe/Lisbon" -> Locale("pt", "PT")
                "Europe/London" -> Locale.UK
                "Europe/Madrid" -> Locale("es", "ES")
                "Europe/Moscow" -> Locale("ru", "RU")
                "America/Hermosillo" -> Locale("es", "MX")
                "America/Vancouver" -> Locale.CANADA
                "Europe/Zurich" -> Locale("de", "CH")
                "Australia/Sydney" -> Locale("en", "AU")
                "Asia/Jakarta" -> Locale("id", "ID")
                "Europe/Amsterdam" -> Locale("nl", "NL")
                "America/Bogota" -> Locale("es", "CO")
                "America/Cancun" -> Locale("es", "MX")
                "America/Denver" -> Locale.US
                "America/Juneau" -> Locale.US
                "Africa/Johannesburg" -> Locale("en", "ZA")
                "Africa/Nairobi" -> Locale("en", "KE")
                "America/Indiana/Indianapolis" -> Locale.US
                "America/Regina" -> Locale.CANADA
                "Africa/Cairo" -> Locale("ar", "EG")
                "Africa/Lagos" -> Locale("en", "NG")
                "America/Toronto" -> Locale.CANADA
                "America/Yellowknife" -> Locale.CANADA
                "Pacific/Honolulu" -> Locale.US
                "America/Montevideo" -> Locale("es", "UY")
                "America/Argentina/Buenos_Aires" -> Locale("es", "AR")
                "America/Adak" -> Locale.US
                "America/Lima" -> Locale("es", "PE")
                "America/Nome" -> Locale.US
                else -> null
            }
        }
    }

    /**
     * An implementer inherits these defaults and can format with an instance call while keeping
     * the companion's behaviour.
     */
    fun formatTime(
        pattern: String,
        timestamp: Long,
    ): String = IFormatTime.formatTime(pattern, timestamp, null, null, true)

    fun formatTime(
        pattern: String,
        timestamp: Long,
        ianaTimeZone: String?,
        locale: Locale?,
        forceZ: Boolean,
    ): String = IFormatTime.formatTime(pattern, timestamp, ianaTimeZone, locale, forceZ)
}
