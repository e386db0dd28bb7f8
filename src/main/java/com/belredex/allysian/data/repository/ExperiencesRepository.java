package com.belredex.allysian.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.UserEnv;
import com.belredex.allysian.domain.model.Experience;
import com.belredex.allysian.domain.repository.IExperienceRepository;
import com.google.gson.Gson;

import java.util.List;

import rx.Observable;

/**
 * The user's experiences (user environments): the list comes from the server, the current one is
 * the environment last saved from the white-label settings, kept in the preferences.
 */
public class ExperiencesRepository implements IExperienceRepository {

    private static final String PREFS_NAME = "experiences";
    private static final String KEY_CURRENT = "current_user_experience";

    private final ServerAPI serverAPI;
    private final Context context;

    public ExperiencesRepository(ServerAPI serverAPI, Context context) {
        this.serverAPI = serverAPI;
        this.context = context;
    }

    @Override
    public Observable<List<Experience>> getUserExperiences() {
        return serverAPI.getUserExperiences();
    }

    /** The saved current experience, or null (emitted) when none was saved. */
    @Override
    public Observable<Experience> getCurrentUserExperience() {
        return Observable.fromCallable(() -> {
            String json = prefs().getString(KEY_CURRENT, null);
            return json == null ? null : new Gson().fromJson(json, Experience.class);
        });
    }

    /** Saves the experience of this user environment as the current one; null clears it. */
    public void saveCurrentUserExperience(UserEnv userEnv) {
        if (userEnv == null) {
            prefs().edit().remove(KEY_CURRENT).apply();
            return;
        }
        prefs().edit().putString(KEY_CURRENT, new Gson().toJson(Experience.from(userEnv))).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
