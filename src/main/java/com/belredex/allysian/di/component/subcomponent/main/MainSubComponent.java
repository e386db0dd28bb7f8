package com.belredex.allysian.di.component.subcomponent.main;

import com.belredex.allysian.di.module.main.MainModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.main.MainActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = MainModule.class)
public interface MainSubComponent {
    void inject(MainActivity activity);
}
