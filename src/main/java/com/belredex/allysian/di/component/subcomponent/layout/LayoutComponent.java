package com.belredex.allysian.di.component.subcomponent.layout;

import com.belredex.allysian.di.module.layout.LayoutModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = LayoutModule.class)
public interface LayoutComponent {
    void inject(VerifiedUserLayout verifiedUserLayout);
}
