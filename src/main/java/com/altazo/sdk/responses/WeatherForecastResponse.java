package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * One forecast of a weather report.
 */
public class WeatherForecastResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 4577158518784401575L;

	protected Long time;
	protected String description;
	protected Double temperature;

	public WeatherForecastResponse() {
		super();
	}

	public WeatherForecastResponse(final WeatherForecastResponse source) {
		super(source);
		this.time = source.time;
		this.description = source.description;
		this.temperature = source.temperature;
	}

	@SuppressWarnings("unchecked")
	protected WeatherForecastResponse(final Parcel in) {
		super(in);
		this.time = (Long) in.readValue(Long.class.getClassLoader());
		this.description = in.readString();
		this.temperature = (Double) in.readValue(Double.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.time);
		dest.writeString(this.description);
		dest.writeValue(this.temperature);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final WeatherForecastResponse that = (WeatherForecastResponse) o;
		return Objects.equals(this.time, that.time)
				&& Objects.equals(this.description, that.description)
				&& Objects.equals(this.temperature, that.temperature);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.time != null ? this.time.hashCode() : 0);
		result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
		result = 31 * result + (this.temperature != null ? this.temperature.hashCode() : 0);
		return result;
	}

	public Long getTime() {
		return internalGetLong(this.time);
	}

	public void setTime(final Long time) {
		this.time = time;
	}

	public String getDescription() {
		return internalGetString(this.description);
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public Double getTemperature() {
		return internalGetDouble(this.temperature);
	}

	public void setTemperature(final Double temperature) {
		this.temperature = temperature;
	}

	public static final Creator<WeatherForecastResponse> CREATOR = new Creator<WeatherForecastResponse>() {
		@Override
		public WeatherForecastResponse createFromParcel(final Parcel in) {
			return new WeatherForecastResponse(in);
		}

		@Override
		public WeatherForecastResponse[] newArray(final int size) {
			return new WeatherForecastResponse[size];
		}
	};
}
