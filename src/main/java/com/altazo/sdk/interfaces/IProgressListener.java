package com.altazo.sdk.interfaces;

/**
 * A event listener for multi-part uploads and single-part downloads.
 *
 */
public interface IProgressListener
{
    void onDownloadUpdate(float percentage, long downloaded, long contentlength, long realtxbps);

    void onUploadUpdate(float percentage, long currentBytes, long totalBytes, long txBytes);
}
