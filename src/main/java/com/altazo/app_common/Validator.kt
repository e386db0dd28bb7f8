/*
 * Validation and formatting helpers grouped under a single object. Email checks a whole address
 * against one of two regular expressions. Phone parses numbers with libphonenumber and takes its
 * default region from getCountryISO, which prefers the network country reported by
 * TelephonyManager, then the configuration locale, then the JVM default locale, and finally "US".
 * getSupportCountryCodes builds a sorted list of distinct "+N" calling codes across every region
 * the library supports. No state is kept between calls, and each call fetches the PhoneNumberUtil
 * singleton.
 */
package com.altazo.app_common

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import java.util.Locale
import java.util.regex.Pattern

object Validator {

    class Email {
        /**
         * Lax is the default when a caller passes no filter.
         */
        enum class EmailAddressFilter { Lax, Strict }

        companion object {
            fun isEmailAddressValid(email: String, emailAddressFilter: EmailAddressFilter = EmailAddressFilter.Lax): Boolean {
                val EMAIL_ADDRESS_PATTERN: Pattern = when (emailAddressFilter) {
                    EmailAddressFilter.Lax -> Pattern.compile(
                        ".+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2}[A-Za-z]*"
                    )
                    EmailAddressFilter.Strict -> Pattern.compile(
                        "[A-Z0-9a-z\\._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,6}"
                    )
                }
                // matches() must consume the entire string, so a trailing space or other text
                // around the address makes it fail.
                return (EMAIL_ADDRESS_PATTERN.matcher(email)).matches()
            }
        }
    }

    class Phone {
        companion object {
            const val TAG = "Phone Validator"

            /**
             * Returns true only when parsing succeeds and libphonenumber judges the number valid;
             * parse failures are logged and yield false.
             */
            fun isPhoneNumberValid(context: Context = Altazo.getAppContext(), phoneNumber: String): Boolean {
                val unformattedPhoneNumber = unformatPhoneNumber(phoneNumber)
                val phoneUtil = PhoneNumberUtil.getInstance()

                try {

                    // The region from getCountryISO only matters for numbers written without a
                    // leading "+"; those in international form carry their own country code.
                    val phone = phoneUtil.parse(phoneNumber, getCountryISO(context))

                    return phoneUtil.isValidNumber(phone)

                } catch (e: NumberParseException) {
                    // If the number can't be parsed then it isn't a number!
                    // Might as well log the error and return false.
                    LogCat.e(TAG, "Error parsing phone number $phoneNumber", e)
                }

                return false
            }

            fun getSupportCountryCodes(): List<String> {

                val supportedRegions = PhoneNumberUtil.getInstance().supportedRegions
                val supportCountryCodes = ArrayList<String>()

                // Several regions share a calling code (US and CA both map to 1), so the labeled
                // loop lets a repeat skip straight to the next region and "+1" appears once.
                outloop@ for (region in supportedRegions) {
                    var countryCode: Int = -1
                    try {
                        countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(region)

                        if (countryCode == -1) {
                            continue
                        }

                    } catch (e: Throwable) {
                        e.printStackTrace()
                        continue
                    }

                    val number = String.format("+%d", countryCode)

                    for (code in supportCountryCodes) {
                        if (code == number) {
                            continue@outloop
                        }
                    }

                    supportCountryCodes.add(String.format("+%d", countryCode))
                }

                if (supportCountryCodes.size > 0) {
                    // The sort compares strings, not numbers, so "+358" comes before "+44" even
                    // though 358 is larger.
                    supportCountryCodes.sort()
                }

                return supportCountryCodes
            }

            /**
             * Only these five characters are removed; dots, letters and other separators remain,
             * e.g. "+1 (555) 123-4567" becomes "15551234567".
             */
            fun unformatPhoneNumber(phoneNumber: String): String {
                return phoneNumber
                        .replace("+", "")
                        .replace("(", "")
                        .replace(")", "")
                        .replace("-", "")
                        .replace(" ", "")
            }

            /**
             * Gives the number in libphonenumber's INTERNATIONAL format, or null when it cannot be
             * parsed or is invalid; unlike isPhoneNumberValid, parse errors are not logged.
             */
            fun formatPhoneNumber(context: Context = Altazo.getAppContext(), phoneNumber: String): String? {
                val unformattedPhoneNumber = unformatPhoneNumber(phoneNumber)

                val phoneUtil = PhoneNumberUtil.getInstance()

                val number: Phonenumber.PhoneNumber

                try {

                    number = phoneUtil.parse(phoneNumber, getCountryISO(context))

                    if (phoneUtil.isValidNumber(number)) {
                        return phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                    } else {
                        return null
                    }

                } catch (e: NumberParseException) {
                    return null
                }
            }

            fun getCountryISO(context: Context): String {

                val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                // The network country is read only when phoneType is not 4; otherwise this source
                // counts as absent.
                val simISOCountry: String? = if (manager.phoneType != 4)
                    manager.networkCountryIso
                else
                    null

                // API 24 and later expose a locale list and the first entry is used; older
                // releases read the single configuration locale.
                val configISOCountry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    context.resources.configuration.locales.get(0).country
                else
                    context.resources.configuration.locale.country

                val language = Locale.getDefault()

                val DEFAULT_COUNTRY = language.country

                val ISOCountry =
                    if (!TextUtils.isEmpty(configISOCountry))
                        configISOCountry
                    else
                        DEFAULT_COUNTRY

                // The network value is uppercased and used only when it has exactly two
                // characters. The configuration or default-locale country is used as-is, and "US"
                // applies when neither has length two.
                return if (!TextUtils.isEmpty(simISOCountry) && simISOCountry!!.length == 2)
                    simISOCountry.uppercase(Locale.US)
                else if (!TextUtils.isEmpty(ISOCountry) && ISOCountry.length == 2)
                    ISOCountry
                else
                    "US"
            }
        }
    }
}
