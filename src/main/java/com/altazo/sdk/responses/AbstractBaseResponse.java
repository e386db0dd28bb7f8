package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.api.FieldDetails;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base abstract response for all apis.
 *
 */
public class AbstractBaseResponse extends AltazoSimpleResponse implements Serializable, Parcelable, ApiResponse
{
	/**
	 * Unique Serialization ID.
	 */
	private static final long serialVersionUID = -8247709292971640728L;

	public static final Creator<AbstractBaseResponse> CREATOR = new Creator<AbstractBaseResponse>()
	{
		@Override
		public AbstractBaseResponse createFromParcel(Parcel in)
		{
			return new AbstractBaseResponse(in);
		}

		@Override
		public AbstractBaseResponse[] newArray(int size)
		{
			return new AbstractBaseResponse[size];
		}
	};

	/**
	 * The raw json string.
	 */
	protected String jsonString;

	/**
	 * A well formatted json string.
	 */
	protected String formattedJsonString;

	/**
	 * A human readable message from calls.
	 */
	protected String message;
	
	/**
	 * Standard validity indicator.
	 */
	protected Boolean valid;

	/**
	 * A default constructor
	 */
	public AbstractBaseResponse()
	{
		super();
	}

	/**
	 * Constructor for the abstract base response.
	 * 
	 * @param in the raw values.
	 */
	protected AbstractBaseResponse(Parcel in)
	{
		super(in);

		this.formattedJsonString = in.readString();
		this.jsonString = in.readString();
		this.message = in.readString();
		this.valid = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	/**
	 * A generic constructor that accepts another AbstractBaseResponse. Please ensure you choose the correct object type when using this constructor. All
	 * object properties are copied by reference. (Shallow copy.)
	 * 
	 * @param response The Abstract response.
	 */
	public AbstractBaseResponse(AbstractBaseResponse response)
	{
		super(response);

		this.formattedJsonString = response.formattedJsonString;
		this.jsonString = response.jsonString;
		this.message = response.message;
		this.valid = response.valid;
	}

	/**
	 * Returns a copy made with the copy constructor.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException
	{
		return new AbstractBaseResponse(this);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);

		dest.writeString(formattedJsonString);
		dest.writeString(jsonString);
		dest.writeString(message);
		dest.writeValue(valid);
	}

	@Override
	@SuppressWarnings({ "RedundantIfStatement", "PointlessBooleanExpression" })
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// instanceof returns false if the first argument is null
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		if (!super.equals(o))
		{
			return false;
		}

		AbstractBaseResponse response = (AbstractBaseResponse) o;

		if (formattedJsonString != null ? !formattedJsonString.equals(response.formattedJsonString) : response.formattedJsonString != null)
		{
			return false;
		}
		if (jsonString != null ? !jsonString.equals(response.jsonString) : response.jsonString != null)
		{
			return false;
		}
		if (message != null ? !message.equals(response.message) : response.message != null)
		{
			return false;
		}
		if (valid != null)
		{
			return valid.equals(response.valid);
		}
		else
		{
			//noinspection RedundantIfStatement
			if (response.valid == null)
			{
				return true;
			}
		}

		return false;

	}

	@Override
	public String toString()
	{
		return new StringBuilder().insert(0, FieldDetails.g("")).append(message).append('\'').append(PFLogListener.g("")).append(valid)
				.append(FieldDetails.g("")).append(super.toString()).toString();
	}

	/**
	 * @return formatted json string.
	 */
	public String getFormattedJsonString()
	{
		return internalGetString(new AtomicReference<String>(formattedJsonString));
	}

	/**
	 * @param formattedJsonString sets a formatted json string.
	 */
	public void setFormattedJsonString(String formattedJsonString)
	{
		this.formattedJsonString = formattedJsonString;
	}

	/**
	 * @return json string.
	 */
	public String getJsonString()
	{
		return internalGetString(new AtomicReference<String>(jsonString));
	}

	/**
	 * @param jsonString sets a json string.
	 */
	public void setJsonString(String jsonString)
	{
		this.jsonString = jsonString;
	}

	@Override
	public String getMessage()
	{
		return internalGetString(new AtomicReference<String>(message));
	}

	@Override
	public void setMessage(String message)
	{
		this.message = message;
	}

	@Override
	public String getReturning()
	{
		return this.getClass().getSimpleName();
	}

	@Override
	public Boolean isValid()
	{
		return internalGetBoolean(new AtomicReference<Boolean>(valid), Boolean.FALSE);
	}

	@Override
	public void setValid(Boolean valid)
	{
		this.valid = valid;
	}

	@Override
	public int hashCode()
	{
		int result = formattedJsonString != null ? formattedJsonString.hashCode() : 0;
		result = 31 * result + (jsonString != null ? jsonString.hashCode() : 0);
		result = 31 * result + (message != null ? message.hashCode() : 0);
		result = 31 * result + (valid != null ? valid.hashCode() : 0);
		return result;
	}
}
