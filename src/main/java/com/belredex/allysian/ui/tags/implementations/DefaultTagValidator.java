package com.belredex.allysian.ui.tags.implementations;

import com.altazo.common.compose.datamodel.tag.TagDataModel;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.tags.interfaces.ITagValidator;

/**
 * Tag checks of the legacy screens: the rules are those of the common part's validator.
 */
public class DefaultTagValidator implements ITagValidator {

    private final com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator validator =
            new com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator();
    private final AppModule.ILoggerImpl logger;

    public DefaultTagValidator(AppModule.ILoggerImpl logger) {
        this.logger = logger;
    }

    @Override
    public boolean isTagRestrictedByView(TagDataModel tag, IIdentityTagsProvider.ViewForShowing view) {
        return validator.isTagRestrictedByView(tag, view);
    }

    @Override
    public boolean isTagRestrictedByLanguage(TagDataModel tag, String languageCode) {
        return validator.isTagRestrictedByLanguage(tag, languageCode);
    }

    @Override
    public boolean isTagRestrictedBySettings(TagDataModel tag) {
        return validator.isTagRestrictedBySettings(tag);
    }
}
