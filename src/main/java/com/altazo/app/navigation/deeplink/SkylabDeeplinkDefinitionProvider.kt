/*
 * Registers the app's deep-link handlers with DeepLinkConverter by building one fixed list of
 * definition objects and assigning it to the converter's additionalDeepLinkDefinitions property.
 * Each definition pairs a match type with a pattern, such as RegexEntire with "/activity/\\d+/?"
 * or Full with "challenges", and overrides generateDeeplink. Some, such as the activity
 * definitions, also override generateRoute to produce a SkylabScreen route. The provider holds no
 * state of its own. Nothing is registered until initializeDeepLinkDefinitions runs, so it has to
 * be called before any link handled by these definitions is converted.
 */
package com.altazo.app.navigation.deeplink

import com.altazo.app.navigation.deeplink.definitions.ActivityIdAlternateDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ActivityIdDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ChallengeCategoryDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ChallengeIdDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ChallengePostDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ChallengesDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ChannelCategoryDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ChannelCategoryGeneralDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ChannelDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ChannelIdDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ChannelPostDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ChannelPostDirectDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ChannelSurlDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ChannelsDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ChatDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ChatIdDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.DiscoverDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.EventsDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.EventsIdDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ExternalUrlDeepLinkDefintion
import com.altazo.app.navigation.deeplink.definitions.FriendsDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.GroupChatIdDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.GroupIdDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.GroupJoinRequestDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.GroupsDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.InternalUrlDeepLinkDefintion
import com.altazo.app.navigation.deeplink.definitions.LeaderboardsDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.LeaderboardsSkylabDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.LiveStreamIdDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.LocationDetailDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.LocationsDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.MembershipDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.NearMeDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.NotificationCenterDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.OffersDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.PageChatIdDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.PaymentMethodDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.PendingFollowsDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.PendingFriendsDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.PeopleDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ProfileDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.ShareTheAppDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.TagsDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.TournamentCategoryDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.TournamentIdDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.TournamentPostDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.TournamentPostDirectDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.TournamentsDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.TrainingCategoryDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.TrainingDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.TrainingIdDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.TrainingPostDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.TrainingPostDirectDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.TrainingSurlDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.TrainingsDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.UniversalSearchDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.UserProfileDeepLinkDefinition
import com.altazo.app.navigation.deeplink.definitions.WalletDeepLinkDefinition
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.deeplink.IDeepLinkDefinitionProvider

/**
 * Has no fields and no constructor arguments, so every instance does the same work, and its only
 * lasting effect is on DeepLinkConverter. The property it writes is reached through the
 * DeepLinkConverter class name rather than through an instance. The registered list is therefore
 * shared by every caller in the process, not held per screen or per activity.
 */
class SkylabDeeplinkDefinitionProvider: IDeepLinkDefinitionProvider {
    /**
     * Each call builds new definition instances and assigns a freshly built list; it does not add
     * to the list already held. The activity and challenge definitions here keep no fields, so
     * calling it again gives equivalent behaviour. Registration needs no Context. The activity
     * definitions only read AppApplication.instance later, when generateDeeplink runs, so the
     * application object has to exist by then rather than at registration.
     */
    override fun initializeDeepLinkDefinitions() {
        DeepLinkConverter.additionalDeepLinkDefinitions = listOf(
            ChannelIdDeepLinkDefinition(),
            GroupIdDeepLinkDefinition(),
            ChallengeIdDeepLinkDefinition(),
            TournamentIdDeepLinkDefinition(),
            TrainingIdDeepLinkDefinition(),
            ChannelPostDeepLinkDefinition(),
            ChallengePostDeepLinkDefinition(),
            TournamentPostDeepLinkDefinition(),
            TrainingPostDeepLinkDefinition(),
            TrainingCategoryDeepLinkDefinition(),
            ChannelCategoryDeepLinkDefinition(),
            ChannelCategoryGeneralDeepLinkDefinition(),
            ChallengeCategoryDeepLinkDefinition(),
            TournamentCategoryDeepLinkDefinition(),
            ChannelPostDirectDeepLinkDefinition(),
            ChallengePostDeepLinkDefinition(),
            TournamentPostDirectDeepLinkDefinition(),
            TrainingPostDirectDeepLinkDefinition(),
            ChannelsDeepLinkDefinition(),
            ChannelDeepLinkDefinition(),
            ChannelSurlDeepLinkDefinition(),
            TrainingsDeepLinkDefinition(),
            TrainingDeepLinkDefinition(),
            TrainingSurlDeepLinkDefinition(),
            ChallengesDeepLinkDefinition(),
            TournamentsDeepLinkDefinition(),
            UniversalSearchDeepLinkDefinition(),
            NearMeDeepLinkDefinition(),
            PeopleDeepLinkDefinition(),
            LocationsDeepLinkDefinition(),
            LocationDetailDeepLinkDefinition(),
            EventsDeepLinkDefinition(),
            OffersDeepLinkDefinition(),
            ChatDeepLinkDefinition(),
            FriendsDeepLinkDefinition(),
            LeaderboardsDeepLinkDefinition(),
            LeaderboardsSkylabDeepLinkDefinition(),
            TagsDeepLinkDefinition(),
            GroupsDeepLinkDefinition(),
            WalletDeepLinkDefinition(),
            DiscoverDeepLinkDefinition(),
            PaymentMethodDeepLinkDefinition(),
            ProfileDeepLinkDefinition(),
            ActivityIdDeepLinkDefinition(),
            ActivityIdAlternateDeepLinkDefinition(),
            GroupJoinRequestDeepLinkDefinition(),
            PendingFriendsDeepLinkDefinition(),
            PendingFollowsDeepLinkDefinition(),
            UserProfileDeepLinkDefinition(),
            EventsIdDeepLinkDefinition(),
            ChatIdDeepLinkDefinition(),
            GroupChatIdDeepLinkDefinition(),
            PageChatIdDeepLinkDefinition(),
            MembershipDeepLinkDefinition(),
            LiveStreamIdDeepLinkDefinition(),
            NotificationCenterDeepLinkDefinition(),
            ExternalUrlDeepLinkDefintion(),
            InternalUrlDeepLinkDefintion(),
            ShareTheAppDeepLinkDefinition()
        )
    }
}
