/*
 * Wraps one SharedPreferences store for reads and chained writes: a private file named by the
 * caller, or the app's default preferences when the name is null, empty or not given. Each
 * constructor sets the name and context, then creates one Editor for the chosen store. Every put,
 * remove and clear goes into that editor, and nothing is stored until commit or apply. Reads call
 * get() each time, using the stored context or, when there is none, AppHelp.get().
 */
package com.altazo.common.help;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class PreferenceHelp {

    /**
     * Used by every read. When null, getContext falls back to AppHelp.get(). Changing it later
     * through setContext affects reads only, because the editor was already built by the
     * constructor.
     */
    private Context mContext;

    /**
     * True only when a non-empty name was given. It makes get(Context) open the named private file
     * instead of the default preferences.
     */
    private boolean mIsUsingCustom = false;
    private String mCustomName;
    /**
     * One editor per instance, created in the constructor. Each put, remove and clear adds to it
     * until commit or apply writes the batch.
     */
    private SharedPreferences.Editor AppEditor;

    /**
     * With no context, the preferences come from AppHelp.get(). A null or empty name leaves the
     * default preferences selected.
     */
    public PreferenceHelp(String customName) {
        mCustomName = customName;
        mIsUsingCustom = !TextUtils.isEmpty(customName);
            this.AppEditor = this.AppPreferenceEditor();
    }
    public PreferenceHelp() {
        this.AppEditor = this.AppPreferenceEditor();
    }
    public PreferenceHelp(Context context) {
        mContext = context;
        this.AppEditor = this.AppPreferenceEditor();
    }
    /**
     * The key argument is the preferences file name, not a preference key. Empty or null selects
     * the default preferences.
     */
    public PreferenceHelp(Context context, String key) {
        mContext = context;
        mCustomName = key;
        mIsUsingCustom = !TextUtils.isEmpty(key);
        this.AppEditor = this.AppPreferenceEditor();
    }

    private static String stripNonDigits(final String input){
        final StringBuilder sb = new StringBuilder();
        for(int i = 0; i < input.length(); i++){
            final char c = input.charAt(i);
            if(c > 47 && c < 58){
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Each constructor calls this after setting the name and context fields, so the editor targets
     * the store those fields select.
     */
    private SharedPreferences.Editor AppPreferenceEditor() {
        return this.get().edit();
    }

    /**
     * Editor methods return the same editor, so the reassignment keeps chaining intact. When the
     * batch is written, Android applies the clear before the puts of the same batch, whatever
     * order they were called in.
     */
    public PreferenceHelp clear() {
        this.AppEditor = this.AppEditor.clear();
        return this;
    }

    /**
     * Writes synchronously and reports whether the write succeeded. apply below writes in the
     * background and reports nothing.
     */
    public boolean commit() {
        return this.AppEditor.commit();
    }

    public void apply() { this.AppEditor.apply();
    }

    public boolean contained(String key) {
        return this.get().contains(key.toString());
    }

    /**
     * MODE_PRIVATE keeps the named file readable only by this app.
     */
    private SharedPreferences get(Context context) {

        if(mIsUsingCustom) {
            return(context.getSharedPreferences(mCustomName, Context.MODE_PRIVATE));
        } else {
            return(PreferenceManager.getDefaultSharedPreferences(context));
        }
    }

    private SharedPreferences get() {
        return get(getContext());
    }

    public Map<String, ?> getAll() {
        return this.get().getAll();
    }

    public boolean getBoolean(String key, boolean defaultvalue) {
        return this.get().getBoolean(key, defaultvalue);
    }

    private Context getContext() {
        return(mContext == null) ? AppHelp.get() : mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public float getFloat(String key, float defaultvalue) {
        return this.get().getFloat(key, defaultvalue);
    }

    public int getInt(String key, int defaultvalue) {
        return this.get().getInt(key, defaultvalue);
    }

    public long getLong(String key, long defaultvalue) {
        return this.get().getLong(key, defaultvalue);
    }

    public String getString(String key, String defaultvalue) {
        return this.get().getString(key, defaultvalue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultvalue) {
        return this.get().getStringSet(key, defaultvalue);
    }

    public PreferenceHelp putBoolean(String key, boolean value) {
        this.AppEditor = this.AppEditor.putBoolean(key, value);
        return this;
    }

    public PreferenceHelp putFloat(String key, float value) {
        this.AppEditor = this.AppEditor.putFloat(key, value);
        return this;
    }

    public PreferenceHelp putInt(String key, int value) {
        this.AppEditor = this.AppEditor.putInt(key, value);
        return this;
    }

    public PreferenceHelp putLong(String key, long value) {
        this.AppEditor = this.AppEditor.putLong(key, value);
        return this;
    }

    public PreferenceHelp putString(String key, String value) {
        this.AppEditor = this.AppEditor.putString(key, value);
        return this;
    }

    public PreferenceHelp putStringSet(String key, Set<String> value) {
        this.AppEditor = this.AppEditor.putStringSet(key, value);
        return this;
    }

    /**
     * Registers on the store selected at call time. SharedPreferences keeps listeners weakly, so
     * the caller must hold its own reference or the listener can be collected.
     */
    public void registerOnSharedPreferenceChangeListenerApp(SharedPreferences.
                                                                    OnSharedPreferenceChangeListener listener) {
        this.get().registerOnSharedPreferenceChangeListener(listener);
    }

    public PreferenceHelp remove(String key) {
        this.AppEditor = this.AppEditor.remove(key);
        return this;
    }

}
