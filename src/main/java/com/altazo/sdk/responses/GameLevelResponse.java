/*
 * Holds one game level as carried in a response: its text, counters, dates, flags, lists and
 * nested response objects. It moves that data between JSON, Java serialization, Android Parcels
 * and copies. Gson fills the fields by reflection, and @Since versions decide per field whether
 * Gson uses them. The Parcel constructor and writeToParcel must read and write the same fields in
 * the same order, after the superclass part. Field getters pass each raw value through an
 * inherited helper chosen by the kind of value, and getJsonElementFromGameData parses the gameData
 * string as JSON on demand.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Since;
import com.google.gson.stream.JsonReader;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.data.GameDataType;
import com.altazo.sdk.enums.ScoringType;
import com.altazo.sdk.helpers.StringHelper;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Each matching member here calls into GameDataType: the constructors, the parcel data, equals,
 * hashCode and toString. A change to the superclass's parcel layout therefore shifts every field
 * read after super(in).
 */
public class GameLevelResponse
    extends GameDataType
    implements Serializable, Parcelable {

    /**
     * Only the no-argument constructor leaves this as an empty list. The Parcel constructor can
     * set it to null, the copy constructor shares another instance's list, and setComments stores
     * whatever it is given. Code that reads the raw field must allow for null and for a shared
     * list.
     */
    protected List<NoteResponse> comments = new ArrayList<>();

    /**
     * Boxed types are used throughout, so an absent value stays null instead of defaulting to 0 or
     * false. The writeValue and readValue calls in the parcel path keep that null across a round
     * trip.
     */
    protected Long commentsCount;

    protected Boolean completed;

    protected String description;

    protected String difficulty;


    protected Long downloadCount;


    @Since(1.5)
    protected Long endDate;



    /**
     * Holds JSON text that getJsonElementFromGameData parses on every call. It is stored and
     * parceled as a plain string, so nothing checks its content when it is set.
     */
    protected String gameData;

    protected String gameDataSuffix;


    protected Long gameLevelId;


    protected GameObjectListResponse gameObjects;


    protected String gameType;


    @Since(1.8)
    protected Boolean hasFlagged;


    protected Boolean hasLiked;


    @Since(1.5)
    protected AssetShortResponse icon;


    protected AssetShortResponse image;


    protected Long likesCount;

    protected Boolean locked;


    protected String name;


    protected AccountShortResponse owner;


    protected Boolean randomizeGameObjects;

    /**
     * Same lifecycle as comments: it starts empty only on the no-argument path and can become null
     * after a parcel round trip or a setResults(null).
     */
    protected List<NameStringValueResponse> results = new ArrayList<>();


    @Since(1.3)
    protected ScoreListResponse scores;

    /**
     * Parceled as its enum ordinal, or -1 when null. Reordering or inserting ScoringType constants
     * therefore changes which constant an already written parcel restores to.
     */
    @Since(3.04)
    protected ScoringType scoringType;


    @Since(1.5)
    protected String splashMessage;


    @Since(1.5)
    protected String splashTitle;

    @Since(1.5)
    protected Long startDate;


    /**
     * A nested list response that is separate from the scalar ticketsEarned, ticketType and
     * ticketCount fields. Nothing in this class keeps them consistent with each other.
     */
    protected TicketListResponse tickets;


    protected Long ticketsEarned;


    @Since(1.92)
    protected TutorialResponse tutorial;


    @Since(1.5)
    protected Long updatedDate;


    @Since(1.2)
    protected UserPermissionsListResponse userPermissionsList;


    /**
     * Declared apart from likesCount but handled the same way everywhere: parceled with
     * writeValue, read through internalGetCount.
     */
    protected Long dislikesCount;


    @Since(3.15)
    protected String ticketType;

    @Since(3.15)
    protected Long ticketCount;

    @Since(3.15)
    protected Long points;

    @Since(3.13)
    protected String tutorialTitle;

    @Since(3.13)
    protected String tutorialMessage;

    @Since(3.13)
    protected String tutorialAlignment;

    @Since(3.13)
    protected AssetShortResponse tutorialImage;

    @Since(3.13)
    protected Long nextLevelId;

    @Since(3.13)
    protected OfferShortResponse offer;


    @Since(3.15)
    protected String metaData;

    @Since(3.15)
    protected Integer levelNumber;


    @Since(1.91)
    protected String winnerMessage;

    /**
     * Android rebuilds instances through this public static CREATOR field. createFromParcel only
     * delegates to the Parcel constructor, so every field-order rule lives in that constructor and
     * in writeToParcel.
     */
    public static final Parcelable.Creator<GameLevelResponse> CREATOR = new Parcelable.Creator<GameLevelResponse>() {
        @Override
        public GameLevelResponse createFromParcel(Parcel source) {
            return new GameLevelResponse(source);
        }

        // Gives typed arrays with every slot null, for callers that need an array of this type
        // from a parcel.
        @Override
        public GameLevelResponse[] newArray(int size) {
            return new GameLevelResponse[size];
        }
    };


    /**
     * Read through canAllocateTickets rather than a get-prefixed getter. Like assignMission, it
     * has a can-style accessor and a plain setter.
     */
    @Since(1.8)
    protected Boolean allocateTickets;


    @Since(1.5)
    protected Boolean assignMission;


    @Since(1.5)
    protected String authorOverride;


    @Since(3.04)
    protected String appKey;
    @Since(3.04)
    protected String appName;
    protected String appVersion;
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after edits that keep the
     * fields compatible. Changing it makes previously serialized data fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2565511305439874385L;


    /**
     * Declared last but parceled first. The parcel order is alphabetical-ish and independent of
     * declaration order, so follow writeToParcel, not this file's layout, when adding fields.
     */
    protected Boolean active;

    /**
     * Leaves the list field initializers in effect. Reflective creators such as Gson use a
     * no-argument constructor when one exists, which is how those initializers reach JSON-built
     * instances.
     */
    public GameLevelResponse() {
    }

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it, after super(in) has
     * consumed the superclass part. Any field added, removed or moved must change both methods the
     * same way. Otherwise every later read takes the wrong data and fails or yields wrong values.
     */
    protected GameLevelResponse(Parcel in) {
        super(in);
        // readValue returns the boxed value written by writeValue, or null if null was written,
        // because writeValue stores a type tag with each value. The class loader argument lets it
        // resolve that type.
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.allocateTickets = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.appKey = in.readString();
        this.appName = in.readString();
        this.appVersion = in.readString();
        this.assignMission = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.authorOverride = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list. After a
        // round trip, comments and results can therefore be null rather than the empty list the
        // field initializer gives.
        this.comments = in.createTypedArrayList(NoteResponse.CREATOR);
        this.commentsCount = (Long) in.readValue(Long.class.getClassLoader());
        this.completed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.description = in.readString();
        this.difficulty = in.readString();
        this.dislikesCount = (Long) in.readValue(Long.class.getClassLoader());
        this.downloadCount = (Long) in.readValue(Long.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.gameData = in.readString();
        this.gameDataSuffix = in.readString();
        this.gameLevelId = (Long) in.readValue(Long.class.getClassLoader());
        // readParcelable returns null when writeParcelable wrote a null. Each nested response
        // field keeps its absent state, and the given class loader is used to find the nested
        // type's CREATOR.
        this.gameObjects = in.readParcelable(GameObjectListResponse.class.getClassLoader());
        this.gameType = in.readString();
        this.hasFlagged = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasLiked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.icon = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.image = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.likesCount = (Long) in.readValue(Long.class.getClassLoader());
        this.locked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.name = in.readString();
        this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
        this.randomizeGameObjects = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.results = in.createTypedArrayList(NameStringValueResponse.CREATOR);
        this.scores = in.readParcelable(ScoreListResponse.class.getClassLoader());
        // The int is either -1 for a null scoring type or the ordinal written by writeToParcel.
        // For example, 2 restores ScoringType.values()[2], and a value at or beyond the enum's
        // size throws ArrayIndexOutOfBoundsException.
        int tmpScoringType = in.readInt();
        this.scoringType = tmpScoringType == -1 ? null : ScoringType.values()[tmpScoringType];
        this.splashMessage = in.readString();
        this.splashTitle = in.readString();
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.tickets = in.readParcelable(TicketListResponse.class.getClassLoader());
        this.ticketsEarned = (Long) in.readValue(Long.class.getClassLoader());
        this.tutorial = in.readParcelable(TutorialResponse.class.getClassLoader());
        this.updatedDate = (Long) in.readValue(Long.class.getClassLoader());
        this.userPermissionsList = in.readParcelable(UserPermissionsListResponse.class.getClassLoader());
        this.winnerMessage = in.readString();
        this.ticketType = in.readString();
        this.ticketCount = (Long) in.readValue(Long.class.getClassLoader());
        this.points = (Long) in.readValue(Long.class.getClassLoader());
        this.tutorialTitle = in.readString();
        this.tutorialMessage = in.readString();
        this.tutorialAlignment = in.readString();
        this.tutorialImage = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.nextLevelId = (Long) in.readValue(Long.class.getClassLoader());
        this.offer = in.readParcelable(OfferShortResponse.class.getClassLoader());
        this.metaData = in.readString();
        // Last field in the layout. Integer is the only boxed type here besides Boolean and Long,
        // so it needs its own class loader argument.
        this.levelNumber = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * COPY CONSTRUCTOR
     * @param source
     */
    public GameLevelResponse(GameLevelResponse source) {
        // Makes a shallow copy. Strings and boxed values are immutable, but the two lists and
        // every nested response are the same instances as in source, so adding a note to one
        // copy's comments shows up in the other. source must be non-null.
        super(source);
        this.active = source.active;
        this.allocateTickets = source.allocateTickets;
        this.appKey = source.appKey;
        this.appName = source.appName;
        this.appVersion = source.appVersion;
        this.assignMission = source.assignMission;
        this.authorOverride = source.authorOverride;
        this.comments = source.comments; //list
        this.commentsCount = source.commentsCount;
        this.completed = source.completed;
        this.description = source.description;
        this.difficulty = source.difficulty;
        this.dislikesCount = source.dislikesCount;
        this.downloadCount = source.downloadCount;
        this.endDate = source.endDate;
        this.gameData = source.gameData;
        this.gameDataSuffix = source.gameDataSuffix;
        this.gameLevelId = source.gameLevelId;
        this.gameObjects = source.gameObjects;
        this.gameType = source.gameType;
        this.hasFlagged = source.hasFlagged;
        this.hasLiked = source.hasLiked;
        this.icon = source.icon;
        this.image = source.image;
        this.likesCount = source.likesCount;
        this.locked = source.locked;
        this.name = source.name;
        this.owner = source.owner;
        this.randomizeGameObjects = source.randomizeGameObjects;
        this.results = source.results; // list
        this.scores = source.scores; //Score List
        this.scoringType = source.scoringType;
        this.splashMessage = source.splashMessage;
        this.splashTitle = source.splashTitle;
        this.startDate = source.startDate;
        this.tickets = source.tickets;
        this.ticketsEarned = source.ticketsEarned;
        this.tutorial = source.tutorial;
        this.updatedDate = source.updatedDate;
        this.userPermissionsList = source.userPermissionsList;
        this.winnerMessage = source.winnerMessage;
        this.ticketType = source.ticketType;
        this.ticketCount = source.ticketCount;
        this.points = source.points;
        //tutorial
        this.tutorialTitle = source.tutorialTitle;
        this.tutorialMessage = source.tutorialMessage;
        this.tutorialAlignment = source.tutorialAlignment;
        this.tutorialImage = source.tutorialImage;
        this.nextLevelId = source.nextLevelId;
        this.offer = source.offer;

        //meta and no.
        this.metaData = source.metaData;
        this.levelNumber = source.levelNumber;
    }

    /**
     * Returns the flag after the inherited internalGetBoolean has handled it. What callers see for
     * a missing value is decided by that helper, not by the raw null field.
     */
    public Boolean canAllocateTickets() {
        return internalGetBoolean(allocateTickets);
    }

    /**
     * Same pattern as canAllocateTickets, for the assignMission flag.
     */
    public Boolean canAssignMission() {
        return internalGetBoolean(assignMission);
    }

    /**
     * Zero means the flattened data holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the superclass part first, then each field in the order the Parcel constructor
        // reads them. The flags are passed on to every nested writeParcelable call.
        super.writeToParcel(dest, flags);
        // writeValue writes a type tag before the value, so null Booleans and Longs survive as
        // null instead of turning into false or 0.
        dest.writeValue(this.active);
        dest.writeValue(this.allocateTickets);
        dest.writeString(this.appKey);
        dest.writeString(this.appName);
        dest.writeString(this.appVersion);
        dest.writeValue(this.assignMission);
        dest.writeString(this.authorOverride);
        // writeTypedList writes -1 for a null list; otherwise it writes the size and then each
        // element's own parcel data.
        dest.writeTypedList(this.comments);
        dest.writeValue(this.commentsCount);
        dest.writeValue(this.completed);
        dest.writeString(this.description);
        dest.writeString(this.difficulty);
        dest.writeValue(this.dislikesCount);
        dest.writeValue(this.downloadCount);
        dest.writeValue(this.endDate);
        dest.writeString(this.gameData);
        dest.writeString(this.gameDataSuffix);
        dest.writeValue(this.gameLevelId);
        dest.writeParcelable(this.gameObjects, flags);
        dest.writeString(this.gameType);
        dest.writeValue(this.hasFlagged);
        dest.writeValue(this.hasLiked);
        dest.writeParcelable(this.icon, flags);
        dest.writeParcelable(this.image, flags);
        dest.writeValue(this.likesCount);
        dest.writeValue(this.locked);
        dest.writeString(this.name);
        dest.writeParcelable(this.owner, flags);
        dest.writeValue(this.randomizeGameObjects);
        dest.writeTypedList(this.results);
        dest.writeParcelable(this.scores, flags);
        // Encodes the enum as its ordinal, with -1 for null, to match the read in the Parcel
        // constructor. Ordinals start at 0, so -1 cannot collide with a real constant.
        dest.writeInt(this.scoringType == null ? -1 : this.scoringType.ordinal());
        dest.writeString(this.splashMessage);
        dest.writeString(this.splashTitle);
        dest.writeValue(this.startDate);
        dest.writeParcelable(this.tickets, flags);
        dest.writeValue(this.ticketsEarned);
        dest.writeParcelable(this.tutorial, flags);
        dest.writeValue(this.updatedDate);
        dest.writeParcelable(this.userPermissionsList, flags);
        dest.writeString(this.winnerMessage);
        dest.writeString(this.ticketType);
        dest.writeValue(this.ticketCount);
        dest.writeValue(this.points);
        dest.writeString(this.tutorialTitle);
        dest.writeString(this.tutorialMessage);
        dest.writeString(this.tutorialAlignment);
        dest.writeParcelable(this.tutorialImage, flags);
        dest.writeValue(this.nextLevelId);
        dest.writeParcelable(this.offer, flags);
        dest.writeString(this.metaData);
        // Must stay the final write for as long as levelNumber is the final read in the Parcel
        // constructor.
        dest.writeValue(this.levelNumber);
    }


    @Override
    public String toString() {
        // Builds the text on every call by concatenating every field in the parcel order. Each
        // field is preceded by the result of a decode call, alternating between two helpers, and
        // string fields get a closing quote. The superclass's toString comes last, and nested
        // objects and lists contribute their own toString output.
        return BluetoothLESettings.decode("")
            + active
            + StringHelper.decode("") + allocateTickets
            + BluetoothLESettings.decode("") + appKey + '\''
            + StringHelper.decode("") + appName + '\''
            + BluetoothLESettings.decode("") + appVersion + '\''
            + StringHelper.decode("") + assignMission
            + BluetoothLESettings.decode("") + authorOverride + '\''
            + StringHelper.decode("") + comments
            + BluetoothLESettings.decode("") + commentsCount
            + StringHelper.decode("") + completed
            + BluetoothLESettings.decode("") + description + '\''
            + StringHelper.decode("") + difficulty + '\''
            + BluetoothLESettings.decode("") + dislikesCount
            + StringHelper.decode("") + downloadCount
            + BluetoothLESettings.decode("") + endDate
            + StringHelper.decode("") + gameData + '\''
            + BluetoothLESettings.decode("") + gameDataSuffix + '\''
            + StringHelper.decode("") + gameLevelId
            + BluetoothLESettings.decode("") + gameObjects
            + StringHelper.decode("") + gameType + '\''
            + BluetoothLESettings.decode("") + hasFlagged
            + StringHelper.decode("") + hasLiked
            + BluetoothLESettings.decode("") + icon
            + StringHelper.decode("") + image
            + BluetoothLESettings.decode("") + likesCount
            + StringHelper.decode("") + locked
            + BluetoothLESettings.decode("") + name + '\''
            + StringHelper.decode("") + owner
            + BluetoothLESettings.decode("") + randomizeGameObjects
            + StringHelper.decode("") + results
            + BluetoothLESettings.decode("") + scores
            + StringHelper.decode("") + scoringType
            + BluetoothLESettings.decode("") + splashMessage + '\''
            + StringHelper.decode("") + splashTitle + '\''
            + BluetoothLESettings.decode("") + startDate
            + StringHelper.decode("") + tickets
            + BluetoothLESettings.decode("") + ticketsEarned
            + StringHelper.decode("") + tutorial
            + BluetoothLESettings.decode("") + updatedDate
            + StringHelper.decode("") + userPermissionsList
            + BluetoothLESettings.decode("") + winnerMessage + '\''
            + StringHelper.decode("") + ticketType + '\''
            + BluetoothLESettings.decode("") + ticketCount
            + StringHelper.decode("") + points
            + BluetoothLESettings.decode("") + tutorialTitle + '\''
            + StringHelper.decode("") + tutorialMessage + '\''
            + BluetoothLESettings.decode("") + tutorialAlignment + '\''
            + StringHelper.decode("") + tutorialImage
            + BluetoothLESettings.decode("") + nextLevelId
            + StringHelper.decode("") + offer
            + BluetoothLESettings.decode("") + metaData + '\''
            + StringHelper.decode("") + levelNumber
            + BluetoothLESettings.decode("") + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        // The identity shortcut comes first. The getClass comparison means a subclass instance
        // never equals a plain GameLevelResponse, even with identical fields, which keeps equals
        // symmetric.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass state is compared before any field here, so two levels that differ only in
        // GameDataType data are unequal.
        if (!super.equals(o)) return false;

        GameLevelResponse that = (GameLevelResponse) o;

        // Each check treats two nulls as equal and a null against a non-null as different. Lists
        // compare element by element through List.equals, and nested responses use their own
        // equals.
        if (active != null ? !active.equals(that.active) : that.active != null) return false;
        if (allocateTickets != null ? !allocateTickets.equals(that.allocateTickets) : that.allocateTickets != null)
            return false;
        if (appKey != null ? !appKey.equals(that.appKey) : that.appKey != null) return false;
        if (appName != null ? !appName.equals(that.appName) : that.appName != null) return false;
        if (appVersion != null ? !appVersion.equals(that.appVersion) : that.appVersion != null)
            return false;
        if (assignMission != null ? !assignMission.equals(that.assignMission) : that.assignMission != null)
            return false;
        if (authorOverride != null ? !authorOverride.equals(that.authorOverride) : that.authorOverride != null)
            return false;
        if (comments != null ? !comments.equals(that.comments) : that.comments != null)
            return false;
        if (commentsCount != null ? !commentsCount.equals(that.commentsCount) : that.commentsCount != null)
            return false;
        if (completed != null ? !completed.equals(that.completed) : that.completed != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (difficulty != null ? !difficulty.equals(that.difficulty) : that.difficulty != null)
            return false;
        if (dislikesCount != null ? !dislikesCount.equals(that.dislikesCount) : that.dislikesCount != null)
            return false;
        if (downloadCount != null ? !downloadCount.equals(that.downloadCount) : that.downloadCount != null)
            return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
        if (gameData != null ? !gameData.equals(that.gameData) : that.gameData != null)
            return false;
        if (gameDataSuffix != null ? !gameDataSuffix.equals(that.gameDataSuffix) : that.gameDataSuffix != null)
            return false;
        if (gameLevelId != null ? !gameLevelId.equals(that.gameLevelId) : that.gameLevelId != null)
            return false;
        if (gameObjects != null ? !gameObjects.equals(that.gameObjects) : that.gameObjects != null)
            return false;
        if (gameType != null ? !gameType.equals(that.gameType) : that.gameType != null)
            return false;
        if (hasFlagged != null ? !hasFlagged.equals(that.hasFlagged) : that.hasFlagged != null)
            return false;
        if (hasLiked != null ? !hasLiked.equals(that.hasLiked) : that.hasLiked != null)
            return false;
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (likesCount != null ? !likesCount.equals(that.likesCount) : that.likesCount != null)
            return false;
        if (locked != null ? !locked.equals(that.locked) : that.locked != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
        if (randomizeGameObjects != null ? !randomizeGameObjects.equals(that.randomizeGameObjects) : that.randomizeGameObjects != null)
            return false;
        if (results != null ? !results.equals(that.results) : that.results != null)
            return false;
        if (scores != null ? !scores.equals(that.scores) : that.scores != null) return false;
        // ScoringType is an enum, so comparing references is enough, and it also covers the case
        // where both are null.
        if (scoringType != that.scoringType) return false;
        if (splashMessage != null ? !splashMessage.equals(that.splashMessage) : that.splashMessage != null)
            return false;
        if (splashTitle != null ? !splashTitle.equals(that.splashTitle) : that.splashTitle != null)
            return false;
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
            return false;
        if (tickets != null ? !tickets.equals(that.tickets) : that.tickets != null) return false;
        if (ticketsEarned != null ? !ticketsEarned.equals(that.ticketsEarned) : that.ticketsEarned != null)
            return false;
        if (tutorial != null ? !tutorial.equals(that.tutorial) : that.tutorial != null)
            return false;
        if (updatedDate != null ? !updatedDate.equals(that.updatedDate) : that.updatedDate != null)
            return false;
        if (userPermissionsList != null ? !userPermissionsList.equals(that.userPermissionsList) : that.userPermissionsList != null)
            return false;
        if (winnerMessage != null ? !winnerMessage.equals(that.winnerMessage) : that.winnerMessage != null)
            return false;
        if (ticketType != null ? !ticketType.equals(that.ticketType) : that.ticketType != null)
            return false;
        if (ticketCount != null ? !ticketCount.equals(that.ticketCount) : that.ticketCount != null)
            return false;
        if (points != null ? !points.equals(that.points) : that.points != null) return false;
        if (tutorialTitle != null ? !tutorialTitle.equals(that.tutorialTitle) : that.tutorialTitle != null)
            return false;
        if (tutorialMessage != null ? !tutorialMessage.equals(that.tutorialMessage) : that.tutorialMessage != null)
            return false;
        if (tutorialAlignment != null ? !tutorialAlignment.equals(that.tutorialAlignment) : that.tutorialAlignment != null)
            return false;
        if (tutorialImage != null ? !tutorialImage.equals(that.tutorialImage) : that.tutorialImage != null)
            return false;
        if (nextLevelId != null ? !nextLevelId.equals(that.nextLevelId) : that.nextLevelId != null)
            return false;
        if (offer != null ? !offer.equals(that.offer) : that.offer != null) return false;
        if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null)
            return false;
        // The last field's result is returned directly instead of through another if.
        return levelNumber != null ? levelNumber.equals(that.levelNumber) : that.levelNumber == null;
    }


    @Override
    public int hashCode() {
        // Covers the same fields as equals, starting from super.hashCode(). Each field is folded
        // in as 31 * result + hash, with null contributing 0. For example, with a superclass hash
        // of 0, active as Boolean.TRUE (hash 1231) and allocateTickets null, the first two steps
        // give 1231, then 31 * 1231 + 0 = 38161. Later overflow wraps silently.
        int result = super.hashCode();
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (allocateTickets != null ? allocateTickets.hashCode() : 0);
        result = 31 * result + (appKey != null ? appKey.hashCode() : 0);
        result = 31 * result + (appName != null ? appName.hashCode() : 0);
        result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
        result = 31 * result + (assignMission != null ? assignMission.hashCode() : 0);
        result = 31 * result + (authorOverride != null ? authorOverride.hashCode() : 0);
        result = 31 * result + (comments != null ? comments.hashCode() : 0);
        result = 31 * result + (commentsCount != null ? commentsCount.hashCode() : 0);
        result = 31 * result + (completed != null ? completed.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (difficulty != null ? difficulty.hashCode() : 0);
        result = 31 * result + (dislikesCount != null ? dislikesCount.hashCode() : 0);
        result = 31 * result + (downloadCount != null ? downloadCount.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (gameData != null ? gameData.hashCode() : 0);
        result = 31 * result + (gameDataSuffix != null ? gameDataSuffix.hashCode() : 0);
        result = 31 * result + (gameLevelId != null ? gameLevelId.hashCode() : 0);
        result = 31 * result + (gameObjects != null ? gameObjects.hashCode() : 0);
        result = 31 * result + (gameType != null ? gameType.hashCode() : 0);
        result = 31 * result + (hasFlagged != null ? hasFlagged.hashCode() : 0);
        result = 31 * result + (hasLiked != null ? hasLiked.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (likesCount != null ? likesCount.hashCode() : 0);
        result = 31 * result + (locked != null ? locked.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (randomizeGameObjects != null ? randomizeGameObjects.hashCode() : 0);
        result = 31 * result + (results != null ? results.hashCode() : 0);
        result = 31 * result + (scores != null ? scores.hashCode() : 0);
        result = 31 * result + (scoringType != null ? scoringType.hashCode() : 0);
        result = 31 * result + (splashMessage != null ? splashMessage.hashCode() : 0);
        result = 31 * result + (splashTitle != null ? splashTitle.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (tickets != null ? tickets.hashCode() : 0);
        result = 31 * result + (ticketsEarned != null ? ticketsEarned.hashCode() : 0);
        result = 31 * result + (tutorial != null ? tutorial.hashCode() : 0);
        result = 31 * result + (updatedDate != null ? updatedDate.hashCode() : 0);
        result = 31 * result + (userPermissionsList != null ? userPermissionsList.hashCode() : 0);
        result = 31 * result + (winnerMessage != null ? winnerMessage.hashCode() : 0);
        result = 31 * result + (ticketType != null ? ticketType.hashCode() : 0);
        result = 31 * result + (ticketCount != null ? ticketCount.hashCode() : 0);
        result = 31 * result + (points != null ? points.hashCode() : 0);
        result = 31 * result + (tutorialTitle != null ? tutorialTitle.hashCode() : 0);
        result = 31 * result + (tutorialMessage != null ? tutorialMessage.hashCode() : 0);
        result = 31 * result + (tutorialAlignment != null ? tutorialAlignment.hashCode() : 0);
        result = 31 * result + (tutorialImage != null ? tutorialImage.hashCode() : 0);
        result = 31 * result + (nextLevelId != null ? nextLevelId.hashCode() : 0);
        result = 31 * result + (offer != null ? offer.hashCode() : 0);
        result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
        // Every field is mutable and feeds the hash, so changing one after the object is put in a
        // HashSet or used as a HashMap key makes it unfindable there.
        result = 31 * result + (levelNumber != null ? levelNumber.hashCode() : 0);
        return result;
    }

    /**
     * Field getters pass the raw value through an inherited helper picked by kind:
     * internalGetString for text, internalGetCount for counters, internalGetId for ids,
     * internalGetTimestamp for dates, internalGetCustomObj for nested responses and
     * internalGetList for lists. What a caller gets for a missing value is decided by those
     * helpers.
     */
    public String getAppKey() {
        return this.internalGetString(appKey);
    }

    /**
     * Setters store the value as given, with no validation or copying. They accept null, which the
     * getters then hand to their helper.
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppName() {
        return this.internalGetString(appName);
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return this.internalGetString(appVersion);
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAuthorOverride() {
        return this.internalGetString(authorOverride);
    }

    public void setAuthorOverride(String authorOverride) {
        this.authorOverride = authorOverride;
    }

    /**
     * A null field left by a parcel round trip or by setComments(null) is passed to
     * internalGetList rather than handled here.
     */
    public List<NoteResponse> getComments() {
        return this.internalGetList(comments);
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it are visible here and
     * in equals and hashCode.
     */
    public void setComments(List<NoteResponse> comments) {
        this.comments = comments;
    }

    /**
     * commentsCount is a separate stored value; nothing here keeps it in step with the size of
     * comments.
     */
    public Long getCommentsCount() {
        return internalGetCount(commentsCount);
    }

    public void setCommentsCount(Long commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getDescription() {
        return this.internalGetString(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDifficulty() {
        return this.internalGetString(difficulty);
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public Long getDislikesCount() {
        return internalGetCount(this.dislikesCount);
    }

    public void setDislikesCount(Long dislikesCount) {
        this.dislikesCount = dislikesCount;
    }

    public Long getDownloadCount() {
        return internalGetCount(downloadCount);
    }

    public void setDownloadCount(Long downloadCount) {
        this.downloadCount = downloadCount;
    }

    /**
     * endDate and startDate are stored independently, and no method here checks their order.
     */
    public Long getEndDate() {
        return internalGetTimestamp(endDate);
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getGameData() {
        return internalGetString(gameData);
    }

    public void setGameData(String gameData) {
        this.gameData = gameData;
    }

    public String getGameDataSuffix() {
        return internalGetString(gameDataSuffix);
    }

    public void setGameDataSuffix(String gameDataSuffix) {
        this.gameDataSuffix = gameDataSuffix;
    }

    /**
     * gameLevelId and nextLevelId both go through internalGetId, so they share one rule for absent
     * ids.
     */
    public Long getGameLevelId() {
        return internalGetId(gameLevelId);
    }

    public void setGameLevelId(Long gameLevelId) {
        this.gameLevelId = gameLevelId;
    }

    /**
     * Passes the class token so the inherited helper knows which nested response type it is
     * handling.
     */
    public GameObjectListResponse getGameObjects() {
        return internalGetCustomObj(gameObjects, GameObjectListResponse.class);
    }

    public void setGameObjects(GameObjectListResponse gameObjects) {
        this.gameObjects = gameObjects;
    }

    public String getGameType() {
        return internalGetString(gameType);
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public AssetShortResponse getIcon() {
        return internalGetCustomObj(icon, AssetShortResponse.class);
    }

    public void setIcon(AssetShortResponse icon) {
        this.icon = icon;
    }

    public AssetShortResponse getImage() {
        return internalGetCustomObj(image, AssetShortResponse.class);
    }

    public void setImage(AssetShortResponse image) {
        this.image = image;
    }

    /**
     * Parses the text from getGameData() as JSON on each call and returns the named top-level
     * member. For example, {"speed":3} with "speed" gives the primitive 3, while [1,2] or
     * {"size":3} gives null. A key present with a JSON null value returns JsonNull, not null.
     */
    public JsonElement getJsonElementFromGameData(String element)
        throws JsonIOException, JsonSyntaxException, ClassCastException {
        // TextUtils.isEmpty is true for both null and the empty string, so either one skips
        // parsing and reaches the null return.
        if (!TextUtils.isEmpty(getGameData())) {
            JsonParser parser = new JsonParser();
            JsonReader reader = new JsonReader(new StringReader(this.getGameData()));
            // Lenient mode accepts loosely formed JSON such as unquoted names or single-quoted
            // strings. Text that is still malformed makes parse throw JsonSyntaxException, which
            // propagates to the caller.
            reader.setLenient(true);
            // Parsing from a JsonReader reads only the first JSON value, so text after a complete
            // top-level value is not examined.
            JsonElement elem = parser.parse(reader);
            // This check keeps getAsJsonObject from throwing IllegalStateException when the top
            // level is an array or a primitive.
            if (elem.isJsonObject()) {
                JsonObject obj = elem.getAsJsonObject();
                // Checking has first separates a missing key, which returns null at the end, from
                // a key whose value is JSON null.
                if (obj.has(element)) {
                    return obj.get(element);
                }
            }

        }
        return null;
    }

    /**
     * levelNumber is the only Integer field, and it uses its own helper rather than the Long
     * counter helper.
     */
    public Integer getLevelNumber() {
        return internalGetInteger(levelNumber);
    }

    public void setLevelNumber(Integer levelNumber) {
        this.levelNumber = levelNumber;
    }

    public Long getLikesCount() {
        return internalGetCount(likesCount);
    }

    public void setLikesCount(Long likesCount) {
        this.likesCount = likesCount;
    }

    public String getMetaData() {
        return internalGetString(metaData);
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public String getName() {
        return internalGetString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * nextLevelId is another level's id held as a plain value; nothing here loads or checks that
     * level.
     */
    public Long getNextLevelId() {
        return internalGetId(nextLevelId);
    }

    public void setNextLevelId(Long nextLevelId) {
        this.nextLevelId = nextLevelId;
    }

    public OfferShortResponse getOffer() {
        return internalGetCustomObj(offer, OfferShortResponse.class);
    }

    public void setOffer(OfferShortResponse offer) {
        this.offer = offer;
    }

    public AccountShortResponse getOwner() {
        return internalGetCustomObj(owner, AccountShortResponse.class);
    }

    public void setOwner(AccountShortResponse owner) {
        this.owner = owner;
    }

    /**
     * points is a counter like the likes and download counts, so it shares internalGetCount with
     * them.
     */
    public Long getPoints() {
        return internalGetCount(points);
    }

    public void setPoints(Long points) {
        this.points = points;
    }

    public List<NameStringValueResponse> getResults() {
        return internalGetList(results);
    }

    public void setResults(List<NameStringValueResponse> results) {
        this.results = results;
    }

    public ScoreListResponse getScores() {
        return internalGetCustomObj(scores, ScoreListResponse.class);
    }

    public void setScores(ScoreListResponse scores) {
        this.scores = scores;
    }

    /**
     * Hands internalGetEnum the ScoringType.NULL constant together with the field. That constant
     * is separate from the -1 marker the parcel uses for a null field.
     */
    public ScoringType getScoringType() {
        return internalGetEnum(scoringType, ScoringType.NULL);
    }

    public void setScoringType(ScoringType scoringType) {
        this.scoringType = scoringType;
    }

    public String getSplashMessage() {
        return internalGetString(splashMessage);
    }

    public void setSplashMessage(String splashMessage) {
        this.splashMessage = splashMessage;
    }

    public String getSplashTitle() {
        return internalGetString(splashTitle);
    }

    public void setSplashTitle(String splashTitle) {
        this.splashTitle = splashTitle;
    }

    public Long getStartDate() {
        return internalGetTimestamp(startDate);
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    /**
     * ticketCount, ticketsEarned and the tickets list are stored independently, and no method here
     * derives one from another.
     */
    public Long getTicketCount() {
        return internalGetCount(ticketCount);
    }

    public void setTicketCount(Long ticketCount) {
        this.ticketCount = ticketCount;
    }

    public String getTicketType() {
        return internalGetString(ticketType);
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public TicketListResponse getTickets() {
        return internalGetCustomObj(tickets, TicketListResponse.class);
    }

    public void setTickets(TicketListResponse tickets) {
        this.tickets = tickets;
    }

    public Long getTicketsEarned() {
        return internalGetCount(ticketsEarned);
    }

    public void setTicketsEarned(Long ticketsEarned) {
        this.ticketsEarned = ticketsEarned;
    }

    /**
     * The nested tutorial response sits beside the separate tutorialTitle, tutorialMessage,
     * tutorialAlignment and tutorialImage fields. Each is parceled, compared and hashed on its
     * own.
     */
    public TutorialResponse getTutorial() {
        return internalGetCustomObj(tutorial, TutorialResponse.class);
    }

    public void setTutorial(TutorialResponse tutorial) {
        this.tutorial = tutorial;
    }

    public String getTutorialAlignment() {
        return internalGetString(tutorialAlignment);
    }

    public void setTutorialAlignment(String tutorialAlignment) {
        this.tutorialAlignment = tutorialAlignment;
    }

    public AssetShortResponse getTutorialImage() {
        return internalGetCustomObj(tutorialImage, AssetShortResponse.class);
    }

    public void setTutorialImage(AssetShortResponse tutorialImage) {
        this.tutorialImage = tutorialImage;
    }

    public String getTutorialMessage() {
        return internalGetString(tutorialMessage);
    }

    public void setTutorialMessage(String tutorialMessage) {
        this.tutorialMessage = tutorialMessage;
    }

    public String getTutorialTitle() {
        return internalGetString(tutorialTitle);
    }

    public void setTutorialTitle(String tutorialTitle) {
        this.tutorialTitle = tutorialTitle;
    }

    public Long getUpdatedDate() {
        return internalGetTimestamp(updatedDate);
    }

    public void setUpdatedDate(Long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public UserPermissionsListResponse getUserPermissionsList() {
        return internalGetCustomObj(userPermissionsList, UserPermissionsListResponse.class);
    }

    public void setUserPermissionsList(UserPermissionsListResponse userPermissionsList) {
        this.userPermissionsList = userPermissionsList;
    }

    public String getWinnerMessage() {
        return internalGetString(winnerMessage);
    }

    public void setWinnerMessage(String winnerMessage) {
        this.winnerMessage = winnerMessage;
    }

    /**
     * Shares its name with the field. Java keeps method and field names apart, so inside the class
     * a bare hasFlagged refers to the field and hasFlagged() to this method.
     */
    public Boolean hasFlagged() {
        return internalGetBoolean(this.hasFlagged);
    }

    public Boolean hasLiked() {
        return internalGetBoolean(this.hasLiked);
    }

    public Boolean isActive() {
        return internalGetBoolean(this.active);
    }

    public Boolean isCompleted() {
        return internalGetBoolean(completed);
    }

    public Boolean isLocked() {
        return internalGetBoolean(locked);
    }

    /**
     * Same name as the field, like hasFlagged and hasLiked. It returns the flag through
     * internalGetBoolean rather than using an is- or get- prefix.
     */
    public Boolean randomizeGameObjects() {
        return internalGetBoolean(this.randomizeGameObjects);
    }

    /**
     * The Boolean setters accept null, which puts the flag back in its absent state. That state is
     * then parceled as null and passed to internalGetBoolean by the matching getter.
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAllocateTickets(Boolean allocateTickets) {
        this.allocateTickets = allocateTickets;
    }

    public void setAssignMission(Boolean assignMission) {
        this.assignMission = assignMission;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public void setHasFlagged(Boolean hasFlagged) {
        this.hasFlagged = hasFlagged;
    }

    public void setHasLiked(Boolean hasLiked) {
        this.hasLiked = hasLiked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    /**
     * The last setter. Like the rest, it changes state that equals and hashCode read, so it should
     * not be called on an instance that is a key in a hash-based collection.
     */
    public void setRandomizeGameObjects(Boolean randomizeGameObjects) {
        this.randomizeGameObjects = randomizeGameObjects;
    }
}
