package com.belredex.allysian.ui.createpost;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * The media asset that the post composer returns in return-result mode: the main file (an image,
 * or a video's preview frame), the attached file (the video itself), the caption and the YouTube
 * video id.
 */
public class CameraModuleResult implements Parcelable {

    public final File resultFile;
    public final File attachedResultFile;
    public final String caption;
    public final String videoId;

    public CameraModuleResult(File resultFile, File attachedResultFile, String caption, String videoId) {
        this.resultFile = resultFile;
        this.attachedResultFile = attachedResultFile;
        this.caption = caption;
        this.videoId = videoId;
    }

    protected CameraModuleResult(Parcel in) {
        String result = in.readString();
        String attached = in.readString();
        resultFile = result != null ? new File(result) : null;
        attachedResultFile = attached != null ? new File(attached) : null;
        caption = in.readString();
        videoId = in.readString();
    }

    public static final Creator<CameraModuleResult> CREATOR = new Creator<CameraModuleResult>() {
        @Override
        public CameraModuleResult createFromParcel(Parcel in) {
            return new CameraModuleResult(in);
        }

        @Override
        public CameraModuleResult[] newArray(int size) {
            return new CameraModuleResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resultFile != null ? resultFile.getAbsolutePath() : null);
        dest.writeString(attachedResultFile != null ? attachedResultFile.getAbsolutePath() : null);
        dest.writeString(caption);
        dest.writeString(videoId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public File resultFile() {
        return resultFile;
    }

    public File attachedResultFile() {
        return attachedResultFile;
    }

    public String caption() {
        return caption;
    }

    public String videoId() {
        return videoId;
    }
}
