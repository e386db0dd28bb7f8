/*
 * An object-store response that keeps an arbitrary JSON object as a String alongside the
 * ObjectStoreResponseBase state. Callers may set and read it either as a Gson JsonObject or as raw
 * text, but only the text is parcelled, serialized, compared and hashed. The static deleteObject,
 * getObject and saveObject wrap inherited Class-taking overloads using this class.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.io.File;
import java.io.Serializable;

public class ObjectStoreResponse extends ObjectStoreResponseBase implements Parcelable, Serializable {
    private static final long serialVersionUID = 4318285462042402373L;

    /**
     * Only the text form is kept. equals compares it character for character, so two JSON objects
     * with the same members in a different order or with different spacing are unequal.
     */
    protected String jsonObject;

    public ObjectStoreResponse() { }

    protected ObjectStoreResponse(Parcel in) {
        super(in);
        // Read after super(in), matching writeToParcel, which writes this field last.
        jsonObject = in.readString();
    }

    /**
     * Copies the string reference. Strings are immutable, so the two objects cannot affect each
     * other through this field.
     */
    public ObjectStoreResponse(ObjectStoreResponse original) {
        super(original);
        this.jsonObject = original.jsonObject;
    }

    public static boolean deleteObject(File liPersistLocation, String user) {
        return deleteObject(liPersistLocation, user, ObjectStoreResponse.class);
    }

    public static ObjectStoreResponse getObject(File liPersistLocation, String user) {
        // Returns whatever the inherited overload yields for this class, unchanged.
        return getObject(liPersistLocation, user, ObjectStoreResponse.class);
    }

    public static boolean saveObject(ObjectStoreResponse objectToSave, File liPersistLocation, String user) {
        return saveObject(objectToSave, liPersistLocation, user, ObjectStoreResponse.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(jsonObject);
    }

    public static final Parcelable.Creator<ObjectStoreResponse> CREATOR = new
            Parcelable.Creator<ObjectStoreResponse>() {
                @Override
                public ObjectStoreResponse createFromParcel(Parcel in) {
                    return new ObjectStoreResponse(in);
                }

                @Override
                public ObjectStoreResponse[] newArray(int size) {
                    return new ObjectStoreResponse[size];
                }
            };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclass instances through this check.
        if (!(o instanceof ObjectStoreResponse)) return false;

        if (!super.equals(o)) return false;

        ObjectStoreResponse that = (ObjectStoreResponse) o;

        return jsonObject != null ? jsonObject.equals(that.jsonObject) : that.jsonObject == null;
    }

    @Override
    public String toString() {
        // A single quote is appended right after the JSON text, followed by a separator from
        // decodeString and then the superclass's toString.
        final StringBuilder sb = new StringBuilder(PortableDataWriter.decodeString(""));
        sb.append(jsonObject);
        sb.append('\'');
        sb.append(AltazoTaskObjects.decodeString(""));
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (jsonObject != null ? jsonObject.hashCode() : 0);
        return result;
    }

    public JsonObject getJsonObject() {
        // Builds a JsonObject from the stored text through an inherited helper. Because the field
        // is a String, edits to the returned object are not kept unless passed back to
        // setJsonObject.
        return internalGetStringAsJsonObject(jsonObject);
    }

    public void setJsonObject(JsonObject jsonObject) {
        // The argument must be non-null, since toString is called on it. Gson's toString gives
        // compact JSON, so setting {"a": 1} stores {"a":1}.
        this.jsonObject = jsonObject.toString();
    }

    public String getJsonObjectString() {
        return internalGetString(jsonObject);
    }

    public void setJsonObjectString(String jsonObject) {
        // Stores the text as given, without parsing or checking it.
        this.jsonObject = jsonObject;
    }
}
