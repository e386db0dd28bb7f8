package com.belredex.allysian.ui.createpost;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the post composer offers when it is opened to return a media asset (CreatePostActivity in
 * return-result mode): which sources are turned off, whether the finalize screen is skipped, and
 * which source it opens on.
 */
public class CameraModuleSettings implements Parcelable {

    private boolean disableCamera;
    private boolean disableLibrary;
    private boolean disableGif;
    private boolean disableText;
    private boolean disableYouTube;
    private boolean disableAudio;
    private boolean disable2ndView;
    private String landingFragment;

    public CameraModuleSettings() {
    }

    protected CameraModuleSettings(Parcel in) {
        disableCamera = in.readByte() != 0;
        disableLibrary = in.readByte() != 0;
        disableGif = in.readByte() != 0;
        disableText = in.readByte() != 0;
        disableYouTube = in.readByte() != 0;
        disableAudio = in.readByte() != 0;
        disable2ndView = in.readByte() != 0;
        landingFragment = in.readString();
    }

    public static final Creator<CameraModuleSettings> CREATOR = new Creator<CameraModuleSettings>() {
        @Override
        public CameraModuleSettings createFromParcel(Parcel in) {
            return new CameraModuleSettings(in);
        }

        @Override
        public CameraModuleSettings[] newArray(int size) {
            return new CameraModuleSettings[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (disableCamera ? 1 : 0));
        dest.writeByte((byte) (disableLibrary ? 1 : 0));
        dest.writeByte((byte) (disableGif ? 1 : 0));
        dest.writeByte((byte) (disableText ? 1 : 0));
        dest.writeByte((byte) (disableYouTube ? 1 : 0));
        dest.writeByte((byte) (disableAudio ? 1 : 0));
        dest.writeByte((byte) (disable2ndView ? 1 : 0));
        dest.writeString(landingFragment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isDisableCamera() {
        return disableCamera;
    }

    public void setDisableCamera(boolean disableCamera) {
        this.disableCamera = disableCamera;
    }

    public boolean isDisableLibrary() {
        return disableLibrary;
    }

    public void setDisableLibrary(boolean disableLibrary) {
        this.disableLibrary = disableLibrary;
    }

    public boolean isDisableGif() {
        return disableGif;
    }

    public void setDisableGif(boolean disableGif) {
        this.disableGif = disableGif;
    }

    public boolean isDisableText() {
        return disableText;
    }

    public void setDisableText(boolean disableText) {
        this.disableText = disableText;
    }

    public boolean isDisableYouTube() {
        return disableYouTube;
    }

    public void setDisableYouTube(boolean disableYouTube) {
        this.disableYouTube = disableYouTube;
    }

    public boolean isDisableAudio() {
        return disableAudio;
    }

    public void setDisableAudio(boolean disableAudio) {
        this.disableAudio = disableAudio;
    }

    public boolean isDisable2ndView() {
        return disable2ndView;
    }

    public void setDisable2ndView(boolean disable2ndView) {
        this.disable2ndView = disable2ndView;
    }

    public String getLandingFragment() {
        return landingFragment;
    }

    public void setLandingFragment(String landingFragment) {
        this.landingFragment = landingFragment;
    }
}
