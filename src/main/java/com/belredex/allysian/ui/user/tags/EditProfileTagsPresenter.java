package com.belredex.allysian.ui.user.tags;

import com.belredex.allysian.data.database.homedata.tagsv2.TagsGroupedByCategory;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Container;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Tab;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;
import com.altazo.common.compose.datamodel.tag.TagContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

/**
 * Loads the identity tags through the identity tags provider and keeps which of them the user
 * selected, for the profile editor, the onboarding profile and the tag menu.
 */
public class EditProfileTagsPresenter extends Presenter<EditProfileTagsContract.View> implements EditProfileTagsContract.Presenter {

    private static final String TAG = EditProfileTagsPresenter.class.getSimpleName();

    private final WhiteLabelRepository whiteLabelRepository;
    private final IIdentityTagsProvider identityTagsProvider;
    private final ILanguageSelectedProvider languageSelectedProvider;
    private final AppModule.ILoggerImpl logger;

    private final List<TagsGroupedByCategory> currentTagsV2Lists = new ArrayList<>();
    private final Map<String, List<TagsV2Container>> selectedTagsV2 = new HashMap<>();
    /** The tags the user had selected when the lists loaded or picked since, so removals can be told apart. */
    private final Set<Long> initiallySelectedIds = new LinkedHashSet<>();
    /** The provider's tag that each tag of the groups shows, whose check the selected ids read. */
    private final Map<TagsV2Container, TagContainer> shownTags = new HashMap<>();

    public EditProfileTagsPresenter(WhiteLabelRepository whiteLabelRepository, IIdentityTagsProvider identityTagsProvider,
                                    ILanguageSelectedProvider languageSelectedProvider, AppModule.ILoggerImpl logger) {
        this.whiteLabelRepository = whiteLabelRepository;
        this.identityTagsProvider = identityTagsProvider;
        this.languageSelectedProvider = languageSelectedProvider;
        this.logger = logger;
    }

    @Override
    public void bindView(EditProfileTagsContract.View view) {
        super.bindView(view);
    }

    @Override
    public void setProviderViewForShowing(IIdentityTagsProvider.ViewForShowing viewForShowing) {
        identityTagsProvider.setViewForShowing(viewForShowing);
    }

    @Override
    public void requestTagsLists(Runnable onReady) {
        EditProfileTagsContract.View view = view();
        if (view != null) {
            view.showLoadingDialog(true);
        }
        // the account's saved tags on the first load; on a reload, the tags picked on the screen
        List<Long> picked = identityTagsProvider.getTopLevelTags().isEmpty() ? savedTagIds() : new ArrayList<>(collectIds(true));
        identityTagsProvider.beginSearch(picked, () -> {
            initiallySelectedIds.clear();
            initiallySelectedIds.addAll(collectIds(true));
            groupByTab();
            logger.d(TAG, "tags loaded: " + identityTagsProvider.getTopLevelTags().size() + " top level");
            EditProfileTagsContract.View v = view();
            if (v != null) {
                v.showLoadingDialog(false);
                v.onTagsLoaded();
            }
            if (onReady != null) {
                onReady.run();
            }
            return Unit.INSTANCE;
        });
    }

    /** The tags the signed-in account carries (its profile's audience ids). */
    private static List<Long> savedTagIds() {
        List<Long> ids = new ArrayList<>();
        UserDBEntity user = UserDBEntity.get();
        if (user != null && user.tags != null) {
            for (String id : user.tags.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Long.parseLong(id.trim()));
                }
            }
        }
        return ids;
    }

    /** The provider's top-level tags, one group a tab, in the order they came (the tag pages' lists); the checked ones are selected. */
    private void groupByTab() {
        currentTagsV2Lists.clear();
        shownTags.clear();
        selectedTagsV2.clear();
        String language = languageSelectedProvider.getCurrentLanguageCode();
        Map<String, TagsGroupedByCategory> byTab = new HashMap<>();
        for (TagContainer top : identityTagsProvider.getTopLevelTags()) {
            String name = top.getTab() != null ? top.getTab().getTabName() : null;
            TagsGroupedByCategory group = byTab.get(name);
            if (group == null) {
                group = new TagsGroupedByCategory();
                group.tab = new TagsV2Tab(name, top.getTab() != null ? top.getTab().getOrder() : 0, top.isSelectionRequired());
                byTab.put(name, group);
                currentTagsV2Lists.add(group);
            }
            TagsV2Container shown = new TagsV2Container(group.tab, null, java.util.Collections.singletonMap(language, top.getTitle(language)));
            shownTags.put(shown, top);
            group.topLevelTags.add(shown);
            if (top.isChecked()) {
                selectedTagsV2.computeIfAbsent(name, k -> new LinkedList<>()).add(shown);
            }
        }
    }

    @Override
    public List<TagsGroupedByCategory> getCurrentTagsV2Lists() {
        return currentTagsV2Lists;
    }

    @Override
    public Map<String, List<TagsV2Container>> getSelectedTagsV2() {
        return selectedTagsV2;
    }

    @Override
    public void tagV2Toggled(TagsV2Container tag, boolean selected) {
        TagContainer top = shownTags.get(tag);
        if (top != null) {
            top.setChecked(selected);
            if (selected) initiallySelectedIds.add(top.getId()); // a pick saved and then dropped is a removal too
        }
        EditProfileTagsContract.View view = view();
        if (view != null) {
            view.tagsSelectionChanged();
        }
    }

    /** A top-level tag's group needs a selection when the tag says so; its name goes in as key and value. */
    @Override
    public void appendRequiredTagGroups(List<TagsV2Container> topLevelTags, Map<String, String> requiredGroups) {
        if (topLevelTags == null) {
            return;
        }
        for (TagsV2Container container : topLevelTags) {
            Object tab = container.getTab();
            if (tab instanceof com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Tab) {
                com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Tab tagsTab =
                        (com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Tab) tab;
                if (tagsTab.isSelectionRequired() && tagsTab.getTabName() != null) {
                    requiredGroups.put(tagsTab.getTabName(), tagsTab.getTabName());
                }
            }
        }
    }

    @Override
    public List<Long> getSelectedTagsV2Ids() {
        return new ArrayList<>(collectIds(true));
    }

    /** The tags that were selected when the lists loaded (or picked since) and are not selected now. */
    @Override
    public List<Long> getUnselectedTagsV2Ids() {
        Set<Long> selectedNow = collectIds(true);
        List<Long> removed = new ArrayList<>();
        for (Long id : initiallySelectedIds) {
            if (!selectedNow.contains(id)) {
                removed.add(id);
            }
        }
        return removed;
    }

    private Set<Long> collectIds(boolean checked) {
        Set<Long> ids = new LinkedHashSet<>();
        for (TagContainer top : identityTagsProvider.getTopLevelTags()) {
            collect(top, checked, ids);
        }
        return ids;
    }

    private static void collect(TagContainer container, boolean checked, Set<Long> ids) {
        if (container.isChecked() == checked) {
            ids.add(container.getId());
        }
        for (TagContainer child : container.getChildren()) {
            collect(child, checked, ids);
        }
    }
}
