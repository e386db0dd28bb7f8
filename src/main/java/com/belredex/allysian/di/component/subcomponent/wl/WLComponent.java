package com.belredex.allysian.di.component.subcomponent.wl;

import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.createpost.PostSettingsActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent
public interface WLComponent {
    void inject(PostSettingsActivity postSettingsActivity);
    void inject(WhiteLabelSettingPresenter whiteLabelSettingPresenter);
}
