package com.belredex.allysian.di.component.subcomponent.tags;

import com.belredex.allysian.di.module.tags.TagMenuModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.tags.TagMenuActivity;
import com.belredex.allysian.ui.tags.v2.TagsV2FragmentStateAdapter;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = TagMenuModule.class)
public interface TagMenuComponent {
    void inject(TagMenuActivity tagMenuActivity);
    void inject(TagsV2FragmentStateAdapter tagMenuActivity);
    void inject(TagsV2MenuSelectActivity tagsV2MenuSelectActivity);
}
