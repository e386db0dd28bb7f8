package com.belredex.allysian.live_stream.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A live stream as the server answers it (live_streams/{env}, live_streams/videos/{id}); passed
 * between screens as the "live_stream_data" extra, hence Parcelable.
 */
public class FetchLiveStreamResponse implements Parcelable {

    private int id;
    private String admin;
    private Integer config;
    private String videoId;
    private String experience;
    private String title;
    private String message;
    private String status;
    private String createdOn;
    private String firstName;
    private String lastName;
    private String imagePath;
    private String imageName;
    private boolean chat;
    private boolean superchat;
    private boolean live;
    private Integer orientation;

    private List<Object> items;

    public FetchLiveStreamResponse() {
    }

    protected FetchLiveStreamResponse(Parcel in) {
        id = in.readInt();
        admin = in.readString();
        config = (Integer) in.readValue(Integer.class.getClassLoader());
        videoId = in.readString();
        experience = in.readString();
        title = in.readString();
        message = in.readString();
        status = in.readString();
        createdOn = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        imagePath = in.readString();
        imageName = in.readString();
        chat = in.readByte() != 0;
        superchat = in.readByte() != 0;
        live = in.readByte() != 0;
        orientation = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<FetchLiveStreamResponse> CREATOR = new Creator<FetchLiveStreamResponse>() {
        @Override
        public FetchLiveStreamResponse createFromParcel(Parcel in) {
            return new FetchLiveStreamResponse(in);
        }

        @Override
        public FetchLiveStreamResponse[] newArray(int size) {
            return new FetchLiveStreamResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(admin);
        dest.writeValue(config);
        dest.writeString(videoId);
        dest.writeString(experience);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(status);
        dest.writeString(createdOn);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(imagePath);
        dest.writeString(imageName);
        dest.writeByte((byte) (chat ? 1 : 0));
        dest.writeByte((byte) (superchat ? 1 : 0));
        dest.writeByte((byte) (live ? 1 : 0));
        dest.writeValue(orientation);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public Integer getConfig() {
        return config;
    }

    public void setConfig(Integer config) {
        this.config = config;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public boolean getChat() {
        return chat;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }

    public boolean getSuperchat() {
        return superchat;
    }

    public void setSuperchat(boolean superchat) {
        this.superchat = superchat;
    }

    public boolean getLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public Integer getOrientation() {
        return orientation;
    }

    public void setOrientation(Integer orientation) {
        this.orientation = orientation;
    }

    public List<Object> getItems() {
        return items;
    }
}
