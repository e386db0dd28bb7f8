package com.belredex.allysian.di.component.subcomponent.tags;

import com.belredex.allysian.di.module.tags.CategoryTagsModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.tags.categories.CategoryTagsSelectFragment;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = CategoryTagsModule.class)
public interface CategoryTagsComponent {
    void inject(CategoryTagsSelectFragment categoryTagsSelectFragment);
}
