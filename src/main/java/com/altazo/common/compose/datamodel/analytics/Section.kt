/*
 * Defines the fixed set of analytics section labels and converts between them, their strings and
 * content types. Each constant carries a string that toString returns, so that string, not the
 * constant name, is what leaves the enum. fromStringRepresentation does the reverse lookup and
 * falls back to Undefined. The two companion mappers turn a Type into a section:
 * getSectionByContentType gives the list-level section and getSectionDetailByContentType the
 * detail-level one. Both are when expressions over Type with no else branch, so a new Type
 * constant will not compile until each mapper has a case for it.
 */
package com.altazo.common.compose.datamodel.analytics

/**
 * stringRepresentation is private, so outside code reads it only through toString, and it does not
 * always match the constant name.
 */
enum class Section(private val stringRepresentation: String) {
    /**
     * Undefined is the fallback from fromStringRepresentation for an unknown string and from both
     * mappers for types that have no section.
     */
    Undefined("Undefined"),
    Home("Home"),
    Browse("Browse"),
    Feed("Feed"),
    Featured("Featured"),
    More("More"),

    Episodes("Episodes"),
    EpisodeDetail("Episode_Detail"),
    MyProfileFavorites("MyProfile_Favorites"),
    MyProfileLikes("MyProfile_Likes"),
    ProfileLikes("Profile_Likes"),
    Categories("Categories"),
    CategoryDetail("Category_Detail"),
    Stars("Stars"),
    StarDetail("Star_Detail"),
    Brands("Brands"),
    BrandDetail("Brand_Detail"),
    Charities("Charities"),
    CharityDetail("Charity_Detail"),
    Series("Series"),
    SeriesDetail("Series_Detail"),
    Seasons("Seasons"),
    SeasonDetail("Season_Detail"),
    Email("Email"),
    XiFY("XiFY"),
    OAuth("OAuth"),
    SMS("SMS"),
    Facebook("Facebook"),
    InterestsOnboarding("Interests_Onboarding"),
    MyProfile("MyProfile"),
    Profile("Profile"),
    MyProfileFollowerDetail("MyProfile_Follower_Detail"),
    MyProfileFollowingDetail("MyProfile_Following_Detail"),
    ProfileFollowerDetail("Profile_Follower_Detail"),
    ProfileFollowingDetail("Profile_Following_Detail"),
    Leaderboard("Leaderboard"),
    LeaderboardList("Leaderboard_List"),
    Groups("Groups"),
    Group_Detail("Group_Detail"),
    Chat("Chat"),
    Chats("Chats"),
    Single_Chat_Detail("Single_Chat_Detail"),
    Group_Chat_Detail("Group_Chat_Detail"),
    Multi_Chat_Detail("Multi_Chat_Detail"),
    Broadcast_Chat_Detail("Broadcast_Chat_Detail"),
    Custom_Lists("Custom_Lists"),
    /**
     * Custom_Lists_Detail emits "Custom_List_Detail" with a singular List, so a lookup of
     * "Custom_Lists_Detail" returns Undefined.
     */
    Custom_Lists_Detail("Custom_List_Detail"),
    Notifications("Notifications"),
    Group_Chats("Group_Chats"),
    Multi_Chats("Multi_Chats"),
    Broadcast_Chats("Broadcast_Chats"),
    News("News"),
    NewsDetail("News_Detail"),
    Posts("Posts"),
    PostDetail("Post_Detail"),
    /**
     * Quiz emits "Quizzes", so fromStringRepresentation("Quiz") returns Undefined rather than
     * Quiz.
     */
    Quiz("Quizzes"),
    QuizDetail("Quiz_Detail"),
    TopicCategory("Topic_Category"),
    TopicCategoryDetail("Topic_Category_Detail"),
    Topics("Topic"),
    TopicsDetail("Topic_Detail"),
    TopicPost("Topic_Post"),
    TopicPostDetail("Topic_Post_Detail"),
    TOS("TOS"),
    Events("Events"),
    EventDetail("Event_Detail"),
    Schedule("Schedule"),
    Marketplace("Marketplace"),
    Products("Products"),
    ProductDetail("Product_Detail"),
    Retailer("Retailer"),
    RetailerDetail("Retailer_Detail"),
    Media("Media"),
    MediaDetail("Media_Detail"),
    Offer("Offer"),
    OfferDetail("Offer_Detail"),
    Instructors("Instructors"),
    InstructorDetail("Instructor_Detail"),
    Influencers("Influencers"),
    InfluencerDetail("Influencer_Detail"),
    Teams("Teams"),
    TeamDetail("Team_Detail"),
    Badges("Badges"),
    BadgesDetail("Badges_Detail"),
    ActivityDetail("Activity_Detail"),
    District("District"),
    /**
     * DistrictDetail and ScoreDetail emit strings without the underscore that most detail sections
     * use.
     */
    DistrictDetail("DistrictDetail"),
    Scores("Scores"),
    ScoreDetail("ScoreDetail"),
    Pages("Pages"),
    Page_Detail("Page_Detail"),
    Channel("Channel"),
    ChannelsPost("Channels_Post"),
    ChannelPost("Channel_Post"),
    Channels("Channels"),
    ChannelDetail("Channel_Detail"),
    ChannelPosts("Channel_Posts"),
    ChannelPostDetail("Channel_Post_Detail"),
    Training("Training"),
    TrainingsPost("Trainings_Post"),
    TrainingPost("Training_Post"),
    Trainings("Trainings"),
    TrainingDetail("Training_Detail"),
    TrainingPosts("Training_Posts"),
    TrainingPostDetail("Training_Post_Detail"),
    Challenges("Challenges"),
    ChallengeDetail("Challenge_Detail"),
    Tournaments("Tournaments"),
    TournamentDetail("Tournament_Detail"),
    People("People"),
    Actions("Actions"),
    Notes("Notes"),

    Course("Course"),
    CourseDetail("Course_Detail"),

    Waypoints("Waypoints"),
    WayPoint("Waypoint"),
    WaypointDetail("Waypoint_Detail"),

    Post("Post"),
    UserPost("User_Post"),

    Story("Story"),
    StoryDetail("Story_Detail"),

    StoryEpisode("Story_Episode"),
    StoryEpisodeDetail("Story_Episode_Detail"),

    StoryVideo("Story_Video"),
    StoryVideoDetail("Story_Video_Detail"),

    Questionnaire("Questionnaire"),
    QuestionnaireDetail("Questionnaire_Detail"),

    Livestream("Livestream");

    /**
     * Kotlin string templates and concatenation call this, so "$section" for EpisodeDetail gives
     * "Episode_Detail".
     */
    override fun toString(): String {
        return stringRepresentation
    }

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose string matches
         * exactly and case-sensitively. "episode_detail" or the constant name "EpisodeDetail" both
         * return Undefined; only "Episode_Detail" returns EpisodeDetail.
         */
        fun fromStringRepresentation(value: String): Section {
            for (section in Section.values()) {
                if (section.stringRepresentation.equals(value)) {
                    return section
                }
            }
            // A miss is not an error, and the caller cannot tell it apart from a literal
            // "Undefined" input.
            return Undefined
        }

        /**
         * Maps a content type to the section for a single item's screen. Many types without a
         * detail screen fall to Undefined, among them Home, Feed, Featured, Browse, Question, the
         * three ad types, People and Ranking. A few map to non-detail sections: Profile to Profile
         * and Note to Notes.
         */
        fun getSectionDetailByContentType(type: Type): Section {
            return when (type) {
                Type.Brand -> BrandDetail
                Type.Category -> CategoryDetail
                Type.Charity -> CharityDetail
                Type.CustomList -> Custom_Lists_Detail
                Type.Episode -> EpisodeDetail
                Type.Group -> Group_Detail
                Type.Page -> Page_Detail
                Type.GroupChat -> Group_Chat_Detail
                Type.MultiChat -> Multi_Chat_Detail
                // All four media-like types share one detail section, so Type.Video yields
                // NewsDetail and is logged as "News_Detail".
                Type.News, Type.Audio, Type.Video, Type.Streaming -> NewsDetail
                Type.Post -> PostDetail
                Type.Quiz -> QuizDetail
                Type.Seasons -> SeasonDetail
                Type.Series -> SeriesDetail
                Type.SingleChat -> Single_Chat_Detail
                Type.BroadcastChat -> Broadcast_Chat_Detail
                Type.Star -> StarDetail
                Type.TopicCategory -> TopicCategoryDetail
                Type.Topic -> TopicsDetail
                Type.TopicPost -> TopicPostDetail
                Type.Instructor -> InstructorDetail
                Type.Influencer -> InfluencerDetail
                Type.Team -> TeamDetail
                Type.Undefined -> Undefined
                Type.Home -> Undefined
                Type.Feed -> Undefined
                Type.Featured -> Undefined
                Type.Question -> Undefined
                // Activity gets its own detail section here, while the list mapper sends it to
                // Feed.
                Type.Activity -> ActivityDetail
                // Profile is the same section in both mappers.
                Type.Profile -> Profile
                Type.Browse -> Undefined
                Type.HeaderAd -> Undefined
                Type.OverallAd -> Undefined
                Type.RowAd -> Undefined
                Type.Badge -> BadgesDetail
                Type.Event -> EventDetail
                Type.Product -> ProductDetail
                Type.Media -> MediaDetail
                Type.RetailerLocation -> RetailerDetail
                Type.People -> Undefined
                Type.District -> DistrictDetail
                Type.Channel -> ChannelDetail
                Type.ChannelPost -> ChannelPostDetail
                Type.Training -> TrainingDetail
                Type.TrainingPost -> TrainingPostDetail
                Type.Challenge -> ChallengeDetail
                Type.Tournament -> TournamentDetail
                Type.Ranking -> Undefined
                Type.Course -> CourseDetail

                Type.Waypoint -> WaypointDetail
                // These types have no section of their own.
                Type.Agenda, Type.SmartCourse, Type.Book, Type.Podcast, Type.Image, Type.Sermon, Type.Album, Type.Survey, Type.Webpage -> Undefined
                // Note maps to Notes in both mappers, so list and detail events for notes carry
                // the same section.
                Type.Note -> Notes
                Type.Story -> StoryDetail
                Type.StoryEpisode -> StoryEpisodeDetail
                // StoryVideo goes to StoryVideoDetail here, while getSectionByContentType sends
                // it to StoryVideo.
                Type.StoryVideo -> StoryVideoDetail

                Type.Family -> Undefined
                Type.Couple -> Undefined
                Type.Questionnaire -> QuestionnaireDetail
            }
        }

        /**
         * Maps a content type to the list-level section. The mapping is not one-to-one: Home and
         * Featured both give Home, Activity and Feed both give Feed, and News, Audio, Video and
         * Streaming all give News, so a section alone cannot recover the Type.
         */
        fun getSectionByContentType(type: Type): Section {
            return when(type) {
                Type.Brand -> Brands
                Type.Category -> Categories
                Type.Charity -> Charities
                Type.CustomList -> Custom_Lists
                Type.Episode -> Episodes
                Type.Group -> Groups
                Type.Page -> Pages
                Type.GroupChat -> Group_Chats
                Type.MultiChat -> Multi_Chats
                Type.News -> News
                Type.Audio -> News
                Type.Video -> News
                Type.Streaming -> News
                Type.Post -> Posts
                Type.Quiz -> Quiz
                Type.Seasons -> Seasons
                Type.Series -> Series
                // SingleChat goes to the generic Chats section, while the other chat types each
                // have their own list section.
                Type.SingleChat -> Chats
                Type.BroadcastChat -> Broadcast_Chats
                Type.Star -> Stars
                Type.TopicCategory -> TopicCategory
                Type.Topic -> Topics
                Type.TopicPost -> TopicPost
                Type.Instructor -> Instructors
                Type.Influencer -> Influencers
                Type.Team -> Teams
                Type.Undefined -> Undefined
                Type.Home -> Home
                Type.Feed -> Feed
                // Featured content is counted under Home; neither mapper ever returns the Featured
                // section.
                Type.Featured -> Home
                Type.Question -> Undefined
                Type.Activity -> Feed
                Type.Profile -> Profile
                Type.Browse -> Browse
                Type.HeaderAd -> Undefined
                Type.OverallAd -> Undefined
                Type.RowAd -> Undefined
                Type.Badge -> Badges
                Type.Event -> Events
                Type.Product -> Products
                Type.Media -> Media
                Type.RetailerLocation -> Retailer
                // People has a list section here, but the detail mapper returns Undefined for it.
                Type.People -> People
                Type.District -> District
                Type.Channel -> Channels
                Type.ChannelPost -> ChannelPosts
                Type.Training -> Trainings
                Type.TrainingPost -> TrainingPosts
                Type.Challenge -> Challenges
                Type.Tournament -> Tournaments
                Type.Ranking -> Undefined
                Type.Course -> Course

                Type.Waypoint -> Waypoints
                // These types have no section of their own.
                Type.Agenda, Type.SmartCourse, Type.Book, Type.Podcast, Type.Image, Type.Sermon, Type.Album, Type.Survey, Type.Webpage -> Undefined
                Type.Note -> Notes

                Type.Story -> Story
                Type.StoryEpisode -> StoryEpisode
                Type.StoryVideo -> StoryVideo

                // Family and Couple have no section in either mapper.
                Type.Family -> Undefined
                Type.Couple -> Undefined
                Type.Questionnaire -> Questionnaire
            }
        }
    }
}
