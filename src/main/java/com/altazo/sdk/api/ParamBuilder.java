/*
 * Each of the build methods creates a builder, keeps it and returns it for chaining. Callers
 * finish configuring builders before addAllBuiltParams, which expands file uploads into companion
 * fields and then passes each built result to AltazoApi.addParam under the stored method name.
 */
package com.altazo.sdk.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects parameter builders for one API method and registers them all with AltazoApi in a single
 * pass.
 */
public class ParamBuilder {
    private final AltazoApi altazoApi;
    private final String mMethodName;
    /**
     * Keeps creation order, so parameters reach addParam in the order built, with companion fields
     * after all originals.
     */
    private final List<FieldDetails.Builder> mFieldDetailBuilders;

    public ParamBuilder(AltazoApi altazoApi, String methodName) {
        this.altazoApi = altazoApi;
        mMethodName = methodName;
        mFieldDetailBuilders = new ArrayList<>();
    }

    public void addAllBuiltParams() {
        // Companions are collected separately and appended after the scan, since adding to
        // mFieldDetailBuilders inside the for-each would throw ConcurrentModificationException.
        List<FieldDetails.Builder> appendedFieldDetails = new ArrayList<>();
        for (FieldDetails.Builder builder : mFieldDetailBuilders) {
            // Flags are read before build; the builder sets isFileUpload directly, so the value is
            // already accurate.
            FieldDetails fieldDetails = builder.currentFieldDetails();
            if (fieldDetails.isFileUpload()) {
                // For a field named avatar this adds avatarFilePath, avatarBytes,
                // avatarContentType and avatarFileNameOverride, typed String, Byte[], String and
                // String, each itself a file upload.
                String fieldName = fieldDetails.getFieldName();
                appendedFieldDetails.add(
                        new FieldDetails.Builder(fieldName + "FilePath", String.class)
                                .isFileUpload()
                );
                appendedFieldDetails.add(
                        new FieldDetails.Builder(fieldName + "Bytes", Byte[].class)
                                .isFileUpload()
                );
                appendedFieldDetails.add(
                        new FieldDetails.Builder(fieldName + "ContentType", String.class)
                                .isFileUpload()
                );
                appendedFieldDetails.add(
                        new FieldDetails.Builder(fieldName + "FileNameOverride", String.class)
                                .isFileUpload()
                );
            }
        }
        mFieldDetailBuilders.addAll(appendedFieldDetails);

        for (FieldDetails.Builder builder : mFieldDetailBuilders) {
            // build() runs here for each builder, so each expected type is assigned just before
            // registration.
            altazoApi.addParam(mMethodName, builder.build());
        }
    }

    public FieldDetails.Builder buildString(String fieldName) {
        return buildParam(fieldName, String.class);
    }

    public FieldDetails.Builder buildLong(String fieldName) {
        return buildParam(fieldName, Long.class);
    }

    public FieldDetails.Builder buildInt(String fieldName) {
        return buildParam(fieldName, Integer.class);
    }

    public FieldDetails.Builder buildParam(String fieldName, Class<?> clazz) {
        FieldDetails.Builder builder = new FieldDetails.Builder(fieldName, clazz);
        // The stored builder is returned itself, so flags set on it later still count when
        // addAllBuiltParams runs.
        mFieldDetailBuilders.add(builder);
        return builder;
    }

    // XORs characters from the end with an alternating two-value key
    public static String decodeString(String input) {
        int length = input.length();
        char[] ret = new char[length];
        int i = length - 1;
        // Same backward walk as FieldDetails.decodeString, but with keys 0x70 and 0x2c.
        while (i >= 0) {
            ret[i] = (char) (input.charAt(i) ^ 0x70);
            int prev = i - 1;
            if (prev < 0) {
                break;
            }
            ret[prev] = (char) (input.charAt(prev) ^ 0x2c);
            i = prev - 1;
        }
        return new String(ret);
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
