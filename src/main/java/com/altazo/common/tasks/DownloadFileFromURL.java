package com.altazo.common.tasks;

import android.os.AsyncTask;

import com.altazo.sdk.helpers.LogCat;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the URL given as the first execute argument into filePath and reports filePath to the
 * listener on the main thread. The same path is reported whether or not the download succeeded.
 */
public class DownloadFileFromURL extends AsyncTask<String, String, String> {
    public static final String TAG = DownloadFileFromURL.class.getSimpleName();
    private String filePath;
    private Listener listener;

    public interface Listener {
        void onFinished(String filePath);
    }

    /**
     * Hidden so every task has a target path; the listener may still be null.
     */
    private DownloadFileFromURL() {}

    public DownloadFileFromURL(String filePath, Listener listener) {
        this.filePath = filePath;
        this.listener = listener;
    }

    /**
     * Before starting background thread
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Downloading file in background thread
     */
    @Override
    protected String doInBackground(String... f_url) {
        int count;
        InputStream input = null;
        OutputStream output = null;
        try {
            // Only the first argument is used; further URLs are ignored.
            URL url = new URL(f_url[0]);
            URLConnection connection = url.openConnection();
            connection.connect();

            // getting file length
            int lengthOfFile = connection.getContentLength();

            // input stream to read file - with 8k buffer
            input = new BufferedInputStream(url.openStream(), 8192);

            // Output stream to write file
            output = new FileOutputStream(filePath);

            byte data[] = new byte[1024];

            long total = 0;

            while ((count = input.read(data)) != -1) {
                // Progress is a whole percent, e.g. 512 of 2048 bytes gives "25". If the server
                // sends no length, getContentLength is -1 and the value goes negative.
                total += count;
                // publishing the progress....
                // After this onProgressUpdate will be called
                publishProgress("" + (int) ((total * 100) / lengthOfFile));

                // writing data to file
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();

        } catch (Exception e) {
            // Any failure is logged and swallowed; the streams opened before it are closed
            // below.
            LogCat.e(TAG, "Error: ", e.getMessage());
        } finally {
            closeQuietly(output);
            closeQuietly(input);
        }

        return filePath;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Updating progress bar
     */
    @Override
    protected void onProgressUpdate(String... progress) {
        super.onProgressUpdate(progress);
    }

    /**
     * After completing background task
     * **/
    @Override
    protected void onPostExecute(String filePath) {
        super.onPostExecute(filePath);
        // A null listener is allowed, in which case the task only writes the file.
        if (listener != null)
            listener.onFinished(filePath);
    }

}
