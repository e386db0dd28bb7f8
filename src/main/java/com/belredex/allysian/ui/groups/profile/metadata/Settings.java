/*
 * Groups seven optional sub-objects (actions, contests, advertisements, recognition widget, trophy
 * case, chat and post) into one value object on the AltazoDataObject base that travels through
 * Android parcels. Getters pass each field through the base class's internalGetCustomObj together
 * with that field's class, while setters store the reference exactly as given. The Parcel
 * constructor must read the fields in the same order writeToParcel writes them, with base state
 * first. equals and hashCode both cover the base state and all seven fields, so equal objects hash
 * alike.
 */
package com.belredex.allysian.ui.groups.profile.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

public class Settings extends AltazoDataObject implements Parcelable {
    
    /**
     * Any of these fields may be null, and the no-arg constructor leaves them all null; equals,
     * hashCode and toString each test for null before touching a field.
     */
    protected ActionItem actions;
    protected ContestItem contests;
    protected AdsItem advertisements;
    protected RecognitionWidgetItem recognitionWidget;
    protected TrophyCaseItem trophyCase;
    protected GroupChatSettings chat;
    protected GroupPostSettings post;

    public Settings() {
    }

    public Settings(ActionItem actions, ContestItem contests, AdsItem advertisements, RecognitionWidgetItem recognitionWidget, TrophyCaseItem trophyCase, GroupChatSettings chat, GroupPostSettings post) {
        this.actions = actions;
        this.contests = contests;
        this.advertisements = advertisements;
        this.recognitionWidget = recognitionWidget;
        this.trophyCase = trophyCase;
        this.chat = chat;
        this.post = post;
    }

    /**
     * Reads the base state first, then the seven fields in exactly the order writeToParcel writes
     * them; swapping two lines would hand one field's bytes to another field's type. Each read
     * passes the field type's class loader so the nested class can be resolved.
     */
    protected Settings(Parcel in) {
        super(in);
        actions = in.readParcelable(ActionItem.class.getClassLoader());
        contests = in.readParcelable(ContestItem.class.getClassLoader());
        advertisements = in.readParcelable(AdsItem.class.getClassLoader());
        recognitionWidget = in.readParcelable(RecognitionWidgetItem.class.getClassLoader());
        trophyCase = in.readParcelable(TrophyCaseItem.class.getClassLoader());
        chat = in.readParcelable(GroupChatSettings.class.getClassLoader());
        post = in.readParcelable(GroupPostSettings.class.getClassLoader());
    }

    public static final Creator<Settings> CREATOR = new Creator<Settings>() {
        @Override
        public Settings createFromParcel(Parcel in) {
            return new Settings(in);
        }

        @Override
        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };

    /**
     * Returns the field after it has passed through internalGetCustomObj with ActionItem.class,
     * not the raw reference; every getter below follows the same pattern with its own class.
     */
    public ActionItem getActions() {
        return internalGetCustomObj(this.actions, ActionItem.class);
    }

    public void setActions(ActionItem actions) {
        this.actions = actions;
    }

    public AdsItem getAdvertisements() {
        return internalGetCustomObj(this.advertisements, AdsItem.class);
    }

    public void setAdvertisements(AdsItem advertisements) {
        this.advertisements = advertisements;
    }

    public ContestItem getContests() {
        return internalGetCustomObj(this.contests,ContestItem.class);
    }

    public void setContests(ContestItem contests) {
        this.contests = contests;
    }

    public RecognitionWidgetItem getRecognitionWidget() {
        return internalGetCustomObj(this.recognitionWidget, RecognitionWidgetItem.class);
    }

    public void setRecognitionWidget(RecognitionWidgetItem recognitionWidget) {
        this.recognitionWidget = recognitionWidget;
    }

    public TrophyCaseItem getTrophyCase() {
        return internalGetCustomObj(this.trophyCase,TrophyCaseItem.class);
    }

    public void setTrophyCase(TrophyCaseItem trophyCase) {
        this.trophyCase = trophyCase;
    }

    public GroupChatSettings getChat() {
        return internalGetCustomObj(this.chat,GroupChatSettings.class);
    }

    public void setChat(GroupChatSettings chat) {
        this.chat = chat;
    }

    public GroupPostSettings getPost() {
        return internalGetCustomObj(this.post,GroupPostSettings.class);
    }

    public void setPost(GroupPostSettings post) {
        this.post = post;
    }

    /**
     * Prints the raw field values rather than the getter results, then appends the base class's
     * string.
     */
    @Override
    public String toString() {
        return "Settings{" +
                "actions=" + actions +
                ", contests=" + contests +
                ", advertisements=" + advertisements +
                ", recognitionWidget=" + recognitionWidget +
                ", trophyCase=" + trophyCase +
                ", chat=" + chat +
                ", post=" + post +
                "} " + super.toString();
    }

    /**
     * This write order is the contract with the Parcel constructor, so a new field must be added
     * at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(actions, flags);
        dest.writeParcelable(contests, flags);
        dest.writeParcelable(advertisements, flags);
        dest.writeParcelable(recognitionWidget, flags);
        dest.writeParcelable(trophyCase, flags);
        dest.writeParcelable(chat, flags);
        dest.writeParcelable(post, flags);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain Settings, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        Settings settings = (Settings) o;

        // Each field check counts two nulls as equal and null against non-null as different; for
        // example, both actions null passes this check, while only one null returns false.
        if (actions != null ? !actions.equals(settings.actions) : settings.actions != null) {
            return false;
        }
        if (contests != null ? !contests.equals(settings.contests) : settings.contests != null) {
            return false;
        }
        if (advertisements != null ? !advertisements.equals(settings.advertisements) : settings.advertisements != null) {
            return false;
        }
        if (recognitionWidget != null ? !recognitionWidget.equals(settings.recognitionWidget) : settings.recognitionWidget != null) {
            return false;
        }
        if (trophyCase != null ? !trophyCase.equals(settings.trophyCase) : settings.trophyCase != null) {
            return false;
        }
        if (chat != null ? !chat.equals(settings.chat) : settings.chat != null) {
            return false;
        }
        return post != null ? post.equals(settings.post) : settings.post == null;

    }

    @Override
    public int hashCode() {
        // Starts from the base hash so that base state counts, then folds in each field as 31 *
        // result plus its hash, with 0 for null, letting int overflow wrap. For example, a base
        // hash of 0 with all seven fields null gives 0.
        int result = super.hashCode();
        result = 31 * result + (actions != null ? actions.hashCode() : 0);
        result = 31 * result + (contests != null ? contests.hashCode() : 0);
        result = 31 * result + (advertisements != null ? advertisements.hashCode() : 0);
        result = 31 * result + (recognitionWidget != null ? recognitionWidget.hashCode() : 0);
        result = 31 * result + (trophyCase != null ? trophyCase.hashCode() : 0);
        result = 31 * result + (chat != null ? chat.hashCode() : 0);
        result = 31 * result + (post != null ? post.hashCode() : 0);
        return result;
    }
}
