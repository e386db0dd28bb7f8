package com.belredex.allysian.di.component.subcomponent.verification_email;

import com.belredex.allysian.di.module.verification_email.VerificationEmailModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.verification_email.VerificationEmailActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = VerificationEmailModule.class)
public interface VerificationEmailSubComponent {
    void inject(VerificationEmailActivity activity);
}
