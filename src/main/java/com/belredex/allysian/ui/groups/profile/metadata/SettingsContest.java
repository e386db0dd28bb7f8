/*
 * Wraps one optional numeric missionId on the AltazoDataObject base and moves it through Android
 * parcels and Gson JSON. The Parcel constructor reads the id after the base state, in the same
 * order writeToParcel writes it. The getter passes the stored id through the base class's
 * internalGetId. The nested type adapter writes {"missionId":n}, or {} when the id is null. It
 * reads the id back from any key that matches "missionId" without regard to case.
 */
package com.belredex.allysian.ui.groups.profile.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.altazo.sdk.data.AltazoDataObject;

import java.io.IOException;

public class SettingsContest extends AltazoDataObject implements Parcelable {

    /**
     * May be null; writeValue and readValue carry that null through the parcel round trip.
     */
    protected Long missionId;

    public SettingsContest() {
    }

    public SettingsContest(Long missionId) {
        this.missionId = missionId;
    }

    protected SettingsContest(Parcel in) {
        super(in);
        // Read after the base state, mirroring writeToParcel's order, so the two must change
        // together.
        missionId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public Long getMissionId() {
        // Returns the stored id as processed by internalGetId rather than the raw field.
        return internalGetId(this.missionId);
    }

    public void setMissionId(Long missionId) {
        this.missionId = missionId;
    }

    @Override
    public String toString() {
        return "SettingsContest{" +
                "missionId=" + missionId +
                "} " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(missionId);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        SettingsContest that = (SettingsContest) o;

        // Two null ids count as equal; for example, 5L against 5L passes, while 5L against null
        // fails.
        return missionId != null ? missionId.equals(that.missionId) : that.missionId == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the id's hash into the base hash as 31 * result plus the id hash, using 0 for a
        // null id.
        result = 31 * result + (missionId != null ? missionId.hashCode() : 0);
        return result;
    }

    public static class SettingsContestDataTypeAdapter extends TypeAdapter<SettingsContest> {

        /**
         * A null value is written as a JSON null.
         */
        @Override
        public void write(JsonWriter out, SettingsContest value) throws IOException {
            if (value != null){
                out.beginObject();
                // The key is left out when the id is null, so such an instance is written as {};
                // reading {} back gives null rather than an instance.
                if (value.missionId != null){
                    out.name("missionId").value(value.missionId);
                }
                out.endObject();
            } else {
                out.nullValue();
            }
        }

        @Override
        public SettingsContest read(JsonReader in) throws IOException {
            SettingsContest instance = null;
            try {
                JsonToken peek = in.peek();
                if (peek == JsonToken.BEGIN_OBJECT) {
                    in.beginObject();
                    while (in.hasNext()) {
                        if (instance == null) {
                            instance = new SettingsContest();
                        }
                        String fieldName = in.nextName();
                        // Matching ignores case, so "MissionID" is also accepted; if the key
                        // repeats, the last value read wins.
                        if ("missionId".equalsIgnoreCase(fieldName)) {
                            // nextLong throws on a non-numeric or out-of-range value; the catch
                            // below then reports it as a syntax error.
                            instance.missionId = in.nextLong();
                        } else {
                            // Unknown keys have their values skipped whole, nested objects
                            // included, so the loop stays aligned on the next name.
                            in.skipValue();
                        }
                    }

                    while (in.peek() != JsonToken.END_OBJECT) {
                        in.skipValue();
                    }
                    in.endObject();
                }
                // An array is consumed element by element and yields null, with the reader's
                // leniency restored afterwards.
                if (peek == JsonToken.BEGIN_ARRAY) {
                    in.beginArray();
                    boolean lenient = in.isLenient();
                    in.setLenient(true);

                    while (in.peek() != JsonToken.END_ARRAY) {
                        in.skipValue();
                    }

                    in.setLenient(lenient);
                    in.endArray();
                }
                if (peek != JsonToken.BEGIN_OBJECT && peek != JsonToken.BEGIN_ARRAY) {
                    in.skipValue();
                }
            } catch (Exception e) {
                // malformed input is reported as a syntax error
                throw new JsonSyntaxException(e);
            }
            // Null unless an object with at least one member was read; for example, {"other":1}
            // gives an instance whose missionId is null.
            return instance;
        }
    }

    public static final Creator<SettingsContest> CREATOR = new Creator<SettingsContest>() {
        @Override
        public SettingsContest createFromParcel(Parcel in) {
            return new SettingsContest(in);
        }

        @Override
        public SettingsContest[] newArray(int size) {
            return new SettingsContest[size];
        }
    };
}
