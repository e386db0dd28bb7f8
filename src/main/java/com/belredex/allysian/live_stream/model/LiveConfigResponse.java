package com.belredex.allysian.live_stream.model;


/**
 * The YouTube live-stream configuration of the signed-in user: the config id, the Google OAuth
 * client (id and secret), the owner's tokens, the admin (user id), resolution, experience and the
 * time the stream started (seconds). Passed between screens as an Intent extra.
 */
public class LiveConfigResponse implements android.os.Parcelable {

    // the screens read it with getParcelableExtra
    public static final Creator<LiveConfigResponse> CREATOR = new Creator<LiveConfigResponse>() {
        @Override
        public LiveConfigResponse createFromParcel(android.os.Parcel in) {
            LiveConfigResponse c = new LiveConfigResponse();
            ClassLoader loader = LiveConfigResponse.class.getClassLoader();
            c.experience = (String) in.readValue(loader);
            c.streamStartDate = (Long) in.readValue(loader);
            c.refreshToken = (String) in.readValue(loader);
            c.oAuthToken = (String) in.readValue(loader);
            c.resolution = (String) in.readValue(loader);
            c.admin = (String) in.readValue(loader);
            c.email = (String) in.readValue(loader);
            c.googleClientSecret = (String) in.readValue(loader);
            c.googleClientId = (String) in.readValue(loader);
            c.items = in.readValue(loader);
            c.count = in.readValue(loader);
            c.id = (Long) in.readValue(loader);
            c.tier = (String) in.readValue(loader);
            c.level = (String) in.readValue(loader);
            return c;
        }

        @Override
        public LiveConfigResponse[] newArray(int size) {
            return new LiveConfigResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        for (Object v : new Object[]{experience, streamStartDate, refreshToken, oAuthToken, resolution, admin, email,
                googleClientSecret, googleClientId, items, count, id, tier, level}) {
            out.writeValue(v);
        }
    }

    public LiveConfigResponse(LiveConfigResponse other) {
        if (other == null) {
            return;
        }
        this.experience = other.experience;
        this.streamStartDate = other.streamStartDate;
        this.refreshToken = other.refreshToken;
        this.oAuthToken = other.oAuthToken;
        this.resolution = other.resolution;
        this.admin = other.admin;
        this.email = other.email;
        this.googleClientSecret = other.googleClientSecret;
        this.googleClientId = other.googleClientId;
        this.items = other.items;
        this.count = other.count;
        this.id = other.id;
        this.tier = other.tier;
        this.level = other.level;
    }

    public LiveConfigResponse() {
    }

    private String experience;

    private Long streamStartDate;

    private String refreshToken;

    private String oAuthToken;

    private String resolution;

    private String admin;

    private String email;

    private String googleClientSecret;

    private String googleClientId;

    private Object items;

    private Object count;

    public Long id;

    public String tier;

    public String level;

    public Object getCount() {
        return count;
    }

    public Object getItems() {
        return items;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setGoogleClientId(String googleClientId) {
        this.googleClientId = googleClientId;
    }

    public void setGoogleClientSecret(String googleClientSecret) {
        this.googleClientSecret = googleClientSecret;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getResolution() {
        return resolution;
    }

    public void setoAuthToken(String oAuthToken) {
        this.oAuthToken = oAuthToken;
    }

    public String getoAuthToken() {
        return oAuthToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setStreamStartDate(Long streamStartDate) {
        this.streamStartDate = streamStartDate;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getEmail() {
        return email;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getGoogleClientId() {
        return googleClientId;
    }

    public String getGoogleClientSecret() {
        return googleClientSecret;
    }

    public Long getStreamStartDate() {
        return streamStartDate;
    }

    public String getAdmin() {
        return admin;
    }

    public String getExperience() {
        return experience;
    }
}
