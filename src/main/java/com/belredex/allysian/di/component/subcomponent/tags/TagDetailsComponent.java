package com.belredex.allysian.di.component.subcomponent.tags;

import com.belredex.allysian.di.module.tags.TagDetailsModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.tags.details.TagDetailsActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = TagDetailsModule.class)
public interface TagDetailsComponent {
    void inject(TagDetailsActivity activity);
}
