/*
 * Holds one weather observation: nullable measurements plus a list of forecast entries, stored on
 * top of the state kept by AltazoSimpleResponse. The object can travel through Java serialization
 * or an Android Parcel. writeToParcel and the Parcel constructor must handle the superclass part
 * first, then the fields in one fixed order. A copy constructor, value equality with a matching
 * hashCode, a text form and getter/setter pairs complete it. Getters pass each stored value
 * through an inherited internalGet helper, while setters store the value exactly as given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.BuildConfig;
import com.altazo.sdk.api.AltazoApiCall;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the simple response type and implements both Serializable and Parcelable, so every field
 * added here has to be handled in writeToParcel, the Parcel constructor, equals and hashCode to
 * stay consistent.
 */
public class WeatherResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Fixes the Java serialization version, so streams written by one build of this class can be
     * read by another; changing it makes existing serialized data unreadable.
     */
    private static final long serialVersionUID = -8554789366291063800L;
    /**
     * The measurements are boxed types that start as null, so "never set" stays distinct from a
     * real zero reading.
     */
    protected Double precipMM = null;
    protected Integer cloudcover = null;
    protected Integer humidity = null;
    protected Integer pressure = null;
    protected Integer temp_C = null;
    protected Integer temp_F = null;
    protected Integer visibility = null;
    protected Integer weatherCode = null;
    protected Integer winddirDegree = null;
    protected Integer windspeedKmph = null;
    protected Integer windspeedMiles = null;
    /**
     * Unlike the scalar fields, this starts as an empty list rather than null, although
     * setForecasts and the Parcel constructor can still leave it null.
     */
    protected List<WeatherForecastResponse> forecasts = new ArrayList<WeatherForecastResponse>();
    protected Long id = null;
    protected Long observationTime = null;
    protected String weatherDesc = null;
    protected String weatherIconUrl = null;
    protected String winddir16Point = null;

    public WeatherResponse() {}

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Every read must match the write
     * order exactly, or values land in the wrong fields or the cast fails.
     */
    protected WeatherResponse(Parcel p) {
        // The superclass consumes its own share of the parcel first, matching super.writeToParcel
        // being called first on the write side.
        super(p);
        // readValue restores the type tag written by writeValue, so a null written for any of
        // these boxed fields comes back as null rather than zero.
        precipMM = (Double) p.readValue(Double.class.getClassLoader());
        cloudcover = (Integer) p.readValue(Integer.class.getClassLoader());
        humidity = (Integer) p.readValue(Integer.class.getClassLoader());
        pressure = (Integer) p.readValue(Integer.class.getClassLoader());
        temp_C = (Integer) p.readValue(Integer.class.getClassLoader());
        temp_F = (Integer) p.readValue(Integer.class.getClassLoader());
        visibility = (Integer) p.readValue(Integer.class.getClassLoader());
        weatherCode = (Integer) p.readValue(Integer.class.getClassLoader());
        winddirDegree = (Integer) p.readValue(Integer.class.getClassLoader());
        windspeedKmph = (Integer) p.readValue(Integer.class.getClassLoader());
        windspeedMiles = (Integer) p.readValue(Integer.class.getClassLoader());
        // Pairs with writeTypedList. A null list written there is read back as null, and each
        // element is rebuilt through the forecast type's CREATOR.
        forecasts = p.createTypedArrayList(WeatherForecastResponse.CREATOR);
        id = (Long) p.readValue(Long.class.getClassLoader());
        observationTime = (Long) p.readValue(Long.class.getClassLoader());
        // readString pairs with writeString and also carries null through.
        weatherDesc = p.readString();
        weatherIconUrl = p.readString();
        winddir16Point = p.readString();
    }

    /**
     * Shallow copy: each field is assigned from the original after the superclass copy.
     */
    public WeatherResponse(WeatherResponse orig) {
        super(orig);
        this.precipMM = orig.precipMM;
        this.cloudcover = orig.cloudcover;
        this.humidity = orig.humidity;
        this.pressure = orig.pressure;
        this.temp_C = orig.temp_C;
        this.temp_F = orig.temp_F;
        this.visibility = orig.visibility;
        this.weatherCode = orig.weatherCode;
        this.winddirDegree = orig.winddirDegree;
        this.windspeedKmph = orig.windspeedKmph;
        this.windspeedMiles = orig.windspeedMiles;
        // The list reference itself is copied, so both instances share one forecast list and
        // changes to its contents show through both.
        this.forecasts = orig.forecasts;
        this.id = orig.id;
        this.observationTime = orig.observationTime;
        this.weatherDesc = orig.weatherDesc;
        this.weatherIconUrl = orig.weatherIconUrl;
        this.winddir16Point = orig.winddir16Point;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the superclass part first. The order below is the contract that the Parcel
        // constructor reads back, so any new field must be added at the same position in both
        // methods.
        super.writeToParcel(out, flags);
        out.writeValue(precipMM);
        out.writeValue(cloudcover);
        out.writeValue(humidity);
        out.writeValue(pressure);
        out.writeValue(temp_C);
        out.writeValue(temp_F);
        out.writeValue(visibility);
        out.writeValue(weatherCode);
        out.writeValue(winddirDegree);
        out.writeValue(windspeedKmph);
        out.writeValue(windspeedMiles);
        // Writes the forecast count followed by each element through its own writeToParcel, or a
        // marker for a null list.
        out.writeTypedList(forecasts);
        out.writeValue(id);
        out.writeValue(observationTime);
        out.writeString(weatherDesc);
        out.writeString(weatherIconUrl);
        out.writeString(winddir16Point);
    }

    @Override
    public boolean equals(Object o) {
        // Same reference is equal at once. The instanceof test also accepts subclasses and returns
        // false for null.
        if (this == o) return true;
        if (!(o instanceof WeatherResponse)) return false;
        // Superclass state must match before any field here is compared.
        if (!super.equals(o)) return false;

        WeatherResponse that = (WeatherResponse) o;

        // Each line treats two nulls as equal, one null as unequal, and otherwise uses the field's
        // own equals. The list comparison checks elements in order.
        if (cloudcover != null ? !cloudcover.equals(that.cloudcover) : that.cloudcover != null) return false;
        if (forecasts != null ? !forecasts.equals(that.forecasts) : that.forecasts != null) return false;
        if (humidity != null ? !humidity.equals(that.humidity) : that.humidity != null) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (observationTime != null ? !observationTime.equals(that.observationTime) : that.observationTime != null)
            return false;
        if (precipMM != null ? !precipMM.equals(that.precipMM) : that.precipMM != null) return false;
        if (pressure != null ? !pressure.equals(that.pressure) : that.pressure != null) return false;
        if (temp_C != null ? !temp_C.equals(that.temp_C) : that.temp_C != null) return false;
        if (temp_F != null ? !temp_F.equals(that.temp_F) : that.temp_F != null) return false;
        if (visibility != null ? !visibility.equals(that.visibility) : that.visibility != null) return false;
        if (weatherCode != null ? !weatherCode.equals(that.weatherCode) : that.weatherCode != null) return false;
        if (weatherDesc != null ? !weatherDesc.equals(that.weatherDesc) : that.weatherDesc != null) return false;
        if (weatherIconUrl != null ? !weatherIconUrl.equals(that.weatherIconUrl) : that.weatherIconUrl != null)
            return false;
        if (winddir16Point != null ? !winddir16Point.equals(that.winddir16Point) : that.winddir16Point != null)
            return false;
        if (winddirDegree != null ? !winddirDegree.equals(that.winddirDegree) : that.winddirDegree != null)
            return false;
        if (windspeedKmph != null ? !windspeedKmph.equals(that.windspeedKmph) : that.windspeedKmph != null)
            return false;
        if (windspeedMiles != null ? !windspeedMiles.equals(that.windspeedMiles) : that.windspeedMiles != null)
            return false;

        return true;
    }

    @Override
    public String toString() {
        // Builds the text by alternating fragments from two static g helpers with the field
        // values, in a fixed field order. The three string fields are each followed by a single
        // quote, and the superclass text is appended last.
        return new StringBuilder().insert(0, BuildConfig.g("")).append(precipMM)
                .append(AltazoApiCall.g("")).append(cloudcover)
                .append(BuildConfig.g("")).append(humidity)
                .append(AltazoApiCall.g("")).append(pressure)
                .append(BuildConfig.g("")).append(temp_C)
                .append(AltazoApiCall.g("")).append(temp_F)
                .append(BuildConfig.g("")).append(visibility)
                .append(AltazoApiCall.g("")).append(weatherCode)
                .append(BuildConfig.g("")).append(winddirDegree)
                .append(AltazoApiCall.g("")).append(windspeedKmph)
                .append(BuildConfig.g("")).append(windspeedMiles)
                .append(AltazoApiCall.g("")).append(forecasts)
                .append(BuildConfig.g("")).append(id)
                .append(AltazoApiCall.g("")).append(observationTime)
                .append(BuildConfig.g("")).append(weatherDesc).append('\'')
                .append(AltazoApiCall.g("")).append(weatherIconUrl).append('\'')
                .append(BuildConfig.g("")).append(winddir16Point).append('\'')
                .append(AltazoApiCall.g("")).append(super.toString()).toString();
    }

    public Integer getCloudcover() {
        // The raw field value is not returned directly; the inherited helper decides what callers
        // see for this value, including when it is null.
        return internalGetInteger(cloudcover);
    }

    public void setCloudcover(Integer value) {
        cloudcover = value;
    }

    public List<WeatherForecastResponse> getForecasts() {
        // Passes the stored list, which may be null after setForecasts(null), through the
        // inherited list helper.
        return internalGetList(forecasts);
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up in this object.
     */
    public void setForecasts(List<WeatherForecastResponse> value) {
        forecasts = value;
    }

    public Integer getHumidity() {
        return internalGetInteger(humidity);
    }

    public void setHumidity(Integer value) {
        humidity = value;
    }

    public Long getId() {
        // The id uses its own inherited helper rather than the plain Long one used for other
        // fields.
        return internalGetId(id);
    }

    public void setId(Long value) {
        id = value;
    }

    public Long getObservationTime() {
        // Observation time goes through the timestamp helper instead of being returned as a raw
        // Long.
        return internalGetTimestamp(observationTime);
    }

    public void setObservationTime(Long value) {
        observationTime = value;
    }

    public Double getPrecipMM() {
        return internalGetDouble(precipMM);
    }

    public void setPrecipMM(Double value) {
        precipMM = value;
    }

    public Integer getPressure() {
        return internalGetInteger(pressure);
    }

    public void setPressure(Integer value) {
        pressure = value;
    }

    public Integer getTemp_C() {
        return internalGetInteger(temp_C);
    }

    public void setTemp_C(Integer value) {
        temp_C = value;
    }

    public Integer getTemp_F() {
        return internalGetInteger(temp_F);
    }

    public void setTemp_F(Integer value) {
        temp_F = value;
    }

    public Integer getVisibility() {
        return internalGetInteger(visibility);
    }

    public void setVisibility(Integer value) {
        visibility = value;
    }

    public Integer getWeatherCode() {
        return internalGetInteger(weatherCode);
    }

    public void setWeatherCode(Integer value) {
        weatherCode = value;
    }

    public String getWeatherDesc() {
        return internalGetString(weatherDesc);
    }

    public void setWeatherDesc(String value) {
        weatherDesc = value;
    }

    public String getWeatherIconUrl() {
        return internalGetString(weatherIconUrl);
    }

    public void setWeatherIconUrl(String value) {
        weatherIconUrl = value;
    }

    public String getWinddir16Point() {
        return internalGetString(winddir16Point);
    }

    public void setWinddir16Point(String value) {
        winddir16Point = value;
    }

    public Integer getWinddirDegree() {
        return internalGetInteger(winddirDegree);
    }

    public void setWinddirDegree(Integer value) {
        winddirDegree = value;
    }

    public Integer getWindspeedKmph() {
        return internalGetInteger(windspeedKmph);
    }

    public void setWindspeedKmph(Integer value) {
        windspeedKmph = value;
    }

    public Integer getWindspeedMiles() {
        return internalGetInteger(windspeedMiles);
    }

    public void setWindspeedMiles(Integer value) {
        windspeedMiles = value;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in the same fields that equals compares, so
        // equal objects produce equal hashes.
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the field's hash, with 0 for null. For example, a
        // superclass hash of 1 and a cloudcover of 5 gives 31 * 1 + 5 = 36 before the next field
        // is added.
        result = 31 * result + (cloudcover != null ? cloudcover.hashCode() : 0);
        result = 31 * result + (forecasts != null ? forecasts.hashCode() : 0);
        result = 31 * result + (humidity != null ? humidity.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (observationTime != null ? observationTime.hashCode() : 0);
        result = 31 * result + (precipMM != null ? precipMM.hashCode() : 0);
        result = 31 * result + (pressure != null ? pressure.hashCode() : 0);
        result = 31 * result + (temp_C != null ? temp_C.hashCode() : 0);
        result = 31 * result + (temp_F != null ? temp_F.hashCode() : 0);
        result = 31 * result + (visibility != null ? visibility.hashCode() : 0);
        result = 31 * result + (weatherCode != null ? weatherCode.hashCode() : 0);
        result = 31 * result + (weatherDesc != null ? weatherDesc.hashCode() : 0);
        result = 31 * result + (weatherIconUrl != null ? weatherIconUrl.hashCode() : 0);
        result = 31 * result + (winddir16Point != null ? winddir16Point.hashCode() : 0);
        result = 31 * result + (winddirDegree != null ? winddirDegree.hashCode() : 0);
        result = 31 * result + (windspeedKmph != null ? windspeedKmph.hashCode() : 0);
        result = 31 * result + (windspeedMiles != null ? windspeedMiles.hashCode() : 0);
        return result;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, so it must
     * stay public, static and named exactly this.
     */
    public static final Parcelable.Creator<WeatherResponse> CREATOR =
        new Parcelable.Creator<WeatherResponse>() {
            public WeatherResponse createFromParcel(Parcel p) {
                return new WeatherResponse(p);
            }

            // Returns an array of the requested size with every slot null, used when arrays of
            // this type are unparcelled.
            public WeatherResponse[] newArray(int size) {
                return new WeatherResponse[size];
            }
        };
}
