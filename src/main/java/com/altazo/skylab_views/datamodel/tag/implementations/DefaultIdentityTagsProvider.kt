/*
 * Builds the identity-tag data a screen shows, from a tag search response and from album
 * audiences. A search resets the result state, marks the provider as searching and asks the search
 * provider for identity tags. The handler then files published sub-tags under their published
 * tabs. Parent tags are gathered into a shared list so each sub-tag container can link to its
 * parent container, and the searching flag is cleared before the caller's callback runs. Separate
 * private converters filter tabs and tags through the validators by view, settings and language.
 * They also collect album tag groups and need the tab map built by prepareTabs first.
 */
package com.altazo.skylab_views.datamodel.tag.implementations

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
import java.util.LinkedList

/**
 * Holds mutable per-search state, so one instance serves one search at a time; a second search
 * started before the first response arrives resets lists the first handler is still filling.
 */
class DefaultIdentityTagsProvider(
    private val tagSearchProvider: ITagSearchProvider,
    private val tagsCategoryValidator: ITagsCategoryValidator,
    private val tagValidator: ITagValidator,
    private val languageSelectedProvider: ILanguageSelectedProvider
) : IIdentityTagsProvider {

    /**
     * Starts as NONE and is read by prepareTabs and convertToTags, so it must be set before those
     * run to get view-specific filtering.
     */
    private var viewForShowing: IIdentityTagsProvider.ViewForShowing =
        IIdentityTagsProvider.ViewForShowing.NONE

    /**
     * Filled only by convertToTags, which clears it first; it holds each distinct tag group kept
     * from the albums.
     */
    private val tagGroups: MutableList<Tags.TagGroup> = LinkedList()

    /**
     * Cleared by convertToTagsV2Containers and refilled by addChildren with every accepted
     * container that has no parent.
     */
    private val _tagsV2TopLevelTags: MutableList<TagContainer> = LinkedList()

    /**
     * Built by prepareTabs, keyed by tab name, and set back to null at the start of each search;
     * addChildren dereferences it with !!, so it must be rebuilt before that runs.
     */
    var searchCategoriesV2Map: MutableMap<String, TagTab>? = null

    /**
     * Replaced with a fresh mutable list at search start and appended to tab by tab; the handler's
     * cast to MutableList relies on that assignment.
     */
    var _searchResultsV2: List<TagContainer> = mutableListOf()

    private val currentLanguage: String
        get() = languageSelectedProvider.currentLanguageCode

    /**
     * True from the moment a search starts until the response handler finishes; if the search
     * provider never calls back, it stays true.
     */
    override val isSearching: Boolean
        get() = _isSearching

    var searchResultsV2Tabs: List<TagTab>? = null

    /**
     * Empty both before the first response and while a search is running, because the search start
     * nulls the backing list.
     */
    override val tabs: List<TagTab>
        get() = this.searchResultsV2Tabs ?: emptyList()

    override var ignoreHierarchy: Boolean = true
    override var tagsIgnoreShowOnFlags: Boolean = true
    override var removeGroupTags: Boolean = true

    override val searchResultsV2: List<TagContainer>
        get() = _searchResultsV2

    override val tagsGroups: List<Tags.TagGroup>
        get() = tagGroups

    override val topLevelTags: List<TagContainer>
        get() = _tagsV2TopLevelTags

    override fun setViewForShowing(view: IIdentityTagsProvider.ViewForShowing) {
        viewForShowing = view
    }

    /**
     * The reset order matters: results, tabs, the tab map and the parent list are cleared before
     * the request, so the handler never mixes in data from an earlier search.
     */
    override fun beginSearch(userSelectedTags: List<Long>, callback: () -> Unit) {
        _searchResultsV2 = mutableListOf()
        searchResultsV2Tabs = null
        searchCategoriesV2Map = null
        parents = mutableListOf()
        _isSearching = true
        tagSearchProvider.performIdentityTagSearch {
            handleV2SearchResponse(it, userSelectedTags, callback)
        }
    }

    var _isSearching: Boolean = false

    /**
     * Does the same reset and request as beginSearch; the result arrives through the same callback
     * path rather than as a return value.
     */
    override suspend fun beginSearchSuspend(userSelectedTags: List<Long>, callback: () -> Unit) {
        _searchResultsV2 = mutableListOf()
        searchResultsV2Tabs = null
        searchCategoriesV2Map = null
        // parents is reset on each search, so parent containers collected by earlier searches
        // are not matched.
        parents = mutableListOf()
        _isSearching = true
        tagSearchProvider.performIdentityTagSearch {
            handleV2SearchResponse(it, userSelectedTags, callback)
        }
    }

    /**
     * With a null response there are no tabs and no results, but the flag is still cleared and the
     * callback still runs.
     */
    private fun handleV2SearchResponse(
        response: TagResponse?,
        usersSelectedTags: List<Long>,
        callback: () -> Unit = {}
    ) {
        // Prepare Tabs
        searchResultsV2Tabs = (response?.tabs?.filter { it.isPublished }) ?: listOf()

        // Keeps published tags whose default title differs from the tab they are shown in, so a
        // tag titled the same as its own tab is left out.
        val onlySubTags = response?.audienceIds?.filter {
            it.isPublished() && it.defaultTitle != it.shownInTab

        }?.sortedBy {
            it.getOrder()
        } ?: listOf()

        // Tabs are handled in the order they arrive. Parent containers gathered while sorting one
        // tab stay in the shared list, so a sub-tag in a later tab of the same search can still
        // find them.
        searchResultsV2Tabs?.forEach { tab ->
            sortTagGroups(
                onlySubTags.filter {
                    tab.tabName == it.shownInTab
                }.sortedBy {
                    it.getOrder()
                }
            ).map {
                // Takes the parent id from the first hierarchy entry and looks it up among the
                // collected parent containers; a null id or no match leaves the parent null.
                val containerParent =
                    it.hierarchy?.firstOrNull()?.getParent()?.getId().run {
                        parents.firstOrNull { container ->
                            this != null && this == container.getId()
                        }
                    }
                // Throws if the tag id is null; available tags are always empty here and the
                // user's selection is passed through unchanged.
                TagContainer(
                    it.getId()!!,
                    it,
                    tab,
                    containerParent,
                    emptyList(),
                    usersSelectedTags,
                    true
                )
            }.let {
                (_searchResultsV2 as MutableList<TagContainer>).addAll(it)
            }
        }
        // Cleared only after every tab's containers are appended, so a callback that reads
        // isSearching sees false together with complete results.
        _isSearching = false
        callback()
    }

    private var parents: MutableList<TagContainer> = mutableListOf()
    /**
     * Returns tags with no children, sorted by order, and as a side effect adds a container for
     * every parentless tag to the shared parents list. Example: A (no parent, children [B]), B
     * (parent A, no children), C (no parent, children null) → sorted starts [A, C], A is removed,
     * B is added, giving B and C by order.
     */
    private fun sortTagGroups(
        tags: List<TagDataModel>
    ): MutableList<TagDataModel> {
        // A tag counts as a parent when its first hierarchy entry has no parent, which also holds
        // when its hierarchy is null or empty.
        val parents = tags.filter {
            it.hierarchy?.firstOrNull()?.getParent() == null
        }.toMutableList()

        val sorted: MutableList<TagDataModel> = mutableListOf()

        sorted.addAll(parents)

        parents.forEach {
            it.hierarchy?.firstOrNull()?.getChildren()?.forEach { child ->
                tags.firstOrNull { tag ->
                    if (child.getId() != null) {
                        tag.getId() == child.getId()
                    } else {
                        false
                    }
                }?.let { found ->
                    val oldIndex = sorted.indexOfFirst { old ->
                        old.getId() == it.getId()
                    }
                    if (oldIndex == -1) {
                        sorted.add(oldIndex, found)
                    }
                }
            }

            // A parent whose first hierarchy entry has a non-null children list is removed here
            // even if that list is empty; the final pass then re-adds it, because it has zero
            // children.
            if (it.hierarchy?.firstOrNull()?.getChildren() != null) {
                sorted.removeAt(sorted.indexOfFirst { tag ->
                    tag.getId() == it.getId()
                })
            }
        }

        // Adds the remaining tags that have no children and are not already present, which brings
        // in the sub-tags; tags with children stay out.
        tags.forEach {
            if (!sorted.any { sortedItem ->
                    sortedItem.getId() == it.getId()
                }) {
                if ((it.hierarchy?.firstOrNull()?.getChildren()?.size ?: 0) <= 0) {
                    sorted.add(it)
                }
            }
        }

        // Writes to the field, not the local list of the same name. It runs before the caller's
        // map step, so that tab's sub-tags can find these containers.
        this.parents.addAll(parents.map {
            TagContainer(
                tagGroupId = it.getId()!!,
                myself = it,
                parent = null,
                tab = null,
                availableTags = emptyList(),
                usersSelectedTags = emptyList(),
            )
        })

        // Returns a new list sorted by order, so the positions built above do not carry into the
        // result.
        return sorted.sortedBy {
            it.getOrder()
        }.toMutableList()
    }

    /**
     * Keeps tabs that none of the three category checks restrict, using the current view and
     * language, then sorts them by ascending order.
     */
    private fun prepareTabs(response: TagResponse?): List<TagTab> {
        val listOfTabs: MutableList<TagTab> = LinkedList()
        if (response != null) {
            response.tabs?.let {
                it.forEach { tagTab ->
                    if (!tagsCategoryValidator.isCategoryRestrictedBySettings(tagTab) &&
                        !tagsCategoryValidator.isCategoryRestrictedByLanguage(
                            tagTab,
                            currentLanguage
                        ) &&
                        !tagsCategoryValidator.isCategoryRestrictedByView(tagTab, viewForShowing)
                    ) {
                        listOfTabs.add(tagTab)
                    }
                }
            }
        }
        listOfTabs.sortWith { first, second ->
            first.order.minus(second.order)
        }
        // Rebuilt from scratch on each call; if two kept tabs share a name, the later one in
        // sorted order wins.
        searchCategoriesV2Map = HashMap()
        listOfTabs.forEach {
            searchCategoriesV2Map!![it.tabName] = it
        }

        return listOfTabs
    }

    /**
     * The last three parameters shadow the fields of the same names and default to true regardless
     * of what those fields hold.
     */
    private fun convertToTagsV2Containers(
        response: TagResponse?,
        usersSelectedTags: List<Long>,
        view: IIdentityTagsProvider.ViewForShowing,
        ignoreHierarchy: Boolean = true,
        tagsIgnoreShowOnFlags: Boolean = true,
        removeGroupTags: Boolean = true,
    ): List<TagContainer> {
        val listOfTags: MutableList<TagContainer> = LinkedList()
        // Cleared even for a null response, so the top-level list never keeps entries from an
        // earlier conversion.
        _tagsV2TopLevelTags.clear()
        if (response != null) {
            val parents: MutableList<TagDataModel> = LinkedList()
            response.audienceIds?.forEach {
                // With ignoreHierarchy every audience tag is a root. Otherwise only tags whose
                // first hierarchy entry has no parent, or parent id 0, are roots, and tags with no
                // hierarchy are dropped.
                if (!ignoreHierarchy && !it.hierarchy.isNullOrEmpty() && (it.hierarchy!![0]?.getParent() == null || it.hierarchy!![0]?.getParent()?.getId() == 0L)) {
                    parents.add(it)
                } else {
                    if (ignoreHierarchy) {
                        parents.add(it)
                    }
                }
            }

            parents.sortWith { first, second ->
                (first.getOrder() - second.getOrder())
            }

            // Available tags are the full audience list only when the hierarchy is respected; when
            // it is ignored, no container gets children.
            addChildren(
                toReturn = listOfTags,
                parent = null,
                childrenAsTagsV2 = parents,
                availableTags = if (!ignoreHierarchy) (response.audienceIds?.toList() ?: LinkedList()) else emptyList(),
                usersSelectedTags = usersSelectedTags,
                view = view,
                tagsIgnoreShowOnFlags = tagsIgnoreShowOnFlags,
                removeGroupTags = removeGroupTags
            )

        }
        listOfTags.sortWith { first, second ->
            first.getOrder() - second.getOrder()
        }
        return listOfTags
    }

    /**
     * Depends on searchCategoriesV2Map being built; each tag's tab is looked up by shownInTab(),
     * and a missing tab is passed to the validators as null.
     */
    private fun addChildren(
        toReturn: MutableList<TagContainer>,
        parent: TagContainer?,
        childrenAsTagsV2: List<TagDataModel>,
        availableTags: List<TagDataModel>,
        usersSelectedTags: List<Long>,
        view: IIdentityTagsProvider.ViewForShowing,
        tagsIgnoreShowOnFlags: Boolean,
        removeGroupTags: Boolean
    ) {
        // A tag is skipped if its tab or the tag itself is restricted by settings, language or
        // view. With tagsIgnoreShowOnFlags, the tag's own view check becomes only its showOnTags
        // flag.
        childrenAsTagsV2.forEach { tag ->
            if (tag == null || (
                        tagsCategoryValidator.isCategoryRestrictedBySettings(
                            searchCategoriesV2Map!!.get(
                                tag.shownInTab()
                            )
                        ) ||
                                tagsCategoryValidator.isCategoryRestrictedByLanguage(
                                    searchCategoriesV2Map!!.get(
                                        tag.shownInTab()
                                    ), currentLanguage
                                ) ||
                                tagsCategoryValidator.isCategoryRestrictedByView(
                                    searchCategoriesV2Map!!.get(tag.shownInTab()),
                                    view
                                ) ||
                                tagValidator.isTagRestrictedBySettings(tag) ||
                                tagValidator.isTagRestrictedByLanguage(tag, currentLanguage) ||
                                (if (tagsIgnoreShowOnFlags) !tag.showOnTags() else tagValidator.isTagRestrictedByView(
                                    tag,
                                    view
                                ))
                        )
            ) {
                // Restricted tags are skipped
            } else {
                val addedTag = TagContainer(
                    tagGroupId = tag.getId()!!,
                    myself = tag,
                    parent = parent,
                    tab = searchCategoriesV2Map!!.get(tag.shownInTab()),
                    availableTags = availableTags,
                    usersSelectedTags = usersSelectedTags,
                )

                // Children are the available tags in the same tab that are not this tag, not
                // already its children and have no children of their own, ordered by order.
                availableTags.filter {
                    it.shownInTab == addedTag.getTab()?.tabName &&
                            it.getId() != addedTag.getId() &&
                            it.getId() !in (addedTag.getChildren().map { child -> child.getId() }) &&
                            (it.hierarchy?.firstOrNull()?.getChildren()?.size ?: 0) <= 0
                }.sortedBy {
                    it.getOrder()
                }.map {
                    // Each child container carries the group tag's id as tagGroupId and a null
                    // parent, and throws if the group has no tab.
                    TagContainer(
                        tagGroupId = tag.getId()!!,
                        myself = it,
                        parent = null,
                        tab = addedTag.getTab()!!,
                        availableTags = availableTags,
                        usersSelectedTags = usersSelectedTags,
                    )
                }.let {
                    addedTag.addToChildren(it)
                }

                toReturn.add(addedTag)

                // Only containers added with no parent count as top-level; every container added
                // by this method takes the parent it was given.
                if (parent == null) {
                    _tagsV2TopLevelTags.add(addedTag)
                }
            }
        }
    }

    /**
     * Unpublished tags and id -1 are never shown; otherwise the flag for PROFILE, TAG or
     * ONBOARDING decides, and any other view, including NONE, gives false.
     */
    private fun validToShow(groupTag: TagDataModel, view: IIdentityTagsProvider.ViewForShowing) =
        if ((!groupTag.isPublished() || groupTag.getId() == -1L)) {
            false
        } else {
            when (view) {
                IIdentityTagsProvider.ViewForShowing.PROFILE -> {
                    groupTag.showOnProfile()
                }
                IIdentityTagsProvider.ViewForShowing.TAG -> {
                    groupTag.showOnTags()
                }
                IIdentityTagsProvider.ViewForShowing.ONBOARDING -> {
                    groupTag.showOnOnboarding()
                }
                else -> {
                    false
                }
            }
        }

    /**
     * Returns one list per non-null album with audiences, possibly empty; null albums and albums
     * without audiences add nothing.
     */
    private fun convertToTags(
        albumsWithTags: List<AlbumFullResponse?>?,
        usersSelectedTags: List<Long>,
    ): List<List<Tags>> {
        val listOfListTags: MutableList<List<Tags>> = LinkedList()

        tagGroups.clear()
        if (albumsWithTags != null) {
            for (album in albumsWithTags) {
                if (album != null && album.audiences != null) {
                    val listTags: MutableList<Tags> = LinkedList()
                    for (audien in album.audiences.indices) {
                        // Throws if an audience entry is null.
                        val audienceResponse = album.audiences[audien]!!

                        val tags = toTags(
                            album,
                            null,
                            0,
                            audienceResponse,
                            usersSelectedTags
                        )
                        if (tags.tag_group != null) {
                            // In the PROFILE view a group needs its profile flag and in ONBOARDING
                            // its onboarding flag; in any other view both checks pass.
                            if (shouldShowOnProfile(tags.tag_group!!) || this.viewForShowing != IIdentityTagsProvider.ViewForShowing.PROFILE) {
                                if (shouldShowOnOnboarding(tags.tag_group!!) || this.viewForShowing != IIdentityTagsProvider.ViewForShowing.ONBOARDING) {
                                    // Deduplication uses the group's equality, so equal groups
                                    // from several albums are stored once, while each album's list
                                    // still gets its own Tags entry.
                                    if (!tagGroups.contains(tags.tag_group!!)) {
                                        tagGroups.add(tags.tag_group!!)
                                    }
                                    listTags.add(tags)
                                }
                            }
                        }
                    }
                    listOfListTags.add(listTags)
                }
            }
        }

        return listOfListTags
    }

    private fun shouldShowOnOnboarding(tag_group: Tags.TagGroup): Boolean {
        return tag_group.show_on_onboarding
    }

    private fun shouldShowOnProfile(tag_group: Tags.TagGroup): Boolean {
        return tag_group.show_on_profile
    }
}
