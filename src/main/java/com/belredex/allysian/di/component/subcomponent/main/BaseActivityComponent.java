package com.belredex.allysian.di.component.subcomponent.main;

import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.base.BaseActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent
public interface BaseActivityComponent {
    void inject(BaseActivity baseActivity);
}
