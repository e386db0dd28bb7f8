package com.altazo.sdk.loader;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * File extension and MIME type helpers for uploads.
 */
public final class MimeUtils {

    private static final Map<String, String> EXTENSION_TO_MIME = new HashMap<>();

    static {
        EXTENSION_TO_MIME.put("jpg", "image/jpeg");
        EXTENSION_TO_MIME.put("jpeg", "image/jpeg");
        EXTENSION_TO_MIME.put("png", "image/png");
        EXTENSION_TO_MIME.put("gif", "image/gif");
        EXTENSION_TO_MIME.put("webp", "image/webp");
        EXTENSION_TO_MIME.put("bmp", "image/bmp");
        EXTENSION_TO_MIME.put("heic", "image/heic");
        EXTENSION_TO_MIME.put("mp4", "video/mp4");
        EXTENSION_TO_MIME.put("m4v", "video/x-m4v");
        EXTENSION_TO_MIME.put("mov", "video/quicktime");
        EXTENSION_TO_MIME.put("3gp", "video/3gpp");
        EXTENSION_TO_MIME.put("webm", "video/webm");
        EXTENSION_TO_MIME.put("mp3", "audio/mpeg");
        EXTENSION_TO_MIME.put("m4a", "audio/mp4");
        EXTENSION_TO_MIME.put("aac", "audio/aac");
        EXTENSION_TO_MIME.put("wav", "audio/wav");
        EXTENSION_TO_MIME.put("ogg", "audio/ogg");
        EXTENSION_TO_MIME.put("pdf", "application/pdf");
        EXTENSION_TO_MIME.put("json", "application/json");
        EXTENSION_TO_MIME.put("txt", "text/plain");
        EXTENSION_TO_MIME.put("html", "text/html");
        EXTENSION_TO_MIME.put("csv", "text/csv");
        EXTENSION_TO_MIME.put("zip", "application/zip");
    }

    private MimeUtils() {
    }

    /**
     * The extension of a file name or path, without the dot and in lower case ("" when none).
     */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < slash || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * The MIME type for an extension (with or without a leading dot, or a whole file name), or null
     * when unknown.
     */
    public static String guessMimeTypeFromExtension(String extension) {
        if (extension == null) {
            return null;
        }
        String ext = extension.contains(".") ? getFileExtension(extension) : extension.toLowerCase(Locale.US);
        if (ext.isEmpty()) {
            return null;
        }
        String mime = null;
        try {
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        } catch (RuntimeException e) {
            // no platform table available
        }
        if (mime == null) {
            mime = EXTENSION_TO_MIME.get(ext);
        }
        return mime;
    }
}
