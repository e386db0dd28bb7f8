package com.belredex.allysian.di.module.database;

import android.content.Context;

import com.belredex.allysian.data.db.SkylabDatabase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The one Room database of program (b).
 */
@Module
public class DatabaseModule {

    @Provides
    @Singleton
    public SkylabDatabase provideSkylabDatabase(Context context) {
        return SkylabDatabase.getDatabase(context);
    }
}
