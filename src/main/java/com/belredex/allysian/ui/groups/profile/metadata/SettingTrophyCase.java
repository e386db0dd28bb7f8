/*
 * Carries no fields of its own, only the state of its AltazoDataObject base, and moves that
 * through Android parcels and Gson JSON. The parcel constructor and writeToParcel only delegate to
 * the base, so the parcel layout is whatever the base defines. The nested type adapter writes an
 * empty JSON object, or a JSON null, and on reading consumes any one JSON value while keeping none
 * of its contents. It yields an instance only when it reads an object with at least one member.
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

public class SettingTrophyCase extends AltazoDataObject implements Parcelable {

    public SettingTrophyCase() {
    }

    protected SettingTrophyCase(Parcel in) {
        super(in);
    }

    public static final Creator<SettingTrophyCase> CREATOR = new Creator<SettingTrophyCase>() {
        @Override
        public SettingTrophyCase createFromParcel(Parcel in) {
            return new SettingTrophyCase(in);
        }

        @Override
        public SettingTrophyCase[] newArray(int size) {
            return new SettingTrophyCase[size];
        }
    };

    @Override
    public String toString() {
        return "SettingTrophyCase{" +
                "} " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class SettingsTrophyCaseTypeAdapter extends TypeAdapter<SettingTrophyCase> {

        @Override
        public void write(JsonWriter out, SettingTrophyCase value) throws IOException {
            if (value != null){
                out.beginObject();

                out.endObject();
            } else {
                out.nullValue();
            }
        }

        @Override
        public SettingTrophyCase read(JsonReader in) throws IOException {
            // instance stays null until the loop sees a first member, so {} reads as null while
            // {"a":1} reads as a new empty instance with the value 1 skipped.
            SettingTrophyCase instance = null;
            try {
                JsonToken peek = in.peek();
                if (peek == JsonToken.BEGIN_OBJECT) {
                    in.beginObject();
                    while (in.hasNext()) {
                        if (instance == null) {
                            instance = new SettingTrophyCase();
                        }
                        in.nextName();
                        in.skipValue();
                    }

                    while (in.peek() != JsonToken.END_OBJECT) {
                        in.skipValue();
                    }
                    in.endObject();
                }
                if (peek == JsonToken.BEGIN_ARRAY) {
                    in.beginArray();
                    boolean lenient = in.isLenient();
                    // Leniency is raised only while the array's elements are skipped and then
                    // restored, so the caller's reader setting is the same once the array is
                    // consumed.
                    in.setLenient(true);

                    while (in.peek() != JsonToken.END_ARRAY) {
                        in.skipValue();
                    }

                    in.setLenient(lenient);
                    in.endArray();
                }
                if (peek != JsonToken.BEGIN_OBJECT && peek != JsonToken.BEGIN_ARRAY) {
                    // Any other leading token, such as a string, a number or a JSON null, is
                    // consumed as a single value and the method returns null.
                    in.skipValue();
                }
            } catch (Exception e) {
                // malformed input is reported as a syntax error
                throw new JsonSyntaxException(e);
            }
            return instance;
        }
    }

}
