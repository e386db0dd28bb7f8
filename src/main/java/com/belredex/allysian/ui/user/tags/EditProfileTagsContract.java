package com.belredex.allysian.ui.user.tags;

import com.belredex.allysian.data.database.homedata.tagsv2.TagsGroupedByCategory;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Container;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;

import java.util.List;
import java.util.Map;

/**
 * The identity tags that a user picks on the profile editor, the onboarding profile and the tag
 * menu: what the presenter asks of the screen (View) and what the screen asks of the presenter.
 */
public interface EditProfileTagsContract {

    interface View extends MvpView {
        void onTagsLoaded();

        void tagsListsUpdated();

        void tagsSelectionChanged();

        void showLoadingDialog(boolean show);
    }

    interface Presenter {
        void bindView(View view);

        void unbindView();

        /** Which screen the tags are for (profile, onboarding or tag menu); it decides which tags show. */
        void setProviderViewForShowing(IIdentityTagsProvider.ViewForShowing viewForShowing);

        /** Loads the tag lists; the callback runs when they are ready. */
        void requestTagsLists(Runnable onReady);

        List<TagsGroupedByCategory> getCurrentTagsV2Lists();

        /** The selected tags, by the name of the tab (group) they belong to. */
        Map<String, List<TagsV2Container>> getSelectedTagsV2();

        /** A tag of the groups was selected or unselected: its provider tag follows and the view is told. */
        void tagV2Toggled(TagsV2Container tag, boolean selected);

        /** Adds to requiredGroups (name to name) the groups below these tags that need a selection. */
        void appendRequiredTagGroups(List<TagsV2Container> topLevelTags, Map<String, String> requiredGroups);

        List<Long> getSelectedTagsV2Ids();

        List<Long> getUnselectedTagsV2Ids();
    }
}
