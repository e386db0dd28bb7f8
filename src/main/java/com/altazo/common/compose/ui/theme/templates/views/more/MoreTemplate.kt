/*
 * Describes the look and labels of a "more" screen: background, grid item styling, an icon and a
 * label for each menu entry, location picker styling, logout button styling and a generic link
 * image. The companion's composable generate builds an anonymous implementation that copies each
 * parameter into a fixed value when it is created. Unset parameters take defaults from the current
 * LocalThemeTemplateInternal generics template, MaterialTheme typography, and drawable and string
 * resources. Six nullable alias parameters can replace the matching icons. Screens then read the
 * members; nothing in the shown code changes them afterwards.
 */
package com.altazo.common.compose.ui.theme.templates.views.more

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ContactSupport
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Read-only holder of styling and label values; the shown implementation exposes them as stored
 * vals, so each read returns the value captured when generate ran.
 */
interface MoreTemplate {

    /**
     * generate defaults this to Color.Transparent, so the screen behind shows through unless a
     * color is passed.
     */
    val moreBackgroundColor: Color

    /**
     * Grid item styling defaults to the generics template's card shape, with its tertiaryButton
     * color as the border, a transparent container, its text color for content and MaterialTheme
     * bodyMedium for labels.
     */
    val moreGridItemShape: Shape

    val moreGridItemBorderColor: Color

    val moreGridItemContainerColor: Color

    val moreGridItemContentColor: Color

    val moreGridItemContentTextStyle: TextStyle

    /**
     * From here on, each menu entry has a Painter icon and a String label. generate fills the icon
     * from a drawable resource and the label from a string resource unless the caller passes its
     * own.
     */
    val moreShareTheAppIcon: Painter

    val moreShareTheAppText: String

    val moreNewsIcon: Painter

    val moreNewsText: String

    val moreQuizIcon: Painter

    val moreQuizText: String

    val moreChatIcon: Painter

    val moreChatText: String

    val moreGroupsIcon: Painter

    val moreGroupsText: String

    val moreListsIcon: Painter

    val moreListsText: String

    val moreLeaderboardIcon: Painter

    val moreLeaderboardText: String

    val moreSettingsIcon: Painter

    val moreSettingsText: String

    val moreWalletIcon: Painter

    val moreWalletText: String

    val morePeopleIcon: Painter

    val morePeopleText: String

    val morePaymentIcon: Painter

    val morePaymentText: String

    val moreTopicsIcon: Painter

    val moreTopicsText: String

    val moreAchievementsIcon: Painter

    val moreAchievementsText: String

    val moreEventsIcon: Painter

    val moreEventsText: String

    val moreMarketplaceIcon: Painter

    val moreMarketplaceText: String

    val moreCoursesIcon: Painter

    val moreCoursesText: String

    val morePerksIcon: Painter

    val morePerksText: String

    val moreTransactionsIcon: Painter

    val moreTransactionsText: String

    val moreUpgradeAccountIcon: Painter

    val moreUpgradeAccountText: String

    val moreScheduleIcon: Painter

    val moreScheduleText: String

    val moreInfluencersIcon: Painter

    val moreInfluencersText: String

    val moreNotesIcon: Painter

    val moreNotesText: String

    val moreTeamsIcon: Painter

    val moreTeamsText: String

    val moreStoriesIcon: Painter

    val moreStoriesText: String

    val moreTournamentsIcon: Painter

    val moreTournamentsText: String

    /**
     * Unlike the other icons, the default here is a Material vector icon (ContactSupport) wrapped
     * by rememberVectorPainter rather than a drawable resource.
     */
    val moreAIChatIcon: Painter

    val moreAIChatText: String

    /**
     * Takes the showPicker parameter of generate, which defaults to false, so the location picker
     * is off unless a caller turns it on.
     */
    val showLocationPicker: Boolean

    /**
     * Location styling defaults to a transparent container, the generics template text color for
     * content, commonBlue for the icon and MaterialTheme labelLarge for the text.
     */
    val moreLocationContainerColor: Color

    val moreLocationContentColor: Color

    val moreLocationIconColor: Color

    val moreLocationTextStyle: TextStyle

    /**
     * The logout container and border both default to the generics template's primaryButton color,
     * so by default the border matches the fill; content defaults to its inverseText color.
     */
    val moreLogoutContainerColor: Color

    val moreLogoutContentColor: Color

    val moreLogoutBorderColor: Color

    /**
     * Kept apart from the text style. In generate, the default style copies labelLarge with this
     * size, so passing only a size changes both. Passing a style keeps that style's own font size,
     * and this member can then differ from it.
     */
    val moreLogoutButtonTextSize: TextUnit

    val moreLogoutButtonTextStyle: TextStyle

    val moreLogoutButtonShape: Shape

    /**
     * Defaults to a ColorPainter of Color.Transparent, which paints a fully transparent fill where
     * the image is drawn.
     */
    val moreGenericLinkImage: Painter

    /**
     * Holds only the generate factory; the interface has no other shared state.
     */
    companion object Companion {
        /**
         * Composable, so it can only be called during composition. Kotlin evaluates default
         * arguments in order, which lets the logoutButtonTextStyle default read
         * logoutButtonTextSize declared before it. Each call builds a new object from the resolved
         * arguments and does not remember it, so a recomposition that calls this again gets a
         * fresh instance. The theme, typography and resource values are those current at that
         * call.
         */
        @Composable
        fun generate(
            backgroundColor: Color = Color.Transparent,

            gridItemShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            gridItemBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().tertiaryButton,
            gridItemContainerColor: Color = Color.Transparent,
            gridItemContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            gridItemContentTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,

            achievementsIcon: Painter = painterResource(R.drawable.icn_badges_more_menu),
            chatIcon: Painter = painterResource(R.drawable.icn_chat_more_menu),
            coursesIcon: Painter = painterResource(R.drawable.icn_courses_more_menu),
            eventsIcon: Painter = painterResource(R.drawable.icn_events_more_menu),
            groupsIcon: Painter = painterResource(R.drawable.icn_groups_more_menu),
            peopleIcon: Painter = painterResource(R.drawable.icn_people_more_menu),
            leaderboardIcon: Painter = painterResource(R.drawable.icn_leaderboard_more_menu),
            listsIcon: Painter = painterResource(R.drawable.icn_list_more_menu),
            marketplaceIcon: Painter = painterResource(R.drawable.icn_marketplace_more_menu),
            newsIcon: Painter = painterResource(R.drawable.icn_news_more_menu),
            paymentIcon: Painter = painterResource(R.drawable.icn_payment_more_menu),
            perksIcon: Painter = painterResource(R.drawable.icn_perks_more_menu),
            quizIcon: Painter = painterResource(R.drawable.icn_quiz_more_menu),
            scheduleIcon: Painter = painterResource(R.drawable.icn_schedule_tab_bar),
            settingsIcon: Painter = painterResource(R.drawable.icn_settings_more_menu),
            shareTheAppIcon: Painter = painterResource(R.drawable.icn_share_the_app_more_menu),
            transactionsIcon: Painter = painterResource(R.drawable.icn_transactions_more_menu),
            topicsIcon: Painter = painterResource(R.drawable.icn_topics_more_menu),
            upgradeAccountIcon: Painter = painterResource(R.drawable.icn_upgrade_account_more_menu),
            walletIcon: Painter = painterResource(R.drawable.icn_wallet_more_menu),
            influencersIcon: Painter = painterResource(R.drawable.icn_influencers_more_menu),
            teamsIcon: Painter = painterResource(R.drawable.icn_teams_more_menu),
            notesIcon: Painter = painterResource(R.drawable.icn_notes_more_menu),
            storiesIcon: Painter = painterResource(R.drawable.icn_stories_more_menu),
            tournamentsIcon: Painter = painterResource(R.drawable.icn_tournaments_more_menu),
            AIChatIcon: Painter = rememberVectorPainter(image = Icons.AutoMirrored.Filled.ContactSupport),

            shareTheAppText: String = stringResource(R.string.share_the_app),
            newsText: String = stringResource(R.string.news),
            quizText: String = stringResource(R.string.quizzes),
            chatText: String = stringResource(R.string.chat),
            groupsText: String = stringResource(R.string.groups),
            listsText: String = stringResource(R.string.lists),
            leaderboardText: String = stringResource(R.string.leaderboard),
            settingsText: String = stringResource(R.string.account_settings),
            walletText: String = stringResource(R.string.wallet),
            paymentText: String = stringResource(R.string.payment),
            peopleText: String = stringResource(R.string.people),
            topicsText: String = stringResource(R.string.topics),
            achievementsText: String = stringResource(R.string.achievements),
            eventsText: String = stringResource(R.string.events),
            marketplaceText: String = stringResource(R.string.marketplace),
            coursesText: String = stringResource(R.string.courses),
            perksText: String = stringResource(R.string.perks),
            transactionsText: String = stringResource(R.string.transactions),
            upgradeAccountText: String = stringResource(R.string.upgrade_account),
            scheduleText: String = stringResource(R.string.schedule),
            influencersText: String = stringResource(R.string.influencers),
            teamsText: String = stringResource(R.string.teams),
            notesText: String = stringResource(R.string.notes),
            storiesText: String = stringResource(R.string.stories),
            tournamentsText: String = stringResource(R.string.tournaments),
            AIChatText: String = stringResource(R.string.chat_bot),

            showPicker: Boolean = false,

            locationContainerColor: Color = Color.Transparent,
            locationContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            locationIconColor: Color = commonBlue,
            locationTextStyle: TextStyle = MaterialTheme.typography.labelLarge,

            logoutContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            logoutContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            logoutBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            logoutButtonTextSize: TextUnit = 18.sp,
            logoutButtonTextStyle: TextStyle = MaterialTheme.typography.labelLarge.copy(
                fontSize = logoutButtonTextSize
            ),
            logoutButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,

            genericLinkImage: Painter = ColorPainter(Color.Transparent),
            // Callers also give these members under other names; a value given here wins.
            badgesImage: Painter? = null,
            fanGroupsImage: Painter? = null,
            leaderboardsImage: Painter? = null,
            newsImage: Painter? = null,
            paymentAccountsImage: Painter? = null,
            settingsImage: Painter? = null,

        ): MoreTemplate {
            // An anonymous object whose overrides are initialized once from the parameters. Later
            // changes to the theme or resources do not reach an instance that already exists;
            // generate has to be called again.
            return object : MoreTemplate {

                override val moreBackgroundColor: Color = backgroundColor

                override val moreGridItemShape: Shape = gridItemShape

                override val moreGridItemBorderColor: Color = gridItemBorderColor

                override val moreGridItemContainerColor: Color = gridItemContainerColor

                override val moreGridItemContentColor: Color = gridItemContentColor

                override val moreGridItemContentTextStyle: TextStyle = gridItemContentTextStyle

                override val moreShareTheAppIcon: Painter = shareTheAppIcon

                override val moreShareTheAppText: String = shareTheAppText

                /**
                 * Elvis fallback. If newsImage is non-null it becomes the icon; if it is null, the
                 * newsIcon parameter is used, which is the news drawable unless passed. The
                 * newsIcon default is still evaluated when newsImage is given, because defaults
                 * are resolved for every omitted parameter.
                 */
                override val moreNewsIcon: Painter = newsImage ?: newsIcon

                override val moreNewsText: String = newsText

                override val moreQuizIcon: Painter = quizIcon

                override val moreQuizText: String = quizText

                override val moreChatIcon: Painter = chatIcon

                override val moreChatText: String = chatText

                /**
                 * The alias fanGroupsImage, when non-null, replaces groupsIcon for this member.
                 */
                override val moreGroupsIcon: Painter = fanGroupsImage ?: groupsIcon

                override val moreGroupsText: String = groupsText

                override val moreListsIcon: Painter = listsIcon

                override val moreListsText: String = listsText

                /**
                 * The alias leaderboardsImage, when non-null, replaces leaderboardIcon.
                 */
                override val moreLeaderboardIcon: Painter = leaderboardsImage ?: leaderboardIcon

                override val moreLeaderboardText: String = leaderboardText

                /**
                 * The alias settingsImage, when non-null, replaces settingsIcon. The matching
                 * label defaults to the account_settings string.
                 */
                override val moreSettingsIcon: Painter = settingsImage ?: settingsIcon

                override val moreSettingsText: String = settingsText

                override val moreWalletIcon: Painter = walletIcon

                override val moreWalletText: String = walletText

                override val morePeopleIcon: Painter = peopleIcon

                override val morePeopleText: String = peopleText

                /**
                 * The alias paymentAccountsImage, when non-null, replaces paymentIcon.
                 */
                override val morePaymentIcon: Painter = paymentAccountsImage ?: paymentIcon

                override val morePaymentText: String = paymentText

                override val moreTopicsIcon: Painter = topicsIcon

                override val moreTopicsText: String = topicsText

                /**
                 * Here the alias and the member names differ: badgesImage, when non-null, becomes
                 * the achievements icon. Otherwise achievementsIcon is used, which defaults to the
                 * badges drawable.
                 */
                override val moreAchievementsIcon: Painter = badgesImage ?: achievementsIcon

                override val moreAchievementsText: String = achievementsText

                override val moreEventsIcon: Painter = eventsIcon

                override val moreEventsText: String = eventsText

                override val moreMarketplaceIcon: Painter = marketplaceIcon

                override val moreMarketplaceText: String = marketplaceText

                override val moreCoursesIcon: Painter = coursesIcon

                override val moreCoursesText: String = coursesText

                override val morePerksIcon: Painter = perksIcon

                override val morePerksText: String = perksText

                override val moreTransactionsIcon: Painter = transactionsIcon

                override val moreTransactionsText: String = transactionsText

                override val moreUpgradeAccountIcon: Painter = upgradeAccountIcon

                override val moreUpgradeAccountText: String = upgradeAccountText

                override val moreScheduleIcon: Painter = scheduleIcon

                override val moreScheduleText: String = scheduleText

                override val moreInfluencersIcon: Painter = influencersIcon

                override val moreInfluencersText: String = influencersText

                override val moreNotesIcon: Painter = notesIcon

                override val moreNotesText: String = notesText

                override val moreTeamsIcon: Painter = teamsIcon

                override val moreTeamsText: String = teamsText

                override val moreStoriesIcon: Painter = storiesIcon

                override val moreStoriesText: String = storiesText

                override val moreTournamentsIcon: Painter = tournamentsIcon

                override val moreTournamentsText: String = tournamentsText

                /**
                 * The parameters feeding this pair start with capitals (AIChatIcon, AIChatText),
                 * unlike the other parameters, so named arguments must match that spelling.
                 */
                override val moreAIChatIcon: Painter = AIChatIcon

                override val moreAIChatText: String = AIChatText

                /**
                 * The only member whose parameter name drops the "Location" part: callers set it
                 * through showPicker.
                 */
                override val showLocationPicker: Boolean = showPicker

                override val moreLocationContainerColor: Color = locationContainerColor

                override val moreLocationContentColor: Color = locationContentColor

                override val moreLocationIconColor: Color = locationIconColor

                override val moreLocationTextStyle: TextStyle = locationTextStyle

                override val moreLogoutContainerColor: Color = logoutContainerColor

                override val moreLogoutContentColor: Color = logoutContentColor

                override val moreLogoutBorderColor: Color = logoutBorderColor

                /**
                 * Stored as passed, 18.sp by default. The style stored just below gets this size
                 * only when the caller leaves that style at its default.
                 */
                override val moreLogoutButtonTextSize: TextUnit = logoutButtonTextSize

                override val moreLogoutButtonTextStyle: TextStyle = logoutButtonTextStyle

                override val moreLogoutButtonShape: Shape = logoutButtonShape

                /**
                 * No alias applies here; the value is exactly the genericLinkImage argument or the
                 * transparent default.
                 */
                override val moreGenericLinkImage: Painter = genericLinkImage

            }
        }
    }
}
