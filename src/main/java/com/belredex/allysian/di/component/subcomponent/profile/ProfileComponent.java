package com.belredex.allysian.di.component.subcomponent.profile;

import com.belredex.allysian.di.module.profile.ProfileModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.presentation.auth.newsignup.whoareyou.UserProfileFragment;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectFragment;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.ui.user.setting.user_edit.EditProfileActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = ProfileModule.class)
public interface ProfileComponent {
    void inject(UserProfileFragment userProfileFragment);
    void inject(ProfileActivity profileActivity);
    void inject(EditProfileActivity editProfileActivity);
    void inject(TagsV2MenuSelectFragment tagsV2MenuSelectFragment);
}
