/*
 * Builds underscore-joined analytics tag strings from a prefix read from string resources. The
 * prefix is followed by the category, section, sub-section, content, type and action values that
 * are not Undefined, and then by any non-empty item strings. An Analytic instance holds those
 * values, and the nested objects are fixed presets for app launch, screen views, logins, SMS codes
 * and account creation. toString hands every field to the enum-based createAnalyticsTag, so an
 * Analytic can stand wherever its tag text is needed. A string overload builds the same shape from
 * plain text. Both overloads read the shared, mutable analyticTagPrefix, which
 * resetAnalyticTagPrefix reloads.
 */
package com.altazo.common.compose.datamodel.analytics

import com.altazo.common.compose.R
import com.altazo.sdk.Altazo

/**
 * Every value defaults to its Undefined constant or an empty list, which createAnalyticsTag leaves
 * out of the tag. subSection and items are plain parameters rather than properties because the
 * properties below merge them with their alternate names.
 */
open class Analytic(val category: Category = Category.Undefined,
                    val section: Section = Section.Undefined,
                    subSection: SubSection = SubSection.Undefined,
                    val content: Content = Content.Undefined,
                    val type: Type = Type.Undefined,
                    val action: Action = Action.Undefined,
                    items: List<String> = emptyList(),
                    // Callers also name the sub-section "subsection" and the items "labels", "tags"
                    // or "sections".
                    subsection: SubSection? = null,
                    labels: List<String>? = null,
                    tags: List<String>? = null,
                    sections: List<String>? = null) {

    /**
     * The alternate name wins when given, so Analytic(subSection = A, subsection = B) stores B.
     */
    val subSection: SubSection = subsection ?: subSection
    /**
     * Takes the first non-null of labels, tags, sections and items, and the lists are not
     * concatenated. For example, labels = ["a"] with tags = ["b"] keeps only ["a"].
     */
    val items: List<String> = labels ?: tags ?: sections ?: items

    /**
     * Its tag is the prefix, then "_launch" from Category.Launch, then "_" and the Active action's
     * text.
     */
    object ANALYTIC_LAUNCH_APP: Analytic(category = Category.Launch, action = Action.Active)

    object ANALYTIC_VIEWED_LEADERBOARD : Analytic(category = Category.Usage, section = Section.Leaderboard, action = Action.Viewed)
    object ANALYTIC_VIEWED_TEAM : Analytic(category = Category.Usage, section = Section.Teams, action = Action.Viewed)
    object ANALYTIC_VIEWED_ONBOARDING_INTERESTS : Analytic(category = Category.Usage, section = Section.InterestsOnboarding, action = Action.Viewed)
    object ANALYTIC_VIEWED_BROWSE : Analytic(category = Category.Usage, section = Section.Browse, action = Action.Viewed)
    object ANALYTIC_VIEWED_CHATS : Analytic(category = Category.Usage, section = Section.Chats, action = Action.Viewed)
    object ANALYTIC_VIEWED_HOME : Analytic(category = Category.Usage, section = Section.Home, action = Action.Viewed)
    object ANALYTIC_VIEWED_MORE : Analytic(category = Category.Usage, section = Section.More, action = Action.Viewed)
    object ANALYTIC_VIEWED_GROUPS : Analytic(category = Category.Usage, section = Section.Groups, action = Action.Viewed)
    object ANALYTIC_VIEWED_PROFILE : Analytic(category = Category.Usage, section = Section.MyProfile, action = Action.Viewed)

    object ANALYTIC_VIEWED_EVENTS : Analytic(category = Category.Usage, section = Section.Events, action = Action.Viewed)
    object ANALYTIC_VIEWED_NEWS : Analytic(category = Category.Usage, section = Section.News, action = Action.Viewed)
    object ANALYTIC_VIEWED_SCHEDULE : Analytic(category = Category.Usage, section = Section.Schedule, action = Action.Viewed)
    object ANALYTIC_VIEWED_SCORE : Analytic(category = Category.Usage, section = Section.Scores, action = Action.Viewed)
    object ANALYTIC_VIEWED_FEED : Analytic(category = Category.Usage, section = Section.Feed, action = Action.Viewed)
    object ANALYTIC_VIEWED_DISTRICTS : Analytic(category = Category.Usage, section = Section.District, action = Action.Viewed)
    object ANALYTIC_VIEWED_TOPICS : Analytic(category = Category.Usage, section = Section.Topics, action = Action.Viewed)
    object ANALYTIC_VIEWED_INFLUENCERS : Analytic(category = Category.Usage, section = Section.Influencers, action = Action.Viewed)
    object ANALYTIC_VIEWED_POST : Analytic(category = Category.Usage, section = Section.Posts, action = Action.Viewed)


    /**
     * Unlike the other presets this also sets a type, so its tag gets a type segment between the
     * section and the action.
     */
    object ANALYTIC_VIEWED_ADD_TO_WATCHLIST : Analytic(category = Category.Usage, section=Section.Custom_Lists, type=Type.Episode, action = Action.Added)


    object ANALYTIC_LOGGING_IN_EMAIL : Analytic(category = Category.Usage, section = Section.Email, action=Action.LoggedIn)
    object ANALYTIC_LOGGING_IN_SMS : Analytic(category = Category.Usage, section = Section.SMS, action=Action.LoggedIn)
    object ANALYTIC_LOGGING_IN_OAUTH : Analytic(category = Category.Usage, section = Section.OAuth, action=Action.LoggedIn)
    object ANALYTIC_LOGGING_IN_FACEBOOK : Analytic(category = Category.Usage, section = Section.Facebook, action=Action.LoggedIn)
    object ANALYTIC_LOGGING_IN_XIFY : Analytic(category = Category.Usage, section = Section.XiFY, action=Action.LoggedIn)

    object ANALYTIC_REQUEST_SMS_CODE : Analytic(category = Category.Usage, section = Section.SMS, action = Action.GetCode)

    object ANALYTIC_ACCOUNT_CREATE_SMS : Analytic(category = Category.Usage, section = Section.SMS, action = Action.AccountCreated)
    object ANALYTIC_ACCOUNT_CREATE_EMAIL : Analytic(category = Category.Usage, section = Section.Email, action = Action.AccountCreated)

    /**
     * The tag is rebuilt on each call, so it uses whatever prefix is current at that moment.
     */
    override fun toString(): String {
        return createAnalyticsTag(    category = category,
            section = section,
            subSection = subSection,
            content = content,
            type = type,
            action = action,
            items = items)
    }

    companion object {
        /**
         * Read from the app's string resources when the companion is first used, so the Altazo
         * instance must already have an app context by then. Since this is a var, assigning to it
         * changes every tag built afterwards.
         */
        var analyticTagPrefix: String = Altazo.getAppContext().getString(R.string.analytics_tag_prefix)

        /**
         * Undoes any assignment made to analyticTagPrefix by reading the resource string again.
         */
        fun resetAnalyticTagPrefix() {
            analyticTagPrefix = Altazo.getAppContext().getString(R.string.analytics_tag_prefix)
        }

        /**
         * Segments always come in this fixed order, whatever order the arguments are named in. For
         * example, category = Usage with items = ["Big Game"] gives prefix + "_Usage_Big_Game".
         */
        fun createAnalyticsTag(
            category: Category = Category.Undefined,
            section: Section = Section.Undefined,
            subSection: SubSection = SubSection.Undefined,
            content: Content = Content.Undefined,
            type: Type = Type.Undefined,
            action: Action = Action.Undefined,
            items: List<String> = emptyList()) : String {

            var tag = analyticTagPrefix

            // Each check compares against Undefined, so an Undefined value adds nothing. Any other
            // value adds "_" plus its toString() unchanged.
            if (category != Category.Undefined) {
                tag += "_$category"
            }
            if (section != Section.Undefined) {
                tag += "_$section"
            }
            if (subSection != SubSection.Undefined) {
                tag += "_$subSection"
            }
            if (content != Content.Undefined) {
                tag += "_$content"
            }
            if (type != Type.Undefined) {
                tag += "_$type"
            }
            if (action != Action.Undefined) {
                tag += "_$action"
            }
            // Only items go through processTagArg. An empty item is skipped, but an item of one
            // space is not empty and becomes "_" + "_".
            items.forEach {
                if (it.isNotEmpty()){
                    tag += "_${processTagArg(it)}"
                }
            }

            return tag
        }

        /**
         * Replaces spaces with underscores and "&" with "%26", so "Q&A Night" becomes
         * "Q%26A_Night". It takes Any and works on its toString().
         */
        private fun processTagArg(tagArg: Any): String {
            return tagArg.toString().replace(" ", "_").replace("&", "%26")
        }

        /**
         * The same segment order as the enum overload, but fields are raw strings. Named fields
         * are appended as given without processTagArg, so a space inside a section name stays in
         * the tag.
         */
        fun createAnalyticsTag(
            category: String = "",
            section: String = "",
            subSection: String = "",
            content: String = "",
            type: String = "",
            action: String = "",
            items: List<String> = emptyList()) : String {

            var tag = analyticTagPrefix

            // Uses isNotBlank, so whitespace-only fields are dropped, while items below are
            // checked only with isNotEmpty.
            if (category.isNotBlank()) {
                tag += "_$category"
            }
            if (section.isNotBlank()) {
                tag += "_$section"
            }
            if (subSection.isNotBlank()) {
                tag += "_$subSection"
            }
            if (content.isNotBlank()) {
                tag += "_$content"
            }
            if (type.isNotBlank()) {
                tag += "_$type"
            }
            if (action.isNotBlank()) {
                tag += "_$action"
            }
            items.forEach {
                if (it.isNotEmpty()){
                    tag += "_${processTagArg(it)}"
                }
            }

            return tag
        }
    }
}
