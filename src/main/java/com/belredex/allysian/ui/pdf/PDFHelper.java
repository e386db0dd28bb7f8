/*
 * Builds a card view for one PDF item that shows its title and author, with an action button that
 * can be tinted. The seven-argument getPDFView starts a background download into a local file
 * supplied by the caller as soon as the view is built. It hides the loading indicator when the
 * download ends, and a tap opens PdfViewActivity once the file exists. The other getPDFView
 * downloads nothing up front; a tap hands the link to the system DownloadManager. Each call
 * overwrites the shared fields, and click handlers read mListener when tapped, so they notify
 * whichever listener the latest call set.
 */
package com.belredex.allysian.ui.pdf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.altazo.common.help.FileHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.helpers.LogCat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import ul.aws.AWSManager;

public class PDFHelper {

    private Context context;
    /**
     * Target of the running DownloadTask; downloadFile sets it just before the task starts, and
     * the task deletes it if the download fails.
     */
    private File fileToSave;
    private String contentId;
    /**
     * Only the first getPDFView sets this, and the download callbacks hide it on the UI thread.
     */
    private View loadingView;
    private ImageView pdfclick;


    private OpenPDFViewListener mListener;

    /**
     * Returns a new helper on every call, not a shared one. The context must be an Activity
     * whenever a download runs, because downloadFile and the callbacks cast it to post work to the
     * UI thread.
     */
    public static PDFHelper getInstance(Context context) {
        PDFHelper helper = new PDFHelper();
        helper.context = context;
        return helper;
    }

    /**
     * Here downloadPath is the full URL and goes straight to DownloadTask; if fileToSave is null
     * nothing is fetched and taps do nothing, since the click handler needs an existing file.
     */
    public View getPDFView(final String downloadPath, final String fileName, String author, final File fileToSave, String title, final String contentId, final OpenPDFViewListener listener, String color) {
        this.contentId = contentId;
        this.mListener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.pdf_view, null);
        loadingView = view.findViewById(R.id.loadingView);
        TextView txtpdf = view.findViewById(R.id.txtpdf);
        TextView tvAuthorName = view.findViewById(R.id.tvAuthorName);
        pdfclick = view.findViewById(R.id.pdfclick);
        // color must be a string that Color.parseColor accepts, such as "#1E88E5", or it throws
        // IllegalArgumentException; SRC_ATOP tints only the drawn pixels of the button background.
        if (!TextUtils.isEmpty(color)) {
            pdfclick.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        }
        tvAuthorName.setText(author == null ? "" : author);
        txtpdf.setText(title == null ? "" : title);

        // The file is checked when the button is tapped, not when the view is built, so a tap
        // before the download creates the file is ignored.
        pdfclick.setOnClickListener(view1 -> {
            if (fileToSave != null && fileToSave.exists()) {
                if (mListener != null) {
                    mListener.onOpenedPDF(contentId);
                }
                Intent i = new Intent(context, PdfViewActivity.class);
                i.putExtra("filename", fileToSave.getAbsolutePath());
                context.startActivity(i);
            }
        });

        if (fileToSave != null) {
            downloadFile(downloadPath, fileName, fileToSave);
        }
        return view;
    }

    /**
     * Variant with no local copy: downloadPath joins folderPath and fileName into the link only
     * when the user taps, and no loading view is looked up.
     */
    public View getPDFView(final String folderPath, final String fileName, String author, String title, final String contentId, final OpenPDFViewListener listener, String color) {
        this.contentId = contentId;
        this.mListener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.pdf_view, null);
        TextView txtpdf = view.findViewById(R.id.txtpdf);
        TextView tvAuthorName = view.findViewById(R.id.tvAuthorName);
        pdfclick = view.findViewById(R.id.pdfclick);
        if (!TextUtils.isEmpty(color)) {
            pdfclick.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        }
        tvAuthorName.setText(author == null ? "" : author);
        txtpdf.setText(title == null ? "" : title);

        pdfclick.setOnClickListener(view1 -> {
            if (mListener != null) {
                mListener.onOpenedPDF(contentId);
            }

            // For example, folderPath "docs/" and fileName "a.pdf" give an S3 link ending in
            // "docs/a.pdf"; with an empty folderPath, fileName must already be a full URL.
            String link = downloadPath(folderPath, fileName);

            LogCat.e("PDFHelper", "downloading " + link);
            Uri uri = Uri.parse(link);
            String fileNameStr = FileHelp.extractFileNameWithExtension(context, uri);
            DownloadManager.Request request1 = new DownloadManager.Request(uri);
            // The system service does the transfer and keeps going if this view goes away; it
            // saves into the public Downloads folder and posts a notification on completion, which
            // is where the toast points the user.
            request1.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileNameStr);
            request1.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request1.allowScanningByMediaScanner();
            // get the DownloadManager service
            DownloadManager dmManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // copy the DownloadManager.Request object to the download queue
            dmManager.enqueue(request1);
            ToastHelp.textShort(R.string.message_check_notification_download);
        });

        return view;
    }

    // With a folder path the file lives on S3, otherwise the name is used as the full link
    private String downloadPath(String downloadPath, String fileName) {
        // No separator is inserted between folder and name, so a non-empty folder must end with
        // "/".
        String link = "http://s3.amazonaws.com/" + AWSManager.S3BucketName + "/" + downloadPath + fileName;
        return !TextUtils.isEmpty(downloadPath) ? link : fileName;
    }

    /**
     * Called before any open or download that a tap starts, with the contentId given to the
     * getPDFView call that built the view.
     */
    public interface OpenPDFViewListener {
        void onOpenedPDF(String id);
    }

    private void downloadFile(final String downloadPath, final String fileName, final File fileToSave) {
        // An existing file counts as already downloaded, so only the loading view is hidden; this
        // is why a failed download deletes its partial file.
        if (fileToSave.exists()) {
            ((Activity) context).runOnUiThread(() -> loadingView.setVisibility(View.GONE));
        } else {
            this.fileToSave = fileToSave;
            DownloadTask dlTask = new DownloadTask();
            dlTask.execute(downloadPath);
        }
    }

    /**
     * Reads the enclosing helper's fileToSave field, not a copy of its own; arg0[0] is the URL
     * string.
     */
    class DownloadTask extends AsyncTask<String, Void, Void> {

            @Override
            protected Void doInBackground(String... arg0) {
                try {
                    URL url = new URL(arg0[0]);
                    URLConnection connection = url.openConnection();
                    connection.connect();

                    // getContentLength returns -1 when the server sends no length; the value is
                    // only logged, and the bytes are read through url.openStream.
                    Log.d("ANDRO_ASYNC", "Lenght of file: " + connection.getContentLength());
                    // download the file
                    try (InputStream input = new BufferedInputStream(url.openStream());
                         OutputStream output = new FileOutputStream(fileToSave.getAbsolutePath())) {

                    // Copies in chunks of up to 1024 bytes; read returns -1 at the end of the
                    // stream and may fill less than the buffer, so only count bytes are written,
                    // and try-with-resources closes both streams even on error.
                    byte data[] = new byte[1024];
                    int count;
                    while ((count = input.read(data)) != -1) {
                        // writing data to file
                        output.write(data, 0, count);
                    }


                    // flushing output
                    output.flush();

                    }


                    // Runs on the background thread; the callback itself posts to the UI thread.
                    downloadCompleted.downloadCompleted(fileToSave.getAbsolutePath());
                } catch (Exception e) {
                    // Any failure, such as a malformed URL or an I/O error, hides the loading view
                    // and removes the partial file, so a later downloadFile call retries rather
                    // than treating the file as complete.
                    Log.e("PDFHelper", "download failed", e);
                    ((Activity) context).runOnUiThread(() -> loadingView.setVisibility(View.GONE));
                    fileToSave.delete();
                }
                return null;
            }
        }

    /**
     * Completion handler for DownloadTask; view changes must happen on the UI thread, hence
     * runOnUiThread, and filePath is ignored.
     */
    DownloadCompleted downloadCompleted = filePath -> {
        ((Activity) context).runOnUiThread(() -> loadingView.setVisibility(View.GONE));
    };

    interface DownloadCompleted {
        void downloadCompleted(String filePath);
    }
}
