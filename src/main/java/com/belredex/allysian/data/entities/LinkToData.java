package com.belredex.allysian.data.entities;

import com.altazo.sdk.helpers.LogCat;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Written from its callers.
 * Link data that can carry an optional help text; the server sends it as an object or (when
 * empty) as an array.
 */
public class LinkToData {
    public String help_text;
    public Long value;
    public String url;
    public String title;

    /** Reads either an object or an array and never throws. */
    public static class LinkToDataTypeAdapter extends TypeAdapter<LinkToData> {
        @Override
        public void write(JsonWriter out, LinkToData value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (value.title != null) out.name("title").value(value.title);
            if (value.help_text != null) out.name("help_text").value(value.help_text);
            if (value.value != null) out.name("value").value(value.value);
            if (value.url != null) out.name("url").value(value.url);
            out.endObject();
        }

        @Override
        public LinkToData read(JsonReader jsonReader) {
            LinkToData content = null;
            try {
                JsonToken peek = jsonReader.peek();
                if (peek == JsonToken.BEGIN_OBJECT) {
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        if (content == null) content = new LinkToData();
                        String name = jsonReader.nextName();
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            continue;
                        }
                        if (jsonReader.peek() != JsonToken.STRING && jsonReader.peek() != JsonToken.NUMBER) {
                            jsonReader.skipValue();
                            continue;
                        }
                        String value = jsonReader.nextString();
                        if ("title".equalsIgnoreCase(name)) {
                            content.title = value;
                        } else if ("help_text".equalsIgnoreCase(name)) {
                            content.help_text = value;
                        } else if ("value".equalsIgnoreCase(name)) {
                            try {
                                content.value = Long.parseLong(value);
                            } catch (NumberFormatException e) {
                                LogCat.e("LinkToData", "Could not parse entry " + name + " to a long with " + value, e);
                            }
                        } else if ("url".equalsIgnoreCase(name)) {
                            content.url = value;
                        }
                    }
                    jsonReader.endObject();
                } else if (peek == JsonToken.BEGIN_ARRAY) {
                    jsonReader.skipValue();
                } else {
                    jsonReader.skipValue();
                }
            } catch (Exception e) {
                // a malformed link data reads as what was parsed so far
            }
            return content;
        }
    }
}
