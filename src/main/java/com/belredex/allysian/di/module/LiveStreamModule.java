package com.belredex.allysian.di.module;

import android.content.Context;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.live_stream.implementations.DefaultLiveStreamDataManager;
import com.belredex.allysian.live_stream.implementations.DefaultLiveStreamNotifier;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamNotifier;
import com.belredex.allysian.ui.livestream.ILiveStreamListContract;
import com.belredex.allysian.ui.livestream.LiveStreamListPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The live stream list's presenter (for the signed-in user) and the live stream notifier.
 */
@Module
public class LiveStreamModule {

    @Provides
    public ILiveStreamNotifier provideLiveStreamNotifier(Context context) {
        return new DefaultLiveStreamNotifier(context);
    }

    @Provides
    public ILiveStreamListContract.Presenter provideLiveStreamPresenter(Context context) {
        return new LiveStreamListPresenter(UserDBEntity.get(), new DefaultLiveStreamDataManager(context));
    }
}
