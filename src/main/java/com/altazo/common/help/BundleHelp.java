package com.altazo.common.help;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.altazo.sdk.helpers.LogCat;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Main helper for dealing with bundles.
 */
public class BundleHelp {

    /******************************************************************************************
     *                                           Fields                                       *
     ******************************************************************************************/
    public static final Double[] EMPTY_DOUBLE_OBJECT_ARRAY = new Double[0];
    public static final Float[] EMPTY_FLOAT_OBJECT_ARRAY = new Float[0];
    public static final Long[] EMPTY_LONG_OBJECT_ARRAY = new Long[0];
    private static final Boolean[] EMPTY_BOOLEAN_OBJECT_ARRAY = new Boolean[0];



    /******************************************************************************************
     *                                       Static Methods                                   *
     ******************************************************************************************/

    /**
     * Builds a bundle.
     *
     * @return An instance of {@link Builder}.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Check the bundle and key.
     *
     * @param bundle Bundle to check.
     * @param key Key to check.
     * @return {@code true} if the bundle and key are valid, {@code false} otherwise.
     */
    private static boolean checkBundle(Bundle bundle, String key) {
        // An empty key is rejected as well as a null one. Every getter then returns its default
        // without asking the bundle, even if the bundle really holds an empty-string key.
        return !(bundle == null || key == null || key.isEmpty()) && bundle.containsKey(key);
    }

    /**
     * Check the bundle and key, as well as the value.
     *
     * @param bundle Bundle to check.
     * @param key Key to check.
     * @param value value to check.
     * @return {@code true} if the bundle, key, and value are valid, {@code false} otherwise.
     */
    private static boolean checkValues(Bundle bundle, String key, Object value) {
        // This does not call containsKey. A put through it overwrites any existing value for the
        // key, and a null bundle, null value, or null or empty key turns the put into a silent
        // no-op.
        return value != null && !(bundle == null || key == null || key.isEmpty());
    }

    /**
     * Checks if the bundle contains a value at key.
     *
     * @param bundle Bundle to check.
     * @param key Key for the item required to be in the bundle.
     * @return {@code true} if the bundle and key are valid, {@code false} otherwise.
     */
    public static boolean contains(Bundle bundle, String key) {
        // Unlike checkBundle, this accepts a null or empty key and passes it straight to
        // containsKey.
        return bundle != null && bundle.containsKey(key);
    }

    /**
     * Calls {@link Bundle#getBoolean(String)} if the bundle and key are valid.
     *
     * @param bundle Bundle to check.
     * @param key Key to check.
     * @return The value associated with key, or {@code false} if the bundle and key are not
     *         valid.
     */
    public static boolean getBool(Bundle bundle, String key) {
        return checkBundle(bundle, key) && bundle.getBoolean(key);
    }

    /**
     * Calls {@link Bundle#getBoolean(String)}, but then checks if the result is {@code null}, if
     * its {@code null} it returns the default value.
     *
     * @param bundle Bundle to check.
     * @param key Key to check.
     * @param defaultValue Default values to return when the bundle and key are not valid.
     * @return The result of {@link Bundle#getBoolean(String)} or the default value.
     * @see #getBoolExtra(Intent, String, Boolean, boolean)
     */
    public static Boolean getBool(Bundle bundle, String key, Boolean defaultValue) {
        Boolean value;
        // Bundle#getBoolean returns a primitive, so the boxed result is never null. Once the key
        // is present, its stored value wins, and a key holding another type reads as false.
        if (checkBundle(bundle, key) && (value = bundle.getBoolean(key)) != null) {
            return value;
        }
        return defaultValue;
    }

    /**
     * Calls {@link Bundle#getBoolean(String)}, but then checks if the result is {@code null}.  If
     * its {@code null} it returns the default value.
     *
     * @param bundle Bundle to check.
     * @param key Key to check and remove from the bundle, if {@code removeData} is set to
     *            {@code true}. {@code null} will <strong>not</strong> remove the key if it is
     *            also not a key in the bundle.
     * @param defaultValue Default value to return when {@link Bundle#getBoolean(String)} returns
     *                     {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The result of {@link Bundle#getBoolean(String)} or the default value.
     * @see #getBoolExtra(Intent, String, Boolean, boolean)
     */
    public static Boolean getBool(Bundle bundle, String key, Boolean defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            Boolean value = bundle.getBoolean(key);
            // The key is removed before the null test. With removeData set, the entry is gone even
            // when the default ends up being returned.
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets a newly-created {@code Boolean[]} object containing a copy of the {@code boolean}
     * array  mapped to the given key.
     *
     * @param bundle Bundle to check.
     * @param key Key to check and remove from the bundle, if {@code removeData} is set to
     *            {@code true}. {@code null} will <strong>not</strong> remove the key if it is
     *            also not a key in the bundle.
     * @param defaultValue Default value to return when {@code null} is returned from the call to
     *                     {@link Bundle#getBooleanArray(String)}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return Value of the given key, or the {@code defaultValue}.
     * @see Bundle#getBooleanArray(String)
     */
    public static Boolean[] getBoolArray(Bundle bundle, String key, Boolean[] defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            Boolean[] value = toObject(bundle.getBooleanArray(key));
            // The key is removed even when the array is null and the default is returned.
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets a newly-created {@code Boolean[]} object containing a copy of the {@code boolean} array
     * mapped to the given key.
     *
     * @param intent Intent to check.
     * @param key Key to check and remove from the bundle, if {@code removeData} is set to
     *            {@code true}. {@code null} will <strong>not</strong> remove the key if it is
     *            also not a key in the bundle.
     * @param defaultValue Default value to return when {@code null} is returned from the call to
     *                     {@link Bundle#getBooleanArray(String)}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return Value of the given key, or the {@code defaultValue}.
     */
    public static Boolean[] getBoolArrayExtra(Intent intent, String key, Boolean[] defaultValue, boolean removeData) {
        // The intent must not be null; it is dereferenced before any check. The extras bundle is
        // only read, and removal goes through the intent itself.
        Bundle bundle = intent.getExtras();
        if (checkBundle(bundle, key)) {
            Boolean[] value = toObject(bundle.getBooleanArray(key));
            // The extra is removed from the intent, not from the extras copy that was read.
            if (removeData) { intent.removeExtra(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Calls {@link Intent#getBooleanExtra(String, boolean)}, only for an {@link Boolean} and
     * offers nullability.
     *
     * @param intent The intent to get the extras from.
     * @param key The key to lookup in the {@link Intent#getExtras()}.
     * @param defaultValue Default values to return when {@link Intent#getBooleanExtra(String, boolean)}
     *                     doesn't find the key {@link Boolean}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return {@link Intent#getBooleanExtra(String, boolean)}, with the added nullability.
     */
    public static Boolean getBoolExtra(Intent intent, String key, Boolean defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        Boolean result = null;
        // Unlike the array variants, removal happens only on the path that returns the stored
        // value.
        if (checkBundle(bundle, key) && (result = bundle.getBoolean(key)) != null) {
            if (removeData) { intent.removeExtra(key); }
            return result;
        }
        return defaultValue;
    }

    /**
     * Gets a Bundle from {@link Bundle#getBundle(String)}.  Checked bundle and key prior to calling.
     *
     * @param bundle Bundle to get the bundle from.
     * @param key Key to use to get the bundle from, {@code null} or empty keys fail the checks.
     * @return Bundle from {@link Bundle#getBundle(String)} or {@code null}.
     * @see Bundle#getBundle(String)
     */
    public static Bundle getBundle(Bundle bundle, String key) {
        if (checkBundle(bundle, key)) {
            return bundle.getBundle(key);
        }
        return null;
    }

    /**
     * Gets a Bundle from {@link Bundle#getBundle(String)}.  Checked bundle and key prior to calling
     * but does not attempt to remove by default.
     *
     * @param bundle Bundle to get the bundle from.
     * @param key Key to use to get the bundle from, {@code null} or empty keys fail the checks.
     * @param defaultValue Default value to return when {@link Bundle#getBundle(String)} returns
     *                     {@code null} after checking the bundle.
     * @return Bundle from {@link Bundle#getBundle(String)} or the {@code defaultValue}.
     * @see Bundle#getBundle(String)
     */
    public static Bundle getBundle(Bundle bundle, String key, Bundle defaultValue) {
        Bundle retval;
        // A present key mapped to a null bundle falls through to the default. The two-argument
        // overload returns that null instead.
        if (checkBundle(bundle, key)&& (retval = bundle.getBundle(key)) != null) {
            return retval;
        }
        return defaultValue;
    }

    /**
     * Calls {@link Bundle#getDouble(String)} only after calling {@link Bundle#containsKey(String)}
     * when the bundle isn't {@code null} and the key isn't {@code null}.
     *
     * @param bundle Bundle to get the double from.
     * @param key Key to use to get the double from.
     * @return {@link Bundle#getDouble(String)} or {@code 0.0d}.
     */
    public static double getDouble(Bundle bundle, String key) {
        if (checkBundle(bundle, key)) {
            return bundle.getDouble(key);
        }
        return 0.0d;
    }

    /**
     * Calls {@link Bundle#getDouble(String)} only after calling {@link Bundle#containsKey(String)}
     * when the bundle isn't {@code null} and the key isn't {@code null}.
     *
     * @param bundle Bundle to get the double from.
     * @param key Key to use to get the double from.
     * @param defaultValue Default value to return when the bundle and key checks fail.
     * @return {@link Bundle#getDouble(String)} or {@code defaultValue}.
     * @see Bundle#getDouble(String)
     */
    public static Double getDouble(Bundle bundle, String key, Double defaultValue) {
        if (checkBundle(bundle, key)) {
            // With the key present, the stored double (or 0.0 for a mismatched type) is returned,
            // never the default.
            return bundle.getDouble(key);
        }
        return defaultValue;
    }

    /**
     * Calls {@link Bundle#getDouble(String)} only after calling {@link Bundle#containsKey(String)}
     * when the bundle isn't {@code null} and the key isn't {@code null}.
     *
     * @param bundle Bundle to get the double from.
     * @param key Key to use to get the double from and also remove from the bundle.  If set to
     *            {@code null} then no key will get removed.
     * @param removeData Value to determine if the the key should get removed.
     * @param defaultValue Default value to return when {@link Bundle#getDouble(String)} returns
     *                     {@code null} after checking the bundle.
     * @return {@link Bundle#getDouble(String)} or {@code defaultValue}.
     */
    public static Double getDouble(Bundle bundle, String key, Double defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            Double value = bundle.getDouble(key);
            // The key is removed before the boxed value is returned.
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets a newly-created {@code Double[]} object containing a copy of the {@code double} array
     * mapped to the given key.
     *
     * @param bundle Bundle to get the double array from.
     * @param key Key used to get the double array.
     * @param defaultValue Default value to return when {@code null} is returned from the call to
     *                     {@link Bundle#getDoubleArray(String)}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return Value of the given key, or the {@code defaultValue}.
     * @see Bundle#getDoubleArray(String)
     */
    public static Double[] getDoubleArray(Bundle bundle, String key, Double[] defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            Double[] value = toObject(bundle.getDoubleArray(key));
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets a newly-created {@code Double[]} object containing a copy of the {@code double} array
     * mapped to the given key.
     *
     * @param intent Intent to pull data from and remove data from.
     * @param key Key used to get the double array.
     * @param defaultValue Default value to return when {@code null} is returned from the call to
     *                     {@link Bundle#getDoubleArray(String)}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return Value of the given key, or the {@code defaultValue}.
     */
    public static Double[] getDoubleArrayExtra(Intent intent, String key, Double[] defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        if (checkBundle(bundle, key)) {
            Double[] value = toObject(bundle.getDoubleArray(key));
            if (removeData) { intent.removeExtra(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Calls {@link Intent#getDoubleExtra(String, double)}, only for an {@link Double} and
     * offers nullability.
     *
     * @param intent The intent to get the extras from.
     * @param key The key to lookup in the {@link Intent#getExtras()}.
     * @param defaultValue Default values to return when {@link Intent#getDoubleExtra(String, double)}
     *                     doesn't find the key {@link Double}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return {@link Intent#getDoubleExtra(String, double)}, with the added nullability.
     */
    public static Double getDoubleExtra(Intent intent, String key, Double defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        Double result = null;
        // Removal happens only on the path that returns the stored value. A missing key leaves the
        // intent untouched.
        if (checkBundle(bundle, key) && (result = bundle.getDouble(key)) != null) {
            if (removeData) { intent.removeExtra(key); }
            return result;
        }
        return defaultValue;
    }

    /**
     * Calls {@link Bundle#getFloat(String)} only after calling {@link Bundle#containsKey(String)}
     * when the bundle isn't {@code null} and the key isn't {@code null}.
     *
     * @param bundle Bundle to get the float from.
     * @param key Key to use to get the float from.
     * @return {@link Bundle#getFloat(String)} or {@code 0.0f}.
     * @see Bundle#getFloat(String)
     */
    public static float getFloat(Bundle bundle, String key) {
        if (checkBundle(bundle, key)) {
            return bundle.getFloat(key);
        }
        return 0.0f;
    }

    /**
     * Calls {@link Bundle#getFloat(String)} only after calling {@link Bundle#containsKey(String)}
     * when the bundle isn't {@code null} and the key isn't {@code null}.
     *
     * @param bundle Bundle to get the float from.
     * @param key Key to use to get the float from.
     * @param defaultValue Default value to return when {@link Bundle#getFloat(String)} returns
     *                     {@code null} after checking the bundle.
     * @return {@link Bundle#getFloat(String)} or {@code defaultValue}.
     * @see Bundle#getFloat(String)
     */
    public static Float getFloat(Bundle bundle, String key, Float defaultValue) {
        if (checkBundle(bundle, key)) {
            // The boxed primitive is never null, so once the key exists the default is not used.
            Float value = bundle.getFloat(key);
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Calls {@link Bundle#getFloat(String)} only after calling {@link Bundle#containsKey(String)}
     * when the bundle isn't {@code null} and the key isn't {@code null}.
     *
     * @param bundle Bundle to get the float from.
     * @param key Key to use to get the float from.
     * @param removeData Value to determine if the the key should get removed.
     * @param defaultValue Default value to return when {@link Bundle#getFloat(String)} returns
     *                     {@code null} after checking the bundle.
     * @return {@link Bundle#getFloat(String)} or {@code defaultValue}.
     * @see Bundle#getFloat(String)
     */
    public static Float getFloat(Bundle bundle, String key, Float defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            Float value = bundle.getFloat(key);
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets a newly-created {@code Float[]} object containing a copy of the {@code float} array
     * mapped to the given key.
     *
     * @param bundle Bundle to get the float array from.
     * @param key Key used to get the float array.
     * @param defaultValue Default value to return when calls to {@link Bundle#getFloatArray(String)}
     *                     returns {@code null} after checking the bundle.  Also checks before the
     *                     value is returned to check for {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return {@link Bundle#getFloatArray(String)} or {@code defaultValue}.
     * @see Bundle#getFloatArray(String)
     */
    public static Float[] getFloatArray(Bundle bundle, String key, Float[] defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            Float[] value = toObject(bundle.getFloatArray(key));
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets a newly-created {@code Float[]} object containing a copy of the {@code float} array
     * mapped to the given key.
     *
     * @param intent Intent to pull data from and remove data from.
     * @param key Key used to get the float array.
     * @param defaultValue Default value to return when calls to {@link Bundle#getFloatArray(String)}
     *                     returns {@code null} after checking the bundle.  Also checks before the
     *                     value is returned to check for {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return {@link Bundle#getFloatArray(String)} or {@code defaultValue}.
     * @see Bundle#getFloatArray(String)
     */
    public static Float[] getFloatArrayExtra(Intent intent, String key, Float[] defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        if (checkBundle(bundle, key)) {
            Float[] value = toObject(bundle.getFloatArray(key));
            if (removeData) { intent.removeExtra(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Calls {@link Intent#getFloatExtra(String, float)}, only for an {@link Float} and
     * offers nullability.
     *
     * @param intent The intent to get the extras from.
     * @param key The key to lookup in the {@link Intent#getExtras()}.
     * @param defaultValue Default values to return when {@link Intent#getFloatExtra(String, float)}
     *                     doesn't find the key {@link Float}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return {@link Intent#getFloatExtra(String, float)}, with the added nullability.
     */
    public static Float getFloatExtra(Intent intent, String key, Float defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        Float result;
        if (checkBundle(bundle, key) && (result = bundle.getFloat(key)) != null) {
            if (removeData) { intent.removeExtra(key); }
            return result;
        }
        return defaultValue;
    }

    /**
     * Invokes {@link FragmentManager#getFragment(Bundle, String)}, but only after calling
     * {@link Bundle#containsKey(String)} when the bundle isn't {@code null} and the key isn't
     * {@code null}.  This uses the framework {@link FragmentManager}.
     *
     * @param fm Fragment manager to call on.
     * @param bundle Bundle to get the Fragment from.
     * @param key Key to use to get the Fragment from.
     * @return {@link FragmentManager#getFragment(Bundle, String)} or {@code null}.
     */
    public static Fragment getFragment(FragmentManager fm, Bundle bundle, String key) {
        if (checkBundle(bundle, key)) {
            // The fragment manager is used only when the bundle and key pass. A null fm with a
            // failing check returns null and does not throw.
            return fm.getFragment(bundle, key);
        }
        return null;
    }

    /**
     * Invokes {@link FragmentManager#getFragment(Bundle, String)}, but only after calling
     * {@link Bundle#containsKey(String)} when the bundle isn't {@code null} and the key isn't
     * {@code null}.  This uses the framework {@link FragmentManager}.
     *
     * @param fm Fragment manager to call on.
     * @param bundle Bundle to get the Fragment from.
     * @param key Key to use to get the Fragment from.
     * @param defaultFragment Default Fragment to return when the bundle and key checks fail.
     * @return {@link FragmentManager#getFragment(Bundle, String)} or {@code defaultFragment}.
     */
    public static Fragment getFragment(FragmentManager fm, Bundle bundle, String key, Fragment defaultFragment) {
        if (checkBundle(bundle, key)) {
            // The default covers only failed checks. If the manager returns null for a present
            // key, that null is returned.
            return fm.getFragment(bundle, key);
        }
        return defaultFragment;
    }

    /**
     * Invokes {@link androidx.fragment.app.FragmentManager#getFragment(Bundle, String)}, but only after calling
     * {@link Bundle#containsKey(String)} when the bundle isn't {@code null} and the key isn't
     * {@code null}.
     *
     * @param fm Fragment manager to call on.
     * @param bundle Bundle to get the Fragment from.
     * @param key Key to use to get the Fragment from.
     * @return {@link androidx.fragment.app.FragmentManager#getFragment(Bundle, String)} or {@code null}.
     */
    public static androidx.fragment.app.Fragment getFragment(androidx.fragment.app.FragmentManager fm, Bundle bundle, String key) {
        if (checkBundle(bundle, key)) {
            return fm.getFragment(bundle, key);
        }
        return null;
    }

    /**
     * Calls {@link androidx.fragment.app.FragmentManager#getFragment(Bundle, String)}, but only after calling
     * {@link Bundle#containsKey(String)} when the bundle isn't {@code null} and the key isn't
     * {@code null}.
     *
     * @param fm Fragment manager to call on.
     * @param bundle Bundle to get the Fragment from.
     * @param key Key to use to get the Fragment from.
     * @param defaultFragment Default Fragment to return when the bundle and key checks fail.
     * @return {@link androidx.fragment.app.FragmentManager#getFragment(Bundle, String)} or {@code defaultFragment}.
     */
    public static androidx.fragment.app.Fragment getFragment(androidx.fragment.app.FragmentManager fm, Bundle bundle, String key, androidx.fragment.app.Fragment defaultFragment) {
        if (checkBundle(bundle, key)) {
            return fm.getFragment(bundle, key);
        }
        return defaultFragment;
    }

    /**
     * Gets an integer from a bundle.
     *
     * @param bundle Bundle to get the int from.
     * @param key Key to use to get the int value from the bundle.
     * @return Value from {@link Bundle#getInt(String)}
     */
    public static int getInt(Bundle bundle, String key) {
        if (checkBundle(bundle, key)) { return bundle.getInt(key); }
        return 0;
    }

    /**
     * Gets an integer from a bundle.  If it doesn't exist, then a default is returned instead.
     *
     * @param bundle Bundle to get the int from.
     * @param key Key to use to get the int value from the bundle.
     * @param defaultVal Default integer value to use is the key doesn't return anything.
     * @return Value from {@link Bundle#getInt(String)} or the default if result is {@code null}.
     */
    public static Integer getInt(Bundle bundle, String key, Integer defaultVal) {
        // The boxed primitive is never null here, so defaultVal only applies when the bundle or
        // key check fails.
        if (checkBundle(bundle, key)) {
            Integer result = bundle.getInt(key);
            if (result != null) {
                return result;
            }
        }
        return defaultVal;
    }

    /**
     * Gets an integer from a bundle.  If it doesn't exist, then a default is returned instead.
     *
     * @param bundle Bundle to get the int from.
     * @param key Key to use to get the int value from the bundle.
     * @param defaultVal Default integer value to use is the key doesn't return anything.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return Value from {@link Bundle#getInt(String)} or the default if result is {@code null}.
     */
    public static Integer getInt(Bundle bundle, String key, Integer defaultVal, boolean removeData) {
        if (checkBundle(bundle, key)) {
            Integer result = bundle.getInt(key);
            // The key is removed before the value is returned.
            if (removeData) { bundle.remove(key); }
            if (result != null) {
                return result;
            }
        }
        return defaultVal;
    }

    /**
     * Gets an int from the bundle if it exists.  If it doesn't exist, then does the same thing again
     * using the fall-back bundle.
     *
     * @param bundle Bundle to get the int from.
     * @param fallback Backup Bundle to use to get the int from, if the first bundle doesn't do it.
     * @param key Key to use to get the int value from the bundle.
     * @return Integer value pulled from first, the second, or the default {@code 0}.
     */
    public static Integer getInt(Bundle bundle, Bundle fallback, String key) {
        // The fallback is read through the primitive overload, so a miss in both bundles yields 0,
        // not null.
        return getInt(bundle, key, getInt(fallback, key));
    }

    /**
     * Gets an integer from a bundle.  If it doesn't exist, then does the same thing again using the
     * fall-back bundle, if that still doesn't work, then it returns the default value.
     *
     * @param bundle Bundle to get the int from.
     * @param fallback Backup Bundle to use to get the int from, if the first bundle doesn't do it.
     * @param key Key to use to get the int value from the bundle.
     * @param defaultVal Default value to return when the {@link Bundle#getInt(String)} returns
     *                   {@code null}.
     * @return Integer value pulled from first, the second, or the default
     *         {@code defaultVal} value.
     * @see Bundle#getInt(String)
     */
    public static Integer getInt(Bundle bundle, Bundle fallback, String key, Integer defaultVal) {
        // The fallback is evaluated first and always, even when the primary bundle holds the key.
        // Neither bundle is modified.
        return getInt(bundle, key, getInt(fallback, key, defaultVal, false), false);
    }

    /**
     * Gets an int from the bundle if it exists.  If it doesn't exist, then does the same thing again
     * using the fall-back bundle.  If the last attempt fails, the default value is returned instead.
     *
     * @param bundle Bundle to get the int from.
     * @param fallback Backup Bundle to use to get the int from, if the first bundle doesn't do it.
     * @param key Key to use to get the int value from the bundle.
     * @param defaultVal Default value to return when the {@link Bundle#getInt(String)} returns
     *                   {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return Integer value pulled from first, the second, or the default {@code defaultVal}.
     * @see Bundle#getInt(String)
     */
    public static Integer getInt(Bundle bundle, Bundle fallback, String key, Integer defaultVal, boolean removeData) {
        // The fallback is read and, with removeData set, cleared before the primary is consulted.
        // Both bundles can lose the key even though only one value is returned.
        return getInt(bundle, key, getInt(fallback, key, defaultVal, removeData), removeData);
    }

    /**
     * Gets the array of integers from a bundle with the given key.
     *
     * @param bundle Bundle to get the array of integers from.
     * @param key Key to use to get the array of integers from.
     * @return The value from {@link Bundle#getIntArray(String)}.
     * @see Bundle#getIntArray(String)
     */
    public static int[] getIntArray(Bundle bundle, String key) {
        // A present key mapped to null returns null here, since no default exists.
        if (checkBundle(bundle, key)) { return bundle.getIntArray(key); }
        return null;
    }

    /**
     * Gets the array of integers from a bundle with the given key.
     *
     * @param bundle Bundle to get the array of integers from.
     * @param key Key to use to get the array of integers from.
     * @param defaultValue Default value to use if the bundle and key checks fail.
     * @return The value from {@link Bundle#getIntArray(String)}.
     * @see Bundle#getIntArray(String)
     */
    public static int[] getIntArray(Bundle bundle, String key, int[] defaultValue) {
        // The default covers only failed checks. A present key mapped to null still returns null.
        if (checkBundle(bundle, key)) { return bundle.getIntArray(key); }
        return defaultValue;
    }

    /**
     * Gets the array of integers from a bundle with the given key.
     *
     * @param bundle Bundle to get the array of integers from.
     * @param key Key to use to get the array of integers from.
     * @return The value from {@link Bundle#getIntegerArrayList(String)}.
     * @see Bundle#getIntegerArrayList(String)
     */
    public static ArrayList<Integer> getIntArrayList(Bundle bundle, String key) {
        if (checkBundle(bundle, key)) { return bundle.getIntegerArrayList(key); }
        return null;
    }

    /**
     * Gets the array of integers from a bundle with the given key.
     *
     * @param bundle Bundle to get the array of integers from.
     * @param key Key to use to get the array of integers from.
     * @param defaultValue Default value to use if the bundle and key checks fail.
     * @return The value from {@link Bundle#getIntegerArrayList(String)}.
     * @see Bundle#getIntegerArrayList(String)
     */
    public static ArrayList<Integer> getIntArrayList(Bundle bundle, String key, ArrayList<Integer> defaultValue) {
        // The default covers only failed checks, not a null list stored under the key.
        if (checkBundle(bundle, key)) { return bundle.getIntegerArrayList(key); }
        return defaultValue;
    }

    /**
     * Gets the array of integers from a bundle with the given key.
     *
     * @param bundle Bundle to get the array of integers from.
     * @param key Key to use to get the array of integers from.
     * @param defaultValue Default value to use if the result of the {@link Bundle#getIntegerArrayList(String)}
     *                     is {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The value from {@link Bundle#getIntegerArrayList(String)}.
     * @see Bundle#getIntegerArrayList(String)
     */
    public static ArrayList<Integer> getIntArrayList(Bundle bundle, String key, ArrayList<Integer> defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            ArrayList<Integer> value = bundle.getIntegerArrayList(key);
            // The key is removed before the null test, so it is dropped even when the default is
            // returned.
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets the array of integers from a bundle with the given key.
     *
     * @param intent Intent to use to get the extra from.
     * @param key Key to use to get the array of integers from.
     * @param defaultValue Default value to use if the result of the {@link Bundle#getIntegerArrayList(String)}
     *                     is {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The value from {@link Bundle#getIntegerArrayList(String)}.
     * @see Bundle#getIntegerArrayList(String)
     */
    public static ArrayList<Integer> getIntArrayListExtra(Intent intent, String key, ArrayList<Integer> defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        if (checkBundle(bundle, key)) {
            ArrayList<Integer> value = bundle.getIntegerArrayList(key);
            // The extra is removed from the intent even when the list is null.
            if (removeData) { intent.removeExtra(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Calls {@link Intent#getIntExtra(String, int)}, only for an {@link Integer} and
     * offers nullability.
     *
     * @param intent The intent to get the extras from.
     * @param key The key to lookup in the {@link Intent#getExtras()}.
     * @param defaultValue Default values to return when {@link Intent#getIntExtra(String, int)}
     *                     doesn't find the key {@link Integer}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return {@link Intent#getIntExtra(String, int)}, with the added nullability.
     */
    public static Integer getIntExtra(Intent intent, String key, Integer defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        Integer result;
        // Removal only happens when the stored value is returned.
        if (checkBundle(bundle, key) && (result = bundle.getInt(key)) != null) {
            if (removeData) { intent.removeExtra(key); }
            return result;
        }
        return defaultValue;
    }

    /**
     * Gets a {@link Long} value from checking both bundles and so possibly taking the last known
     * value from the second bundle.  If both bundles don't return a value, then it the value
     * defaults to the {@link Long} type {@code 0L}.
     *
     * @param bundle Bundle to get the value from.
     * @param fallback Second bundle to possible get the value from.  It will <strong>not</strong>
     *                 remove the value from the backup bundle.
     * @param key Key to use to get the value from both bundles.
     * @return Returns the value from one of the bundles or {@code 0L}.
     */
    public static Long getLong(Bundle bundle, Bundle fallback, String key) {
        // The fallback is read with the primitive overload, so a miss in both bundles gives 0L.
        return getLong(bundle, key, getLong(fallback, key));
    }

    /**
     * Gets a {@link Long} value from checking both bundles and so possibly taking the last known
     * value from the second bundle.  If both bundles don't return a value, then it the value
     * defaults to the {@code defaultValue} value provided.
     *
     * @param bundle Bundle to get the value from.
     * @param fallback Second bundle to possible get the value from.  It will <strong>not</strong>
     *                 remove the value from the backup bundle.
     * @param key Key to use to get the value from both bundles.
     * @param defaultValue Returned value if both bundles return {@code null}.
     * @return Returns the value from one of the bundles or {@code defaultValue}.
     * @see Bundle#getLong(String)
     */
    public static Long getLong(Bundle bundle, Bundle fallback, String key, Long defaultValue) {
        // The fallback lookup always runs first and never removes anything.
        return getLong(bundle, key, getLong(fallback, key, defaultValue));
    }

    /**
     * Gets a {@link Long} value from checking both bundles and so possibly taking the last known
     * value from the second bundle.  If both bundles don't return a value, then it the value
     * defaults to the {@code defaultValue} value provided.
     *
     * @param bundle Bundle to get the value from.
     * @param fallback Second bundle to possible get the value from.  The value is removed from it
     *                 as well when {@code removeData} is {@code true}.
     * @param key Key to use to get the value from both bundles.
     * @param defaultValue Returned value if both bundles return {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return Returns the value from one of the bundles or {@code defaultValue}.
     * @see Bundle#getLong(String)
     */
    public static Long getLong(Bundle bundle, Bundle fallback, String key, Long defaultValue, boolean removeData) {
        // With removeData set, the key is removed from the fallback before the primary is read,
        // whichever bundle supplies the result.
        return getLong(bundle, key, getLong(fallback, key, defaultValue, removeData), removeData);
    }

    /**
     * Gets the {@code long} value or {@code 0L} otherwise.
     *
     * @param bundle Bundle to get the long value from.
     * @param key Key used to get the long value from the bundle.
     * @return The value of {@link Bundle#getLong(String)} or {@code 0L}.
     * @see Bundle#getLong(String)
     */
    public static long getLong(Bundle bundle, String key) {
        if (checkBundle(bundle, key)) { return bundle.getLong(key); }
        return 0L;
    }

    /**
     * Gets the {@link Long} value or the default given if the bundle & key check fails.
     *
     * @param bundle Bundle to get the long value from.
     * @param key Key used to get the long value from the bundle.
     * @param defaultValue The default long value to use if the bundle & key check fails.
     * @return The value of {@link Bundle#getLong(String)} or {@code defaultValue}.
     * @see Bundle#getLong(String)
     */
    public static Long getLong(Bundle bundle, String key, Long defaultValue) {
        // The boxed stored long wins whenever the key is present.
        if (checkBundle(bundle, key)) { return bundle.getLong(key); }
        return defaultValue;
    }

    /**
     * Gets the {@link Long} value or the default given if {@code null}.
     *
     * @param bundle Bundle to get the long value from.
     * @param key Key used to get the long value from the bundle.
     * @param defaultValue The default long value to use if the result of {@link Bundle#getLong(String)}
     *                     or the bundle & key check returns {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The value of {@link Bundle#getLong(String)} or {@code defaultValue}.
     * @see Bundle#getLong(String)
     */
    public static Long getLong(Bundle bundle, String key, Long defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            Long value = bundle.getLong(key);
            // The key is removed before the value is returned.
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets the {@link Long} array value or the default given if {@code null}.
     *
     * @param bundle Bundle to get the long array value from.
     * @param key Key used to get the long array value from the bundle.
     * @param defaultValue The default long array value to use if the result of
     *                     {@link Bundle#getLongArray(String)} or the bundle & key check returns
     *                     {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The value of {@link Bundle#getLongArray(String)}, but converted to an {@link Long}
     *         array or {@code defaultValue}.
     * @see Bundle#getLongArray(String)
     */
    public static Long[] getLongArray(Bundle bundle, String key, Long[] defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            // The primitive array is boxed into a new Long array. An empty stored array returns
            // the shared empty constant.
            Long[] value = toObject(bundle.getLongArray(key));
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }


    /**
     * Gets the {@code long} array value or the default given if {@code null}.
     *
     * @param bundle Bundle to get the long array value from.
     * @param key Key used to get the long array value from the bundle.
     * @param defaultValue The default long array value to use if the result of
     *                     {@link Bundle#getLongArray(String)} or the bundle & key check returns
     *                     {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The value of {@link Bundle#getLongArray(String)} or {@code defaultValue}.
     * @see Bundle#getLongArray(String)
     */
    public static long[] getLongArray(Bundle bundle, String key, long[] defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            long[] value = bundle.getLongArray(key);
            // The key is removed even when the array is null and the default is returned.
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets the {@code long} array value from the intent extras or the default given if {@code null}.
     *
     * @param intent Intent to get the long array value from.
     * @param key Key used to get the long array value from the Extras bundle.
     * @param defaultValue The default long array value to use if the result of
     *                     {@link Bundle#getLongArray(String)} or the bundle & key check returns
     *                     {@code null}.
     * @param removeData {@code true} remove key from the intent after getting the value, {@code false}
     *                   do not remove the key from the intent.
     * @return The value of {@link Bundle#getLongArray(String)} or {@code defaultValue}.
     * @see Bundle#getLongArray(String)
     */
    public static long[] getLongArrayExtra(Intent intent, String key, long[] defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        if (checkBundle(bundle, key)) {
            long[] value = bundle.getLongArray(key);
            // The extra is removed from the intent even when the array is null.
            if (removeData) { intent.removeExtra(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets the {@link Long} array value or the default given if {@code null}.
     *
     * @param intent Intent to get the long array value from.
     * @param key Key used to get the long array value from the Extras bundle.
     * @param defaultValue The default long array value to use if the result of
     *                     {@link Bundle#getLongArray(String)} or the bundle & key check returns
     *                     {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The value of {@link Bundle#getLongArray(String)}, but converted to an {@link Long}
     *         array or {@code defaultValue}.
     * @see Bundle#getLongArray(String)
     */
    public static Long[] getLongArrayExtra(Intent intent, String key, Long[] defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        if (checkBundle(bundle, key)) {
            // The boxed copy is independent of the array in the intent extras.
            Long[] value = toObject(bundle.getLongArray(key));
            if (removeData) { intent.removeExtra(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Calls {@link Intent#getLongExtra(String, long)}, only for an {@link Long} and
     * offers nullability.
     *
     * @param intent The intent to get the extras from.
     * @param key The key to lookup in the {@link Intent#getExtras()}.
     * @param defaultValue Default values to return when {@link Intent#getLongExtra(String, long)}
     *                     doesn't find the key {@link Long}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return {@link Intent#getLongExtra(String, long)}, with the added nullability.
     * @see Bundle#getLong(String)
     */
    public static Long getLongExtra(Intent intent, String key, Long defaultValue, boolean removeData) {
        Long result;
        Bundle bundle = intent.getExtras();
        if (checkBundle(bundle, key) && (result = bundle.getLong(key)) != null) {
            // Removal happens only when the stored value is returned.
            if (removeData) { intent.removeExtra(key); }
            return result;
        }
        return defaultValue;
    }

    /**
     * Used to get a {@link Serializable} item from the bundle.
     *
     * @param bundle Bundle to get the {@link Serializable} item from.
     * @param key Key used to get the {@link Serializable} object.
     * @return The {@link Serializable} object or {@code null}.
     * @see Bundle#getSerializable(String)
     */
    public static Serializable getSerializable(Bundle bundle, String key) {
        if (checkBundle(bundle, key)) {
            return bundle.getSerializable(key);
        }
        return null;
    }

    /**
     * Used to get a {@link Serializable} item from the bundle.
     *
     * @param bundle Bundle to get the {@link Serializable} item from.
     * @param key Key used to get the {@link Serializable} object.
     * @param defaultValue {@link Serializable} value to use if the bundle & key check fails.
     * @return The {@link Serializable} object or {@code defaultValue}.
     * @see Bundle#getSerializable(String)
     */
    public static Serializable getSerializable(Bundle bundle, String key, Serializable defaultValue) {
        // The default covers only failed checks. A present key mapped to null returns null.
        if (checkBundle(bundle, key)) {
            return bundle.getSerializable(key);
        }
        return defaultValue;
    }

    /**
     * Gets a {@link T} item from both given bundles.
     *
     * @param bundle Bundle to get the {@link T} item from.
     * @param fallback Second bundle to get the {@link T} item.  It will <strong>not</strong> remove
     *                 the value from the backup bundle.
     * @param key Key used to get the {@link T} object.
     * @return {@link T} object from either bundle or {@code null} if both bundles don't contain
     *         an object or the bundle & key check returned {@code null}.
     * @see Bundle#getParcelable(String)
     */
    public static <T extends Parcelable> T getParcelable(Bundle bundle, Bundle fallback, String key) {
        // The fallback is always read first, and a miss in both bundles gives null.
        return getParcelable(bundle, key, getParcelable(fallback, key));
    }

    /**
     * Gets a {@link T} item from both given bundles.
     *
     * @param bundle Bundle to get the {@link T} item from.
     * @param fallback Second bundle to get the {@link T} item.  It will <strong>not</strong> remove
     *                 the value from the backup bundle.
     * @param key Key used to get the {@link T} object.
     * @param defaultValue Object of subclass type {@link T} to return if both bundles fail the
     *                     bundle & key checks.
     * @return {@link T} object from either bundle or the default.
     */
    public static <T extends Parcelable> T getParcelable(Bundle bundle, Bundle fallback, String key, T defaultValue) {
        // The fallback supplies the default that the primary lookup falls back to, but only when
        // the primary check fails. A null stored in the primary is returned as is.
        return getParcelable(bundle, key, getParcelable(fallback, key, defaultValue));
    }

    /**
     * Gets a {@link T} item from both given bundles, or returns the default.
     *
     * @param bundle Bundle to get the {@link T} item from.
     * @param fallback Second bundle to get the {@link T} item.  The value is removed from it as
     *                 well when {@code removeData} is {@code true}.
     * @param key Key used to get the {@link T} object.
     * @param defaultValue Object of subclass type {@link T} to return if the result is {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return Object of subclass type {@link T} to return if the result is {@code null}.
     * @see Bundle#getParcelable(String)
     */
    public static <T extends Parcelable> T getParcelable(Bundle bundle, Bundle fallback, String key, T defaultValue, boolean removeData) {
        // With removeData set, both bundles lose the key, even when the primary supplies the
        // value.
        return getParcelable(bundle, key, getParcelable(fallback, key, defaultValue, removeData), removeData);
    }

    /**
     * Gets a {@link T} object from {@link Bundle#getParcelable(String)}.
     *
     * @param bundle Bundle to get the {@link T} object from.
     * @param key Key to use to get the {@link T} object.
     * @param <T> Any subclass of {@link Parcelable}.
     * @return {@link T} object from the key, or {@code null} from bool & key check or unable to
     *         find key.
     * @see Bundle#getParcelable(String)
     */
    public static <T extends Parcelable> T getParcelable(Bundle bundle, String key) {
        if (checkBundle(bundle, key)) {
            return bundle.getParcelable(key);
        }
        return null;
    }

    /**
     * Gets a {@link T} object from {@link Bundle#getParcelable(String)} or a default.
     *
     * @param bundle Bundle to get the {@link T} object from.
     * @param key Key to use to get the {@link T} object.
     * @param defaultValue Default object to return if the bundle and key checks failed.
     * @param <T> Any subclass of {@link Parcelable}.
     * @return {@link T} object from the key or the default.
     * @see Bundle#getParcelable(String)
     */
    public static <T extends Parcelable> T getParcelable(Bundle bundle, String key, T defaultValue) {
        if (checkBundle(bundle, key)) {
            // A present key mapped to null returns null, not the default.
            return bundle.getParcelable(key);
        }
        return defaultValue;
    }

    /**
     * Gets a {@link T} object from {@link Bundle#getParcelable(String)} or a default if the result
     * is {@code null} or the bundle & key check fails.
     *
     * @param bundle Bundle to get the {@link T} object from.
     * @param key Key to use to get the {@link T} object.
     * @param defaultValue Default object to return ifo the result is {@code null} or the bundle and
     *                     key checks failed.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @param <T> Any subclass of {@link Parcelable}.
     * @return {@link T} object from the key or the default.
     */
    public static <T extends Parcelable> T getParcelable(Bundle bundle, String key, T defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            Parcelable value = bundle.getParcelable(key);
            // The key is removed before the null test, so it is gone even when the default is
            // returned.
            if (removeData) { bundle.remove(key); }
            if (value != null) {
                // This cast is unchecked. A stored value of a different Parcelable type only fails
                // later, at the caller's assignment.
                return (T)value;
            }
        }
        return defaultValue;
    }

    /**
     * Gets the {@link Parcelable} from applying {@link Bundle#getParcelableArray(String)}, but with
     * added bool & key checking prior to access the method.
     *
     * @param bundle Bundle to get the {@link Parcelable} array from.
     * @param key Key used to get the {@link Parcelable} array.
     * @return The {@link Parcelable} array or {@code null} from the bundle & key check or ability
     *         to find the key in the bundle.
     * @see Bundle#getParcelableArray(String)
     */
    public static Parcelable[] getParcelableArray(Bundle bundle, String key) {
        if (checkBundle(bundle, key)) {
            return bundle.getParcelableArray(key);
        }
        return null;
    }

    /**
     * Gets the {@link Parcelable} from applying {@link Bundle#getParcelableArray(String)}, with
     * the added bool & key check done prior to access and offers a default if the bool & key
     * check fails.
     *
     * @param bundle Bundle to get the {@link Parcelable} array from.
     * @param key Key used to get the {@link Parcelable} array.
     * @param defaultValue {@link Parcelable} array to return when the bool & key check fails.
     * @return The {@link Parcelable} array or the default one provided.
     * @see Bundle#getParcelableArray(String)
     */
    public static Parcelable[] getParcelableArray(Bundle bundle, String key, Parcelable[] defaultValue) {
        if (checkBundle(bundle, key)) {
            // The default covers only failed checks.
            return bundle.getParcelableArray(key);
        }
        return defaultValue;
    }

    /**
     * Gets the {@link Parcelable} from applying {@link Bundle#getParcelableArray(String)}, with
     * the added bool & key check done prior to access and offers a default if the result is
     * {@code null} or bool & key check fails.
     *
     * @param bundle Bundle to get the {@link Parcelable} array from.
     * @param key Key used to get the {@link Parcelable} array.
     * @param defaultValue {@link Parcelable} array to return when the result is {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The {@link Parcelable} array or the default one provided.
     * @see Bundle#getParcelableArray(String)
     */
    public static Parcelable[] getParcelableArray(Bundle bundle, String key, Parcelable[] defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            Parcelable[] value = bundle.getParcelableArray(key);
            // The key is removed even if its value is null.
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets the {@link Parcelable} from applying {@link Bundle#getParcelableArray(String)}, with
     * the added bool & key check done prior to access and offers a default if the result is
     * {@code null} or bool & key check fails.
     *
     * @param intent Intent to get the {@link Parcelable} array from.
     * @param key Key used to get the {@link Parcelable} array.
     * @param defaultValue {@link Parcelable} array to return when the result is {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The {@link Parcelable} array or the default one provided.
     * @see Bundle#getParcelableArray(String)
     */
    public static Parcelable[] getParcelableArrayExtra(Intent intent, String key, Parcelable[] defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        if (checkBundle(bundle, key)) {
            Parcelable[] value = bundle.getParcelableArray(key);
            // The extra is removed from the intent, not from the extras copy.
            if (removeData) { intent.removeExtra(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets the array list of {@link Parcelable} items if bool & key checks passed.
     *
     * @param bundle Bundle to get the list from.
     * @param key Key to use to get the list.
     * @param <T> Subclass of {@link Parcelable}.
     * @return Array list from {@link Bundle#getParcelableArrayList(String)}.
     * @see Bundle#getParcelableArrayList(String)
     */
    public static <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle bundle, String key) {
        if (checkBundle(bundle, key)) {
            return bundle.getParcelableArrayList(key);
        }
        return null;
    }

    /**
     * Gets the array list of {@link Parcelable} items if bool & key checks passed or
     * returns the default one provided.
     *
     * @param bundle Bundle to get the list from.
     * @param key Key to use to get the list.
     * @param defaultValue Array list to use when bool & key checks fail or the result of
     *                     {@link Bundle#getParcelableArrayList(String)} returns {@code null}
     * @param <T> Subclass of {@link Parcelable}.
     * @return Array list from {@link Bundle#getParcelableArrayList(String)}.
     * @see Bundle#getParcelableArrayList(String)
     */
    public static <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle bundle, String key, ArrayList<T> defaultValue) {
        if (checkBundle(bundle, key)) {
            // Here a null list stored under a present key also falls back to the default.
            ArrayList<T> result = bundle.getParcelableArrayList(key);
            if (result != null) { return result; }
        }
        return defaultValue;
    }

    /**
     * Gets the array list of {@link Parcelable} items from both bundles.
     *
     * @param bundle Bundle to get the list from.
     * @param fallback Second bundle to get the list from.
     * @param key Key to use to get the list from both bundles, if needed.
     * @param <T> Subclass of {@link Parcelable}.
     * @return Array list from the first bundle, the second, or even {@code null} based on bool
     *         & key checks and the ability to find the key in the bundle(s).
     * @see #getParcelableArrayList(Bundle, String)
     * @see Bundle#getParcelableArrayList(String)
     */
    public static <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle bundle, Bundle fallback, String key) {
        // The fallback is read through the one-argument form, so a miss in both bundles gives
        // null.
        return getParcelableArrayList(bundle, key, getParcelableArrayList(fallback, key));
    }

    /**
     * Gets the array list of {@link Parcelable} items from both bundles.
     *
     * @param bundle Bundle to get the list from.
     * @param fallback Second bundle to get the list from.
     * @param key Key to use to get the list from both bundles, if needed.
     * @param defaultValue  Default array list to return if needed.
     * @param <T> Subclass of {@link Parcelable}.
     * @return Array list from the first bundle, the second, or even {@code null} based on bool
     *         & key checks and the ability to find the key in the bundle(s).
     * @see #getParcelableArrayList(Bundle, String)
     * @see Bundle#getParcelableArrayList(String)
     */
    public static <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle bundle, Bundle fallback, String key, ArrayList<T> defaultValue) {
        // Both lookups pass false, so neither bundle is modified.
        return getParcelableArrayList(bundle, key, getParcelableArrayList(fallback, key, defaultValue, false), false);
    }

    /**
     * Gets the array list of {@link Parcelable} items from both bundles.
     *
     * @param bundle Bundle to get the list from.
     * @param fallback Second bundle to get the list from.
     * @param key Key to use to get the list from both bundles, if needed.
     * @param defaultValue  Default array list to return if needed.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @param <T> Subclass of {@link Parcelable}.
     * @return Array list from the first bundle, the second, or even {@code null} based on bool
     *         & key checks and the ability to find the key in the bundle(s).
     * @see #getParcelableArrayList(Bundle, String)
     * @see Bundle#getParcelableArrayList(String)
     */
    public static <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle bundle, Bundle fallback, String key, ArrayList<T> defaultValue, boolean removeData) {
        // With removeData set, the fallback is cleared first, then the primary, regardless of
        // which bundle supplies the list.
        return getParcelableArrayList(bundle, key, getParcelableArrayList(fallback, key, defaultValue, removeData), removeData);
    }

    /**
     * Gets the array list of {@link Parcelable} items if bool & key checks passed or
     * returns the default one provided, and removes the key/value pair from the bundle
     * if {@code removeData} is {@code true}.
     *
     * @param bundle Bundle to get the list from.
     * @param key Key to use to get the list.
     * @param defaultValue Array list to use when bool & key checks fail or the result of
     *                     {@link Bundle#getParcelableArrayList(String)} returns {@code null}
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @param <T> Subclass of {@link Parcelable}.
     * @return Array list from {@link Bundle#getParcelableArrayList(String)}.
     * @see #getParcelableArrayList(Bundle, String)
     * @see Bundle#getParcelableArrayList(String)
     */
    public static <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle bundle, String key, ArrayList<T> defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            ArrayList<T> value = bundle.getParcelableArrayList(key);
            // The key is removed before the null test.
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets the array list of {@link Parcelable} items from the intent extras if bool & key checks
     * passed or returns the default one provided, and removes the extra from the intent
     * if {@code removeData} is {@code true}.
     *
     * @param intent Intent to get the list from.
     * @param key Key to use to get the list from the bundle.
     * @param defaultValue  Default array list to return if needed.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @param <T> Subclass of {@link Parcelable}.
     * @return Array list from the bundle, or the {@code defaultValue} when the checks fail or the
     *         result is {@code null}.
     * @see #getParcelableArrayList(Bundle, String, ArrayList, boolean)
     * @see Bundle#getParcelableArrayList(String)
     */
    public static <T extends Parcelable> ArrayList<T> getParcelableArrayListExtra(Intent intent, String key, ArrayList<T> defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        if (checkBundle(bundle, key)) {
            ArrayList<T> value = bundle.getParcelableArrayList(key);
            // The extra is removed even when the stored list is null.
            if (removeData) { intent.removeExtra(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets the {@link T} value from the bundle if it is <em>not</em> {@code null}.
     *
     * @param intent Intent to get bundle from.
     * @param key Key to use to get the value from the bundle.
     * @param defaultValue Default {@link T} value to return, if the result from the bundle is
     *                     {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @param <T> Subclass of {@link Parcelable}.
     * @return {@link T} value from the bundle or the {@code defaultValue}.
     */
    public static <T extends Parcelable> T getParcelableExtra(Intent intent, String key, T defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        if (checkBundle(bundle, key)) {
            Parcelable value = bundle.getParcelable(key);
            // The extra is removed before the unchecked cast of the value read from the extras
            // copy.
            if (removeData) { intent.removeExtra(key); }
            if (value != null) { return (T) value; }
        }
        return defaultValue;
    }

    /**
     * Gets the {@link String} value from the bundle if bool & key checks allow it.
     *
     * @param bundle Bundle to get the {@link String} value from.
     * @param key Key used to get the value.
     * @return The {@link String} value from the bool & key checks, else {@code null}.
     */
    public static String getString(Bundle bundle, String key) {
        if (checkBundle(bundle, key)) {
            // A present key mapped to null returns null.
            return bundle.getString(key);
        }
        return null;
    }

    /**
     * Gets the {@link String} value from the bundle if bool & key checks allow it.
     *
     * @param bundle Bundle to get the {@link String} value from.
     * @param key Key used to get the value.
     * @param defaultValue The {@link String} value to return if the bool & key checks fail or
     *                     the result of the call to {@link Bundle#getString(String)} is
     *                     {@code null}.
     * @return The {@link String} value from the bool & key checks, else {@code defaultValue}.
     */
    public static String getString(Bundle bundle, String key, String defaultValue) {
        if (checkBundle(bundle, key)) {
            String string = bundle.getString(key);
            if (string != null) { return string; }
        }
        return defaultValue;
    }

    /**
     * Gets the {@link String} value from the bundle if bool & key checks allow it.
     *
     * @param bundle Bundle to get the {@link String} value from.
     * @param key Key used to get the value.
     * @param defaultValue The {@link String} value to return if the bool & key checks fail or
     *                     the result of the call to {@link Bundle#getString(String)} is
     *                     {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The {@link String} value from the bool & key checks, else {@code defaultValue}.
     */
    public static String getString(Bundle bundle, String key, String defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            String value = bundle.getString(key);
            // The key is removed even when the string is null and the default is returned.
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets the {@link String} array from the bundle if bool & key checks allow it.
     *
     * @param bundle Bundle to get the {@link String} array from.
     * @param key Key used to get the {@link String} array from the bundle.
     * @return The {@link String} array value from the bool & key checks.
     */
    public static String[] getStringArray(Bundle bundle, String key) {
        if (checkBundle(bundle, key)) {
            return bundle.getStringArray(key);
        }
        return null;
    }

    /**
     * Gets the {@link String} array from the bundle if bool & key checks allow it and offers a
     * default value is the bool & key checks fail or the result of {@link Bundle#getStringArray(String)}
     * is {@code null}.
     *
     * @param bundle Bundle to get the {@link String} array from.
     * @param key Key used to get the {@link String} array from the bundle.
     * @param defaultValue The default {@link String} array to return if the bool & key checks fail or
     *                     the result of the call to {@link Bundle#getStringArray(String)} is
     *                     {@code null}.
     * @return The {@link String} array from the bool & key (or returns the {@code defaultValue}).
     */
    public static String[] getStringArray(Bundle bundle, String key, String[] defaultValue) {
        if (checkBundle(bundle, key)) {
            String[] stringArray = bundle.getStringArray(key);
            if (stringArray != null) { return stringArray; }
        }
        return defaultValue;
    }

    /**
     * Gets the {@link String} array from the bundle if bool & key checks allow it and offers a
     * default value is the bool & key checks fail or the result of {@link Bundle#getStringArray(String)}
     * is {@code null}.
     *
     * @param bundle Bundle to get the {@link String} array from.
     * @param key Key used to get the {@link String} array from the bundle.
     * @param defaultValue The default {@link String} array to return if the bool & key checks fail or
     *                     the result of the call to {@link Bundle#getStringArray(String)} is
     *                     {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The {@link String} array from the bool & key (or returns the {@code defaultValue}).
     */
    public static String[] getStringArray(Bundle bundle, String key, String[] defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            String[] value = bundle.getStringArray(key);
            // The key is removed even when the array is null.
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets the {@link String} array from the bundle if bool & key checks allow it and offers a
     * default value is the bool & key checks fail or the result of {@link Bundle#getStringArray(String)}
     * is {@code null}.
     *
     * @param intent Intent to get the {@link String} array from.
     * @param key Key used to get the {@link String} array from the bundle.
     * @param defaultValue The default {@link String} array to return if the bool & key checks fail or
     *                     the result of the call to {@link Bundle#getStringArray(String)} is
     *                     {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The {@link String} array from the bool & key (or returns the {@code defaultValue}).
     */
    public static String[] getStringArrayExtra(Intent intent, String key, String[] defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        if (checkBundle(bundle, key)) {
            String[] value = bundle.getStringArray(key);
            // The extra is removed from the intent even when the array is null.
            if (removeData) { intent.removeExtra(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets an {@link ArrayList} of {@link String} from the bundle if bool & key checks allow it.
     *
     * @param bundle Bundle to get the {@link ArrayList} of {@link String} items from.
     * @param key Key used to get the {@link ArrayList} of {@link String} items from the bundle.
     * @return The {@link ArrayList} of {@link String} items.
     */
    public static ArrayList<String> getStringArrayList(Bundle bundle, String key) {
        if (checkBundle(bundle, key)) {
            return bundle.getStringArrayList(key);
        }
        return null;
    }

    /**
     * Gets an {@link ArrayList} of {@link String} from the bundle if bool & key checks allow it.
     *
     * @param bundle Bundle to get the {@link ArrayList} of {@link String} items from.
     * @param key Key used to get the {@link ArrayList} of {@link String} items from the bundle.
     * @param defaultValue What to return if the call to {@link Bundle#getStringArrayList(String)}
     *                     return {@code null}.
     * @return The {@link ArrayList} of {@link String} items.
     */
    public static ArrayList<String> getStringArrayList(Bundle bundle, String key, ArrayList<String> defaultValue) {
        if (checkBundle(bundle, key)) {
            ArrayList<String> value = bundle.getStringArrayList(key);
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets an {@link ArrayList} of {@link String} from the bundle if bool & key checks allow it.
     *
     * @param bundle Bundle to get the {@link ArrayList} of {@link String} items from.
     * @param key Key used to get the {@link ArrayList} of {@link String} items from the bundle.
     * @param defaultValue What to return if the call to {@link Bundle#getStringArrayList(String)}
     *                     return {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The {@link ArrayList} of {@link String} items.
     */
    public static ArrayList<String> getStringArrayList(Bundle bundle, String key, ArrayList<String> defaultValue, boolean removeData) {
        if (checkBundle(bundle, key)) {
            ArrayList<String> value = bundle.getStringArrayList(key);
            // The key is removed even when the list is null.
            if (removeData) { bundle.remove(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets an {@link ArrayList} of {@link String} from the bundle if bool & key checks allow it.
     *
     * @param intent Intent to get the {@link ArrayList} of {@link String} items from.
     * @param key Key used to get the {@link ArrayList} of {@link String} items from the bundle.
     * @param defaultValue What to return if the call to {@link Bundle#getStringArrayList(String)}
     *                     return {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The {@link ArrayList} of {@link String} items.
     */
    public static ArrayList<String> getStringArrayListExtra(Intent intent, String key, ArrayList<String> defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        if (checkBundle(bundle, key)) {
            ArrayList<String> value = bundle.getStringArrayList(key);
            // The extra is removed from the intent even when the list is null.
            if (removeData) { intent.removeExtra(key); }
            if (value != null) { return value; }
        }
        return defaultValue;
    }

    /**
     * Gets the {@link String} value from the bundle if bool & key checks allow it.
     *
     * @param intent Intent to get the {@link String} value from.
     * @param key Key used to get the value.
     * @param defaultValue The {@link String} value to return if the bool & key checks fail or
     *                     the result of the call to {@link Bundle#getString(String)} is
     *                     {@code null}.
     * @param removeData {@code true} remove key from bundle after getting the value, {@code false}
     *                   do not remove the key from the bundle.
     * @return The {@link String} value from the bool & key checks, else {@code defaultValue}.
     */
    public static String getStringExtra(Intent intent, String key, String defaultValue, boolean removeData) {
        Bundle bundle = intent.getExtras();
        if (checkBundle(bundle, key)) {
            String value = bundle.getString(key);
            // Unlike the primitive extras, removal here happens whenever the key exists, including
            // when the default is returned.
            if (removeData) { intent.removeExtra(key); }
            return value != null ? value : defaultValue;
        }
        return defaultValue;
    }

    /**
     * Invokes {@link androidx.fragment.app.FragmentManager#getFragment(Bundle, String)}, but only after calling
     * {@link Bundle#containsKey(String)} when the bundle isn't {@code null} and the key isn't
     * {@code null}.
     *
     * @param fm Fragment manager to call on.
     * @param bundle Bundle to get the Fragment from.
     * @param key Key to use to get the Fragment from.
     * @return {@link androidx.fragment.app.FragmentManager#getFragment(Bundle, String)} or {@code null}.
     */
    public static androidx.fragment.app.Fragment getSupportFragment(androidx.fragment.app.FragmentManager fm, Bundle bundle, String key) {
        if (checkBundle(bundle, key)) {
            return fm.getFragment(bundle, key);
        }
        return null;
    }

    /**
     * Calls {@link androidx.fragment.app.FragmentManager#getFragment(Bundle, String)}, but only after calling
     * {@link Bundle#containsKey(String)} when the bundle isn't {@code null} and the key isn't
     * {@code null}.
     *
     * @param fm Fragment manager to call on.
     * @param bundle Bundle to get the Fragment from.
     * @param key Key to use to get the Fragment from.
     * @param defaultFragment Default Fragment to return when the checks fail or no fragment is found.
     * @return {@link androidx.fragment.app.FragmentManager#getFragment(Bundle, String)} or {@code defaultFragment}.
     */
    public static androidx.fragment.app.Fragment getSupportFragment(androidx.fragment.app.FragmentManager fm, Bundle bundle, String key, androidx.fragment.app.Fragment defaultFragment) {
        if (checkBundle(bundle, key)) {
            // Unlike getFragment, a null fragment from the manager also falls back to the default.
            androidx.fragment.app.Fragment result = fm.getFragment(bundle, key);
            if (result != null) { return result; }
        }
        return defaultFragment;
    }

    /**
     * Logs a bundle's keys and values.
     *
     * @param tag Tag to use for the log statements.
     * @param bundle Bundle to output the key/value pairs.
     */
    public static void logBundle(String tag, Bundle bundle) {
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Each key is logged with whatever the bundle holds for it, including null values.
                LogCat.d(tag, "Bundle key {0}: {1}", key, bundle.get(key));
            }
        }
    }

    /**
     * Calls {@link Bundle#putAll(Bundle)}, only after doing these check {@link #checkValues(Bundle, String, Object)}
     * when both the bundle and the key are <strong>not</strong> {@code null} and not empty.
     *
     * @param bundle Bundle to put the new values into.
     * @param key Key used for values to be put in.
     * @param value Bundle to copy from, if supported to put all of the proper values into the target
     *              bundle to preserve.
     * @see Bundle#putAll(Bundle)
     */
    public static void putAll(Bundle bundle, String key, Bundle value) {
        // The key only gates the check. putAll copies every entry of value and ignores key,
        // overwriting target entries that share a name.
        if (checkValues(bundle, key, value)) { bundle.putAll(value); }
    }

    /**
     * Calls {@link Bundle#putBinder(String, IBinder)} for a supported build version otherwise this
     * method becomes noop.
     *
     * @param bundle Bundle to place binder into.
     * @param key Key to use to associate with the {@link IBinder} instance.
     * @param value The {@link IBinder} value to store in the bundle.
     * @see Bundle#putBinder(String, IBinder)
     */
    public static void putBinder(Bundle bundle, String key, IBinder value) {
        // On API levels below 18 the call is silently skipped and nothing is stored.
        if (checkValues(bundle, key, value) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bundle.putBinder(key, value);
        }
    }

    /**
     * Calls {@link Bundle#putBoolean(String, boolean)} via a bool & key check.  The value is
     * checked for {@code null} as well.
     *
     * @param bundle Bundle to place the {@link Boolean} value into.
     * @param key Key to lookup when trying to retrieve the {@link Boolean} value.
     * @param value The {@link Boolean} value to put into the bundle.
     * @see Bundle#putBoolean(String, boolean)
     */
    public static void putBoolean(Bundle bundle, String key, Boolean value) {
        if (checkValues(bundle, key, value)) { bundle.putBoolean(key, value); }
    }

    /**
     * Calls {@link Bundle#putBundle(String, Bundle)} via a bool & key check.
     *
     * @param bundle Bundle to place the {@link Bundle} value into.
     * @param key Key to lookup when trying to retrieve the {@link Bundle} value stored in the bundle.
     * @param value The {@link Bundle} value to put into the bundle.
     * @see Bundle#putBundle(String, Bundle)
     */
    public static void putBundle(Bundle bundle, String key, Bundle value) {
        if (checkValues(bundle, key, value)) { bundle.putBundle(key, value); }
    }

    /**
     * Calls {@link Bundle#putByte(String, byte)} with a boolean key check.
     *
     * @param bundle Bundle to place the {@link Byte} value into.
     * @param key Key to lookup when trying to retrieve the {@link Byte} value.
     * @param value The {@link Byte} value to place into the bundle.
     * @see Bundle#putByte(String, byte)
     */
    public static void putByte(Bundle bundle, String key, Byte value) {
        if (checkValues(bundle, key, value)) { bundle.putByte(key, value); }
    }

    /**
     * Calls {@link Bundle#putByteArray(String, byte[])} with a boolean key check.
     *
     * @param bundle Bundle to place the {@link Byte} array into.
     * @param key Key to lookup when trying to retrieve the {@link Byte} array value.
     * @param value The {@link Byte} array to place into the bundle.
     * @see Bundle#putByte(String, byte)
     * @see Bundle#putByteArray(String, byte[])
     */
    public static void putByteArray(Bundle bundle, String key, byte[] value) {
        if (checkValues(bundle, key, value)) { bundle.putByteArray(key, value); }
    }

    /**
     * Calls {@link Bundle#putChar(String, char)}, only after performing a boolean check on the bundle
     * using the {@code key} parameter value.
     *
     * @param bundle Bundle to place the {@code char} value into.
     * @param key Key to lookup when trying to retrieve the {@code char} value.
     * @param value The {@code char} value to place into the bundle.
     * @see Bundle#putChar(String, char)
     */
    public static void putChar(Bundle bundle, String key, char value) {
        // The primitive char is boxed for the null check, so only the bundle and key can block the
        // put.
        if (checkValues(bundle, key, value)) { bundle.putChar(key, value); }
    }

    /**
     * Calls {@link Bundle#putCharArray(String, char[])}, only after performing a boolean check on
     * the bundle using the {@code key} parameter value.
     *
     * @param bundle Bundle to place the {@code char} array value into.
     * @param key Key to lookup when trying to retrieve the {@code char} array value.
     * @param value The {@code char} array value to place into the bundle.
     * @see Bundle#putChar(String, char)
     * @see Bundle#putCharArray(String, char[])
     */
    public static void putCharArray(Bundle bundle, String key, char[] value) {
        if (checkValues(bundle, key, value)) { bundle.putCharArray(key, value); }
    }

    /**
     * Calls {@link Bundle#putCharSequence(String, CharSequence)} via a bool & key check.
     *
     * @param bundle Bundle to place the {@link CharSequence} value into.
     * @param key Key to lookup when trying to retrieve the {@link CharSequence} value.
     * @param value The {@link CharSequence} value to put into the bundle.
     * @see Bundle#putCharSequence(String, CharSequence)
     */
    public static void putCharSequence(Bundle bundle, String key, CharSequence value) {
        if (checkValues(bundle, key, value)) { bundle.putCharSequence(key, value); }
    }

    /**
     * Calls {@link Bundle#putCharSequenceArray(String, CharSequence[])} via a bool & key check.
     *
     * @param bundle Bundle to place the {@link CharSequence} array into.
     * @param key Key to lookup when trying to retrieve the {@link CharSequence} array.
     * @param value The {@link CharSequence} array to put into the bundle.
     * @see Bundle#putCharSequenceArray(String, CharSequence[])
     */
    public static void putCharSequenceArray(Bundle bundle, String key, CharSequence[] value) {
        if (checkValues(bundle, key, value)) { bundle.putCharSequenceArray(key, value); }
    }

    /**
     * Calls {@link Bundle#putCharSequenceArrayList(String, ArrayList)} via a null and key check.
     *
     * @param bundle Bundle to place the {@link ArrayList} of {@link CharSequence} values into.
     * @param key Key to lookup when trying to retrieve the {@link ArrayList} values.
     * @param value The {@link ArrayList} of {@link CharSequence} values to put into the bundle.
     * @see Bundle#putCharSequenceArrayList(String, ArrayList)
     */
    public static void putCharSequenceArrayList(Bundle bundle, String key, ArrayList<CharSequence> value) {
        if (checkValues(bundle, key, value)) { bundle.putCharSequenceArrayList(key, value); }
    }

    /**
     * Calls {@link Bundle#putDouble(String, double)} via a bool & null check of the passed in
     * values.
     *
     * @param bundle Bundle to place the {@link Double} value into.
     * @param key Key to lookup when trying to retrieve the {@link Double} value.
     * @param value The {@link Double} value to put into the bundle.
     * @see Bundle#putDouble(String, double)
     */
    public static void putDouble(Bundle bundle, String key, Double value) {
        if (checkValues(bundle, key, value)) { bundle.putDouble(key, value); }
    }

    /**
     * Calls {@link Bundle#putFloat(String, float)} via a bool & null check of the passed in
     * values.
     *
     * @param bundle Bundle to place the {@link Float} value into.
     * @param key Key to lookup when trying to retrieve the {@link Float} value.
     * @param value The {@link Float} value to put into the bundle.
     * @see Bundle#putFloat(String, float)
     */
    public static void putFloat(Bundle bundle, String key, Float value) {
        if (checkValues(bundle, key, value)) { bundle.putFloat(key, value); }
    }

    /**
     * Calls {@link Bundle#putFloatArray(String, float[])} via a bool & null check of the passed
     * in array.
     *
     * @param bundle Bundle to place the {@code float} array value into.
     * @param key Key to lookup when trying to retrieve the {@code float} array value.
     * @param value The {@code float} array to put into the bundle.
     * @see Bundle#putFloatArray(String, float[])
     */
    public static void putFloatArray(Bundle bundle, String key, float[] value) {
        if (checkValues(bundle, key, value)) { bundle.putFloatArray(key, value); }
    }

    /**
     * Calls {@link Bundle#putInt(String, int)} via a boolean & null check of the passed parameters.
     *
     * @param bundle Bundle to place the {@link Integer} value into.
     * @param key Key to lookup when trying to retrieve the {@link Integer} value.
     * @param value The {@link Integer} value to put into the bundle.
     * @see Bundle#putInt(String, int)
     */
    public static void putInt(Bundle bundle, String key, Integer value) {
        if (checkValues(bundle, key, value)) { bundle.putInt(key, value); }
    }

    /**
     * Calls {@link Bundle#putIntegerArrayList(String, ArrayList)} via a boolean & null check of the
     * passed parameters.
     *
     * @param bundle Bundle to place the {@link ArrayList} of {@link Integer} value into.
     * @param key Key to lookup when trying to retrieve the {@link ArrayList} of {@link Integer} values.
     * @param value The {@link ArrayList} of {@link Integer} values to put into the bundle.
     * @see Bundle#putIntegerArrayList(String, ArrayList)
     */
    public static void putIntegerArrayList(Bundle bundle, String key, ArrayList<Integer> value) {
        if (checkValues(bundle, key, value)) { bundle.putIntegerArrayList(key, value); }
    }

    /**
     * Calls {@link Bundle#putLong(String, long)} via a bool & null check of the passed in values.
     *
     * @param bundle Bundle to place the {@link Long} value into.
     * @param key Key to lookup when trying to retrieve the {@link Long} value.
     * @param value The {@link Long} value to put into the bundle.
     * @see Bundle#putLong(String, long)
     */
    public static void putLong(Bundle bundle, String key, Long value) {
        if (checkValues(bundle, key, value)) { bundle.putLong(key, value); }
    }

    /**
     * Calls {@link Bundle#putParcelable(String, Parcelable)} via a boolean check of the passed
     * parameters.
     *
     * @param bundle Bundle to place the {@link Parcelable} object into.
     * @param key Key used to look up the object in the bundle.
     * @param value The {@link Parcelable} object to put into the bundle.
     * @see Bundle#putParcelable(String, Parcelable)
     */
    public static void putParcelable(Bundle bundle, String key, Parcelable value) {
        if (checkValues(bundle, key, value)) { bundle.putParcelable(key, value); }
    }

    /**
     * Calls {@link Bundle#putParcelableArray(String, Parcelable[])} via a null & key check.
     *
     * @param bundle Bundle to place the {@link Parcelable} object array into.
     * @param key Key used to lookup the array when trying to retrieve it.
     * @param value The {@link Parcelable} object array to put into the bundle.
     * @see Bundle#putParcelableArray(String, Parcelable[])
     */
    public static void putParcelableArray(Bundle bundle, String key, Parcelable[] value) {
        if (checkValues(bundle, key, value)) { bundle.putParcelableArray(key, value); }
    }

    /**
     * Calls {@link Bundle#putParcelableArrayList(String, ArrayList)} via a null check and key check.
     *
     * @param bundle Bundle to place the {@link Parcelable} object {@link ArrayList} into.
     * @param key Key used to lookup the {@link ArrayList} when trying to retrieve it.
     * @param value The {@link ArrayList} of {@link Parcelable} objects to put into the bundle.
     * @see Bundle#putParcelableArrayList(String, ArrayList)
     */
    public static void putParcelableArrayList(Bundle bundle, String key, ArrayList<? extends Parcelable> value) {
        if (checkValues(bundle, key, value)) { bundle.putParcelableArrayList(key, value); }
    }

    /**
     * Calls {@link Bundle#putSerializable(String, Serializable)} via
     * {@link #checkValues(Bundle, String, Object)}.
     *
     * @param bundle Bundle to place the {@link Serializable} object into.
     * @param key Key used to lookup the object when trying to retrieve it.
     * @param value The {@link Serializable} object to put into the bundle.
     * @see Bundle#putSerializable(String, Serializable)
     */
    public static void putSerializable(Bundle bundle, String key, Serializable value) {
        if (checkValues(bundle, key, value)) { bundle.putSerializable(key, value); }
    }

    /**
     * Calls {@link Bundle#putShort(String, short)} via a null check and key check.
     *
     * @param bundle Bundle to place the {@link Short} value into.
     * @param key Key used to lookup the value.
     * @param value The {@link Short} object to put into the bundle.
     * @see Bundle#putShort(String, short)
     */
    public static void putShort(Bundle bundle, String key, Short value) {
        if (checkValues(bundle, key, value)) { bundle.putShort(key, value); }
    }

    /**
     * Calls {@link Bundle#putShortArray(String, short[])} via a null check and key check.
     *
     * @param bundle Bundle to place the {@code short} array object into.
     * @param key Key used to lookup the value.
     * @param value The {@code short} array object to put into the bundle.
     * @see Bundle#putShortArray(String, short[])
     * @see Bundle#putShort(String, short)
     */
    public static void putShortArray(Bundle bundle, String key, short[] value) {
        if (checkValues(bundle, key, value)) { bundle.putShortArray(key, value); }
    }

    /**
     * Calls {@link Bundle#putSize(String, Size)} after verifying the bundle, key and check the
     * API level of the build {@code Build.VERSION_CODES.LOLLIPOP}.
     *
     * @param bundle Bundle to place the {@link Size} object into.
     * @param key Key used to lookup the value.
     * @param value The {@link Size} object to put into the bundle.
     * @see Bundle#putSize(String, Size)
     * @see Build.VERSION_CODES#LOLLIPOP
     */
    public static void putSize(Bundle bundle, String key, Size value) {
        // Below LOLLIPOP the value is silently dropped.
        if (checkValues(bundle, key, value) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bundle.putSize(key, value);
        }
    }

    /**
     * Calls {@link Bundle#putSizeF(String, SizeF)} after verifying the bundle, key and check the
     * API level of the build {@code Build.VERSION_CODES.LOLLIPOP}.
     *
     * @param bundle Bundle to place the {@link SizeF} object into.
     * @param key Key used to lookup the value.
     * @param value The {@link SizeF} object to put into the bundle.
     * @see Bundle#putSizeF(String, SizeF)
     * @see Build.VERSION_CODES#LOLLIPOP
     */
    public static void putSizeF(Bundle bundle, String key, SizeF value) {
        // Below LOLLIPOP the value is silently dropped.
        if (checkValues(bundle, key, value) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bundle.putSizeF(key, value);
        }
    }

    /**
     * Calls {@link Bundle#putSparseParcelableArray(String, SparseArray)} after performing a null
     * and key check.
     *
     * @param bundle Bundle to place the {@link SparseArray} object into.
     * @param key Key used to lookup the value.
     * @param value The {@link SparseArray} object to put into the bundle.
     * @see Bundle#putSparseParcelableArray(String, SparseArray)
     */
    public static void putSparseParcelableArray(Bundle bundle, String key, SparseArray<? extends Parcelable> value) {
        if (checkValues(bundle, key, value)) { bundle.putSparseParcelableArray(key, value); }
    }

    /**
     * Calls {@link Bundle#putString(String, String)} after performing a null and key check.
     *
     * @param bundle Bundle to place the {@link String} value into.
     * @param key Key used to lookup the value.
     * @param value The {@link String} object to put into the bundle.
     * @see Bundle#putString(String, String)
     */
    public static void putString(Bundle bundle, String key, String value) {
        if (checkValues(bundle, key, value)) { bundle.putString(key, value); }
    }

    /**
     * Calls {@link Bundle#putStringArray(String, String[])} after performing a null and key check.
     *
     * @param bundle Bundle to place the {@link String} array into.
     * @param key Key used to lookup the value.
     * @param value The {@link String} array to put into the bundle.
     * @see Bundle#putStringArray(String, String[])
     */
    public static void putStringArray(Bundle bundle, String key, String[] value) {
        if (checkValues(bundle, key, value)) { bundle.putStringArray(key, value); }
    }

    /**
     * Calls {@link Bundle#putStringArrayList(String, ArrayList)} after performing a null and key
     * check.
     *
     * @param bundle Bundle to place the {@link ArrayList} of {@link String} values into.
     * @param key Key used to lookup the values.
     * @param value The {@link ArrayList} of {@link String} values to put into the bundle.
     * @see Bundle#putStringArrayList(String, ArrayList)
     */
    public static void putStringArrayList(Bundle bundle, String key, ArrayList<String> value) {
        if (checkValues(bundle, key, value)) { bundle.putStringArrayList(key, value); }
    }

    /**
     * Restores a date picker from a bundle of information.
     *
     * @param savedInstanceState Bundle that contains the data.
     * @param ids Three strings list of keys.
     * @param picker DatePicker to populate with the saved values.
     * @return The DatePicker that was passed in, updated when the bundle holds all three keys.
     * @see #setDatePicker(Bundle, String[], DatePicker)
     */
    public static DatePicker restoreDatePicker(Bundle savedInstanceState, String[] ids, DatePicker picker) {

        // Test if picker was provided for setting new values to it
        if (picker != null) {
            // Test if bundle was provided for retrieving existing information
            if (savedInstanceState != null) {
                // Test that all of the keys are contained in the bundle
                if (!(!savedInstanceState.containsKey(ids[0]) || !savedInstanceState.containsKey(ids[1]) || !savedInstanceState.containsKey(ids[2]))) {
                    // Set date picker
                    picker.updateDate(savedInstanceState.getInt(ids[0]),
                                      savedInstanceState.getInt(ids[1]),
                                      savedInstanceState.getInt(ids[2]));
                }
            }
        }
        // The ids array must hold at least three keys, in the order year, month, day. A shorter
        // array throws once both picker and bundle are non-null. Any one key missing leaves the
        // picker unchanged.
        return picker;
    }

    /**
     * Restores an editbox view's text using bundle information about the view.
     *
     * @param savedInstanceState Bundle that contains the data, if found.
     * @param id Id to lookup in the bundle.
     * @param text The edit box to change the text on.
     * @return The enhanced edit text view.
     */
    public static EditText restoreEditText(Bundle savedInstanceState, String id, EditText text) {
        // Test if text was provided for applying new values to it
        if (text != null) {
            // Test if bundle was provided for retrieving existing information
            if (savedInstanceState != null) {
                // Does the bundle have the id field
                if (savedInstanceState.containsKey(id)) {
                    // Set the text from the bundle
                    text.setText(savedInstanceState.getString(id));
                }
            }
        }

        // The id is passed to containsKey as given, with no empty-key check. A present key holding
        // a null string clears the text.
        return text;
    }

    /**
     * Restores a edit text field from either the bundle or it provides a default value in case of
     * other issues.
     *
     * @param savedInstanceState Bundle that contains the data.
     * @param id Key used to lookup the text value.
     * @param text Text view to update.
     * @param defaultValue Default value to use if anything fails.
     * @return Saved {@link EditText}.
     */
    public static EditText restoreEditText(Bundle savedInstanceState, String id, EditText text, String defaultValue) {
        if (text != null) {
            // A missing key, empty id or null bundle all lead to the default text. A present key
            // mapped to null sets null text instead.
            if (checkBundle(savedInstanceState, id)) {
                text.setText(savedInstanceState.getString(id));
            }
            else {
                text.setText(defaultValue);
            }
        }
        return text;
    }

    /**
     * Restores a radio button field from either the bundle or it provides a default value in case of
     * other issues.
     *
     * @param savedInstanceState Bundle that contains the data.
     * @param id Key used to lookup the text value.
     * @param button Radio button to update.
     * @param defaultValue Default value to use if anything fails.
     * @return Saved {@link RadioButton}.
     */
    public static RadioButton restoreRadioButton(Bundle savedInstanceState, String id, RadioButton button, boolean defaultValue) {
        if (button != null) {
            // A present key holding another type reads as false, not as defaultValue.
            if (checkBundle(savedInstanceState, id)) {
                button.setChecked(savedInstanceState.getBoolean(id));
            }
            else {
                button.setChecked(defaultValue);
            }
        }
        return button;
    }

    /**
     * Restores a seek bar
     *
     * @param savedInstanceState Bundle that contains the data.
     * @param id Key used to lookup the perspective seek bar value.
     * @param seekBar Seek bar that will be updated, if eligible.
     * @return {@link SeekBar} that was passed in.
     */
    public static SeekBar restoreSeekBar(Bundle savedInstanceState, String id, SeekBar seekBar) {
        // Test if seekBar was provided
        if (seekBar != null) {
            // Make sure we have a bundle, a key, and that the bundle contains the stored key information
            if (checkBundle(savedInstanceState, id)) {
                // The stored int goes straight to setProgress, so the SeekBar applies its own
                // range to it.
                seekBar.setProgress(savedInstanceState.getInt(id));
            }
        }
        return seekBar;
    }

    /**
     * Update a {@link ToggleButton} widget with saved state information.
     *
     * @param savedInstanceState Bundle that contains the data.
     * @param id Key used to lookup the checked state of the toggle button.
     * @param toggleButton Toggle button that will be updated, if eligible.
     * @return {@link ToggleButton} that was originally passed in.
     */
    public static ToggleButton restoreToggleButton(Bundle savedInstanceState, String id, ToggleButton toggleButton) {
        // Test if toggle button was provided
        if (toggleButton != null) {
            // Make sure we have a bundle, a key, and that the bundle contains the stored key information
            if (checkBundle(savedInstanceState, id)) {
                // A missing key leaves the toggle's current state untouched.
                toggleButton.setChecked(savedInstanceState.getBoolean(id));
            }
        }
        return toggleButton;
    }

    /**
     * Stores a date picker's year, month, and day values into a bundle for the string parameter
     * ids, respectively.
     *
     * @param bundle Bundle for storing the pieces of date information in.
     * @param ids Three strings list of keys.
     * @param picker Date picker to pull information from.
     * @return The bundle that was passed in.
     * @see #restoreDatePicker(Bundle, String[], DatePicker)
     */
    public static Bundle setDatePicker(Bundle bundle, String[] ids, DatePicker picker) {
        // Test if picker was provided
        if (picker != null) {
            // Store three integers representing full years, calendar value of months, and days of date picker
            bundle.putInt(ids[0], picker.getYear());
            // The month is stored as DatePicker reports it, zero-based, and restoreDatePicker
            // passes it back unchanged. The ids order must match between the two methods. The
            // bundle must not be null when picker is given.
            bundle.putInt(ids[1], picker.getMonth());
            bundle.putInt(ids[2], picker.getDayOfMonth());
        }
        return bundle;
    }

    /**
     * Stores the checked state of a {@link RadioButton} into a bundle, the data only gets stored
     * if the source button is not null.
     *
     * @param bundle Bundle containing the radio button metadata.
     * @param id Key to associate with the {@code bool} state of the radio button.
     * @param button Button suppling the data, if not {@code null}.
     * @return The enhanced bundle back to the user.
     * @see #restoreRadioButton(Bundle, String, RadioButton, boolean)
     */
    public static Bundle setRadioButton(Bundle bundle, String id, RadioButton button) {
        if (button != null) {
            // The bundle must be non-null when button is given. When button is null nothing is
            // written, so any earlier value under id stays.
            bundle.putBoolean(id, button.isChecked());
        }
        return bundle;
    }

    /**
     * Stores the checked state of a {@link RadioButton} into a bundle, using a default when the
     * button is {@code null}.
     *
     * @param bundle Bundle containing the radio button metadata.
     * @param id Key to associate with the {@code bool} state of the radio button.
     * @param button Button suppling the data, if not {@code null}.
     * @param defaultValue Default value to use if the {@code button} value is {@code null}.
     * @return The enhanced bundle back to the user.
     * @see #restoreRadioButton(Bundle, String, RadioButton, boolean)
     */
    public static Bundle setRadioButton(Bundle bundle, String id, RadioButton button, boolean defaultValue) {
        if (button != null) {
            bundle.putBoolean(id, button.isChecked());
        }
        else {
            // A null button still writes a value, so restoreRadioButton finds the key present.
            bundle.putBoolean(id, defaultValue);
        }
        return bundle;
    }

    /**
     * Stores a seek bars progress value into a bundle.
     *
     * @param bundle Bundle to store the information in
     * @param id Key used to identify this value associated with the seek bar.
     * @param seekBar SeekBar to pull progress information from.
     * @return The bundle that was passed in.
     * @see #restoreSeekBar(Bundle, String, SeekBar)
     */
    public static Bundle setSeekBar(Bundle bundle, String id, SeekBar seekBar) {
        // Test if seekBar was provided
        if (seekBar != null) {
            // Store the progress value from 0 to max
            bundle.putInt(id, seekBar.getProgress());
        }
        // The bundle must be non-null when seekBar is given.
        return bundle;
    }

    /**
     * Converts an array of primitive doubles to objects.
     *
     * @param array a {@code double} array.
     * @return A {@code Double} array, {@code null} if null array input.
     */
    public static Double[] toObject(final double[] array) {
        // A null input gives null, not an empty array. Callers in this class rely on that to fall
        // back to their default value.
        if (array == null) {
            return null;
        } else if (array.length == 0) {
            // Every empty input returns this one shared instance, so two calls can give back the
            // same array object. A zero-length array has no elements to change, so sharing it is
            // harmless.
            return EMPTY_DOUBLE_OBJECT_ARRAY;
        }
        // The result has the same length and order as the input. For example, {1.5, 2.0} becomes
        // {Double(1.5), Double(2.0)}.
        final Double[] result = new Double[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }

    /**
     * Converts an array of primitive floats to objects.
     *
     * @param array a {@code float} array.
     * @return A {@code Float} array, {@code null} if null array input.
     */
    public static Float[] toObject(final float[] array) {
        if (array == null) {
            return null;
        } else if (array.length == 0) {
            // Every empty input returns this one shared instance instead of a new zero-length
            // array.
            return EMPTY_FLOAT_OBJECT_ARRAY;
        }
        final Float[] result = new Float[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }

    /**
     * Converts an array of primitive longs to objects.
     *
     * @param array a {@code long} array.
     * @return A {@code Long} array, {@code null} if null array input.
     */
    public static Long[] toObject(final long[] array) {
        if (array == null) {
            return null;
        } else if (array.length == 0) {
            // Every empty input returns this one shared instance instead of a new zero-length
            // array.
            return EMPTY_LONG_OBJECT_ARRAY;
        }
        final Long[] result = new Long[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }

    /**
     * Converts an array of primitive booleans to objects.
     *
     * @param array a {@code boolean} array.
     * @return A {@code Boolean} array, {@code null} if null array input.
     */
    private static Boolean[] toObject(final boolean[] array) {
        if (array == null) {
            return null;
        } else if (array.length == 0) {
            // This constant is private, unlike the other empty arrays, because only the private
            // boolean overload uses it.
            return EMPTY_BOOLEAN_OBJECT_ARRAY;
        }
        final Boolean[] result = new Boolean[array.length];
        for (int i = 0; i < array.length; i++) {
            // This uses the cached Boolean constants, so no new Boolean objects are created. For
            // example, {true, false} becomes {TRUE, FALSE}.
            result[i] = array[i] ? Boolean.TRUE : Boolean.FALSE;
        }
        return result;
    }

    /******************************************************************************************
     *                                    Internal Classes                                    *
     ******************************************************************************************/

    /**
     * Used for building bundles and thustly performs many of the same operations that could also
     * be performed on straight up bundles without this helper.
     */
    public static class Builder {

        /******************************************************************************************
         *                                       Private Fields                                   *
         ******************************************************************************************/

        private final Bundle mBundle;



        /******************************************************************************************
         *                                          Constructor                                   *
         ******************************************************************************************/

        /**
         * Constructor for initializing fields.
         */
        public Builder() {
            // Each Builder owns a fresh bundle. getBundle hands out that same live instance, so
            // later puts on the builder show up in bundles already returned.
            mBundle = new Bundle();
        }



        /******************************************************************************************
         *                                         Public Methods                                 *
         ******************************************************************************************/

        public Bundle getBundle() { return mBundle; }

        public Builder putAll(Bundle bundle) {
            // A null source is ignored. Entries with the same key are overwritten.
            if (bundle != null) { mBundle.putAll(bundle); }
            return this;
        }

        public Builder putAll(PersistableBundle bundle) {
            // Bundle#putAll(PersistableBundle) exists only from API 21. No version check is made
            // here.
            if (bundle != null) { mBundle.putAll(bundle); }
            return this;
        }

        public Builder putBinder(String key, IBinder binder) {
            // There is no version gate here, unlike the static putBinder.
            mBundle.putBinder(key, binder);
            return this;
        }

        public Builder putBoolean(String key, Boolean value) {
            // The boxed overloads skip null values, leaving any existing entry intact. The
            // primitive overloads always write.
            if (value != null) { mBundle.putBoolean(key, value); }
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            mBundle.putBoolean(key, value);
            return this;
        }

        public Builder putBooleanArray(String key, boolean[] value) {
            mBundle.putBooleanArray(key, value);
            return this;
        }

        public Builder putBundle(String key, Bundle bundle) {
            // A null bundle is stored as a null entry, not skipped.
            mBundle.putBundle(key, bundle);
            return this;
        }

        public Builder putByte(String key, Byte value) {
            if (value != null) { mBundle.putByte(key, value); }
            return this;
        }

        public Builder putByte(String key, byte value) {
            mBundle.putByte(key, value);
            return this;
        }

        public Builder putByteArray(String key, byte[] value) {
            mBundle.putByteArray(key, value);
            return this;
        }

        public Builder putChar(String key, Character value) {
            if (value != null) { mBundle.putChar(key, value); }
            return this;
        }

        public Builder putChar(String key, char value) {
            mBundle.putChar(key, value);
            return this;
        }

        public Builder putCharArray(String key, char[] value) {
            mBundle.putCharArray(key, value);
            return this;
        }

        public Builder putCharSequence(String key, CharSequence value) {
            mBundle.putCharSequence(key, value);
            return this;
        }

        public Builder putCharSequenceArray(String key, CharSequence[] value) {
            mBundle.putCharSequenceArray(key, value);
            return this;
        }

        public Builder putCharSequenceArrayList(String key, ArrayList<CharSequence> value) {
            mBundle.putCharSequenceArrayList(key, value);
            return this;
        }

        public Builder putDouble(String key, Double value) {
            if (value != null) { mBundle.putDouble(key, value); }
            return this;
        }

        public Builder putDouble(String key, double value) {
            mBundle.putDouble(key, value);
            return this;
        }

        public Builder putDoubleArray(String key, double[] value) {
            mBundle.putDoubleArray(key, value);
            return this;
        }

        public Builder putFloat(String key, Float value) {
            if (value != null) { mBundle.putFloat(key, value); }
            return this;
        }

        public Builder putFloat(String key, float value) {
            mBundle.putFloat(key, value);
            return this;
        }

        public Builder putFloatArray(String key, float[] value) {
            mBundle.putFloatArray(key, value);
            return this;
        }

        public Builder putInt(String key, Integer value) {
            if (value != null) { mBundle.putInt(key, value); }
            return this;
        }

        public Builder putInt(String key, int value) {
            mBundle.putInt(key, value);
            return this;
        }

        public Builder putIntArray(String key, int[] value) {
            mBundle.putIntArray(key, value);
            return this;
        }

        public Builder putIntegerArrayList(String key, ArrayList<Integer> value) {
            mBundle.putIntegerArrayList(key, value);
            return this;
        }

        public Builder putLong(String key, Long value) {
            if (value != null) { mBundle.putLong(key, value); }
            return this;
        }

        public Builder putLong(String key, long value) {
            mBundle.putLong(key, value);
            return this;
        }

        public Builder putLongArray(String key, long[] value) {
            mBundle.putLongArray(key, value);
            return this;
        }

        public Builder putParcelable(String key, Parcelable value) {
            mBundle.putParcelable(key, value);
            return this;
        }

        public Builder putParcelableArray(String key, Parcelable[] value) {
            mBundle.putParcelableArray(key, value);
            return this;
        }

        public Builder putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
            mBundle.putParcelableArrayList(key, value);
            return this;
        }

        public Builder putSerializable(String key, Serializable value) {
            mBundle.putSerializable(key, value);
            return this;
        }

        public Builder putShort(String key, Short value) {
            if (value != null) { mBundle.putShort(key, value); }
            return this;
        }

        public Builder putShort(String key, short value) {
            mBundle.putShort(key, value);
            return this;
        }

        public Builder putShortArray(String key, short[] value) {
            mBundle.putShortArray(key, value);
            return this;
        }

        public Builder putSize(String key, Size value) {
            // There is no LOLLIPOP check here, unlike the static putSize.
            mBundle.putSize(key, value);
            return this;
        }

        public Builder putSizeF(String key, SizeF value) {
            // There is no LOLLIPOP check here, unlike the static putSizeF.
            mBundle.putSizeF(key, value);
            return this;
        }

        public Builder putSparseParcelableArray(String key, SparseArray<? extends Parcelable> value) {
            mBundle.putSparseParcelableArray(key, value);
            return this;
        }

        public Builder putString(String key, String value) {
            // Null strings are stored as null entries. Only the boxed-primitive overloads skip
            // null.
            mBundle.putString(key, value);
            return this;
        }

        public Builder putStringArray(String key, String[] value) {
            mBundle.putStringArray(key, value);
            return this;
        }

        public Builder putStringArrayList(String key, ArrayList<String> value) {
            mBundle.putStringArrayList(key, value);
            return this;
        }

        public Builder remove(String key) {
            // Removing a key that is not present does nothing.
            mBundle.remove(key);
            return this;
        }
    }
}
