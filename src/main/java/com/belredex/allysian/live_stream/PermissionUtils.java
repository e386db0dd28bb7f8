package com.belredex.allysian.live_stream;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.api.services.youtube.YouTubeScopes;

/**
 * Written from its callers.
 * What streaming a live video needs: the YouTube OAuth scopes of the Google credential and the
 * device permissions (camera, microphone).
 */
public class PermissionUtils {
    public static final String[] SCOPES = {YouTubeScopes.YOUTUBE};

    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
