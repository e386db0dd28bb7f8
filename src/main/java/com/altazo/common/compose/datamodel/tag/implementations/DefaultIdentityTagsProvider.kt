/*
 * Builds the identity-tag screen model from one tag search response. beginSearch and
 * beginSearchSuspend clear the previous results, mark a search as running and hand a closure to
 * the search provider. When the response arrives, handleV2SearchResponse first filters and orders
 * the tabs, which also rebuilds the tab-name map. It then converts the response's audience tags
 * into TagContainer objects using that map, so the tab step must come first. Tabs and tags are
 * checked by the category and tag validators with the current language and the selected view, and
 * the results are exposed through tabs, searchResultsV2 and topLevelTags.
 */
package com.altazo.common.compose.datamodel.tag.implementations

import androidx.annotation.VisibleForTesting
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagDataModel
import com.altazo.common.compose.datamodel.tag.TagResponse
import com.altazo.common.compose.datamodel.tag.TagTab
import com.altazo.common.compose.datamodel.tag.Tags
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.di.tag.interfaces.ILanguageSelectedProvider
import com.altazo.common.compose.di.tag.interfaces.ITagSearchProvider
import com.altazo.common.compose.di.tag.interfaces.ITagValidator
import com.altazo.common.compose.di.tag.interfaces.ITagsCategoryValidator
import com.altazo.common.compose.di.tag.interfaces.toTags
import com.altazo.sdk.responses.AlbumFullResponse
import java.util.HashMap
import java.util.LinkedList

/**
 * The search provider starts the query. The two validators and the language provider are consulted
 * while a response is turned into tabs and containers.
 */
class DefaultIdentityTagsProvider(private val tagSearchProvider: ITagSearchProvider, private val tagsCategoryValidator: ITagsCategoryValidator, private val tagValidator: ITagValidator, private val languageSelectedProvider: ILanguageSelectedProvider) : IIdentityTagsProvider {

    /**
     * Holds the filtered tabs of the last response, sorted by order. It is null while a search is
     * running and before the first one, and tabs reports that state as an empty list.
     */
    var searchResultsV2Tabs: List<TagTab>? = null
    /**
     * Starts as NONE and is read when a response is handled, not when a search begins.
     */
    private var viewForShowing: IIdentityTagsProvider.ViewForShowing = IIdentityTagsProvider.ViewForShowing.NONE

    @VisibleForTesting
    var searchCategoriesV2Map: MutableMap<String, TagTab>? = null
    override val tabs: List<TagTab>
        get() = searchResultsV2Tabs ?: listOf()

    /**
     * Set to true by both begin methods, and back to false only after a response has been handled.
     */
    var _isSearching = false
    override val isSearching: Boolean
        get() = _isSearching
    /**
     * Filled only by convertToTags and exposed as the same list through tagsGroups.
     */
    private val tagGroups = LinkedList<Tags.TagGroup>()
    /**
     * Cleared at the start of each conversion and filled in insertion order. That order follows
     * the sorted data-model order, not the final sort applied to the returned containers.
     */
    private val _tagsV2TopLevelTags: MutableList<TagContainer> = LinkedList()

    @VisibleForTesting
    var _searchResultsV2: List<TagContainer> = emptyList()


    /**
     * Returns the internal list itself, so its contents change when the next response is
     * converted.
     */
    override val topLevelTags: List<TagContainer>
        get() = _tagsV2TopLevelTags

    /**
     * These three flags are read when a response is handled and passed on to the conversion, where
     * they replace its default arguments.
     */
    override var ignoreHierarchy: Boolean = true
    override var tagsIgnoreShowOnFlags: Boolean = true
    override var removeGroupTags: Boolean = true

    /**
     * Clears the results and the tab map before starting, so readers see an empty, searching
     * state. The user's selected ids are captured in the closure and reach every container built
     * from the response.
     */
    override fun beginSearch(userSelectedTags: List<Long>, callback: () -> Unit) {
        _searchResultsV2 = emptyList()
        searchResultsV2Tabs = null
        searchCategoriesV2Map = null
        _isSearching = true
        val closure = { response: TagResponse ->
            handleV2SearchResponse(response, userSelectedTags, callback)
        }

        tagSearchProvider.performIdentityTagSearch(closure)
    }

    /**
     * Performs the same reset and closure-based search as beginSearch, so results still arrive
     * through the callback.
     */
    override suspend fun beginSearchSuspend(userSelectedTags: List<Long>, callback: () -> Unit) {
        _searchResultsV2 = emptyList()
        searchResultsV2Tabs = null
        searchCategoriesV2Map = null
        _isSearching = true
        val closure = { response: TagResponse ->
            handleV2SearchResponse(response, userSelectedTags, callback)
        }

        tagSearchProvider.performIdentityTagSearch(closure)
    }

    private fun getCurrentLanguage(): String {
        return languageSelectedProvider.currentLanguageCode
    }

    /**
     * prepareTabs has to run first because it rebuilds searchCategoriesV2Map, which the conversion
     * reads for each tag. A null response yields no tabs and no containers. The callback runs only
     * after isSearching has been cleared.
     */
    private fun handleV2SearchResponse(response: TagResponse?, usersSelectedTags: List<Long>, callback: () -> Unit = {}) {
        searchResultsV2Tabs = prepareTabs(response)
        _searchResultsV2 = convertToTagsV2Containers(response, usersSelectedTags, viewForShowing, ignoreHierarchy, tagsIgnoreShowOnFlags, removeGroupTags)
        _isSearching = false

        callback()
    }

    /**
     * Keeps a tab only if none of the three category checks restricts it, then sorts the tabs
     * ascending by order, so orders 3 and 1 come out as 1, 3. If two kept tabs share a name, the
     * later one in sorted order wins the map entry.
     */
    private fun prepareTabs(tagResponse: TagResponse?): List<TagTab> {
        val toReturn: MutableList<TagTab> = LinkedList()
        tagResponse?.tabs?.forEach {
            if (!tagsCategoryValidator.isCategoryRestrictedBySettings(it) && !tagsCategoryValidator.isCategoryRestrictedByLanguage(it, getCurrentLanguage()) && !tagsCategoryValidator.isCategoryRestrictedByView(it, viewForShowing)) {
                toReturn.add(it)
            }
        }
        val comparator: Comparator<TagTab> = Comparator { tagTab, tagTab2 -> tagTab.order - tagTab2.order }
        toReturn.sortWith(comparator)
        searchCategoriesV2Map = HashMap()
        for (searchCategory in toReturn) {
            searchCategoriesV2Map!![searchCategory.tabName] = searchCategory
        }
        return toReturn
    }

    /**
     * Returns the containers sorted ascending by their order. The view and flags arrive as
     * arguments rather than being read from fields.
     */
    private fun convertToTagsV2Containers(tagResponse: TagResponse?, usersSelectedTags: List<Long>, view: IIdentityTagsProvider.ViewForShowing, ignoreHierarchy: Boolean = true, tagsIgnoreShowOnFlags: Boolean = true, removeGroupTags: Boolean = true): List<TagContainer> {
        val toReturn: MutableList<TagContainer> = LinkedList()
        // sort the list of allowed audience ids based on order
        _tagsV2TopLevelTags.clear()
        if (tagResponse != null) {
            val allowedTags: MutableList<TagDataModel> = LinkedList()

            tagResponse.audienceIds?.forEach {
                // With ignoreHierarchy every tag is kept. Otherwise a tag is kept only when its
                // first hierarchy entry has no parent or a parent with id 0. For example, parent
                // id 0 keeps the tag, parent id 5 drops it, and an empty or missing hierarchy
                // drops it.
                if (ignoreHierarchy) {
                    allowedTags.add(it)
                } else {
                    // If hierarchy matters then ignore the tags that have hierarchies with only the parent attribute and only return
                    // the top level tags
                    val topLevel = (it?.hierarchy?.size ?: 0) > 0
                            && (it?.hierarchy?.get(0)?.getParent() == null || it.hierarchy?.get(0)?.getParent()?.getId() == 0L)
                    if (topLevel) {
                        allowedTags.add(it)
                    }
                }
            }

            val comparator: Comparator<TagDataModel> = Comparator { audienceId1, audienceId2 -> audienceId1.getOrder() - audienceId2.getOrder() }
            allowedTags.sortWith(comparator)
            // This list becomes availableTags in addChildren. When it is empty, no container gets
            // children and each one is built with its last constructor argument set to true.
            val tagsToConvert = if (ignoreHierarchy) {
                // Without a hierarchy there are no child tags to link
                emptyList()
            } else {
                // We start with all of the available tags that perhaps have children. We will then filter the tags and only return
                // the tags that were provided in the hierarchy
                // NOTE: We need to add all of the tabs first before we can add tabs and require any child tabs to be linked in properly,
                // that is why we add the top level tags afterwards
                tagResponse.audienceIds?.toList() ?: LinkedList()
            }
            // Called with a null parent, so every container added here is also recorded as a
            // top-level tag.
            addChildren(toReturn, null, allowedTags, tagsToConvert, usersSelectedTags, view, tagsIgnoreShowOnFlags, removeGroupTags)
        }
        // Sorts only the returned list; topLevelTags keeps its own insertion order.
        val comparator: Comparator<TagContainer> = Comparator { t, t2 -> t.getOrder() - t2.getOrder() }
        toReturn.sortWith(comparator)
        return toReturn
    }

    /**
     * childrenAsTagsV2 holds the candidates for containers at this level, and availableTags is the
     * pool searched for each container's children.
     */
    private fun addChildren(toReturn: MutableList<TagContainer>, parent: TagContainer?, childrenAsTagsV2: List<TagDataModel>, availableTags: List<TagDataModel>, usersSelectedTags: List<Long>, view: IIdentityTagsProvider.ViewForShowing, tagsIgnoreShowOnFlags: Boolean, removeGroupTags: Boolean) {
        childrenAsTagsV2.forEach { tag ->
            if (tag == null) return@forEach
            // First check to see if the tab this tag belongs too is valid and not hidden
            val tab = searchCategoriesV2Map!![tag.shownInTab() ?: ""]
            if (!tagsCategoryValidator.isCategoryRestrictedBySettings(tab) && !tagsCategoryValidator.isCategoryRestrictedByLanguage(tab, getCurrentLanguage()) && !tagsCategoryValidator.isCategoryRestrictedByView(tab, view)
                // If the tab is valid then check to see if the tag should be shown in this tab
                && !tagValidator.isTagRestrictedBySettings(tag) && !tagValidator.isTagRestrictedByLanguage(tag, getCurrentLanguage()) && (if (tagsIgnoreShowOnFlags) {
                    // Only the tags view flag decides if the tag is shown
                    tag.showOnTags()
                } else {
                    // When the flag is false, the tag validator's view check decides instead,
                    // using the view passed in.
                    !tagValidator.isTagRestrictedByView(tag, view)
                })) {
                // Add the audience id and then go through and see if there are any child
                // audience ids
                val tagContainer = TagContainer(tag.getId(), tag, tab, parent, availableTags, usersSelectedTags, availableTags.isEmpty())
                // A child must come from the pool, sit in the same tab as this container, have a
                // different id, not already be among its children, and have a first hierarchy
                // entry with no children. For example, in a tab holding tag 1 (this one), tag 2 (a
                // leaf) and tag 3 (which has children), only tag 2 is attached. Children are
                // sorted by order before they are wrapped.
                val containerChildren = availableTags
                    .filter { childTag -> childTag.shownInTab == tab?.tabName && childTag.getId() != tagContainer.getId() && !tagContainer.getChildren().map { it.getId() }.contains(childTag.getId()) && childTag.hierarchy?.firstOrNull()?.getChildren()?.size?.let { it > 0 } != true }
                    .sortedBy { it.getOrder() }
                    .map { childTag -> TagContainer(tag.getId(), childTag, tab!!, availableTags = availableTags, usersSelectedTags = usersSelectedTags, orderChildrenByOrderValue = availableTags.isEmpty()) }
                // Process the children first and add them as children to the container
                tagContainer.addToChildren(containerChildren)
                toReturn.add(tagContainer)
                if (parent == null) {
                    _tagsV2TopLevelTags.add(tagContainer)
                }
            }
        }
    }

    /**
     * Unpublished tags and tags with id -1 are never shown. Otherwise the flag for the given view
     * decides, and NONE yields false.
     */
    private fun validToShow(groupTag: TagDataModel, view: IIdentityTagsProvider.ViewForShowing): Boolean {
        if (!groupTag.isPublished() || groupTag.getId() == -1L) {
            return false
        }
        when (view) {
            IIdentityTagsProvider.ViewForShowing.ONBOARDING -> return groupTag.showOnOnboarding()
            IIdentityTagsProvider.ViewForShowing.PROFILE -> return if (groupTag.showOnProfile()) {
                true
            } else {
                false
            }
            IIdentityTagsProvider.ViewForShowing.TAG -> return groupTag.showOnTags()
            else -> {}
        }
        return false
    }

    /**
     * Builds one list per non-null album that has audiences, keeping only tags that carry a group.
     * In the profile or onboarding view, a tag whose group is hidden there is skipped. Each kept
     * group is added to tagGroups once, using a contains check, and an album whose tags are all
     * skipped still adds an empty list.
     */
    private fun convertToTags(albumsWithTags: List<AlbumFullResponse>?, userSelectedaudienceIds: List<Long>): List<List<Tags>> {
        val toReturn: MutableList<List<Tags>> = LinkedList()
        // Clearing first means tagsGroups reflects only the latest conversion.
        tagGroups.clear()
        albumsWithTags?.forEach { album ->
            if (album == null) return@forEach
            if (album.audiences != null) {
                val tags: MutableList<Tags> = LinkedList()
                for (j in album.audiences.indices) {
                    val audience = album.audiences[j]!!
                    val tag = toTags(album, null, 0, audience, userSelectedaudienceIds)
                    if (tag.tag_group != null) {
                        if (!shouldShowOnProfile(tag.tag_group!!) && IIdentityTagsProvider.ViewForShowing.PROFILE == viewForShowing) {
                            continue
                        }
                        if (!shouldShowOnOnboarding(tag.tag_group!!) && IIdentityTagsProvider.ViewForShowing.ONBOARDING == viewForShowing) {
                            continue
                        }
                        if (!tagGroups.contains(tag.tag_group!!)) {
                            tagGroups.add(tag.tag_group!!)
                        }
                        tags.add(tag)
                    }
                }

                toReturn.add(tags)
            }
        }
        return toReturn
    }

    private fun shouldShowOnOnboarding(tagGroup: Tags.TagGroup): Boolean {
        return tagGroup.show_on_onboarding
    }

    private fun shouldShowOnProfile(tagGroup: Tags.TagGroup): Boolean {
        return tagGroup.show_on_profile
    }

    /**
     * Affects the tab and tag filtering of the next handled response, and the album conversion.
     */
    override fun setViewForShowing(view: IIdentityTagsProvider.ViewForShowing) {
        this.viewForShowing = view
    }

    override val searchResultsV2: List<TagContainer>
        get() = _searchResultsV2
    /**
     * Returns the internal list itself, so it changes whenever convertToTags clears and refills
     * it.
     */
    override val tagsGroups: List<Tags.TagGroup>
        get() = tagGroups
}
