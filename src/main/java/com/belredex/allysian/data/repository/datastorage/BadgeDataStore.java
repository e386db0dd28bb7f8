package com.belredex.allysian.data.repository.datastorage;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belredex.allysian.event_bus.badges.WinBadge;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Won badges waiting to be shown, kept as one JSON list per badge type in a preferences file.
 */
public class BadgeDataStore {

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    BadgeDataStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private List<WinBadge> read(String key) {
        String json = preferences.getString(key, null);
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        List<WinBadge> badges = gson.fromJson(json, new TypeToken<List<WinBadge>>() {}.getType());
        return badges != null ? badges : new ArrayList<>();
    }

    /** Queues the badge under its type; a badge without a type is not kept. */
    public synchronized boolean save(WinBadge winBadge) {
        if (winBadge == null || TextUtils.isEmpty(winBadge.type)) return false;
        List<WinBadge> badges = read(winBadge.type);
        badges.add(winBadge);
        return preferences.edit().putString(winBadge.type, gson.toJson(badges)).commit();
    }

    /** Returns the queued badges of the given types and removes them, so each is shown once. */
    public synchronized List<WinBadge> take(List<String> keys) {
        List<WinBadge> result = new ArrayList<>();
        if (keys == null) return result;
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : new ArrayList<>(keys)) {
            result.addAll(read(key));
            editor.remove(key);
        }
        editor.commit();
        return result;
    }
}
