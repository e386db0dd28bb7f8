package com.belredex.allysian.ui.tags.implementations;

import com.altazo.common.compose.datamodel.tag.interfaces.ITagGeneralSettings;
import com.altazo.common.compose.datamodel.tag.interfaces.ITagLanguageLimited;
import com.altazo.common.compose.datamodel.tag.interfaces.ITagShowOnView;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.tags.interfaces.ITagsCategoryValidator;

/**
 * Category checks of the legacy screens: the rules are those of the common part's validator.
 */
public class DefaultTagsCategoryValidator implements ITagsCategoryValidator {

    private final com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator validator =
            new com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator();
    private final AppModule.ILoggerImpl logger;

    public DefaultTagsCategoryValidator(AppModule.ILoggerImpl logger) {
        this.logger = logger;
    }

    @Override
    public boolean isCategoryRestrictedByView(ITagShowOnView category, IIdentityTagsProvider.ViewForShowing view) {
        return validator.isCategoryRestrictedByView(category, view);
    }

    @Override
    public boolean isCategoryRestrictedByLanguage(ITagLanguageLimited category, String languageCode) {
        return validator.isCategoryRestrictedByLanguage(category, languageCode);
    }

    @Override
    public boolean isCategoryRestrictedBySettings(ITagGeneralSettings category) {
        return validator.isCategoryRestrictedBySettings(category);
    }
}
