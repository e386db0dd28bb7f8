/*
 * Static string helpers: HTML detection and conversion, URL prefixing, parsing comma-separated
 * text into typed lists, simple input checks, duration and currency formatting, hex encoding and
 * decoding, and capitalization. Short overloads pass defaults to their fullest variant. The hex
 * encoders share the two lookup tables. toCapsCase builds on capitalizeFirstLetter, and
 * parseFromHex uses isArrayAllZeroes to reject empty results. containsHtml takes its pattern from
 * a string resource through AppHelp.stringByName.
 */
package com.altazo.common.help;

import android.icu.text.NumberFormat;
import android.icu.util.Currency;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * A collection of helper methods related to {@link String} and {@link CharSequence} operations
 */

public class TextHelp {

    public static final String COMMA = ",";
    private static final String EMAIL_REG_EXP = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
    public static final String EMPTY = "";
    private static final int HEX_RADIX = 0x10;
    /**
     * Indexed by a nibble value 0 to 15, so index 12 gives 'C'.
     */
    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
    private static final char[] HEX_CHARS_LOWERCASE = "0123456789abcdef".toCharArray();

    public static boolean containsHtml(String input) {
        if (!TextUtils.isEmpty(input)) {
            // String.matches needs the whole input to match the pattern, not just a part of it.
            // Null or empty input returns false without loading the pattern.
            return input.matches(AppHelp.stringByName("html_reg_ex"));
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        return fromHtml(html, null, null);
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        // From Android N the mode argument is required. FROM_HTML_MODE_LEGACY keeps the older
        // separation of block elements, so output matches across API levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
        }
        return Html.fromHtml(html, imageGetter, tagHandler);
    }

    public static String ensureHttpPrefix(String url, boolean https, boolean appendWWW) {
        if (!TextUtils.isEmpty(url)) {
            boolean addedProtocol = false;
            String lowercaseUrl = url.toLowerCase(Locale.getDefault());
            if (!lowercaseUrl.startsWith("http://") && !lowercaseUrl.startsWith("https://")) {
                addedProtocol = true;
            }
            if (appendWWW && addedProtocol && !lowercaseUrl.startsWith("www.")) {
                url = "www." + url;
            }
            if (addedProtocol && https) {
                url = "https://" + url;
            } else if (addedProtocol) {
                url = "http://" + url;
            }
        }
        return url;
    }

    public static ArrayList<Double> extractCommaSeparatedDoubles(String rawString) {
        return extractCommaSeparatedDoubles(rawString, false);
    }

    /**
     * Splits on commas; split drops trailing empty entries, and empty entries in the middle are
     * skipped. Entries that fail to parse are dropped. With includeNulls, an entry equal to "null"
     * in any case becomes a null element. The "null" test uses the untrimmed entry, so " null" is
     * dropped. For example, "1.5,,x,null" with includeNulls gives [1.5, null].
     */
    public static ArrayList<Double> extractCommaSeparatedDoubles(String rawString, boolean includeNulls) {
        ArrayList<Double> doubles = new ArrayList<>();
        if (!TextUtils.isEmpty(rawString)) {
            String[] strings = rawString.split(COMMA);
            for (String doubleString : strings) {
                if (!TextUtils.isEmpty(doubleString)) {
                    try {
                        doubles.add(Double.parseDouble(doubleString));
                    } catch (Exception exception) {
                        if (includeNulls && "null".equalsIgnoreCase(doubleString)) {
                            doubles.add(null);
                        }
                    }
                }
            }
        }
        return doubles;
    }

    public static ArrayList<Float> extractCommaSeparatedFloats(String rawString) {
        return extractCommaSeparatedFloats(rawString, false);
    }

    /**
     * Same rules as the Double variant, using Float.parseFloat. That parser ignores surrounding
     * whitespace, so " 2.5" is kept.
     */
    public static ArrayList<Float> extractCommaSeparatedFloats(String rawString, boolean includeNulls) {
        ArrayList<Float> floats = new ArrayList<>();
        if (!TextUtils.isEmpty(rawString)) {
            String[] strings = rawString.split(COMMA);
            for (String floatString : strings) {
                if (!TextUtils.isEmpty(floatString)) {
                    try {
                        floats.add(Float.parseFloat(floatString));
                    } catch (Exception exception) {
                        if (includeNulls && "null".equalsIgnoreCase(floatString)) {
                            floats.add(null);
                        }
                    }
                }
            }
        }
        return floats;
    }

    public static ArrayList<Integer> extractCommaSeparatedIntegers(String rawString) {
        return extractCommaSeparatedIntegers(rawString, false);
    }

    public static ArrayList<Integer> extractCommaSeparatedIntegers(String rawString, boolean includeNulls) {
        ArrayList<Integer> integers = new ArrayList<>();
        if (!TextUtils.isEmpty(rawString)) {
            String[] strings = rawString.split(COMMA);
            for (String intString : strings) {
                if (!TextUtils.isEmpty(intString)) {
                    try {
                        // parseInt rejects surrounding spaces, so entries are trimmed first.
                        // Values outside the int range are dropped silently.
                        integers.add(Integer.parseInt(intString.trim()));
                    } catch (Exception exception) {
                        if (includeNulls && "null".equalsIgnoreCase(intString)) {
                            integers.add(null);
                        }
                    }
                }
            }
        }
        return integers;
    }

    public static ArrayList<Long> extractCommaSeparatedLongs(String rawString) {
        return extractCommaSeparatedLongs(rawString, false);
    }

    /**
     * Same rules as the Integer variant, with trimming before parsing. Values outside the long
     * range fall into the catch and are dropped.
     */
    public static ArrayList<Long> extractCommaSeparatedLongs(String rawString, boolean includeNulls) {
        ArrayList<Long> longs = new ArrayList<>();
        if (!TextUtils.isEmpty(rawString)) {
            String[] strings = rawString.split(COMMA);
            for (String longString : strings) {
                if (!TextUtils.isEmpty(longString)) {
                    try {
                        longs.add(Long.parseLong(longString.trim()));
                    } catch (Exception exception) {
                        if (includeNulls && "null".equalsIgnoreCase(longString)) {
                            longs.add(null);
                        }
                    }
                }
            }
        }
        return longs;
    }

    public static ArrayList<String> extractCommaSeparatedStrings(String rawString) {
        return extractCommaSeparatedStrings(rawString, false);
    }

    /**
     * Emptiness is checked before trimming, so a whitespace-only entry is kept as "". For example,
     * "a, b ,  " gives ["a", "b", ""]. With includeNulls, only an exact "null" in any case, with
     * no spaces, becomes null.
     */
    public static ArrayList<String> extractCommaSeparatedStrings(String rawString, boolean includeNulls) {
        ArrayList<String> strings = new ArrayList<>();
        if (!TextUtils.isEmpty(rawString)) {
            String[] strings1 = rawString.split(COMMA);
            for (String string : strings1) {
                if (!TextUtils.isEmpty(string)) {
                    if (includeNulls && "null".equalsIgnoreCase(string)) {
                        strings.add(null);
                    } else {
                        strings.add(string.trim());
                    }
                }
            }
        }
        return strings;
    }

    public static boolean isEmailValid(String email) {
        // Only requires a non-empty string that contains '@'. No other part of the address is
        // checked.
        return !TextUtils.isEmpty(email) && email.contains("@");
    }

    public static boolean isNameValid(String nameToValidate) {
        return !TextUtils.isEmpty(nameToValidate);
    }

    public static boolean isPasswordValid(String password) {
        // Requires at least five characters.
        return password.length() > 4;
    }

    public static String getDurationString(int seconds) {

        // Negative values and values above 2,000,000 show as "00 : 00". Hours are not limited to
        // two digits, so the upper bound gives 555 hours.
        if (seconds < 0 || seconds > 2000000) seconds = 0;
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;

        // Hours appear only when non-zero. 3725 gives "01 : 02 : 05", and 125 gives "02 : 05".
        if (hours == 0)
            return twoDigitString(minutes) + " : " + twoDigitString(seconds);
        return twoDigitString(hours) + " : " + twoDigitString(minutes) + " : " + twoDigitString(seconds);
    }

    public static String twoDigitString(int number) {
        // Pads 1 to 9 with a leading zero, such as 7 becoming "07". Values from 10 up are returned
        // unchanged.
        if (number == 0) return "00";
        else if (number / 10 == 0) return "0" + number;

        return String.valueOf(number);
    }

    public static String replaceIfEmpty(String rawText, String newText) {
        return TextUtils.isEmpty(rawText) ? newText : rawText;
    }

    private static boolean isArrayAllZeroes(byte[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static String parseFromHex(String source) {

        if (source == null) return "";
        // The prefix is checked in both cases. Pairs are then read from the start, and a trailing
        // odd character is ignored.
        if (source.startsWith("0x") || source.startsWith("0X"))
            source = source.substring(2);

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(32);

        // Pairs that are not valid hex are written as zero bytes
        for (int i = 0; i < source.length() - 1; i += 2) {
            String p = source.substring(i, i + 2);
            int c = 0;
            try {
                c = Integer.parseInt(p, 16);
            } catch (NumberFormatException ignored) {
            }
            buffer.write(c);
        }

        byte byteArray[] = buffer.toByteArray();
        // No pairs, or only zero bytes, give "". Otherwise the bytes are decoded as UTF-8, and
        // malformed sequences are replaced instead of raising an error. For example, "0x4142"
        // gives bytes 0x41 and 0x42 and decodes to "AB".
        if (buffer.size() > 0 && !isArrayAllZeroes(byteArray)) {
            Charset ch = Charset.forName("UTF-8");
            CharsetDecoder decoder = ch.newDecoder();
            decoder.onMalformedInput(CodingErrorAction.REPLACE);
            decoder.onUnmappableCharacter(CodingErrorAction.REPLACE);

            // The output is sized to the byte count, which is enough because UTF-8 never decodes
            // to more chars than bytes.
            CharBuffer cOutput = CharBuffer.allocate(byteArray.length);
            CoderResult decodeResult = decoder.decode(ByteBuffer.wrap(byteArray), cOutput, true);
            ((Buffer) cOutput).flip();

            if (decodeResult.isError())
                return "";
            else return cOutput.toString();

        } else return "";

    }

    public static String toHexString(byte[] input) {
        return toHexString(input, true);
    }

    /**
     * & 0xFF removes sign extension, so the byte -1 becomes 255 and produces "FF". The high nibble
     * (value >>> 4) comes first and the low nibble second, giving two chars per byte.
     */
    public static String toHexString(byte[] input, boolean uppercase) {
        char[] hexChars = new char[input.length * 2];
        if (uppercase) {
            for (int i = 0; i < input.length; i++) {
                int value = input[i] & 0xFF;
                hexChars[i * 2] = HEX_CHARS[value >>> 4];
                hexChars[i * 2 + 1] = HEX_CHARS[value & 0x0F];
            }
        } else {
            for (int i = 0; i < input.length; i++) {
                int value = input[i] & 0xFF;
                hexChars[i * 2] = HEX_CHARS_LOWERCASE[value >>> 4];
                hexChars[i * 2 + 1] = HEX_CHARS_LOWERCASE[value & 0x0F];
            }
        }
        return new String(hexChars);
    }

    public static String toHexString(String input, String charset) throws UnsupportedEncodingException {
        return toHexString(input, charset, true);
    }

    /**
     * The charset is looked up by name. An unknown name throws UnsupportedEncodingException, and a
     * null input throws NullPointerException before any encoding.
     */
    public static String toHexString(String input, String charset, boolean uppercase) throws UnsupportedEncodingException {
        Objects.requireNonNull(input);

        byte[] inputBytes = null;

        inputBytes = input.getBytes(charset);

        return toHexString(inputBytes, uppercase);
    }

    /**
     * Reads two characters per byte, with the first as the high nibble. "1F" gives (1 << 4) + 15 =
     * 31. The input is expected to have an even length.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public static String toHexStringUsingBigInteger(byte[] hash) {

        // Signum 1 makes the bytes read as a positive number. %x prints no leading zeros, so the
        // single byte 0x0A gives "a", not "0a". The output can therefore be shorter than two
        // characters per byte.
        return String.format("%x", new BigInteger(1, hash));
    }

    public static String formatCurrency(double value, Locale locale) {
        return formatCurrency(value, locale, null, null, null);
    }

    public static String formatCurrency(double value, Locale locale, String currencyCode) {
        return formatCurrency(value, locale, currencyCode, null, null);
    }

    public static String formatCurrency(double value, Locale locale, String currencyCode, Integer minFractionDigits) {
        return formatCurrency(value, locale, currencyCode, minFractionDigits, null);
    }

    /**
     * Uses ICU formatting from Android N and java.text below that. A null or empty currency code
     * keeps the locale's currency, and null digit counts keep the locale's defaults. An unknown
     * code throws IllegalArgumentException from Currency.getInstance.
     */
    public static String formatCurrency(double value, Locale locale, String currencyCode, Integer minFractionDigits, Integer minIntegerDigits) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NumberFormat format = NumberFormat.getCurrencyInstance(locale);
            if (!TextUtils.isEmpty(currencyCode)) {
                format.setCurrency(Currency.getInstance(currencyCode));
            }
            if (minFractionDigits != null) {
                format.setMinimumFractionDigits(minFractionDigits);
            }
            if (minIntegerDigits != null) {
                format.setMinimumIntegerDigits(minIntegerDigits);
            }
            return format.format(value);
        } else {
            java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance(locale);
            if (!TextUtils.isEmpty(currencyCode)) {
                format.setCurrency(java.util.Currency.getInstance(currencyCode));
            }
            if (minFractionDigits != null) {
                format.setMinimumFractionDigits(minFractionDigits);
            }
            if (minIntegerDigits != null) {
                format.setMinimumIntegerDigits(minIntegerDigits);
            }
            return format.format(value);
        }
    }

    public static String toCapsCase(String input, boolean lowercaseTheRest) {

        if (TextUtils.isEmpty(input)) {
            return input;
        }

        // Splits on single spaces and joins the capitalized parts with no separator, so "john
        // smith" becomes "JohnSmith". Repeated spaces give empty parts, which are appended
        // unchanged.
        String[] nameSplit = input.split(EMPTY + ' ');
        StringBuilder nameBuilder = new StringBuilder();
        for (String name : nameSplit) {
            nameBuilder.append(capitalizeFirstLetter(name, lowercaseTheRest));
        }

        return nameBuilder.toString();
    }

    /**
     * Case changes use the default locale. With lowercaseTheRest, "mcDonald" becomes "Mcdonald";
     * without it, "mcDonald" becomes "McDonald".
     */
    public static String capitalizeFirstLetter(String input, boolean lowercaseTheRest) {

        if (TextUtils.isEmpty(input)) {
            return input;
        }

        String newString;
        int len = input.length();

        if (len == 0) {
            return input;
        } else if (len == 1) {
            return input.toUpperCase();
        } else {
            if (lowercaseTheRest) {
                newString = input.substring(0, 1).toUpperCase() + input.substring(1).toLowerCase();
            } else {
                newString = input.substring(0, 1).toUpperCase() + input.substring(1);
            }
        }

        return newString;
    }
}
