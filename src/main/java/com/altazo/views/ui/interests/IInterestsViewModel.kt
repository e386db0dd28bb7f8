/*
 * Defines a view-model contract for choosing interest tags, which loads tags through a tags
 * provider and groups them by tab for display. getTags starts the provider search in a coroutine
 * and, when the search completes, rebuilds the tags list from getCurrentTagsV2Lists.
 */
package com.altazo.views.ui.interests

import android.content.Context
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.LinkedList

interface IInterestsViewModel : IViewModelShowLoadingDialog,
                                IUsesTagsProvider,
                                ITagSelectedManager
{
    var showSkipButton: Boolean
    val showDoneButton: Boolean
    var showLanguageButton: Boolean

    val providerType: IIdentityTagsProvider.ProviderType

    val navigationSettings: MasterNavigationSettings?

    fun onClickSkip(context: Context)
    fun onClickDone(context: Context)

    fun getTags(userSelectedTags: List<Long>,
                        coroutineScope: CoroutineScope
    )
    {
        coroutineScope.launch {
            // The loading flag is cleared only inside the completion callback, so the dialog stays
            // up until the search reports back.
            showLoadingDialog = true
            tagsProvider.beginSearchSuspend(userSelectedTags) {
                showLoadingDialog = false
                // Group-tag removal follows the provider's own removeGroupTags setting, not a
                // caller choice.
                tags = getCurrentTagsV2Lists(tagsProvider.removeGroupTags)
            }
        }
    }

    fun getCurrentTagsV2Lists(
        removeGroupTags: Boolean
    ): List<TagsGroupedByCategory>
    {
        // Seeding the map from the provider's tabs keeps their order and lets a tab with no
        // results still appear as an empty group.
        val results = mutableMapOf<String, TagsGroupedByCategory>()

        tagsProvider.tabs.forEach {
            results[it.tabName] = TagsGroupedByCategory(it)
        }

        // Results with no tab or an empty tab name are skipped, and a tab missing from the
        // provider's tabs gets a new group added after the seeded ones.
        tagsProvider.searchResultsV2.forEach {
            if (it.getTab() == null)
                return@forEach

            val tabName = it.getTab()?.tabName ?: ""
            if (tabName.isEmpty())
                return@forEach

            if (!results.contains(tabName))
                results[tabName] = TagsGroupedByCategory(it.getTab())

            // A tag with no parent counts as a group tag: with removeGroupTags set, a group
            // holding 3 children adds those 3 children instead of itself.
            if (it.getParent() == null)
            {
                // Group tags are replaced by their children when requested
                if (removeGroupTags)
                    (results[tabName]?.topLevelTags as? MutableList<TagContainer>)?.addAll(it.getChildren())
                else
                    (results[tabName]?.topLevelTags as? MutableList<TagContainer>)?.add(it)
            }
            else
            {
                (results[tabName]?.topLevelTags as? MutableList<TagContainer>)?.add(it)
            }
        }

        return LinkedList(results.values)
    }
}
