/*
 * Enumerates content types, each with an analytics string returned by toString and a separate
 * share string. Section's two mappers switch on these constants. fromStringRepresentation reverses
 * toString by exact, case-sensitive match with Undefined as the fallback.
 */
package com.altazo.common.compose.datamodel.analytics

/**
 * shareRepresentation differs from the analytics string in case and sometimes in wording: Post is
 * "TextPost" for analytics but "textpost" for sharing. It is not unique, since Episode and Video
 * both share as "video" and Home and Featured both share as "home".
 */
enum class Type(private val stringRepresentation: String, val shareRepresentation: String) {
    Undefined("Undefined", ""),
    Home("Home", "home"),
    Feed("Feed", "feed"),
    Episode("Episode", "video"),
    Category("Category", "category"),
    Series("Series", "series"),
    Star("Star", "star"),
    Brand("Brand", "brand"),
    Charity("Charity", "charity"),
    Featured("Featured", "home"),
    Group("Group", "group"),
    Post("TextPost", "textpost"),
    Seasons("Seasons", "seasons"),
    SingleChat("Single_Chat", "single_chat"),
    GroupChat("Group_Chat", "group_chat"),
    MultiChat("Multi_Chat", "multi_chat"),
    BroadcastChat("Broadcast_Chat", "broadcast_chat"),
    CustomList("Custom_List", "custom_list"),
    News("News", "news"),
    Quiz("Quiz", "quiz"),
    Question("Question", "question"),
    Activity("Activity", "activity"),
    Profile("Profile", "profile"),
    Browse("Browse", "browse"),
    TopicCategory("Topic_Category", "topic_category"),
    Topic("Topic", "topic"),
    TopicPost("Topic_Post", "topic_post"),
    HeaderAd("HeaderAd", "header_ad"),
    OverallAd("OverallAd", "overall_ad"),
    RowAd("RowAd", "row_ad"),
    Badge("Badge", "badge"),
    Event("Event", "event"),
    Product("Product", "product"),
    Media("Media", "media"),
    RetailerLocation("Retailer_Location", "retailer"),
    Instructor("Instructor", "instructor"),
    Influencer("Influencer", "influencer"),
    Team("Team", "team"),
    District("District", "district"),
    Page("Page", "page"),
    Channel("Channel", "channel"),
    ChannelPost("Channel_Post", "channel_post"),
    Training("Training", "training"),
    TrainingPost("Training_Post", "training_post"),
    Challenge("Challenge", "challenge"),
    Tournament("Tournament", "tournament"),
    People("People", "people"),
    Ranking("Ranking", "ranking"),
    Streaming("Streaming", "streaming"),
    Audio("Audio", "audio"),
    Video("Video", "video"),
    Note("Note", "note"),
    Story("Story", "story"),
    StoryEpisode("Story_Episode", "story_episode"),
    Questionnaire("Questionnaire", "questionnaire"),
    StoryVideo("Story_Video", "story_video"),
    Family("Family", "family"),
    Couple("Couple", "couple"),
    Course("Course", "course"),
    Waypoint("Waypoint", "waypoint"),
    Agenda("Agenda", "agenda"),
    SmartCourse("Smart_Course", "smart_course"),
    Book("Book", "book"),
    Podcast("Podcast", "podcast"),
    Image("Image", "image"),
    Sermon("Sermon", "sermon"),
    Album("Album", "album"),
    Survey("Survey", "survey"),
    Webpage("Webpage", "webpage");

    override fun toString(): String {
        return stringRepresentation
    }

    companion object {
        /**
         * Matches only the analytics string, not shareRepresentation or the name, so "textpost"
         * and "Post" return Undefined while "TextPost" returns Post.
         */
        fun fromStringRepresentation(value: String): Type {
            for (type in Type.values()) {
                if (type.stringRepresentation.equals(value)) {
                    return type
                }
            }
            return Undefined
        }

        /**
         * Prefixes the id with a fixed string, so albumId 42 gives "storyEpisode-42".
         */
        fun storySubmission(albumId: Long): String {
            return "storyEpisode-${albumId}"
        }
    }

    /**
     * Video.isTypeOf(News, Video) is true; the call is false when no argument matches or none is
     * given.
     */
    fun isTypeOf(vararg types: Type): Boolean {
        for (type in types) {
            if (this.equals(type)) {
                return true
            }
        }
        return false
    }
}
