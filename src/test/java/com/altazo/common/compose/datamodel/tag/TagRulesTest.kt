package com.altazo.common.compose.datamodel.tag

import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The identity tags' rules, on tags and tabs as the tag search answer carries them: which tabs and
 * tags are hidden (unpublished, other language, not for this view), their order and titles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TagRulesTest {

    private val gson = Gson()

    private val response = gson.fromJson(
        """
        {
          "tabs": [
            {"tab_name": "sports", "titleDefault": "Sports", "order": 2,
             "titles": [{"language": "es", "title": "Deportes"}]},
            {"tab_name": "music", "order": 1, "limit_by_language": true, "languages": ["en"]},
            {"tab_name": "hidden", "is_published": false},
            {"tab_name": "profileOnly", "show_on_onboarding": false}
          ],
          "audience_ids": [
            {"id": 11, "titleDefault": "Soccer", "shown_in_tab": "sports", "order": 3},
            {"id": 12, "titleDefault": "Tennis", "shown_in_tab": "sports", "is_published": false},
            {"id": 13, "titleDefault": "Jazz", "shown_in_tab": "music", "limit_by_language": true, "languages": ["en", "fr"]}
          ]
        }
        """.trimIndent(),
        TagResponse::class.java
    )

    private fun tab(name: String) = response.tabs.first { it.tabName == name }
    private fun tag(id: Long) = response.audienceIds.first { it.getId() == id }

    @Test
    fun tabsAreRestrictedBySettingsLanguageAndView() {
        val validator = DefaultTagsCategoryValidator()

        assertTrue(validator.isCategoryRestrictedBySettings(tab("hidden")))
        assertFalse(validator.isCategoryRestrictedBySettings(tab("sports")))
        assertTrue(validator.isCategoryRestrictedByLanguage(tab("music"), "fr"))
        assertFalse(validator.isCategoryRestrictedByLanguage(tab("music"), "en"))
        assertFalse(validator.isCategoryRestrictedByLanguage(tab("sports"), "fr"))
        assertTrue(validator.isCategoryRestrictedByView(tab("profileOnly"), IIdentityTagsProvider.ViewForShowing.ONBOARDING))
        assertFalse(validator.isCategoryRestrictedByView(tab("profileOnly"), IIdentityTagsProvider.ViewForShowing.PROFILE))
        // a missing tab (a tag naming an unknown tab) is always restricted
        assertTrue(validator.isCategoryRestrictedBySettings(null))
    }

    @Test
    fun tagsAreRestrictedBySettingsAndLanguage() {
        val validator = DefaultTagValidator()

        assertTrue(validator.isTagRestrictedBySettings(tag(12)))
        assertFalse(validator.isTagRestrictedBySettings(tag(11)))
        assertFalse(validator.isTagRestrictedByLanguage(tag(13), "fr"))
        assertTrue(validator.isTagRestrictedByLanguage(tag(13), "de"))
        assertEquals("sports", tag(11).shownInTab())
    }

    @Test
    fun tabsSortByOrderAndTitlesFollowTheLanguage() {
        val ordered = response.tabs.sortedBy { it.order }.map { it.tabName }

        assertEquals(listOf("music", "sports"), ordered.take(2))
        assertEquals("Deportes", tab("sports").getTitleByLanguage("es"))
        assertEquals("Sports", tab("sports").getTitleByLanguage("de"))
        assertEquals(3, tag(11).getOrder())
        // unordered tags sort last
        assertEquals(Int.MAX_VALUE, tag(12).getOrder())
    }
}
