package com.belredex.allysian.di.module.audience;

import android.content.Context;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.audience.search.AudienceSearchAdapter;
import com.belredex.allysian.ui.audience.search.AudienceSearchContract;
import com.belredex.allysian.ui.audience.search.AudienceSearchDataModelConverter;
import com.belredex.allysian.ui.audience.search.AudienceSearchPresenter;
import com.belredex.allysian.ui.audience.search.AudienceSearchStringResourceManager;

import dagger.Module;
import dagger.Provides;

/**
 * The audience search screen: presenter, list adapter, row converter and its strings.
 */
@Module
public class AudienceModule {

    @Provides
    public AudienceSearchContract.StringResourceManager provideSearchStringResourceManager(Context context) {
        return new AudienceSearchStringResourceManager(context);
    }

    @Provides
    public AudienceSearchContract.Presenter provideSearchPresenter(WhiteLabelRepository whiteLabelRepository,
                                                                   AudienceSearchContract.DataModelConverter dataModelConverter,
                                                                   AudienceSearchContract.StringResourceManager stringResourceManager) {
        return new AudienceSearchPresenter(whiteLabelRepository, dataModelConverter, stringResourceManager);
    }

    @Provides
    public AudienceSearchContract.DataModelConverter provideSearchDataModelConverter() {
        return new AudienceSearchDataModelConverter();
    }

    @Provides
    public AudienceSearchContract.Adapter provideSearchAdapter() {
        return new AudienceSearchAdapter();
    }
}
