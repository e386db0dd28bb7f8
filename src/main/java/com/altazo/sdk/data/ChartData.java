/*
 * Holds one chart's display settings together with its data, layered on the fields inherited from
 * AltazoResponse. The settings are captions, axis names, colour and alpha values and show flags,
 * all kept as strings; the data is two untyped item lists and two Long counts. Instances move
 * between Android components through Parcel and can also go through Java serialization. The Parcel
 * constructor and writeToParcel must handle the parent part first and then the same fields in the
 * same order. Getters read through inherited helpers while setters store values directly, and
 * equals, hashCode and toString each cover every field plus the parent's.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.helpers.JsonHelp;
import com.altazo.sdk.responses.AltazoResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChartData extends AltazoResponse implements Serializable, Parcelable {

	/**
	 * Android rebuilds instances from a Parcel through this static field; it hands the Parcel to
	 * the protected constructor, which reads back exactly what writeToParcel wrote.
	 */
	public static final Creator<ChartData> CREATOR = new Creator<ChartData>()
	{
		@Override
		public ChartData createFromParcel(Parcel source)
		{
			// The Parcel must be positioned at the start of a ChartData written by writeToParcel,
			// parent part included, or every later read is shifted.
			return new ChartData(source);
		}

		@Override
		public ChartData[] newArray(int size)
		{
			// Returns an array of nulls of the requested size, used when typed arrays of ChartData
			// are unmarshalled.
			return new ChartData[size];
		}
	};
	/**
	 * Fixed so Java serialization keeps accepting previously written streams after recompiling;
	 * changing it makes older serialized instances fail to load.
	 */
	private static final long serialVersionUID = -4572894645988767490L;
	/**
	 * Elements are plain Objects, so they must be types Parcel.writeValue can marshal for
	 * writeToParcel to succeed, and Serializable for Java serialization of this class to succeed.
	 */
	protected List<Object> aggregatedItems;

	protected String alternateHGridAlpha;

	protected String alternateHGridColor;

	protected String anchorAlpha;

	protected String caption;

	protected String decimalPrecision;

	protected String divLineAlpha;

	protected String divLineColor;

	protected String formatNumberScale;

	protected String idAttribute;

	protected String identifier;

	protected List<Object> items;

	protected String label;

	/**
	 * Boxed so that "no value" (null) stays distinct from zero; writeValue and readValue carry the
	 * null across a Parcel.
	 */
	protected Long maxValue;

	protected String numberPrefix;

	protected String rotateNames;

	protected String showAlternateHGridColor;

	protected String showAnchor;

	protected String showNames;

	protected String showValues;

	protected Long totalCount;

	protected String xAxisName;

	protected String yAxisMinValue;

	protected String yAxisName;

	/**
	 * Leaves every field of this class null; values arrive later through the setters.
	 */
	public ChartData()
	{
	}

	/**
	 * Builds a copy whose parent part is copied by the superclass constructor.
	 */
	public ChartData(ChartData o)
	{
		super(o);
		// The two lists get new ArrayList instances, so adding or removing entries on the copy
		// leaves the original untouched, but the element objects themselves are shared. A null
		// list stays null.
		this.aggregatedItems = o.aggregatedItems != null ? new ArrayList<>(o.aggregatedItems) : null;
		// Strings and Longs are immutable, so sharing their references is enough for an
		// independent copy.
		this.alternateHGridAlpha = o.alternateHGridAlpha;
		this.alternateHGridColor = o.alternateHGridColor;
		this.anchorAlpha = o.anchorAlpha;
		this.caption = o.caption;
		this.decimalPrecision = o.decimalPrecision;
		this.divLineAlpha = o.divLineAlpha;
		this.divLineColor = o.divLineColor;
		this.formatNumberScale = o.formatNumberScale;
		this.idAttribute = o.idAttribute;
		this.identifier = o.identifier;
		this.items = o.items != null ? new ArrayList<>(o.items) : null;
		this.label = o.label;
		this.maxValue = o.maxValue;
		this.numberPrefix = o.numberPrefix;
		this.rotateNames = o.rotateNames;
		this.showAlternateHGridColor = o.showAlternateHGridColor;
		this.showAnchor = o.showAnchor;
		this.showNames = o.showNames;
		this.showValues = o.showValues;
		this.totalCount = o.totalCount;
		this.xAxisName = o.xAxisName;
		this.yAxisMinValue = o.yAxisMinValue;
		this.yAxisName = o.yAxisName;
	}

	protected ChartData(Parcel in)
	{
		// The parent part must be read first because writeToParcel writes it first.
		super(in); // Deserialize parent fields
		// Parcel.readList only fills an existing list, so one is created before reading. A list
		// that was null when written comes back as an empty list rather than null.
		this.aggregatedItems = new ArrayList<>();
		// The Object class loader is passed for the elements, which is sufficient for the standard
		// types Parcel can carry.
		in.readList(this.aggregatedItems, Object.class.getClassLoader());
		this.alternateHGridAlpha = in.readString();
		this.alternateHGridColor = in.readString();
		this.anchorAlpha = in.readString();
		this.caption = in.readString();
		this.decimalPrecision = in.readString();
		this.divLineAlpha = in.readString();
		this.divLineColor = in.readString();
		this.formatNumberScale = in.readString();
		this.idAttribute = in.readString();
		this.identifier = in.readString();
		this.items = new ArrayList<>();
		in.readList(this.items, Object.class.getClassLoader());
		this.label = in.readString();
		// readValue returns an Object, so the cast restores the Long type. A null written by
		// writeValue comes back as null.
		this.maxValue = (Long) in.readValue(Long.class.getClassLoader());
		this.numberPrefix = in.readString();
		this.rotateNames = in.readString();
		this.showAlternateHGridColor = in.readString();
		this.showAnchor = in.readString();
		this.showNames = in.readString();
		this.showValues = in.readString();
		this.totalCount = (Long) in.readValue(Long.class.getClassLoader());
		this.xAxisName = in.readString();
		this.yAxisMinValue = in.readString();
		this.yAxisName = in.readString();
	}

	@Override
	public int describeContents()
	{
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Order matters: parent fields, then each field below in exactly the order the Parcel
		// constructor reads them. Inserting, removing or reordering a line here needs the same
		// change there.
		super.writeToParcel(dest, flags); // Serialize parent fields
		// If a list holds an element Parcel cannot marshal, writing fails with a runtime
		// exception.
		dest.writeList(this.aggregatedItems);
		dest.writeString(this.alternateHGridAlpha);
		dest.writeString(this.alternateHGridColor);
		dest.writeString(this.anchorAlpha);
		dest.writeString(this.caption);
		dest.writeString(this.decimalPrecision);
		dest.writeString(this.divLineAlpha);
		dest.writeString(this.divLineColor);
		dest.writeString(this.formatNumberScale);
		dest.writeString(this.idAttribute);
		dest.writeString(this.identifier);
		dest.writeList(this.items);
		dest.writeString(this.label);
		// writeValue rather than writeLong keeps null distinct from zero for the boxed Long.
		dest.writeValue(this.maxValue);
		dest.writeString(this.numberPrefix);
		dest.writeString(this.rotateNames);
		dest.writeString(this.showAlternateHGridColor);
		dest.writeString(this.showAnchor);
		dest.writeString(this.showNames);
		dest.writeString(this.showValues);
		dest.writeValue(this.totalCount);
		dest.writeString(this.xAxisName);
		dest.writeString(this.yAxisMinValue);
		dest.writeString(this.yAxisName);
	}

	/**
	 * Builds a diagnostic text of every field followed by the parent's toString. Each field is
	 * preceded by a separator produced by the JsonHelp.jsonText or PFLog.flipXorChars helpers,
	 * alternating between the two. String fields get a closing quote after them, while the lists
	 * and the Long fields do not.
	 */
	@Override
	public String toString()
	{
		// The first separator is inserted at position 0 of an empty builder, which amounts to
		// appending it.
		final StringBuilder sb = new StringBuilder().insert(0, JsonHelp.jsonText(""));
		sb.append(aggregatedItems);
		sb.append(PFLog.flipXorChars("")).append(alternateHGridAlpha).append('\'')
				.append(JsonHelp.jsonText(""))
				.append(alternateHGridColor).append('\'').append(PFLog.flipXorChars(""))
				.append(anchorAlpha).append('\'').append(JsonHelp.jsonText("")).append(caption)
				.append('\'').append(PFLog.flipXorChars(""))
				.append(decimalPrecision).append('\'').append(JsonHelp.jsonText(""))
				.append(divLineAlpha).append('\'')
				.append(PFLog.flipXorChars("")).append(divLineColor)
				.append('\'').append(JsonHelp.jsonText(""))
				.append(formatNumberScale).append('\'').append(PFLog.flipXorChars(""))
				.append(idAttribute).append('\'').append(JsonHelp.jsonText(""))
				.append(identifier).append('\'').append(PFLog.flipXorChars("")).append(items)
				.append(JsonHelp.jsonText("")).append(label).append('\'')
				.append(PFLog.flipXorChars("")).append(maxValue)
				.append(JsonHelp.jsonText("")).append(numberPrefix).append('\'')
				.append(PFLog.flipXorChars("")).append(rotateNames).append('\'')
				.append(JsonHelp.jsonText(""))
				.append(showAlternateHGridColor).append('\'').append(PFLog.flipXorChars(""))
				.append(showAnchor).append('\'').append(JsonHelp.jsonText(""))
				.append(showNames).append('\'').append(PFLog.flipXorChars("")).append(showValues)
				.append('\'').append(JsonHelp.jsonText("")).append(totalCount)
				.append(PFLog.flipXorChars("")).append(xAxisName).append('\'')
				.append(JsonHelp.jsonText("")).append(yAxisMinValue).append('\'')
				.append(PFLog.flipXorChars("")).append(yAxisName).append('\'')
				.append(JsonHelp.jsonText("")).append(super.toString());
		return sb.toString();
	}

	@Override
	public boolean equals(Object o)
	{
		// Identity shortcut, so an object always equals itself without comparing fields.
		if (this == o)
		{
			return true;
		}
		// getClass rather than instanceof means an instance of a subclass never equals a plain
		// ChartData, even with identical fields, which keeps the comparison symmetric.
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		// The inherited fields must match before any field of this class is compared.
		if (!super.equals(o))
		{
			return false;
		}

		final ChartData other = (ChartData) o;
		// Each field comparison treats two nulls as equal and null versus non-null as different.
		// Lists compare element by element in order, so the same items in another order are not
		// equal.
		if (this.aggregatedItems != null ? !this.aggregatedItems.equals(other.aggregatedItems) : other.aggregatedItems != null)
		{
			return false;
		}
		if (this.alternateHGridAlpha != null ? !this.alternateHGridAlpha.equals(other.alternateHGridAlpha) : other.alternateHGridAlpha != null)
		{
			return false;
		}
		if (this.alternateHGridColor != null ? !this.alternateHGridColor.equals(other.alternateHGridColor) : other.alternateHGridColor != null)
		{
			return false;
		}
		if (this.anchorAlpha != null ? !this.anchorAlpha.equals(other.anchorAlpha) : other.anchorAlpha != null)
		{
			return false;
		}
		if (this.caption != null ? !this.caption.equals(other.caption) : other.caption != null)
		{
			return false;
		}
		if (this.decimalPrecision != null ? !this.decimalPrecision.equals(other.decimalPrecision) : other.decimalPrecision != null)
		{
			return false;
		}
		if (this.divLineAlpha != null ? !this.divLineAlpha.equals(other.divLineAlpha) : other.divLineAlpha != null)
		{
			return false;
		}
		if (this.divLineColor != null ? !this.divLineColor.equals(other.divLineColor) : other.divLineColor != null)
		{
			return false;
		}
		if (this.formatNumberScale != null ? !this.formatNumberScale.equals(other.formatNumberScale) : other.formatNumberScale != null)
		{
			return false;
		}
		if (this.idAttribute != null ? !this.idAttribute.equals(other.idAttribute) : other.idAttribute != null)
		{
			return false;
		}
		if (this.identifier != null ? !this.identifier.equals(other.identifier) : other.identifier != null)
		{
			return false;
		}
		if (this.items != null ? !this.items.equals(other.items) : other.items != null)
		{
			return false;
		}
		if (this.label != null ? !this.label.equals(other.label) : other.label != null)
		{
			return false;
		}
		if (this.maxValue != null ? !this.maxValue.equals(other.maxValue) : other.maxValue != null)
		{
			return false;
		}
		if (this.numberPrefix != null ? !this.numberPrefix.equals(other.numberPrefix) : other.numberPrefix != null)
		{
			return false;
		}
		if (this.rotateNames != null ? !this.rotateNames.equals(other.rotateNames) : other.rotateNames != null)
		{
			return false;
		}
		if (this.showAlternateHGridColor != null ? !this.showAlternateHGridColor
				.equals(other.showAlternateHGridColor) : other.showAlternateHGridColor != null)
		{
			return false;
		}
		if (this.showAnchor != null ? !this.showAnchor.equals(other.showAnchor) : other.showAnchor != null)
		{
			return false;
		}
		if (this.showNames != null ? !this.showNames.equals(other.showNames) : other.showNames != null)
		{
			return false;
		}
		if (this.showValues != null ? !this.showValues.equals(other.showValues) : other.showValues != null)
		{
			return false;
		}
		if (this.totalCount != null ? !this.totalCount.equals(other.totalCount) : other.totalCount != null)
		{
			return false;
		}
		if (this.xAxisName != null ? !this.xAxisName.equals(other.xAxisName) : other.xAxisName != null)
		{
			return false;
		}
		if (this.yAxisMinValue != null ? !this.yAxisMinValue.equals(other.yAxisMinValue) : other.yAxisMinValue != null)
		{
			return false;
		}
		// The last field's null-safe mismatch test is negated, so the result is true only when
		// yAxisName also matches.
		return !(this.yAxisName != null ? !this.yAxisName.equals(other.yAxisName) : other.yAxisName != null);

	}

	/**
	 * Combines the parent hash with every field that equals compares, so equal objects get equal
	 * hashes.
	 */
	@Override
	public int hashCode()
	{
		// A null field contributes 0, and the running total wraps silently on int overflow. For
		// example, with a parent hash of 1, a null aggregatedItems gives 31*1+0 = 31, then an
		// alternateHGridAlpha of "a" (hash 97) gives 31*31+97 = 1058.
		int result = super.hashCode();
		// List hashes depend on element order, matching the order-sensitive list comparison in
		// equals.
		result = 31 * result + (this.aggregatedItems != null ? this.aggregatedItems.hashCode() : 0);
		result = 31 * result + (this.alternateHGridAlpha != null ? this.alternateHGridAlpha.hashCode() : 0);
		result = 31 * result + (this.alternateHGridColor != null ? this.alternateHGridColor.hashCode() : 0);
		result = 31 * result + (this.anchorAlpha != null ? this.anchorAlpha.hashCode() : 0);
		result = 31 * result + (this.caption != null ? this.caption.hashCode() : 0);
		result = 31 * result + (this.decimalPrecision != null ? this.decimalPrecision.hashCode() : 0);
		result = 31 * result + (this.divLineAlpha != null ? this.divLineAlpha.hashCode() : 0);
		result = 31 * result + (this.divLineColor != null ? this.divLineColor.hashCode() : 0);
		result = 31 * result + (this.formatNumberScale != null ? this.formatNumberScale.hashCode() : 0);
		result = 31 * result + (this.idAttribute != null ? this.idAttribute.hashCode() : 0);
		result = 31 * result + (this.identifier != null ? this.identifier.hashCode() : 0);
		result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
		result = 31 * result + (this.label != null ? this.label.hashCode() : 0);
		result = 31 * result + (this.maxValue != null ? this.maxValue.hashCode() : 0);
		result = 31 * result + (this.numberPrefix != null ? this.numberPrefix.hashCode() : 0);
		result = 31 * result + (this.rotateNames != null ? this.rotateNames.hashCode() : 0);
		result = 31 * result + (this.showAlternateHGridColor != null ? this.showAlternateHGridColor.hashCode() : 0);
		result = 31 * result + (this.showAnchor != null ? this.showAnchor.hashCode() : 0);
		result = 31 * result + (this.showNames != null ? this.showNames.hashCode() : 0);
		result = 31 * result + (this.showValues != null ? this.showValues.hashCode() : 0);
		result = 31 * result + (this.totalCount != null ? this.totalCount.hashCode() : 0);
		result = 31 * result + (this.xAxisName != null ? this.xAxisName.hashCode() : 0);
		result = 31 * result + (this.yAxisMinValue != null ? this.yAxisMinValue.hashCode() : 0);
		result = 31 * result + (this.yAxisName != null ? this.yAxisName.hashCode() : 0);
		return result;
	}

	/**
	 * The stored list is passed through the inherited internalGetList helper instead of being
	 * returned directly, so whatever that helper does to the value applies on every read.
	 */
	public List<Object> getAggregatedItems()
	{
		return internalGetList(this.aggregatedItems);
	}

	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * show up in this object.
	 */
	public void setAggregatedItems(List<Object> aggregatedItems)
	{
		this.aggregatedItems = aggregatedItems;
	}

	/**
	 * Like every String getter here, this reads through the inherited internalGetString helper,
	 * while the matching setter stores the value unchanged, null included.
	 */
	public String getAlternateHGridAlpha()
	{
		return internalGetString(this.alternateHGridAlpha);
	}

	public void setAlternateHGridAlpha(String alternateHGridAlpha)
	{
		this.alternateHGridAlpha = alternateHGridAlpha;
	}

	public String getAlternateHGridColor()
	{
		return internalGetString(this.alternateHGridColor);
	}

	public void setAlternateHGridColor(String alternateHGridColor)
	{
		this.alternateHGridColor = alternateHGridColor;
	}

	public String getAnchorAlpha()
	{
		return internalGetString(this.anchorAlpha);
	}

	public void setAnchorAlpha(String anchorAlpha)
	{
		this.anchorAlpha = anchorAlpha;
	}

	public String getCaption()
	{
		return internalGetString(this.caption);
	}

	public void setCaption(String caption)
	{
		this.caption = caption;
	}

	public String getDecimalPrecision()
	{
		return internalGetString(this.decimalPrecision);
	}

	public void setDecimalPrecision(String decimalPrecision)
	{
		this.decimalPrecision = decimalPrecision;
	}

	public String getDivLineAlpha()
	{
		return internalGetString(this.divLineAlpha);
	}

	public void setDivLineAlpha(String divLineAlpha)
	{
		this.divLineAlpha = divLineAlpha;
	}

	public String getDivLineColor()
	{
		return internalGetString(this.divLineColor);
	}

	public void setDivLineColor(String divLineColor)
	{
		this.divLineColor = divLineColor;
	}

	public String getFormatNumberScale()
	{
		return internalGetString(this.formatNumberScale);
	}

	public void setFormatNumberScale(String formatNumberScale)
	{
		this.formatNumberScale = formatNumberScale;
	}

	public String getIdAttribute()
	{
		return internalGetString(this.idAttribute);
	}

	public void setIdAttribute(String idAttribute)
	{
		this.idAttribute = idAttribute;
	}

	public String getIdentifier()
	{
		return internalGetString(this.identifier);
	}

	public void setIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	public List<Object> getItems()
	{
		return internalGetList(this.items);
	}

	public void setItems(List<Object> items)
	{
		this.items = items;
	}

	public String getLabel()
	{
		return internalGetString(this.label);
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	/**
	 * Long fields read through the inherited internalGetLong helper; setters store the boxed value
	 * as given.
	 */
	public Long getMaxValue()
	{
		return internalGetLong(this.maxValue);
	}

	public void setMaxValue(Long maxValue)
	{
		this.maxValue = maxValue;
	}

	public String getNumberPrefix()
	{
		return internalGetString(this.numberPrefix);
	}

	public void setNumberPrefix(String numberPrefix)
	{
		this.numberPrefix = numberPrefix;
	}

	public String getRotateNames()
	{
		return internalGetString(this.rotateNames);
	}

	public void setRotateNames(String rotateNames)
	{
		this.rotateNames = rotateNames;
	}

	public String getShowAlternateHGridColor()
	{
		return internalGetString(this.showAlternateHGridColor);
	}

	public void setShowAlternateHGridColor(String showAlternateHGridColor)
	{
		this.showAlternateHGridColor = showAlternateHGridColor;
	}

	public String getShowAnchor()
	{
		return internalGetString(this.showAnchor);
	}

	public void setShowAnchor(String showAnchor)
	{
		this.showAnchor = showAnchor;
	}

	public String getShowNames()
	{
		return internalGetString(this.showNames);
	}

	public void setShowNames(String showNames)
	{
		this.showNames = showNames;
	}

	public String getShowValues()
	{
		return internalGetString(this.showValues);
	}

	public void setShowValues(String showValues)
	{
		this.showValues = showValues;
	}

	public Long getTotalCount()
	{
		return internalGetLong(this.totalCount);
	}

	public void setTotalCount(Long totalCount)
	{
		this.totalCount = totalCount;
	}

	/**
	 * The accessor names keep the field's lowercase x, as in getxAxisName rather than
	 * getXAxisName, so callers and any reflection-based mapping must use this exact spelling.
	 */
	public String getxAxisName()
	{
		return internalGetString(this.xAxisName);
	}

	public void setxAxisName(String xAxisName)
	{
		this.xAxisName = xAxisName;
	}

	/**
	 * The y-axis minimum is held as a String like the other settings, so no numeric check or
	 * parsing happens here.
	 */
	public String getyAxisMinValue()
	{
		return internalGetString(this.yAxisMinValue);
	}

	public void setyAxisMinValue(String yAxisMinValue)
	{
		this.yAxisMinValue = yAxisMinValue;
	}

	public String getyAxisName()
	{
		return internalGetString(this.yAxisName);
	}

	/**
	 * Stores the value unchanged, null included.
	 */
	public void setyAxisName(String yAxisName)
	{
		this.yAxisName = yAxisName;
	}

}
