// Stand-in for com.zhihu.matisse.internal.utils.PhotoMetadataUtils (Matisse media picker, not served),
// written from this project's calls: getSizeInMB(bytes), the size in megabytes with one decimal.
package com.zhihu.matisse.internal.utils;

public final class PhotoMetadataUtils {

    private PhotoMetadataUtils() {
    }

    public static float getSizeInMB(long sizeInBytes) {
        return Math.round(sizeInBytes / 1024f / 1024f * 10f) / 10f;
    }
}
