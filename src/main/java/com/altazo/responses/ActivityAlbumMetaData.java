/*
 * Holds the metadata of one activity album entry as a mutable bean that can be copied, compared,
 * printed and sent through Android Parcels. Values arrive through setters or the copy constructor.
 * Most getters hand their field, wrapped in a throwaway AtomicReference, to an AltazoDataObject
 * helper, while getObjectId parses the object_id text as JSON into an ActivityItem.ObjectID. The
 * Parcel constructor and writeToParcel are a pair that must read and write the same fields in the
 * same order, each starting with the superclass state. equals and hashCode cover every field plus
 * the superclass, so both must change whenever a field is added.
 */
package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Task;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.helpers.LogCat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.parceler.Parcels;

/**
 * Metadata for an activity album entry. Most getters pass their field through the AltazoDataObject
 * internalGet* helpers instead of returning it directly. A few fields (the link-to objects,
 * related_object, source_model, user_tasks, repostData) are returned as stored.
 */
public class ActivityAlbumMetaData extends AltazoDataObject implements Parcelable {
    /**
     * Fixed stream identifier for Java serialization if instances are serialized; while it stays
     * the same, data written before a field change can still be matched to this class, and
     * changing it makes such older data fail to load.
     */
    private static final long serialVersionUID = -8479927668206158506L;

    protected String action_title;
    protected String activity_id;
    protected ActivityItem.LinkTo attributionlinkto;
    protected Integer audience;
    /**
     * Keyed by String. getAudience_dictionary replaces a null map with an empty HashMap and stores
     * it, and parceling writes the entries as a count followed by key and value pairs.
     */
    protected Map<String, AudienceInfo> audience_dictionary;
    protected String card_size;
    protected String hashkey;
    protected Long link_preview_asset_id;
    protected String link_preview_full_url;
    protected ActivityItem.LinkTo linkto;
    /**
     * Parceled as its ordinal, or -1 for null, so the order of the MediaType constants must be the
     * same on the writing and the reading side.
     */
    protected MediaType main_asset_attached_media_type;
    protected String main_asset_attached_url;
    protected String main_asset_full_url;
    protected Long main_asset_id;
    /**
     * Holds JSON text. getObject_id returns it through the string helper, while getObjectId parses
     * the raw field into an ActivityItem.ObjectID.
     */
    protected String object_id;
    protected Integer photo_verify;
    protected String rankType;
    protected ActivityItem.RelatedObject related_object;
    protected Boolean show_category_tasks;
    protected String source_id;
    protected String source_model;
    protected String source_type_id;
    /**
     * This list and user_tasks are parceled with writeList and read back into a fresh ArrayList,
     * so a null list comes back as an empty list after a Parcel round trip.
     */
    protected List<Long> tag_ids;
    protected Integer task_count;
    protected Long task_type_id;
    protected String timestamp;
    protected Long tournament_album_id;
    protected Long user_id;
    protected List<Task> user_tasks;
    protected String video_id;
    /**
     * Unlike the other ActivityItem members, this one is parceled directly with writeParcelable
     * and readParcelable rather than through Parcels.wrap and unwrap, so its type must implement
     * Parcelable itself.
     */
    protected ActivityItem.ActivityRepostData repostData;

    /**
     * Leaves every field null. The getters then decide what a missing value yields, and
     * getAudience_dictionary creates its map on first call.
     */
    public ActivityAlbumMetaData() {
        super();
    }

    /**
     * Shallow copy: strings and boxed numbers are immutable, but the map, both lists and the
     * ActivityItem objects are shared by reference, so mutating one of them through the copy also
     * changes the source.
     */
    public ActivityAlbumMetaData(ActivityAlbumMetaData self) {
        super(self);

        this.action_title = self.action_title;
        this.activity_id = self.activity_id;
        this.attributionlinkto = self.attributionlinkto;
        this.audience = self.audience;
        this.audience_dictionary = self.audience_dictionary;
        this.card_size = self.card_size;
        this.hashkey = self.hashkey;
        this.link_preview_asset_id = self.link_preview_asset_id;
        this.link_preview_full_url = self.link_preview_full_url;
        this.linkto = self.linkto;
        this.main_asset_attached_media_type = self.main_asset_attached_media_type;
        this.main_asset_attached_url = self.main_asset_attached_url;
        this.main_asset_full_url = self.main_asset_full_url;
        this.main_asset_id = self.main_asset_id;
        this.object_id = self.object_id;
        this.photo_verify = self.photo_verify;
        this.rankType = self.rankType;
        this.related_object = self.related_object;
        this.show_category_tasks = self.show_category_tasks;
        this.source_id = self.source_id;
        this.source_model = self.source_model;
        this.source_type_id = self.source_type_id;
        this.tag_ids = self.tag_ids;
        this.task_count = self.task_count;
        this.task_type_id = self.task_type_id;
        this.timestamp = self.timestamp;
        this.tournament_album_id = self.tournament_album_id;
        this.user_id = self.user_id;
        this.user_tasks = self.user_tasks;
        this.video_id = self.video_id;
        this.repostData = self.repostData;
    }

    /**
     * Each wrapped getter builds a fresh AtomicReference around the current field value and passes
     * it to the superclass helper. The reference is local, so nothing the helper does to it is
     * written back into the field. The same pattern repeats for the String, Integer, Long and
     * Boolean getters below.
     */
    public String getAction_title() {
        AtomicReference<String> ref = new AtomicReference<String>(action_title);
        return super.internalGetString(ref);
    }

    public void setAction_title(String action_title) {
        this.action_title = action_title;
    }

    public String getActivity_id() {
        AtomicReference<String> ref = new AtomicReference<String>(activity_id);
        return super.internalGetString(ref);
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public ActivityItem.LinkTo getAttributionLinkTo() {
        return attributionlinkto;
    }

    public void setAttributionLinkTo(ActivityItem.LinkTo attributionLinkTo) {
        this.attributionlinkto = attributionLinkTo;
    }

    public Integer getAudience() {
        AtomicReference<Integer> ref = new AtomicReference<Integer>(audience);
        return super.internalGetInteger(ref);
    }

    public void setAudience(Integer audience) {
        this.audience = audience;
    }

    /**
     * Lazily creates and stores an empty HashMap, so this getter never returns null and the
     * returned map is live: entries put into it change this object. After the first call, an
     * instance whose map was null no longer equals one whose map is still null. hashCode is
     * unchanged, because an empty HashMap hashes to 0, just as the null branch does.
     */
    public Map<String, AudienceInfo> getAudience_dictionary() {
        if (audience_dictionary == null) {
            audience_dictionary = new HashMap();
        }
        return this.audience_dictionary;
    }

    public void setAudience_dictionary(Map<String, AudienceInfo> audience_dictionary) {
        this.audience_dictionary = audience_dictionary;
    }

    public String getCard_size() {
        AtomicReference<String> ref = new AtomicReference<String>(card_size);
        return super.internalGetString(ref);
    }

    public void setCard_size(String card_size) {
        this.card_size = card_size;
    }

    public String getHashkey() {
        AtomicReference<String> ref = new AtomicReference<String>(hashkey);
        return super.internalGetString(ref);
    }

    public void setHashkey(String hashkey) {
        this.hashkey = hashkey;
    }

    public Long getLink_preview_asset_id() {
        AtomicReference<Long> ref = new AtomicReference<Long>(link_preview_asset_id);
        // Long ids go through internalGetId, not a plain Long getter. Its handling of null is
        // defined in AltazoDataObject.
        return super.internalGetId(ref);
    }

    public void setLink_preview_asset_id(Long link_preview_asset_id) {
        this.link_preview_asset_id = link_preview_asset_id;
    }

    public String getLink_preview_full_url() {
        AtomicReference<String> ref = new AtomicReference<String>(link_preview_full_url);
        return super.internalGetString(ref);
    }

    public void setLink_preview_full_url(String link_preview_full_url) {
        this.link_preview_full_url = link_preview_full_url;
    }

    public ActivityItem.LinkTo getLinkto() {
        return linkto;
    }

    public void setLinkto(ActivityItem.LinkTo linkto) {
        this.linkto = linkto;
    }

    /**
     * Passes MediaType.NULL to internalGetEnum together with the wrapped field, unlike the other
     * wrapped getters, which pass only the reference.
     */
    public MediaType getMain_asset_attached_media_type() {
        AtomicReference ref = new AtomicReference(main_asset_attached_media_type);
        return super.internalGetEnum(ref, MediaType.NULL);
    }

    public void setMain_asset_attached_media_type(MediaType main_asset_attached_media_type) {
        this.main_asset_attached_media_type = main_asset_attached_media_type;
    }

    public String getMain_asset_attached_url() {
        AtomicReference<String> ref = new AtomicReference<String>(main_asset_attached_url);
        return super.internalGetString(ref);
    }

    public void setMain_asset_attached_url(String main_asset_attached_url) {
        this.main_asset_attached_url = main_asset_attached_url;
    }

    public String getMain_asset_full_url() {
        AtomicReference<String> ref = new AtomicReference<String>(main_asset_full_url);
        return super.internalGetString(ref);
    }

    public void setMain_asset_full_url(String main_asset_full_url) {
        this.main_asset_full_url = main_asset_full_url;
    }

    public Long getMain_asset_id() {
        AtomicReference<Long> ref = new AtomicReference<Long>(main_asset_id);
        return super.internalGetId(ref);
    }

    public void setMain_asset_id(Long main_asset_id) {
        this.main_asset_id = main_asset_id;
    }

    /**
     * Gets the ObjectID from the objectId JSON string
     */
    public ActivityItem.ObjectID getObjectId() {
        // Parses the raw field, not the value from getObject_id, with the Gson instance of the
        // Altazo singleton. Gson yields null for a null string, and any exception, such as one
        // from malformed JSON, is logged with its stack under this class's tag and also turned
        // into null, so callers must handle null in both cases.
        try {
            return Altazo.getInstance().getGson().fromJson(this.object_id, ActivityItem.ObjectID.class);
        } catch(Exception ex) {
            LogCat.e("ActivityAlbumMetaData", "Failed to parse object_id to ObjectID class", ex);
            return null;
        }
    }

    public String getObject_id() {
        AtomicReference<String> ref = new AtomicReference<String>(object_id);
        return super.internalGetString(ref);
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public Integer getPhoto_verify() {
        AtomicReference<Integer> ref = new AtomicReference<Integer>(photo_verify);
        return super.internalGetInteger(ref);
    }

    public void setPhoto_verify(Integer photo_verify) {
        this.photo_verify = photo_verify;
    }

    public String getRankType() {
        AtomicReference<String> ref = new AtomicReference<String>(rankType);
        return super.internalGetString(ref);
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public ActivityItem.RelatedObject getRelated_object() {
        return related_object;
    }

    public void setRelated_object(ActivityItem.RelatedObject related_object) {
        this.related_object = related_object;
    }

    public Boolean getShow_category_tasks() {
        AtomicReference<Boolean> ref = new AtomicReference<Boolean>(show_category_tasks);
        return super.internalGetBoolean(ref);
    }

    public void setShow_category_tasks(Boolean show_category_tasks) {
        this.show_category_tasks = show_category_tasks;
    }

    public String getSource_id() {
        AtomicReference<String> ref = new AtomicReference<String>(source_id);
        return super.internalGetString(ref);
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getSource_model() {
        return source_model;
    }

    public void setSource_model(String source_model) {
        this.source_model = source_model;
    }

    public String getSource_type_id() {
        AtomicReference<String> ref = new AtomicReference<String>(source_type_id);
        return super.internalGetString(ref);
    }

    public void setSource_type_id(String source_type_id) {
        this.source_type_id = source_type_id;
    }

    public List<Long> getTag_ids() {
        AtomicReference ref = new AtomicReference(tag_ids);
        return super.internalGetList(ref);
    }

    public void setTag_ids(List<Long> tag_ids) {
        this.tag_ids = tag_ids;
    }

    /**
     * Uses internalGetCountInt, a different helper from the internalGetInteger used by getAudience
     * and getPhoto_verify, so a count may be resolved differently from a plain Integer.
     */
    public Integer getTask_count() {
        AtomicReference<Integer> ref = new AtomicReference<>(task_count);
        return super.internalGetCountInt(ref);
    }

    public void setTask_count(Integer task_count) {
        this.task_count = task_count;
    }

    public Long getTask_type_id() {
        AtomicReference<Long> ref = new AtomicReference<Long>(task_type_id);
        return super.internalGetId(ref);
    }

    public void setTask_type_id(Long task_type_id) {
        this.task_type_id = task_type_id;
    }

    public String getTimestamp() {
        AtomicReference<String> ref = new AtomicReference<String>(timestamp);
        return super.internalGetString(ref);
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public Long getTournament_album_id() {
        AtomicReference<Long> ref = new AtomicReference<Long>(tournament_album_id);
        return super.internalGetId(ref);
    }

    public void setTournament_album_id(Long tournament_album_id) {
        this.tournament_album_id = tournament_album_id;
    }

    public Long getUser_id() {
        AtomicReference<Long> ref = new AtomicReference<Long>(user_id);
        return super.internalGetId(ref);
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public List<Task> getUser_tasks() {
        return user_tasks;
    }

    public void setUser_tasks(List<Task> user_tasks) {
        this.user_tasks = user_tasks;
    }

    public String getVideo_id() {
        AtomicReference<String> ref = new AtomicReference<String>(video_id);
        return super.internalGetString(ref);
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public ActivityItem.ActivityRepostData getRepostData() {
        return repostData;
    }

    public void setRepostData(ActivityItem.ActivityRepostData repostData) {
        this.repostData = repostData;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so it shows raw nulls and
        // never triggers the lazy map creation. String fields are quoted, other values are not,
        // and the superclass text is appended after the closing brace.
        return "ActivityAlbumMetaData{" +
                "action_title='" + action_title + '\'' +
                ", activity_id='" + activity_id + '\'' +
                ", attributionlinkto=" + attributionlinkto +
                ", audience=" + audience +
                ", audience_dictionary=" + audience_dictionary +
                ", card_size='" + card_size + '\'' +
                ", hashkey='" + hashkey + '\'' +
                ", link_preview_asset_id=" + link_preview_asset_id +
                ", link_preview_full_url='" + link_preview_full_url + '\'' +
                ", linkto=" + linkto +
                ", main_asset_attached_media_type=" + main_asset_attached_media_type +
                ", main_asset_attached_url='" + main_asset_attached_url + '\'' +
                ", main_asset_full_url='" + main_asset_full_url + '\'' +
                ", main_asset_id=" + main_asset_id +
                ", object_id='" + object_id + '\'' +
                ", photo_verify=" + photo_verify +
                ", rankType='" + rankType + '\'' +
                ", related_object=" + related_object +
                ", show_category_tasks=" + show_category_tasks +
                ", source_id='" + source_id + '\'' +
                ", source_model='" + source_model + '\'' +
                ", source_type_id='" + source_type_id + '\'' +
                ", tag_ids=" + tag_ids +
                ", task_count=" + task_count +
                ", task_type_id=" + task_type_id +
                ", timestamp='" + timestamp + '\'' +
                ", tournament_album_id=" + tournament_album_id +
                ", user_id=" + user_id +
                ", user_tasks=" + user_tasks +
                ", video_id='" + video_id + '\'' +
                ", repostData=" + repostData +
                "} " + super.toString();
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the layout produced by writeToParcel in exactly the same order. Inserting, removing or
     * reordering a field in one method without the other misaligns every later read.
     */
    protected ActivityAlbumMetaData(Parcel in) {
        // The superclass state comes first because writeToParcel writes it first.
        super(in);
        this.action_title = in.readString();
        this.activity_id = in.readString();
        // LinkTo and RelatedObject are wrapped with Parcels.wrap when written, so they are
        // unwrapped here before the cast. The class loader given to readParcelable is that of the
        // wrapped type.
        this.attributionlinkto = (ActivityItem.LinkTo) Parcels.unwrap(in.readParcelable(ActivityItem.LinkTo.class.getClassLoader()));
        // readValue restores the boxed value or null, matching writeValue, so missing numbers and
        // booleans come back as null.
        this.audience = (Integer) in.readValue(Integer.class.getClassLoader());
        // Reads the entry count written before the pairs. A null map was written as 0, so it comes
        // back as an empty HashMap, not null.
        int size = in.readInt();
        this.audience_dictionary = new HashMap(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            // AudienceInfo values are written as plain Parcelables, not through Parcels.wrap, so
            // no unwrap is needed.
            AudienceInfo value = (AudienceInfo) in.readParcelable(AudienceInfo.class.getClassLoader());
            this.audience_dictionary.put(key, value);
        }
        this.card_size = in.readString();
        this.hashkey = in.readString();
        this.link_preview_asset_id = (Long) in.readValue(Long.class.getClassLoader());
        this.link_preview_full_url = in.readString();
        this.linkto = (ActivityItem.LinkTo) Parcels.unwrap(in.readParcelable(ActivityItem.LinkTo.class.getClassLoader()));
        int tmpMain_asset_attached_media_type = in.readInt();
        // -1 marks null; any other value indexes MediaType.values(), so an ordinal of 2 becomes
        // the third declared constant.
        this.main_asset_attached_media_type = tmpMain_asset_attached_media_type == -1 ? null : MediaType.values()[tmpMain_asset_attached_media_type];
        this.main_asset_attached_url = in.readString();
        this.main_asset_full_url = in.readString();
        this.main_asset_id = (Long) in.readValue(Long.class.getClassLoader());
        this.object_id = in.readString();
        this.photo_verify = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rankType = in.readString();
        this.related_object = (ActivityItem.RelatedObject) Parcels.unwrap(in.readParcelable(ActivityItem.RelatedObject.class.getClassLoader()));
        this.show_category_tasks = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.source_id = in.readString();
        this.source_model = in.readString();
        this.source_type_id = in.readString();
        // readList appends into the list passed in, so a fresh ArrayList is created first; a list
        // written as null reads back empty.
        this.tag_ids = new ArrayList<Long>();
        in.readList(this.tag_ids, Long.class.getClassLoader());
        this.task_count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.task_type_id = (Long) in.readValue(Long.class.getClassLoader());
        this.timestamp = in.readString();
        this.tournament_album_id = (Long) in.readValue(Long.class.getClassLoader());
        this.user_id = (Long) in.readValue(Long.class.getClassLoader());
        // user_tasks is rebuilt the same way, with Task's class loader, so the elements can be
        // resolved.
        this.user_tasks = new ArrayList();
        in.readList(this.user_tasks, Task.class.getClassLoader());
        this.video_id = in.readString();
        // Matches the direct writeParcelable at the end of writeToParcel. This is the last value
        // read, so a new field added after it must come last in both methods.
        this.repostData = (ActivityItem.ActivityRepostData) in.readParcelable(ActivityItem.ActivityRepostData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first so that super(in) in the Parcel constructor reads it back
        // before this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.action_title);
        dest.writeString(this.activity_id);
        // Parcels.wrap produces a Parcelable wrapper for writeParcelable; the reader unwraps it
        // with Parcels.unwrap.
        dest.writeParcelable(Parcels.wrap(this.attributionlinkto), flags);
        dest.writeValue(this.audience);
        // Writes the entry count followed by alternating keys and values. A null map is written as
        // a count of 0, so the reader builds an empty map. The reader puts pairs back by key, so
        // it does not depend on the order of entrySet.
        if (this.audience_dictionary == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(this.audience_dictionary.size());
            for (Map.Entry<String, AudienceInfo> entry : this.audience_dictionary.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
        dest.writeString(this.card_size);
        dest.writeString(this.hashkey);
        dest.writeValue(this.link_preview_asset_id);
        dest.writeString(this.link_preview_full_url);
        dest.writeParcelable(Parcels.wrap(this.linkto), flags);
        // Stores the ordinal, or -1 for null; for example, the third declared MediaType constant
        // is written as 2.
        dest.writeInt(this.main_asset_attached_media_type == null ? -1 : this.main_asset_attached_media_type.ordinal());
        dest.writeString(this.main_asset_attached_url);
        dest.writeString(this.main_asset_full_url);
        dest.writeValue(this.main_asset_id);
        dest.writeString(this.object_id);
        dest.writeValue(this.photo_verify);
        dest.writeString(this.rankType);
        dest.writeParcelable(Parcels.wrap(this.related_object), flags);
        dest.writeValue(this.show_category_tasks);
        dest.writeString(this.source_id);
        dest.writeString(this.source_model);
        dest.writeString(this.source_type_id);
        // writeList writes -1 for a null list and the size otherwise, then each element through
        // writeValue, so the elements must be of types a Parcel can write.
        dest.writeList(this.tag_ids);
        dest.writeValue(this.task_count);
        dest.writeValue(this.task_type_id);
        dest.writeString(this.timestamp);
        dest.writeValue(this.tournament_album_id);
        dest.writeValue(this.user_id);
        dest.writeList(this.user_tasks);
        dest.writeString(this.video_id);
        dest.writeParcelable(this.repostData, flags);
    }

    /**
     * Android looks up this field by name to rebuild instances from a Parcel. createFromParcel
     * calls the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ActivityAlbumMetaData> CREATOR = new Parcelable.Creator<ActivityAlbumMetaData>() {
        public ActivityAlbumMetaData createFromParcel(Parcel source) {
            return new ActivityAlbumMetaData(source);
        }

        public ActivityAlbumMetaData[] newArray(int size) {
            return new ActivityAlbumMetaData[size];
        }
    };

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with the usual 31 multiplier,
        // with null fields adding 0. With every field null, the result is super.hashCode() times
        // 31 to the power 31, wrapped to int. The fields match the set used by equals, so equal
        // objects get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (action_title != null ? action_title.hashCode() : 0);
        result = 31 * result + (activity_id != null ? activity_id.hashCode() : 0);
        result = 31 * result + (attributionlinkto != null ? attributionlinkto.hashCode() : 0);
        result = 31 * result + (audience != null ? audience.hashCode() : 0);
        result = 31 * result + (audience_dictionary != null ? audience_dictionary.hashCode() : 0);
        result = 31 * result + (card_size != null ? card_size.hashCode() : 0);
        result = 31 * result + (hashkey != null ? hashkey.hashCode() : 0);
        result = 31 * result + (link_preview_asset_id != null ? link_preview_asset_id.hashCode() : 0);
        result = 31 * result + (link_preview_full_url != null ? link_preview_full_url.hashCode() : 0);
        result = 31 * result + (linkto != null ? linkto.hashCode() : 0);
        // Enum hashCode is identity-based, so this value can differ between runs but stays
        // consistent with the identity comparison in equals.
        result = 31 * result + (main_asset_attached_media_type != null ? main_asset_attached_media_type.hashCode() : 0);
        result = 31 * result + (main_asset_attached_url != null ? main_asset_attached_url.hashCode() : 0);
        result = 31 * result + (main_asset_full_url != null ? main_asset_full_url.hashCode() : 0);
        result = 31 * result + (main_asset_id != null ? main_asset_id.hashCode() : 0);
        result = 31 * result + (object_id != null ? object_id.hashCode() : 0);
        result = 31 * result + (photo_verify != null ? photo_verify.hashCode() : 0);
        result = 31 * result + (rankType != null ? rankType.hashCode() : 0);
        result = 31 * result + (related_object != null ? related_object.hashCode() : 0);
        result = 31 * result + (show_category_tasks != null ? show_category_tasks.hashCode() : 0);
        result = 31 * result + (source_id != null ? source_id.hashCode() : 0);
        result = 31 * result + (source_model != null ? source_model.hashCode() : 0);
        result = 31 * result + (source_type_id != null ? source_type_id.hashCode() : 0);
        result = 31 * result + (tag_ids != null ? tag_ids.hashCode() : 0);
        result = 31 * result + (task_count != null ? task_count.hashCode() : 0);
        result = 31 * result + (task_type_id != null ? task_type_id.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (tournament_album_id != null ? tournament_album_id.hashCode() : 0);
        result = 31 * result + (user_id != null ? user_id.hashCode() : 0);
        result = 31 * result + (user_tasks != null ? user_tasks.hashCode() : 0);
        result = 31 * result + (video_id != null ? video_id.hashCode() : 0);
        result = 31 * result + (repostData != null ? repostData.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The getClass check means an instance of a subclass never equals an instance of this
        // class, which keeps equals symmetric. super.equals then compares the inherited state
        // before any field here.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ActivityAlbumMetaData that = (ActivityAlbumMetaData) o;

        if (action_title != null ? !action_title.equals(that.action_title) : that.action_title != null)
            return false;
        if (activity_id != null ? !activity_id.equals(that.activity_id) : that.activity_id != null)
            return false;
        if (attributionlinkto != null ? !attributionlinkto.equals(that.attributionlinkto) : that.attributionlinkto != null)
            return false;
        if (audience != null ? !audience.equals(that.audience) : that.audience != null)
            return false;
        if (audience_dictionary != null ? !audience_dictionary.equals(that.audience_dictionary) : that.audience_dictionary != null)
            return false;
        if (card_size != null ? !card_size.equals(that.card_size) : that.card_size != null)
            return false;
        if (hashkey != null ? !hashkey.equals(that.hashkey) : that.hashkey != null)
            return false;
        if (link_preview_asset_id != null ? !link_preview_asset_id.equals(that.link_preview_asset_id) : that.link_preview_asset_id != null)
            return false;
        if (link_preview_full_url != null ? !link_preview_full_url.equals(that.link_preview_full_url) : that.link_preview_full_url != null)
            return false;
        if (linkto != null ? !linkto.equals(that.linkto) : that.linkto != null)
            return false;
        // Enum constants are singletons, so identity comparison also covers null on either side.
        if (main_asset_attached_media_type != that.main_asset_attached_media_type)
            return false;
        if (main_asset_attached_url != null ? !main_asset_attached_url.equals(that.main_asset_attached_url) : that.main_asset_attached_url != null)
            return false;
        if (main_asset_full_url != null ? !main_asset_full_url.equals(that.main_asset_full_url) : that.main_asset_full_url != null)
            return false;
        if (main_asset_id != null ? !main_asset_id.equals(that.main_asset_id) : that.main_asset_id != null)
            return false;
        if (object_id != null ? !object_id.equals(that.object_id) : that.object_id != null)
            return false;
        if (photo_verify != null ? !photo_verify.equals(that.photo_verify) : that.photo_verify != null)
            return false;
        if (rankType != null ? !rankType.equals(that.rankType) : that.rankType != null)
            return false;
        if (related_object != null ? !related_object.equals(that.related_object) : that.related_object != null)
            return false;
        if (show_category_tasks != null ? !show_category_tasks.equals(that.show_category_tasks) : that.show_category_tasks != null)
            return false;
        if (source_id != null ? !source_id.equals(that.source_id) : that.source_id != null)
            return false;
        if (source_model != null ? !source_model.equals(that.source_model) : that.source_model != null)
            return false;
        if (source_type_id != null ? !source_type_id.equals(that.source_type_id) : that.source_type_id != null)
            return false;
        if (tag_ids != null ? !tag_ids.equals(that.tag_ids) : that.tag_ids != null)
            return false;
        if (task_count != null ? !task_count.equals(that.task_count) : that.task_count != null)
            return false;
        if (task_type_id != null ? !task_type_id.equals(that.task_type_id) : that.task_type_id != null)
            return false;
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null)
            return false;
        if (tournament_album_id != null ? !tournament_album_id.equals(that.tournament_album_id) : that.tournament_album_id != null)
            return false;
        if (user_id != null ? !user_id.equals(that.user_id) : that.user_id != null)
            return false;
        if (user_tasks != null ? !user_tasks.equals(that.user_tasks) : that.user_tasks != null)
            return false;
        if (video_id != null ? !video_id.equals(that.video_id) : that.video_id != null)
            return false;
        // The last field decides the result directly instead of through one more if and a trailing
        // return true.
        return repostData != null ? repostData.equals(that.repostData) : that.repostData == null;
    }
}
