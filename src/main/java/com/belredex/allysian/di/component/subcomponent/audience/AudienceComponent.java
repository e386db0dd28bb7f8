package com.belredex.allysian.di.component.subcomponent.audience;

import com.belredex.allysian.di.module.audience.AudienceModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.audience.search.AudienceSearchActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = AudienceModule.class)
public interface AudienceComponent {
    void inject(AudienceSearchActivity audienceSearchActivity);
}
