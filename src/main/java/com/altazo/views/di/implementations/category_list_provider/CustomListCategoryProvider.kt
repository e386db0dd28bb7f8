package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagResponse
import com.altazo.common.compose.datamodel.tag.TagTab
import com.altazo.common.compose.datamodel.tag.Tags
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.di.tag.interfaces.ILanguageSelectedProvider
import com.altazo.common.compose.di.tag.interfaces.ITagValidator
import com.altazo.common.compose.di.tag.interfaces.ITagsCategoryValidator

/**
 * Supplies category tags from the custom list repository as top level containers; searchResultsV2,
 * topLevelTags and tabs are only filled by beginSearchSuspend.
 */
class CustomListCategoryProvider(
    private val customListRepository : CustomListRepository,
    private val tagCategoryValidator: ITagsCategoryValidator,
    private val tagValidator: ITagValidator,
    private val languageSelectedProvider: ILanguageSelectedProvider
): IIdentityTagsProvider {
    /**
     * True only while beginSearchSuspend awaits and converts the repository response; it is not
     * reset if getCategoryTags throws.
     */
    override var isSearching = false
        private set

    var searchResultsTabs : List<TagTab>? = null

    /**
     * Filtered search results using new data model
     */
    private var searchResults : List<TagContainer> = emptyList()

    /**
     * This is the container of what search categories
     */
    private var searchCategoriesMap : MutableMap<String, TagTab> = mutableMapOf()

    /**
     * Top level tags represent first level in hierarchy
     *
     * The UI is a hierarchy like a tree , so this is the top of the list
     */
    private val categoryTopLevelTags : MutableList<TagContainer> = mutableListOf()

    /**
     * Used to prefilter tags based on what view they are shown in
     */
    private var viewForShowing = IIdentityTagsProvider.ViewForShowing.NONE



    /**
     * Affects only searches started after this call; current results keep the view they were
     * filtered with.
     */
    override fun setViewForShowing(view: IIdentityTagsProvider.ViewForShowing) {
        this.viewForShowing = view
    }

    private fun getCurrentLanguage() : String{
        return languageSelectedProvider.currentLanguageCode
    }

    override val tabs: List<TagTab>
        get() = searchResultsTabs.orEmpty()

    override var ignoreHierarchy: Boolean  = true

    override var tagsIgnoreShowOnFlags: Boolean = true

    override var removeGroupTags: Boolean = true


    /**
     * The callback runs even when the response is invalid, with empty tabs and results, so callers
     * must handle an empty list.
     */
    override suspend fun beginSearchSuspend(
        userSelectedTags : List<Long>,
        callback : () -> Unit
    ) {
        // reset search results
        searchResultsTabs = emptyList()
        // Cleared before the await so readers never see results from the previous search while a
        // new one runs.
        searchResults = emptyList()
        categoryTopLevelTags.clear()

        isSearching = true
        val currentAudienceIdResponse : TagResponse = customListRepository.getCategoryTags()
        // On an invalid response tabs, results and topLevelTags stay empty.
        if(currentAudienceIdResponse.isValid()){
            // convert to tab map for quicker lookup time
            searchResultsTabs = prepareTabs(currentAudienceIdResponse)
            // search
            searchResults = convertToCategoryContainers(
                currentAudienceIdResponse,
                userSelectedTags,
                viewForShowing
            )
        }

        isSearching = false

        callback()
    }


    /**
     * Entries are added to searchCategoriesMap but never removed, so a tab dropped by a later
     * search can still be found by name.
     */
    private fun prepareTabs (
        tagResponse : TagResponse
    ) : List<TagTab> {
        // set the available search categories to filter what is shown in the view
        val tabsAfterFilters = tagResponse.tabs

            // remove any tabs that are controlled by settings
            .mapNotNull {
                // A tab is dropped if any one of the settings, language or view checks restricts
                // it.
                if(
                    // remove if restricted by settings
                    tagCategoryValidator.isCategoryRestrictedBySettings(it) ||
                    // remove if restricted by language
                    tagCategoryValidator.isCategoryRestrictedByLanguage(it,getCurrentLanguage()) ||
                    // remove if restriction by view
                    tagCategoryValidator.isCategoryRestrictedByView(it,viewForShowing)

                )
                    null // removing the item
                else
                    it // keeping the item
            }.sortedBy {
                // Sorting before filling the map keeps the returned list in tab order; the map
                // itself is only used for lookup by name.
                it.order
            }
        // since we sorted the items, add the items in that order to a map
        tabsAfterFilters.forEach {
            // Tabs sharing a tabName overwrite each other, and the later one in sort order is
            // kept.
            searchCategoriesMap[it.tabName] = it
        }
        return tabsAfterFilters
    }

    /**
     * This converts to categories that are shown in the UI
     *
     * This is a function instead of a getter so this convert the data model when it is needed allowing it to be prefiltered
     */
    private fun convertToCategoryContainers(
        response: TagResponse?,
        initialSelectedTags : List<Long>,
        viewForShowing: IIdentityTagsProvider.ViewForShowing,
        // ignore is true when flattening the hierarchy by only displaying child categories
        ignoreHierarchy : Boolean = true
    ) : List<TagContainer> {
        // reset the top level tags so it refines over the data set
        categoryTopLevelTags.clear()
        // Cleared before this check, so a null response also empties topLevelTags.
        if(response == null)
            return emptyList()

        // if not ignoring the hierarchy we keep only top level elements
        // sort the tags by it's database defined order
        val allDefinedByOrder =
        response.audienceIds.asSequence()
            .mapNotNull {
                // With ignoreHierarchy true, which is the only value passed here, every tag is
                // kept. Otherwise only tags with a non-empty hierarchy whose first parent is null
                // or has id 0 are kept.
                if(!ignoreHierarchy){
                    if((it.hierarchy?.size ?: 0) > 0){
                        // only keep top level, or elements without a parent
                        val first = it.hierarchy?.get(0)?.getParent()
                        if (first != null) {
                            if(it.hierarchy?.get(0)?.getParent()?.getId()?.equals(0L) == true)
                                return@mapNotNull it
                        } else
                            return@mapNotNull it
                    }
                }else
                    return@mapNotNull it
                null
            }.sortedBy { tagDataModel -> tagDataModel.getOrder() }.toList()

        // Children are only attached when the hierarchy is kept; in the flattened form each
        // container has none.
        val allChildren =
        if(!ignoreHierarchy)
            response.audienceIds
        else
            emptyList()

        // remove any element that doesn't fall under the category for the tab its being graphs for
        val filteredDefinedByOrder =
        allDefinedByOrder.asSequence().mapNotNull {
            // This is null when the tag's tab was filtered out or is unknown, so the category
            // validators must accept a null tab.
            val currentTab  =  searchCategoriesMap[it.shownInTab()]
            // verify the entire category set of tags is able to be shown
            if (
                // remove if the category is restricted by settings
                tagCategoryValidator.isCategoryRestrictedBySettings(currentTab) ||
                // remove if the category is restricted by language
                tagCategoryValidator.isCategoryRestrictedByLanguage(currentTab,getCurrentLanguage()) ||
                // remove if the category is restricted by view
                tagCategoryValidator.isCategoryRestrictedByView(currentTab,  viewForShowing) ||
                // remove if the tag is restricted by settings
                tagValidator.isTagRestrictedBySettings(it) ||
                // remove if the tag is restricted by language
                tagValidator.isTagRestrictedByLanguage(it,getCurrentLanguage()) ||
                // remove if the tag is restricted by view
                tagValidator.isTagRestrictedByView(it, viewForShowing)
            ) null // null is being removed
            else
                it // keeping the element
        }.toList()

        // convert to a new list of elements including the top level category and it's associated sub levels
        return (filteredDefinedByOrder.map {
            // create the new container and map the top level element with the children
            TagContainer(
                it.getId(), // the id of the top level hierarchy item
                it, // the top level tag
                searchCategoriesMap[it.shownInTab()], // the associated tab to display
                null, // currently no parent for top level items
                allChildren ,// all child elements so expanding down from here is filtering
                initialSelectedTags
            ).apply {
                // add to the main top level tags list
                categoryTopLevelTags.add(this)
            }
        }).sortedBy {
            // Re-sorting keeps the returned list in order, but topLevelTags was filled during the
            // map and keeps that order.
            it.getOrder()
        }
    }

    override val searchResultsV2: List<TagContainer>
        get() = searchResults

    override val tagsGroups : List<Tags.TagGroup>
        get() = emptyList()

    /**
     * Top level tags represent first level in hierarchy
     *
     * The UI is a hierarchy like a tree , so this is the top of the list
     */
    override val topLevelTags : List<TagContainer>
        get() = categoryTopLevelTags

    /**
     * Does nothing and never runs the callback; callers must use beginSearchSuspend.
     */
    override fun beginSearch(
        userSelectedTags : List<Long>,
        callback : () -> Unit) {
    }
}
