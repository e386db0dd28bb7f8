/*
 * Tells whether a path is a video by mapping its extension to a MIME type.
 */
package com.altazo.common.help;

import android.text.TextUtils;

import com.altazo.sdk.loader.MimeUtils;

public class VideoHelp {
    
    public static boolean isVideoFile(String filePath) {
        // Null or empty paths return false before any lookup.
        if (TextUtils.isEmpty(filePath))
            return false;
        
        String extension = MimeUtils.getFileExtension(filePath);
        String mimeType = MimeUtils.guessMimeTypeFromExtension(extension);
        // Any type containing video/ counts.
        if (mimeType.contains("video/"))
            return true;
        else return false;
    }
}
