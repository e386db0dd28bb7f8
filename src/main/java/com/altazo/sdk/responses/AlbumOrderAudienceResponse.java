package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.helpers.StringHelper;

import java.util.Objects;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Better definition of a serializable object for use with the Google Gson library
 */
public class AlbumOrderAudienceResponse extends AltazoSimpleResponse implements Parcelable
{
    /**
     * Audience id
     */
    protected Long  audienceId;
    /**
     * Order by value
     */
    protected Integer orderValue;
    /**
     * Delete flag
     */
    protected Boolean delete;

    /**
     * Construct a new object
     */
    public AlbumOrderAudienceResponse()
    {
        super();
    }

    /**
     * Copy constructor
     * @param other the instance to copy from
     */
    public AlbumOrderAudienceResponse(AlbumOrderAudienceResponse other)
    {
        super(other);
        this.audienceId = other.audienceId;
        this.orderValue = other.orderValue;
        this.delete = other.delete;
    }

    /**
     * Parcel constructor
     * @param in the parcel to read data from
     */
    protected AlbumOrderAudienceResponse(Parcel in) {
        super(in);
        audienceId = (Long) in.readValue(Long.class.getClassLoader());
        orderValue = (Integer) in.readValue(Integer.class.getClassLoader());
        delete = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public String toString() {
        return PFLog.B("") +
                audienceId +
                StringHelper.B("") +
                orderValue +
                PFLog.B("") +
                delete +
                StringHelper.B("") +
                super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        AlbumOrderAudienceResponse that = (AlbumOrderAudienceResponse) o;
        return Objects.equals(audienceId, that.audienceId) && Objects.equals(orderValue, that.orderValue) && Objects.equals(delete, that.delete);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), audienceId, orderValue, delete);
    }

    /**
     * Gets audienceId
     * <p>
     * Audience id
     *
     * @return audienceId
     */
    public synchronized Long getAudienceId() {
        if (audienceId == null){
            audienceId = -1L;
        }
        return audienceId;
    }

    /**
     * Sets audienceId
     * <p>
     * Audience id
     *
     * @param audienceId audienceId
     */
    public synchronized void setAudienceId(Long audienceId) {
        this.audienceId = audienceId;
    }

    /**
     * Gets orderValue
     * <p>
     * Order by value
     *
     * @return orderValue
     */
    public synchronized Integer getOrderValue() {
        if (orderValue == null){
            orderValue = Integer.MIN_VALUE;
        }
        return orderValue;
    }

    /**
     * Sets orderValue
     * <p>
     * Order by value
     *
     * @param orderValue orderValue
     */
    public synchronized void setOrderValue(Integer orderValue) {
        this.orderValue = orderValue;
    }

    /**
     * Gets delete
     * <p>
     * Delete flag
     *
     * @return delete
     */
    public synchronized Boolean isDelete() {
        if (delete == null){
            delete = false;
        }
        return delete;
    }

    /**
     * Sets delete
     * <p>
     * Delete flag
     *
     * @param delete delete
     */
    public synchronized void setDelete(Boolean delete) {
        this.delete = delete;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(audienceId);
        dest.writeValue(orderValue);
        dest.writeValue(delete);
    }

    /**
     * Reusable Parcel Creator
     */
    public static final Creator<AlbumOrderAudienceResponse> CREATOR = new Creator<AlbumOrderAudienceResponse>() {
        @Override
        public AlbumOrderAudienceResponse createFromParcel(Parcel in) {
            return new AlbumOrderAudienceResponse(in);
        }

        @Override
        public AlbumOrderAudienceResponse[] newArray(int size) {
            return new AlbumOrderAudienceResponse[size];
        }
    };

    
    /**
     * Gets an AlbumOrderAudienceResponse object as json
     *
     * @param  gson Gson to serialize
     * @param  response AlbumOrderAudienceResponse to serialize
     * @return serialized json, or "" if gson or response is null
     */
    public static String toJsonString(Gson gson, AlbumOrderAudienceResponse response){

        String json = "";

        if (gson != null && response != null){
            json = gson.toJson(response);

        }
        return json;
    }

    /**
     * Gets an Collection<AlbumOrderAudienceResponse> object as json
     *
     * @param  gson Gson to serialize
     * @param  responses Collection<AlbumOrderAudienceResponse> to serialize
     * @return serialized json, or "" if gson or responses is null
     */
    public static String toJsonString(Gson gson, Collection<AlbumOrderAudienceResponse> responses){

        String json = "";

        if (gson != null && responses != null){

            Type listType = new TypeToken<Collection<AlbumOrderAudienceResponse>>(){}.getType();
            json = gson.toJson(responses,listType);
        }

        return json;
    }
}
