/*
 * Gathers section names as public string constants, grouped by blank lines, for code that labels
 * or compares where something happened. The class holds no state and has no methods. Constant
 * names mix upper case and camel case. Values mix spaces and underscores, as with "Activity Wall"
 * beside "Live_Chat", so any comparison sees the exact value, not the name.
 */
package com.altazo.app_common.datamodel.skylab.analytics;

public class AnalyticsSection {

    public static final String INTERESTS = "Interests";
    public static final String BEHAVIORS = "Behaviors";
    public static final String VIEW = "View";
    public static final String GROUPS = "Groups";
    public static final String CATEGORIES = "Categories";
    public static final String PAGES = "Pages";
    public static final String PLACES = "Places";
    public static final String AUDIENCES = "Audiences";
    public static final String TOURNAMENTS = "Tournaments";
    public static final String CHANNELS = "Channels";

    public static final String LOGIN = "Login";
    public static final String SIGNUP = "Signup";
    public static final String WELCOME = "Welcome";
    public static final String HOME = "Home";

    public static final String Leaderboard = "Leaderboard";
    /**
     * The value is "Leaderboard_List" with an underscore, while the name is camel case; code
     * matching on the value must use that spelling.
     */
    public static final String LeaderboardsList = "Leaderboard_List";
    public static final String Badges = "Badges";

    public static final String ACTIVITY_WALL = "Activity Wall";
    public static final String CHAT = "Chat";
    public static final String LIVE_CHAT = "Live_Chat";
    public static final String NOTIFICATIONS = "Notifications";

    public static final String CHANNELS_POST = "Channels Post";
    public static final String TRAININGS_POST = "Trainings Post";

    public static final String ActionCard = "Action Card";
    public static final String ActionCardStacked = "Action Card Stacked";

    public static final String CONTACTS = "Contacts";

    public static final String EXPERIENCES = "Experiences";
    public static final String TRAINING = "Training";
    public static final String SURVEYS = "Surveys";
    public static final String TAGS = "Tags";
    public static final String SHOPPING = "Shopping";
    public static final String RECOGNITION = "Recognition";
    public static final String REWARDS = "Rewards";
    public static final String SHARES = "Shares";
    public static final String ACTIONS = "Actions";
    public static final String EditProfile = "Edit Profile";
    public static final String UserProfile = "User Profile";
    /**
     * Shares the value "Interests" with INTERESTS, so once the two are stored or compared as
     * strings they cannot be told apart.
     */
    public static final String ProfileInterests = "Interests";
    public static final String SETTINGS = "Settings";
    public static final String PLATFORM_ANALYTICS = "Platform Analytics";

}
