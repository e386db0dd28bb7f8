package com.belredex.allysian.di.component.subcomponent.liker;

import com.belredex.allysian.di.module.liker.LikerModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.common.liker.LikerActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = LikerModule.class)
public interface LikerComponent {
    void inject(LikerActivity likerActivity);
}
