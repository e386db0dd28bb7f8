/*
 * Picks the row-category configuration for a content detail screen from AppConfig, based on a
 * content Type and a playlist flag. The playlist flag is checked first and, when true, takes
 * precedence over every type. Otherwise an exhaustive when maps the type to a detail-view field or
 * to a newly constructed default HardcodedCategoryAdResponse. More than half of the types fall
 * through to that default. The single-argument overload always returns a default instance and
 * never reads the config, and nothing is stored between calls.
 */
package com.altazo.views.di.implementations.category_list_provider

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.common.compose.datamodel.analytics.Type

class ContentDetailFeedListRowCategoryListProvider : IContentDetailFeedRowCategoryListProvider {
    override fun getRowCategoryList(appAdResponse: AppConfig,contentType: Type,contentAsPlaylist:Boolean
    ): HardcodedCategoryAdResponse {
        // Checked before the type so that a playlist always uses playListDetailView. With
        // contentAsPlaylist true and Type.Category, the result is playListDetailView, not
        // categoryDetailView. Moving this below the when would make it unreachable, since the when
        // returns for every type.
        if(contentAsPlaylist){
            return  appAdResponse.playListDetailView
        }
        // There is no else branch, so every Type value must be listed, and a new Type value breaks
        // compilation here until it is mapped.
        return when(contentType) {
            Type.Home ->  HardcodedCategoryAdResponse()
            Type.Featured ->     HardcodedCategoryAdResponse()
            Type.Category -> appAdResponse.categoryDetailView
            Type.Star ->   appAdResponse.starDetailView
            Type.Brand -> appAdResponse.brandDetailView
            Type.Charity ->appAdResponse.charityDetailView
            Type.Episode ->   appAdResponse.episodesDetailView
            Type.Series ->   appAdResponse.seriesDetailView
            Type.Seasons ->   appAdResponse.seasonsDetailView
            Type.Group ->  appAdResponse.groupDetailView
            Type.Page ->  appAdResponse.pageDetailView
            Type.CustomList ->   appAdResponse.customListDetailView
            // Four media types share newsDetailView, so changing that config entry changes the
            // detail rows for all four.
            Type.News , Type.Audio , Type.Video , Type.Streaming  -> appAdResponse.newsDetailView
            Type.Quiz ->   appAdResponse.quizDetailView
            Type.Profile ->  HardcodedCategoryAdResponse()
            Type.Activity ->   HardcodedCategoryAdResponse()
            Type.Post ->  HardcodedCategoryAdResponse()
            Type.Browse ->  HardcodedCategoryAdResponse()
            Type.TopicCategory -> HardcodedCategoryAdResponse()
            Type.Topic -> HardcodedCategoryAdResponse()
            Type.TopicPost -> HardcodedCategoryAdResponse()

            Type.SingleChat ->   HardcodedCategoryAdResponse()
            Type.GroupChat ->  HardcodedCategoryAdResponse()
            Type.MultiChat ->  HardcodedCategoryAdResponse()
            Type.BroadcastChat  ->   HardcodedCategoryAdResponse()
            Type.Question  ->   HardcodedCategoryAdResponse()
            Type.Badge ->  HardcodedCategoryAdResponse()
            Type.HeaderAd ->   HardcodedCategoryAdResponse()
            Type.OverallAd ->   HardcodedCategoryAdResponse()
            Type.RowAd ->   HardcodedCategoryAdResponse()

            Type.Event ->   HardcodedCategoryAdResponse()
            Type.Product  ->   HardcodedCategoryAdResponse()
            Type.Media ->  HardcodedCategoryAdResponse()
            Type.RetailerLocation ->    HardcodedCategoryAdResponse()
            Type.Influencer ->    appAdResponse.influencerDetailView
            Type.Instructor  ->   HardcodedCategoryAdResponse()
            Type.Feed ->    HardcodedCategoryAdResponse()
            Type.Team -> appAdResponse.teamDetailView
            Type.District -> appAdResponse.districtDetailView
            Type.Channel -> HardcodedCategoryAdResponse()
            Type.ChannelPost -> HardcodedCategoryAdResponse()
            Type.Training -> HardcodedCategoryAdResponse()
            Type.TrainingPost -> HardcodedCategoryAdResponse()
            Type.Challenge -> HardcodedCategoryAdResponse()
            Type.Course -> HardcodedCategoryAdResponse()
            Type.Waypoint -> HardcodedCategoryAdResponse()
            Type.Agenda, Type.SmartCourse, Type.Book, Type.Podcast, Type.Image, Type.Sermon, Type.Album, Type.Survey, Type.Webpage -> HardcodedCategoryAdResponse()
            Type.People -> HardcodedCategoryAdResponse()
            Type.Tournament -> appAdResponse.tournamentDetailView
             Type.Ranking -> HardcodedCategoryAdResponse()
            Type.Note -> appAdResponse.browseNotes
            Type.Story -> HardcodedCategoryAdResponse()
            Type.StoryEpisode -> HardcodedCategoryAdResponse()
            Type.StoryVideo -> HardcodedCategoryAdResponse()
            Type.Couple -> HardcodedCategoryAdResponse()
            Type.Family -> HardcodedCategoryAdResponse()
            Type.Questionnaire ->  HardcodedCategoryAdResponse()
            Type.Undefined ->  HardcodedCategoryAdResponse()
        }
    }


    /**
     * Returns a new default instance on each call regardless of the config, so detail rows come
     * only from the three-argument form above.
     */
    override fun getRowCategoryList(appAdResponse: AppConfig): HardcodedCategoryAdResponse {
        return HardcodedCategoryAdResponse()
    }
}
