package com.belredex.allysian.ui.tags.implementations;

import com.altazo.common.compose.datamodel.tag.TagContainer;
import com.altazo.common.compose.datamodel.tag.TagTab;
import com.altazo.common.compose.datamodel.tag.Tags;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.tags.interfaces.ITagSearchProvider;
import com.belredex.allysian.ui.tags.interfaces.ITagValidator;
import com.belredex.allysian.ui.tags.interfaces.ITagsCategoryValidator;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * The identity tags of the legacy screens: searches, filters and groups them as the common part's
 * provider does, with the language that the legacy settings select.
 */
public class DefaultIdentityTagsProvider implements IIdentityTagsProvider {

    private final WhiteLabelRepository whiteLabelRepository;
    private final com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider provider;

    public DefaultIdentityTagsProvider(WhiteLabelRepository whiteLabelRepository, ITagSearchProvider tagSearchProvider,
                                       ITagsCategoryValidator tagsCategoryValidator, ITagValidator tagValidator,
                                       ILanguageSelectedProvider languageSelectedProvider) {
        this.whiteLabelRepository = whiteLabelRepository;
        this.provider = new com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider(
                tagSearchProvider, tagsCategoryValidator, tagValidator,
                languageSelectedProvider::getCurrentLanguageCode);
    }

    @Override
    public List<TagTab> getTabs() {
        return provider.getTabs();
    }

    @Override
    public boolean getIgnoreHierarchy() {
        return provider.getIgnoreHierarchy();
    }

    @Override
    public void setIgnoreHierarchy(boolean ignoreHierarchy) {
        provider.setIgnoreHierarchy(ignoreHierarchy);
    }

    @Override
    public boolean getTagsIgnoreShowOnFlags() {
        return provider.getTagsIgnoreShowOnFlags();
    }

    @Override
    public void setTagsIgnoreShowOnFlags(boolean tagsIgnoreShowOnFlags) {
        provider.setTagsIgnoreShowOnFlags(tagsIgnoreShowOnFlags);
    }

    @Override
    public boolean getRemoveGroupTags() {
        return provider.getRemoveGroupTags();
    }

    @Override
    public void setRemoveGroupTags(boolean removeGroupTags) {
        provider.setRemoveGroupTags(removeGroupTags);
    }

    @Override
    public List<TagContainer> getSearchResultsV2() {
        return provider.getSearchResultsV2();
    }

    @Override
    public List<Tags.TagGroup> getTagsGroups() {
        return provider.getTagsGroups();
    }

    @Override
    public List<TagContainer> getTopLevelTags() {
        return provider.getTopLevelTags();
    }

    @Override
    public boolean isSearching() {
        return provider.isSearching();
    }

    @Override
    public void setViewForShowing(ViewForShowing view) {
        provider.setViewForShowing(view);
    }

    @Override
    public Object beginSearchSuspend(List<Long> userSelectedTags, Function0<Unit> callback, Continuation<? super Unit> continuation) {
        return provider.beginSearchSuspend(userSelectedTags, callback, continuation);
    }

    @Override
    public void beginSearch(List<Long> userSelectedTags, Function0<Unit> callback) {
        provider.beginSearch(userSelectedTags, callback);
    }
}
