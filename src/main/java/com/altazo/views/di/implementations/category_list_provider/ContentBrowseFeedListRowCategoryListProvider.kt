/*
 * Chooses the row-category configuration for a browse or feed listing by mapping a content Type
 * onto one field of the supplied AppConfig. The three-argument getRowCategoryList does all the
 * work: one exhaustive when returns either a config field or a newly constructed default
 * HardcodedCategoryAdResponse for types with no entry of their own. Several types share one field,
 * so editing that field in the config changes rows for all of them. The one-argument overload
 * never reads the config. No state is kept between calls, so call order does not matter.
 */
package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.common.compose.datamodel.analytics.Type

class ContentBrowseFeedListRowCategoryListProvider : IContentDetailFeedRowCategoryListProvider {
    override fun getRowCategoryList(appAdResponse: AppConfig,contentType: Type,contentAsPlaylist:Boolean): HardcodedCategoryAdResponse {
       // The when has no else branch, so it must list every Type value, and adding a value to Type
       // stops this from compiling until it is mapped here. For example, Type.Topic,
       // Type.TopicCategory and Type.TopicPost all resolve to browseTopics, while Type.Episode
       // gets a fresh default object.
       return when(contentType) {
            Type.Home ->   appAdResponse.browseGroups
            Type.Featured ->    appAdResponse.homeView
            Type.Category -> appAdResponse.browseCategories
            Type.Star ->   appAdResponse.browseStars
            Type.Brand -> appAdResponse.browseBrands
            Type.Charity -> appAdResponse.browseCharities
            Type.Episode ->   HardcodedCategoryAdResponse()
            Type.Series ->   appAdResponse.browseSeries
            Type.Seasons ->   appAdResponse.browseSeasons
            Type.Group ->  appAdResponse.browseGroups
            Type.Page ->  appAdResponse.browsePages
            Type.CustomList ->   appAdResponse.browseCustomLists
            Type.News ->  appAdResponse.browseNews
            Type.Audio ->   appAdResponse.browseAudio
            Type.Video -> appAdResponse.browseVideos
            Type.Streaming  -> appAdResponse.browseStreaming
            Type.Quiz ->   appAdResponse.browseQuizzes
            Type.Profile ->  appAdResponse.profileView
            // Activity and Feed both read feedView, just as Story and StoryEpisode both read
            // browseStoryEpisodes further down.
            Type.Activity ->   appAdResponse.feedView
            Type.Post ->  appAdResponse.browseTextposts
            Type.Browse ->  appAdResponse.browseView
            Type.TopicCategory -> appAdResponse.browseTopics
            Type.Topic -> appAdResponse.browseTopics
            Type.TopicPost -> appAdResponse.browseTopics
            Type.SingleChat ->   HardcodedCategoryAdResponse()
            Type.GroupChat ->  HardcodedCategoryAdResponse()
            Type.MultiChat ->  HardcodedCategoryAdResponse()
            Type.BroadcastChat  ->  HardcodedCategoryAdResponse()
            Type.Question  ->  HardcodedCategoryAdResponse()
            Type.Badge ->  appAdResponse.badgeView
            Type.HeaderAd ->  HardcodedCategoryAdResponse()
            Type.OverallAd ->  HardcodedCategoryAdResponse()
            Type.RowAd ->  HardcodedCategoryAdResponse()

            Type.Event ->   appAdResponse.events
            Type.Product  ->  HardcodedCategoryAdResponse()
            Type.Media  ->  HardcodedCategoryAdResponse()
            Type.RetailerLocation ->  HardcodedCategoryAdResponse()
            Type.Influencer ->  appAdResponse.browseInfluencers
            Type.Instructor  ->  HardcodedCategoryAdResponse()
            Type.Feed ->   appAdResponse.feedView
            Type.Team ->  appAdResponse.browseTeams
            Type.District ->  appAdResponse.browseDistricts
            Type.Channel -> appAdResponse.browseChannels
            Type.ChannelPost -> HardcodedCategoryAdResponse()
            Type.Training -> appAdResponse.browseTrainings
            Type.TrainingPost -> HardcodedCategoryAdResponse()
            Type.Challenge -> appAdResponse.browseChallenges
            Type.Tournament -> appAdResponse.browseTournaments
           Type.People -> appAdResponse.browsePeople
           Type.Course -> HardcodedCategoryAdResponse()
           Type.Waypoint -> HardcodedCategoryAdResponse()
           // Nine types share this branch, and each call builds a new default instance rather than
           // reusing one object.
           Type.Agenda, Type.SmartCourse, Type.Book, Type.Podcast, Type.Image, Type.Sermon, Type.Album, Type.Survey, Type.Webpage -> HardcodedCategoryAdResponse()
            Type.Ranking ->  HardcodedCategoryAdResponse()
           Type.Note -> appAdResponse.browseNotes
            Type.Story ->  appAdResponse.browseStoryEpisodes
            Type.StoryEpisode ->  appAdResponse.browseStoryEpisodes
            Type.StoryVideo -> HardcodedCategoryAdResponse()
           Type.Couple -> HardcodedCategoryAdResponse()
           Type.Family -> HardcodedCategoryAdResponse()
           Type.Questionnaire -> appAdResponse.browseQuestionnaires
            Type.Undefined ->  HardcodedCategoryAdResponse()
        }
    }

    /**
     * Ignores the config and returns a new default instance on every call, so the type mapping
     * above is reached only through the three-argument form.
     */
    override fun getRowCategoryList(appAdResponse: AppConfig): HardcodedCategoryAdResponse {
        return HardcodedCategoryAdResponse()
    }
}
