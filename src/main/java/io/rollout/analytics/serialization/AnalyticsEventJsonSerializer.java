/*
 * Converts analytics events to and from JSON text and UTF-8 bytes. Writing casts the event to
 * ImpressionEvent and emits five keys, including the event type. Reading parses time, distinct id,
 * flag and value, and always builds an ImpressionEvent. The byte and String overloads delegate
 * down to the JSONObject methods. JSONException is rethrown unchanged through sneakyThrow, so the
 * String and JSONObject methods declare no checked exception.
 */
package io.rollout.analytics.serialization;

import io.rollout.analytics.AnalyticsEvent;
import io.rollout.analytics.ImpressionEvent;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEventJsonSerializer implements Serializer<AnalyticsEvent> {

    public static final String TIME = "time";
    public static final String FLAG = "flag";
    public static final String VALUE = "value";
    public static final String DISTINCT_ID = "distinctId";
    public static final String EVENT_TYPE = "type";
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    protected AnalyticsEvent fromJson(JSONObject json) {
        try {
            ImpressionEvent.Builder builder = new ImpressionEvent.Builder();

            // getLong and getString throw JSONException when a key is missing, so all four keys
            // are required; the "type" key that toJsonObject writes is not read back.
            builder.withTime(json.getLong(TIME));
            builder.withDistinctId(json.getString(DISTINCT_ID));
            builder.withFlag(json.getString(FLAG));
            builder.withValue(json.getString(VALUE));

            return builder.build();
        } catch (JSONException e) {
            // sneakyThrow never returns; the leading throw only tells the compiler that this path
            // ends.
            throw sneakyThrow(e);
        }
    }

    @Override
    public AnalyticsEvent fromJson(String json) {
        try {
            return fromJson(new JSONObject(json));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public AnalyticsEvent fromJson(byte[] bytes) throws JSONException {
        return fromJson(new String(bytes, UTF_8));
    }

    protected JSONObject toJsonObject(AnalyticsEvent analyticsEvent) {
        try {
            JSONObject json = new JSONObject();

            // Any event that is not an ImpressionEvent fails here with a ClassCastException, which
            // the catch below does not handle.
            ImpressionEvent impression = (ImpressionEvent) analyticsEvent;

            json.put(TIME, impression.getTime());
            json.put(FLAG, impression.getFlag());
            json.put(VALUE, impression.getValue());
            json.put(DISTINCT_ID, impression.getDistinctId());
            json.put(EVENT_TYPE, impression.getType());

            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String toJson(AnalyticsEvent object) {
        return toJsonObject(object).toString();
    }

    @Override
    public byte[] toBytes(AnalyticsEvent object) throws JSONException {
        return toJson(object).getBytes(UTF_8);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original JSONException propagates without
        // being wrapped.
        throw (T) thrown;
    }
}
