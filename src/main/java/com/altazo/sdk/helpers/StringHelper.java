/*
 * Static helpers that turn collections into delimited text and back, parse comma-separated numbers
 * and strings, pretty-print JSON, format numbers with DecimalFormat, compute keyed HMAC digests as
 * Base64, and map null, blank or non-finite values to null or a default string. The class holds
 * only constants, so calls share no mutable state. The joining methods route through join, and the
 * digest methods go through hmacBase64 and then hmac. With allowNulls set, the parsers compare
 * each item that fails against a token returned by decodeString in other classes.
 */
package com.altazo.sdk.helpers;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.interfaces.IAltazoEnum;
import com.altazo.utils.ThreadPooler;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every member is static and the class keeps no fields that change, so callers use it without an
 * instance and calls do not depend on order.
 */
@SuppressWarnings("unchecked")
public class StringHelper {

    public static final String EMPTY = "";
    public static final String HMACMD5 = "HmacMD5";
    public static final String HMACSHA1 = "HmacSHA1";
    public static final String HMACSHA256 = "HmacSHA256";
    public static final String HMACSHA384 = "HmacSHA384";
    public static final String HMACSHA512 = "HmacSHA512";
    /**
     * Delimiter used by every comma method here, and the fallback in separateValues when the
     * caller gives a null or empty separator.
     */
    private static final String separator = ",";

    /**
     * Null or empty input returns null rather than an empty string. Null elements are skipped, and
     * every kept value gets a trailing comma that the last step deletes, so [1.0, null, 2.5] gives
     * "1.0,2.5".
     */
    public static String commaSeparateDoubles(Collection<Double> input) {
        if ((input == null) || (input.size() == 0)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (Double s : input) {
            if (s != null) {
                sb.append(Double.toString(s));
                sb.append(separator);
            }
        }
        return sb.deleteCharAt(sb.length() - 1).toString();
    }

    /**
     * Each element is written with its own toString, not through any other member of IAltazoEnum,
     * so the text is whatever that override produces.
     */
    public static <T extends IAltazoEnum> String commaSeparateEnums(Collection<T> input) {
        if ((input == null) || (input.size() == 0)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (T s : input) {
            if (s != null) {
                sb.append(s.toString());
                sb.append(separator);
            }
        }
        return sb.deleteCharAt(sb.length() - 1).toString();
    }

    public static String commaSeparateLongs(Collection<Long> input) {
        if ((input == null) || (input.size() == 0)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (Long s : input) {
            if (s != null) {
                sb.append(Long.toString(s));
                sb.append(separator);
            }
        }
        return sb.deleteCharAt(sb.length() - 1).toString();
    }

    /**
     * Unlike the typed joiners, this delegates to join over the whole array, which also skips null
     * elements.
     */
    public static String commaSeparateValues(Collection<String> input) {
        if ((input == null) || (input.size() == 0)) {
            return null;
        }

        return join(input.toArray(new Object[0]), separator, 0, input.size());
    }

    public static ArrayList<String> commaSeparatedValuesToList(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }

        ArrayList<String> output = new ArrayList<String>();
        // String.split drops trailing empty strings but keeps inner ones, so "a,,b," yields ["a",
        // "", "b"]; items are not trimmed.
        String[] items = input.split(separator);
        for (String item : items) {
            output.add(new String(item));
        }

        // Reached when the input holds only commas, for example ",,", since split then returns an
        // empty array.
        if (output.size() == 0) {
            return null;
        }

        return output;
    }

    public static ArrayList<Double> extractCommaSeparatedDoubles(String input) {
        return extractCommaSeparatedDoubles(input, false);
    }

    /**
     * Empty items are skipped and each other item must parse on its own, so "1.5,,x,2" yields
     * [1.5, 2.0]. An item that fails becomes null only when allowNulls is set and it matches the
     * decoded token, ignoring case; otherwise it is dropped.
     */
    public static ArrayList<Double> extractCommaSeparatedDoubles(String input, boolean allowNulls) {
        ArrayList<Double> output = new ArrayList<Double>();

        if (!TextUtils.isEmpty(input)) {
            String items[] = input.split(separator);
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    try {
                        // Double.parseDouble itself ignores leading and trailing whitespace, so no
                        // trim is needed here, unlike the integer and long parsers.
                        output.add(Double.parseDouble(item));
                    } catch (Exception ex) {
                        // The comparison uses the raw item, so surrounding spaces make it miss the
                        // token.
                        if (allowNulls && PFPortableData.decodeString(EMPTY).equalsIgnoreCase(item)) {
                            output.add(null);
                        }
                    }
                }
            }
        }

        return output;
    }

    public static ArrayList<Float> extractCommaSeparatedFloats(String input) {
        return extractCommaSeparatedFloats(input, false);
    }

    public static ArrayList<Float> extractCommaSeparatedFloats(String input, boolean allowNulls) {
        ArrayList<Float> output = new ArrayList<Float>();

        if (!TextUtils.isEmpty(input)) {
            String items[] = input.split(separator);
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    try {
                        output.add(Float.parseFloat(item));
                    } catch (Exception ex) {
                        if (allowNulls && PFPortableData.decodeString(EMPTY).equalsIgnoreCase(item)) {
                            output.add(null);
                        }
                    }
                }
            }
        }

        return output;
    }

    public static ArrayList<Integer> extractCommaSeparatedIntegers(String input) {
        return extractCommaSeparatedIntegers(input, false);
    }

    public static ArrayList<Integer> extractCommaSeparatedIntegers(String input,
                                                                   boolean allowNulls) {
        ArrayList<Integer> output = new ArrayList<Integer>();

        if (!TextUtils.isEmpty(input)) {
            String items[] = input.split(separator);
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    try {
                        // Integer.parseInt rejects whitespace, so " 7" parses to 7 only because of
                        // the trim.
                        output.add(Integer.parseInt(item.trim()));
                    } catch (Exception ex) {
                        if (allowNulls && ThreadPooler.decodeString(EMPTY).equalsIgnoreCase(item)) {
                            output.add(null);
                        }
                    }
                }
            }
        }

        return output;
    }

    public static ArrayList<Long> extractCommaSeparatedLongs(String input) {
        return extractCommaSeparatedLongs(input, false);
    }

    public static ArrayList<Long> extractCommaSeparatedLongs(String input, boolean allowNulls) {
        ArrayList<Long> output = new ArrayList<Long>();

        if (!TextUtils.isEmpty(input)) {
            String items[] = input.split(separator);
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    try {
                        // Trimmed for the same reason as the integer parser; a value outside the
                        // long range throws and is handled like any other unparsable item.
                        output.add(Long.parseLong(item.trim()));
                    } catch (Exception ex) {
                        if (allowNulls && PFPortableData.decodeString(EMPTY).equalsIgnoreCase(item)) {
                            output.add(null);
                        }
                    }
                }
            }
        }

        return output;
    }

    public static ArrayList<String> extractCommaSeparatedStrings(String input) {
        return extractCommaSeparatedStrings(input, false);
    }

    /**
     * No parsing happens, so every nonempty item is kept after trimming. A whitespace-only item
     * such as " " passes the emptiness check and is stored as "".
     */
    public static ArrayList<String> extractCommaSeparatedStrings(String input, boolean allowNulls) {
        ArrayList<String> output = new ArrayList<String>();

        if (!TextUtils.isEmpty(input)) {
            String items[] = input.split(separator);
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    if (allowNulls && ThreadPooler.decodeString(EMPTY).equalsIgnoreCase(item)) {
                        output.add(null);
                    } else {
                        output.add(item.trim());
                    }
                }
            }
        }

        return output;
    }

    public static boolean contains(String input, String value) {
        // Null on either side gives false; an empty value matches any non-null input because
        // indexOf("") is 0.
        return ((input != null) && (value != null) && (input.indexOf(value) >= 0));
    }

    public static String formatJsonString(String input) {
        if (TextUtils.isEmpty(input)) {
            return EMPTY;
        }

        JsonParser parser = new JsonParser();
        // Malformed JSON makes the parser throw, and nothing here catches it; an empty or null
        // input returns EMPTY before parsing.
        JsonElement el = parser.parse(input);
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(el);
    }

    /**
     * The pattern starts from one of two decoded pieces chosen by includeDecimal. If decimalPlaces
     * is above zero, a "." follows, then one more decoded piece per place: with 2 places the
     * pattern is base + "." + piece + piece. Zero or negative places add nothing.
     */
    public static String formatNumber(Object value, String symbol, boolean includeDecimal,
                                      int decimalPlaces) {
        String pattern;
        if (includeDecimal) {
            pattern = ThreadPooler.decodeString(EMPTY);
        } else {
            pattern = PFPortableData.decodeString(EMPTY);
        }

        if (decimalPlaces > 0) {
            pattern += ".";
            while (decimalPlaces > 0) {
                pattern += ThreadPooler.decodeString(EMPTY);
                --decimalPlaces;
            }
        }

        // The pattern is compiled outside the try, so only formatting errors are caught below.
        DecimalFormat df = new DecimalFormat(pattern);
        try {
            if (!TextUtils.isEmpty(symbol)) {
                // DecimalFormat.format(Object) accepts Number values; any other type throws
                // IllegalArgumentException, and the method then returns EMPTY. The symbol is
                // always a prefix.
                return (symbol + df.format(value));
            }
            return df.format(value);
        } catch (IllegalArgumentException ex) {
            // value cannot be formatted as a number
        }

        return EMPTY;
    }

    public static boolean isSubsetOf(Collection<String> input, Collection<String> superset) {
        // Both collections must be non-null. An empty input returns true, and duplicates in input
        // need only one match in superset.
        for (String item : input) {
            if (!superset.contains(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The range is half-open: startIndex is included and endIndex is not, so join(["a","b","c"],
     * "-", 0, 2) gives "a-b". A null array returns null, and an empty or reversed range returns
     * EMPTY.
     */
    public static String join(Object[] array, String separator, int startIndex, int endIndex) {
        if (array == null) {
            return null;
        }

        if (separator == null) {
            separator = EMPTY;
        }

        int bufSize = (endIndex - startIndex);
        if (bufSize <= 0) {
            return EMPTY;
        }

        // Only a capacity hint: the range length times the first element's length plus the
        // separator's, or 16 when that element is null. For ["abc", ...] over 3 items with "," it
        // reserves 12 characters.
        bufSize *= ((array[startIndex] == null ? 16 : array[startIndex].toString().length()) + separator
                .length());

        StringBuffer buf = new StringBuffer(bufSize);

        for (int i = startIndex; i < endIndex; i++) {
            if (array[i] != null) {
                // Null elements are skipped, and the separator is written before every non-null
                // element after the first index.
                if (i > startIndex) {
                    buf.append(separator);
                }

                buf.append(array[i]);
            }
        }

        return buf.toString();
    }

    public static String separateValues(Collection<String> input, String separator) {
        if ((input == null) || (input.size() == 0)) {
            return null;
        }

        // Blank separators fall back to a comma, so this never reaches join with a null separator.
        if (TextUtils.isEmpty(separator)) {
            separator = StringHelper.separator;
        }

        return join(input.toArray(new Object[0]), separator, 0, input.size());
    }

    @Deprecated
    public static String sha1(String key, String message) throws NoSuchAlgorithmException,
            InvalidKeyException {
        // Despite the name this is a keyed HMAC-SHA1, not a plain hash; the same holds for the
        // sha256, sha384, sha512 and md5 methods below.
        return hmacBase64(HMACSHA1, key, message);
    }

    public static String sha256(String key, String message) throws InvalidKeyException,
            NoSuchAlgorithmException {
        return hmacBase64(HMACSHA256, key, message);
    }

    public static String sha384(String key, String message) throws InvalidKeyException,
            NoSuchAlgorithmException {
        return hmacBase64(HMACSHA384, key, message);
    }

    public static String sha512(String key, String message) throws InvalidKeyException,
            NoSuchAlgorithmException {
        return hmacBase64(HMACSHA512, key, message);
    }

    public static String md5(String key, String message) throws InvalidKeyException,
            NoSuchAlgorithmException {
        return hmacBase64(HMACMD5, key, message);
    }

    public static String hmacBase64(String type, String key,
                                    String input) throws NoSuchAlgorithmException, InvalidKeyException {
        // Key and message are both encoded as UTF-8, and NO_WRAP keeps the Base64 on one line.
        // HmacSHA256 yields 32 bytes, which encode to 44 characters. A null key or input throws
        // before hashing.
        return new String(Base64.encode(
                hmac(type, key.getBytes(StandardCharsets.UTF_8),
                        input.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));  // 2 : Base64.NO_WRAP
    }

    public static byte[] hmac(String type, byte[] secret,
                              byte[] input) throws NoSuchAlgorithmException, InvalidKeyException {
        // An unknown algorithm name throws NoSuchAlgorithmException. The key spec carries the same
        // name, and a new Mac is created on each call, so callers do not share an instance.
        Mac mac = Mac.getInstance(type);
        mac.init(new SecretKeySpec(secret, type));
        return mac.doFinal(input);
    }

    public static String toString(Boolean value) {
        if (value != null) {
            // The text is always "true" or "false", so the pass through toString(String) never
            // turns it into null.
            return toString(value.toString());
        }

        return null;
    }

    public static String toString(Boolean value, boolean defaultValue) {
        if (value != null) {
            return toString(value.toString());
        }

        // A null value falls back to the given primitive, so the result is never null.
        return toString(Boolean.toString(defaultValue));
    }

    public static String toString(Double value) {
        // Double.equals compares bit patterns, so NaN matches NaN here where == would not. NaN and
        // both infinities therefore return null, like a null value.
        if ((value != null) && !Double.valueOf(Double.NaN).equals(value) &&
                !Double.valueOf(Double.POSITIVE_INFINITY).equals(value) &&
                !Double.valueOf(Double.NEGATIVE_INFINITY).equals(value)) {
            return toString(value.toString());
        }

        return null;
    }

    public static String toString(Double value, double defaultValue) {
        if ((value != null) && !Double.valueOf(Double.NaN).equals(value) &&
                !Double.valueOf(Double.POSITIVE_INFINITY).equals(value) &&
                !Double.valueOf(Double.NEGATIVE_INFINITY).equals(value)) {
            return toString(value.toString());
        }

        // Non-finite or null values fall back, so toString(Double.NaN, 1.5) returns "1.5".
        return toString(Double.toString(defaultValue));
    }

    public static String toString(Float value) {
        // Same rule as the Double version: Float.equals makes NaN match itself, so non-finite
        // floats return null.
        if ((value != null) && !Float.valueOf(Float.NaN).equals(value) &&
                !Float.valueOf(Float.POSITIVE_INFINITY).equals(value) &&
                !Float.valueOf(Float.NEGATIVE_INFINITY).equals(value)) {
            return toString(value.toString());
        }

        return null;
    }

    public static String toString(Float value, float defaultValue) {
        if ((value != null) && !Float.valueOf(Float.NaN).equals(value) &&
                !Float.valueOf(Float.POSITIVE_INFINITY).equals(value) &&
                !Float.valueOf(Float.NEGATIVE_INFINITY).equals(value)) {
            return toString(value.toString());
        }

        return toString(Float.toString(defaultValue));
    }

    public static String toString(Integer value) {
        if (value != null) {
            return toString(value.toString());
        }

        return null;
    }

    /**
     * Integer and Long have no non-finite values, so only null falls back to the default.
     */
    public static String toString(Integer value, int defaultValue) {
        if (value != null) {
            return toString(value.toString());
        }

        return toString(Integer.toString(defaultValue));
    }

    public static String toString(Long value) {
        if (value != null) {
            return toString(value.toString());
        }

        return null;
    }

    public static String toString(Long value, long defaultValue) {
        if (value != null) {
            return toString(value.toString());
        }

        return toString(Long.toString(defaultValue));
    }

    public static String toString(String value) {
        // Null and "" both become null, so callers get null for every blank case.
        return TextUtils.isEmpty(value) ? null : value;
    }

    public static String toString(String value, String defaultValue) {
        // Only null or "" falls back; a whitespace-only string is returned as it is.
        return (TextUtils.isEmpty(value) ? defaultValue : value);
    }

    /**
     * Output has the same length as data, and a null argument throws on data.length().
     */
    public static String xorDecode(String data) {
        int data_char_len = data.length();
        char data_chars[] = new char[data_char_len];

        // walk backwards, alternating the keys 0x57 and 0x28 starting at the last character
        int i = data_char_len - 1;
        while (i >= 0) {
            data_chars[i] = (char) (data.charAt(i) ^ 0x57);
            int next = i - 1;
            // Odd lengths end on index 0 with 0x57, since length 3 XORs index 2 with 0x57, index 1
            // with 0x28 and index 0 with 0x57. Even lengths end on index 0 with 0x28, since length
            // 4 uses 0x57, 0x28, 0x57, 0x28 from index 3 down.
            if (next < 0) {
                break;
            }
            i = next - 1;
            data_chars[next] = (char) (data.charAt(next) ^ 0x28);
        }

        return new String(data_chars);
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String B(String input) {
        // Null input is returned as null; no copy is made.
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decodeString(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String unscramble(String input) {
        return input;
    }
}
