package ul.media.audio;

import com.belredex.allysian.data.entities.ActivityItem;

/**
 * Written from its callers.
 */
public class AudioModel implements android.os.Parcelable {
    public AudioModel() {
    }

    protected AudioModel(android.os.Parcel in) {
        completed = in.readByte() != 0;
        contentId = in.readString();
        postId = in.readString();
        hyperLinkTitle = in.readString();
        imgName = in.readString();
        imgPath = in.readString();
        subtitlePost = in.readString();
        titlePost = in.readString();
        audioPath = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeByte((byte) (completed ? 1 : 0));
        dest.writeString(contentId);
        dest.writeString(postId);
        dest.writeString(hyperLinkTitle);
        dest.writeString(imgName);
        dest.writeString(imgPath);
        dest.writeString(subtitlePost);
        dest.writeString(titlePost);
        dest.writeString(audioPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AudioModel> CREATOR = new Creator<AudioModel>() {
        @Override
        public AudioModel createFromParcel(android.os.Parcel in) {
            return new AudioModel(in);
        }

        @Override
        public AudioModel[] newArray(int size) {
            return new AudioModel[size];
        }
    };

    public boolean completed;

    public String contentId;

    public String postId;

    public String hyperLinkTitle;

    public String imgName;

    public String imgPath;

    public String subtitlePost;

    public String titlePost;

    public String audioPath;
}
