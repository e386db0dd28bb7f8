/*
 * Describes a stored report query (column names, data source, display flag, id, native-SQL flag,
 * query text and name) and carries it through Android parcels, Java serialization and Gson, on top
 * of AltazoSimpleResponse. Fields marked @Since(3.15) are skipped by a Gson instance configured
 * with a lower version. writeToParcel and the Parcel constructor handle the fields in one shared
 * order after the superclass part. Getters go through inherited helpers; isDisplay returns a
 * primitive boolean, while isNativeSql returns a Boolean.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.api.FieldDetails;

import java.io.Serializable;

/**
 * This is a representation of ReportDefinitionResponse.java
 */
public class ReportDefinitionResponse extends AltazoSimpleResponse implements Parcelable, Serializable {

    /**
     * Android rebuilds instances through this creator, including the elements of
     * ReportDefinitionSearchResponse's parcelled item list.
     */
    public static final Parcelable.Creator<ReportDefinitionResponse> CREATOR = new Parcelable.Creator<ReportDefinitionResponse>() {
        @Override
        public ReportDefinitionResponse createFromParcel(Parcel source) {
            return new ReportDefinitionResponse(source);
        }

        @Override
        public ReportDefinitionResponse[] newArray(int size) {
            return new ReportDefinitionResponse[size];
        }
    };

    private static final long serialVersionUID = -2111727932423889186L;
    protected String columnNames;

    /**
     * A Gson instance whose version is set below 3.15 ignores this field when reading and writing;
     * with no version set, the field is included.
     */
    @Since(3.15)
    protected String dataSource;

    @Since(3.15)
    protected Boolean display;

    protected String displayName;

    @Since(3.15)
    protected Long id;

    @Since(3.15)
    protected Boolean nativeSql;

    @Since(3.15)
    protected String query;

    protected String queryName;

    /**
     * <b>default constructor of ReportDefinitionResponse</b>
     */
    public ReportDefinitionResponse() {
    }

    /**
     * <b>Constructor [copy values from existing object]</b><br>
     * 
     * @param object ReportDefinitionResponse
     */
    public ReportDefinitionResponse(ReportDefinitionResponse object) {
        // Strings, Boolean and Long are immutable, so copying the references gives an independent
        // copy of these fields.
        super(object);
        this.columnNames = object.columnNames;
        this.dataSource = object.dataSource;
        this.display = object.display;
        this.displayName = object.displayName;
        this.id = object.id;
        this.nativeSql = object.nativeSql;
        this.query = object.query;
        this.queryName = object.queryName;
    }

    protected ReportDefinitionResponse(Parcel in) {
        // The superclass must read its part first; the reads below follow writeToParcel field for
        // field.
        super(in);
        // writeString and readString both carry null, so an unset string comes back as null.
        this.columnNames = in.readString();
        this.dataSource = in.readString();
        // Boolean and Long go through readValue so that null survives, which a primitive read
        // would not allow.
        this.display = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.displayName = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.nativeSql = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.query = in.readString();
        this.queryName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.columnNames);
        dest.writeString(this.dataSource);
        dest.writeValue(this.display);
        dest.writeString(this.displayName);
        dest.writeValue(this.id);
        dest.writeValue(this.nativeSql);
        dest.writeString(this.query);
        dest.writeString(this.queryName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass state must match as well as every field below.
        if (!super.equals(o)) return false;

        ReportDefinitionResponse that = (ReportDefinitionResponse) o;

        if (columnNames != null ? !columnNames.equals(that.columnNames) : that.columnNames != null) return false;
        if (dataSource != null ? !dataSource.equals(that.dataSource) : that.dataSource != null) return false;
        if (display != null ? !display.equals(that.display) : that.display != null) return false;
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (nativeSql != null ? !nativeSql.equals(that.nativeSql) : that.nativeSql != null) return false;
        if (query != null ? !query.equals(that.query) : that.query != null) return false;
        return !(queryName != null ? !queryName.equals(that.queryName) : that.queryName != null);

    }

    @Override
    public String toString() {
        // A single quote is appended after each String field's value but not after the Boolean or
        // Long fields; the superclass text comes last.
        final StringBuilder sb = new StringBuilder("");
        sb.append(PFLog.flipXorChars("")).append(columnNames).append('\'');
        sb.append(FieldDetails.decodeString("")).append(dataSource);
        sb.append('\'').append(PFLog.flipXorChars("")).append(display);
        sb.append(FieldDetails.decodeString("")).append(displayName).append('\'');
        sb.append(PFLog.flipXorChars("")).append(id);
        sb.append(FieldDetails.decodeString("")).append(nativeSql);
        sb.append(PFLog.flipXorChars("")).append(query).append('\'');
        sb.append(FieldDetails.decodeString("")).append(queryName).append('\'');
        sb.append(PFLog.flipXorChars("")).append(super.toString());
        return sb.toString();
    }

    public String getColumnNames() {
        // Each String getter passes the field through the inherited helper instead of returning it
        // raw.
        return internalGetString(columnNames);
    }
    public void setColumnNames(String columnNames) {
        this.columnNames = columnNames;
    }
    public String getDataSource() {
        return internalGetString(dataSource);
    }
    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }
    public String getDisplayName() {
        return internalGetString(displayName);
    }
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    public Long getId() {
        // The id goes through its own helper, separate from the String and Boolean ones.
        return internalGetId(id);
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getQuery() {
        return internalGetString(query);
    }
    public void setQuery(String query) {
        this.query = query;
    }
    public String getQueryName() {
        return internalGetString(queryName);
    }
    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this hash leaves out the superclass state; objects that are equal still
        // hash alike, because equals requires every field here to match. With all fields null the
        // result is 0, and with only queryName set to a string of hash h it is exactly h, since
        // queryName is folded in last.
        int result = columnNames != null ? columnNames.hashCode() : 0;
        result = 31 * result + (dataSource != null ? dataSource.hashCode() : 0);
        result = 31 * result + (display != null ? display.hashCode() : 0);
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (nativeSql != null ? nativeSql.hashCode() : 0);
        result = 31 * result + (query != null ? query.hashCode() : 0);
        result = 31 * result + (queryName != null ? queryName.hashCode() : 0);
        return result;
    }

    /**
     * Returns a primitive boolean built from the helper's result, while isNativeSql keeps the
     * Boolean type.
     */
    public boolean isDisplay() {
        return internalGetBoolean(display);
    }

    public void setDisplay(Boolean display) {
        this.display = display;
    }

    public Boolean isNativeSql() {
        return internalGetBoolean(nativeSql);
    }

    public void setNativeSql(Boolean nativeSql) {
        this.nativeSql = nativeSql;
    }
}
