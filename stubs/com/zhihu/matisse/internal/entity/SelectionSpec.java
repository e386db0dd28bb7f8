// Stand-in for com.zhihu.matisse.internal.entity.SelectionSpec (Matisse media picker, not served): the
// choices that SelectionCreator (called by this project) records, for the picker screen to read.
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.Set;

public final class SelectionSpec {

    private static SelectionSpec instance = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public boolean countable;
    public int maxSelectable = 1;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public float thumbnailScale = 0.5f;
    public CaptureStrategy captureStrategy;
    public ImageEngine imageEngine;
    public OnSelectedListener onSelectedListener;
    public OnCheckedListener onCheckedListener;
    public boolean originalable;
    public int originalMaxSize = Integer.MAX_VALUE;
    public int originalMaxVideoSize = Integer.MAX_VALUE;
    public boolean showPreview = true;
    public boolean showCheck = true;
    public boolean autoHideToobar;

    private SelectionSpec() {
    }

    public static synchronized SelectionSpec getInstance() {
        return instance;
    }

    public static synchronized SelectionSpec getCleanInstance() {
        instance = new SelectionSpec();
        return instance;
    }

    public boolean singleSelectionModeEnabled() {
        return !countable && maxSelectable == 1;
    }

    public boolean onlyShowImages() {
        return showSingleMediaType && allOfType("image/");
    }

    public boolean onlyShowVideos() {
        return showSingleMediaType && allOfType("video/");
    }

    private boolean allOfType(String prefix) {
        if (mimeTypeSet == null || mimeTypeSet.isEmpty()) {
            return false;
        }
        for (MimeType type : mimeTypeSet) {
            if (!type.toString().startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }
}
