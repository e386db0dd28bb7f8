/*
 * Holds the shared constants: Compose sizes in a companion object, and string keys for audience
 * types, list content types, header titles and album prefixes. Only the companion values can be
 * read without an instance; every other constant is an instance property, so callers need a
 * SharedConstants object or a subclass, which the open modifier allows. String comparisons against
 * these keys are case-sensitive unless the caller says otherwise.
 */
package com.altazo.common.compose.datamodel

import androidx.compose.ui.unit.dp

open class SharedConstants {

    /**
     * These Dp values are reachable as SharedConstants.TAG and so on, with no instance needed.
     */
    companion object {
        val TAG = "tag"
        val CARD_ROUNDED_CORNER = 10.dp
        val VIDEO_DETAIL_PORTRAIT_HEIGHT = 225.dp
        val VIMEO_DETAIL_PORTRAIT_HEIGHT = 250.dp
        val detailHeaderImageHeight = 200.dp
    }


    /**
     * Audience type keys are all upper case, unlike most list content types below.
     */
    val AUDIENCE_TYPE_USER_MENTION = "USER_MENTION"
    val AUDIENCE_TYPE_GROUP_MENTION = "GROUP_MENTION"
    val AUDIENCE_TYPE_PAGE_MENTION = "PAGE_MENTION"
    val AUDIENCE_TYPE_HASHTAG = "HASHTAG"

    /**
     * List content type keys are mostly lower case and sometimes singular, for example "star" here
     * against the "stars" header title.
     */
    val LIST_CONTENT_TYPE_HOME = "home"
    val LIST_CONTENT_TYPE_FEATURED = "featured"
    val LIST_CONTENT_TYPE_SERIES = "series"
    val LIST_CONTENT_TYPE_SEASONS = "seasons"
    val LIST_CONTENT_TYPE_EPISODES = "episodes"
    val LIST_CONTENT_TYPE_STARS = "star"
    val LIST_CONTENT_TYPE_BRANDS = "brand"
    val LIST_CONTENT_TYPE_CHARITIES = "charities"
    val LIST_CONTENT_TYPE_PRODUCERS = "producers"
    val LIST_CONTENT_TYPE_PERSON = "people"
    val LIST_CONTENT_TYPE_CATEGORY = "category"
    val LIST_CONTENT_TYPE_FEED = "feed"
    val LIST_CONTENT_TYPE_GROUPS = "group"
    /**
     * This differs from LIST_CONTENT_TYPE_GROUPS only by case, so an exact comparison with "group"
     * will not match "GROUP".
     */
    val LIST_CONTENT_TYPE_GROUPS_OLD = "GROUP"
    val LIST_CONTENT_TYPE_POST = "textpost"
    val LIST_CONTENT_TYPE_NEWS = "news"
    val LIST_CONTENT_TYPE_NOTES = "note"
    val LIST_CONTENT_TYPE_QUIZ = "quiz"
    val LIST_CONTENT_TYPE_QUESTION = "question"
    val LIST_CONTENT_TYPE_TOPIC_CATEGORY = "topic_category"
    val LIST_CONTENT_TYPE_TOPIC = "topic"
    val LIST_CONTENT_TYPE_TOPIC_POST = "topic_post"

    /**
     * Some header titles equal a content type string exactly ("series", "seasons", "episodes",
     * "people"), so a value alone cannot show which of the two constants it came from.
     */
    val LIST_CONTENT_HEADER_TITLE_SERIES = "series"
    val LIST_CONTENT_HEADER_TITLE_SEASONS = "seasons"
    val LIST_CONTENT_HEADER_TITLE_EPISODES = "episodes"
    val LIST_CONTENT_HEADER_TITLE_STARS = "stars"
    val LIST_CONTENT_HEADER_TITLE_BRANDS = "brands"
    val LIST_CONTENT_HEADER_TITLE_CHARITIES = "charities"
    val LIST_CONTENT_HEADER_TITLE_PRODUCERS = "producers"
    val LIST_CONTENT_HEADER_TITLE_PERSON = "people"
    val LIST_CONTENT_HEADER_TITLE_CATEGORIES = "categories"
    val LIST_CONTENT_HEADER_TITLE_GROUPS = "groups"
    val LIST_CONTENT_TYPE_CUSTOM_LIST = "customlist"
    val LIST_CONTENT_TYPE_LIVE_STREAM = "livestream"
    val LIST_CONTENT_TYPE_ACTIVITY = "activity"
    /**
     * The composite keys below read earlier properties, so they must stay after those declarations
     * because instance initializers run in declaration order. This one yields "activity,textpost".
     */
    val LIST_CONTENT_TYPE_ACTIVITY_TEXTPOST = LIST_CONTENT_TYPE_ACTIVITY + "," + LIST_CONTENT_TYPE_POST
    /**
     * Yields "activity*".
     */
    val LIST_CONTENT_TYPE_ACTIVITY_WILDCARD = LIST_CONTENT_TYPE_ACTIVITY + "*"
    val LIST_CONTENT_TYPE_TEXTPOST_WILDCARD = LIST_CONTENT_TYPE_POST + "*"
    /**
     * Yields "activity,textpost*": only the second part carries the wildcard.
     */
    val LIST_CONTENT_TYPE_ACTIVITY_TEXTPOST_WILDCARD =
        LIST_CONTENT_TYPE_ACTIVITY + "," + LIST_CONTENT_TYPE_TEXTPOST_WILDCARD
    /**
     * Yields "activity*,textpost*".
     */
    val LIST_CONTENT_TYPE_ACTIVITY_WILDCARD_TEXTPOST_WILDCARD =
        LIST_CONTENT_TYPE_ACTIVITY_WILDCARD + "," + LIST_CONTENT_TYPE_TEXTPOST_WILDCARD
    val LIST_CONTENT_TYPE_BROWSE = "browse"
    val LIST_CONTENT_TYPE_BADGE = "badges"
    val LIST_CONTENT_TYPE_FAVORITE = "favorite"
    /**
     * The singular "EVENT" is upper case while the plural "events" is lower case; the same pattern
     * holds for PRODUCT and MEDIA.
     */
    val LIST_CONTENT_TYPE_EVENT = "EVENT"
    val LIST_CONTENT_TYPE_EVENTS = "events"
    val LIST_CONTENT_TYPE_PRODUCT = "PRODUCT"
    val LIST_CONTENT_TYPE_PRODUCTS = "products"
    val LIST_CONTENT_TYPE_MEDIA = "MEDIA"
    val LIST_CONTENT_TYPE_MEDIAS = "media"
    val LIST_CONTENT_TYPE_RETAILER = "RETAILER"
    val LIST_CONTENT_TYPE_RETAILER_LOCATION = "RETAILER_LOCATION"
    val LIST_CONTENT_TYPE_OFFER = "OFFER"
    val LIST_CONTENT_TYPE_INSTRUCTOR = "instructor"
    val LIST_CONTENT_TYPE_INSTRUCTORS = "instructors"
    val LIST_CONTENT_TYPE_INFLUENCER = "influencer"
    val LIST_CONTENT_TYPE_INFLUENCERS = "influencers"
    val LIST_CONTENT_TYPE_TEAM = "team"
    val LIST_CONTENT_TYPE_TEAMS = "teams"
    val LIST_CONTENT_TYPE_DISTRICT = "district"
    val LIST_CONTENT_TYPE_DISTRICTS = "districts"
    val LIST_CONTENT_TYPE_PAGES = "page"
    /**
     * This matches LIST_CONTENT_TYPE_PAGES only when case is ignored.
     */
    val LIST_CONTENT_TYPE_PAGES_OLD = "PAGE"
    val LIST_CONTENT_TYPE_RANKING = "ranking"
    val LIST_CONTENT_TYPE_ACTIVITY_V2 = "activity-v2"

    val ALBUM_TYPE_GROUP_PREFIX = "GroupID"
    val ALBUM_TYPE_GROUP_V2_PREFIX = "GroupV2ID"
    val ALBUM_TYPE_PAGE_PREFIX = "PageID"
    val ALBUM_TYPE_PAGE_V2_PREFIX = "PageV2ID"


    val LIST_CONTENT_TYPE_STREAMING = "streaming"
    val LIST_CONTENT_TYPE_AUDIO = "audio"
    val LIST_CONTENT_TYPE_VIDEO = "video"
    val LIST_CONTENT_TYPE_STORY = "story"
    val LIST_CONTENT_TYPE_STORY_EPISODE = "storyEpisode"
    val LIST_CONTENT_TYPE_STORY_VIDEO = "story_video"
    val LIST_CONTENT_TYPE_FAMILY = "family"
    val LIST_CONTENT_TYPE_COUPLE = "couple"

    val LIST_CONTENT_TYPE_CHAT_SINGLE = "chat_single"
    val LIST_CONTENT_TYPE_CHAT_GROUP = "chat_group"
    val LIST_CONTENT_TYPE_CHAT_BROADCAST = "chat_broadcast"
    val LIST_CONTENT_TYPE_CHAT_BOT = "chat_bot"
    val LIST_CONTENT_TYPE_PROFILE = "profile"

    val LIST_CONTENT_TYPE_TOURNAMENT = "tournament"
    val LIST_CONTENT_TYPE_TOURNAMENTS = "tournaments"

    val LIST_CONTENT_TYPE_POLL = "poll"
    val LIST_CONTENT_TYPE_QUESTIONNAIRE = "questionnaire"

    val LIST_CONTENT_TYPE_COURSE = "course"
    val LIST_CONTENT_TYPE_WAYPOINT = "waypoint"

    /**
     * The explicit Long type makes this a Long rather than an Int, so it can be compared with Long
     * ids without conversion.
     */
    val DEFAULT_PROFILE_AVATAR_ID: Long = 24003920
    val LIVE_STREAM_TYPE_APPLICATION = "application"



}
