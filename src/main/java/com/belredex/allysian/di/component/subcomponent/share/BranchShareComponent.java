package com.belredex.allysian.di.component.subcomponent.share;

import com.belredex.allysian.di.scope.ActivityScope;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent
public interface BranchShareComponent {
}
