package com.belredex.allysian.di.component.subcomponent.live_stream;

import com.belredex.allysian.di.module.LiveStreamModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.live_stream.YoutubeLiveStreamActivity;
import com.belredex.allysian.live_stream.implementations.DefaultLiveStreamDLHelper;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = LiveStreamModule.class)
public interface LiveStreamComponent {
    void inject(YoutubeLiveStreamActivity youtubeLiveStreamActivity);
    void inject(DefaultLiveStreamDLHelper defaultLiveStreamDLHelper);
}
