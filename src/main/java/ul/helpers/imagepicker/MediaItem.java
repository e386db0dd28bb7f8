package ul.helpers.imagepicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers.
 * A picked photo or video: its media-store id or file path, its kind and how far it is turned.
 */
public class MediaItem implements Parcelable {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public int degrees;

    public int id;

    public String path;

    public int mediaType = TYPE_IMAGE;

    public int count = 1;

    public MediaItem() {
    }

    /** A media-store item by id. */
    public MediaItem(int id, int mediaType, int count) {
        this.id = id;
        this.mediaType = mediaType;
        this.count = count;
    }

    /** A file by path. */
    public MediaItem(String path) {
        this.path = path;
    }

    protected MediaItem(Parcel in) {
        degrees = in.readInt();
        id = in.readInt();
        path = in.readString();
        mediaType = in.readInt();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(degrees);
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeInt(mediaType);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
