/*
 * Lists analytics action types, each carrying the exact label its toString returns, so code that
 * prints or concatenates an action gets that label rather than the constant's name.
 */
package com.altazo.common.compose.datamodel.analytics

enum class Action(private val stringRepresentation: String) {
    Undefined("Undefined"),
    /**
     * Lowercase label, unlike the capitalised labels of every other constant.
     */
    Active("active"),
    Created("Created"),
    Liked("Liked"),
    AccountCreated("Account_Created"),
    LoggedIn("Logged_In"),
    Unliked("Unliked"),
    GetCode("Get_Code"),
    Viewed("Viewed"),
    Watched("Watched"),
    Shared("Shared"),
    Favorited("Favorited"),
    Unfavorited("Unfavorited"),
    Followed("Followed"),
    UserFollowed("User_Followed"),
    Unfollowed("Unfollowed"),
    UserUnfollowed("User_Unfollowed"),
    CommentSubmitted("Comment_Submitted"),
    Clicked("Clicked"),
    Added("Added"),
    RatingSubmitted("Rating_Submitted"),
    Rating_Clicked("Rating_Clicked"),
    Comment_Clicked("Comment_Clicked"),
    Comment_Viewed("Comment_Viewed"),
    Completed("Completed"),
    Acknowledged("Acknowledged"),
    Loaded("Loaded"),
    Played("Played"),
    Started("Started"),
    Finished("Finished"),
    Commented("Commented"),
    Joined("Joined"),
    Left("Left"),
    Reposted("Reposted")
    ;

    /**
     * Example: AccountCreated.toString() gives "Account_Created" while AccountCreated.name gives
     * "AccountCreated"; valueOf matches names, not labels.
     */
    override fun toString(): String {
        return stringRepresentation
    }
}
