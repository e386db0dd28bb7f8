/*
 * Describes one parameter of an API method: its name, expected type, and flags for required, file
 * upload, deprecated, body and compression, plus an optional default value, alternative key and
 * either-or group. The nested Builder creates a FieldDetails with every flag off and lets chained
 * calls switch flags on directly in that one instance. It fills in the expected type only at
 * build(), combining the class with the list flag.
 */
package com.altazo.sdk.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.altazo.sdk.data.AltazoTypeToken;

public class FieldDetails {
    private String fieldName;
    /**
     * Null until Builder.build() or setExpectedType assigns it; the builder pairs the parameter
     * class with whether the value is a list.
     */
    private AltazoTypeToken expectedType;
    private boolean isRequired;
    private boolean isFileUpload;
    /**
     * Always null after construction; only setAlternativeKey changes it.
     */
    private String alternativeKey;
    /**
     * Holds the very array passed in, not a copy, so later changes to that array show through
     * here.
     */
    private String[] orRequired;
    private boolean isDeprecated;
    private Object defaultValue;
    private boolean isBody;
    /**
     * No constructor parameter sets this; it stays null until setIsBody supplies it.
     */
    private String contentType;
    private boolean isCompressionIndicator;

    /**
     * Takes every flag except the alternative key and content type, which both start null.
     */
    public FieldDetails(String fieldName, boolean isRequired,
                        AltazoTypeToken expectedType, boolean isFileUpload,
                        String[] orRequired, boolean isDeprecated,
                        Object defaultValue, boolean isBody, boolean isCompressionIndicator) {
        this.fieldName = fieldName;
        this.isRequired = isRequired;
        this.expectedType = expectedType;
        this.isFileUpload = isFileUpload;
        this.orRequired = orRequired;
        this.alternativeKey = null;
        this.isDeprecated = isDeprecated;
        this.defaultValue = defaultValue;
        this.isBody = isBody;
        this.isCompressionIndicator = isCompressionIndicator;
    }

    public String getAlternativeKey() {
        return alternativeKey;
    }

    public void setAlternativeKey(String alternativeKey) {
        this.alternativeKey = alternativeKey;
    }

    public AltazoTypeToken getExpectedType() {
        return expectedType;
    }

    public void setExpectedType(AltazoTypeToken expectedType) {
        this.expectedType = expectedType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String[] getOrRequired() {
        return orRequired;
    }

    public void setOrRequired(String[] orRequired) {
        this.orRequired = orRequired;
    }

    /**
     * True only for a non-null, non-empty key, since TextUtils.isEmpty treats null and "" alike.
     */
    public boolean hasAlternativeKey() {
        return !TextUtils.isEmpty(alternativeKey);
    }

    public boolean isFileUpload() {
        return isFileUpload;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setIsFileUpload(boolean isFileUpload) {
        this.isFileUpload = isFileUpload;
    }

    public void setIsRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public void setDeprecated(boolean deprecated) {
        isDeprecated = deprecated;
    }

    public boolean isDeprecated() {
        return isDeprecated;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public boolean isBody() {
        return isBody;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Flag and content type are set together, so turning body mode off with a null content type
     * clears both.
     */
    public void setIsBody(boolean isBody, String contentType) {
        this.isBody = isBody;
        this.contentType = contentType;
    }

    public boolean isCompressionIndicator() {
        return isCompressionIndicator;
    }

    public void setIsCompressionIndicator(boolean isCompressionIndicator) {
        this.isCompressionIndicator = isCompressionIndicator;
    }

    // XORs characters from the end with an alternating two-value key
    public static String decodeString(String input) {
        // Empty input skips the loop and returns an empty string; null input throws on length().
        int length = input.length();
        char[] ret = new char[length];
        int i = length - 1;
        // Walks from the last character toward the first, two at a time: index i gets 0xb and the
        // one before it 0x25. For length 3, indexes 2 and 0 take 0xb and index 1 takes 0x25; for
        // length 4, index 0 takes 0x25.
        while (i >= 0) {
            ret[i] = (char) (input.charAt(i) ^ 0xb);
            int prev = i - 1;
            // Reached only for odd lengths, once index 0 has been handled with the first key.
            if (prev < 0) {
                break;
            }
            ret[prev] = (char) (input.charAt(prev) ^ 0x25);
            i = prev - 1;
        }
        return new String(ret);
    }

    /**
     * Owns a single FieldDetails from construction, and every chained call mutates that same
     * object, so currentFieldDetails shows flags already set while the expected type is still
     * null.
     */
    public static class Builder {
        private FieldDetails mFieldDetails;
        private Class<?> mClass;
        private boolean mIsList;

        /**
         * Package-private, so builders are created inside this package, as ParamBuilder does; the
         * list marking starts off.
         */
        Builder(String fieldName, Class<?> clazz) {
            this.mClass = clazz;
            this.mIsList = false;
            mFieldDetails = new FieldDetails(fieldName, false, null, false, null, false, null, false, false);
        }

        public FieldDetails currentFieldDetails() {
            return mFieldDetails;
        }

        public Builder alternativeKey(String alternativeKey) {
            mFieldDetails.setAlternativeKey(alternativeKey);
            return this;
        }

        /**
         * The type is computed here, so isList() may be called at any point before build; a second
         * build recomputes it and returns the same instance, not a copy.
         */
        public FieldDetails build() {
            mFieldDetails.setExpectedType(new AltazoTypeToken(TypeToken.get(mClass), mIsList));
            return mFieldDetails;
        }

        public Builder isFileUpload() {
            mFieldDetails.setIsFileUpload(true);
            return this;
        }

        public Builder isList() {
            mIsList = true;
            return this;
        }

        public Builder isRequired() {
            mFieldDetails.setIsRequired(true);
            return this;
        }

        /**
         * Varargs, so a call with no names stores an empty array; a later call replaces the
         * earlier group.
         */
        public Builder orRequired(String... paramsOr) {
            mFieldDetails.setOrRequired(paramsOr);
            return this;
        }

        public Builder isDeprecated() {
            mFieldDetails.setDeprecated(true);
            return this;
        }

        public Builder defaultValue(Object value) {
            mFieldDetails.setDefaultValue(value);
            return this;
        }

        /**
         * Switches body mode on and records the content type in one step.
         */
        public Builder isBody(String contentType) {
            mFieldDetails.setIsBody(true, contentType);
            return this;
        }

        public Builder isCompressionIndicator() {
            mFieldDetails.setIsCompressionIndicator(true);
            return this;
        }
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String decode(String input) {
        return input;
    }

    // Hidden-string decoder called under this name: returns its input unchanged.
    public static String g(String input) {
        return input;
    }
}
