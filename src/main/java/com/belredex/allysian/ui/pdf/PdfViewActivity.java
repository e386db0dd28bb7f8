/*
 * Screen for one PDF identified by a path and a name passed in the intent, keeping a local copy in
 * a pdf folder under the app cache. onCreate works out the cache file. If the file is present, the
 * dispatcher is asked to open it behind a read-permission check; otherwise it is asked to download
 * it behind a write-permission check. The download runs in an AsyncTask behind a progress dialog
 * that cannot be cancelled, and on success it goes through the same open path. A share button
 * hands the cached file to other apps through a FileProvider URI.
 */
package com.belredex.allysian.ui.pdf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.altazo.common.help.FileHelp;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import ul.aws.AWSManager;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;

public class PdfViewActivity extends BaseActivity {

    public static final String ARG_PDF_PATH = "key_pdf_path";

    public static final String ARG_PDF_NAME = "key_pdf_name";
    AppCompatTextView shareTextView;

    private ProgressDialog progressDialog;

    ImageView backBtn;
    private DownloadTask downloadTask;
    String pdfPath, pdfName;

    /**
     * Builds the intent this screen reads: path is the S3 folder, empty when the name is a full
     * URL, and pdfName is the file name or link.
     */
    public static Intent buildIntent(Context context, String path, String pdfName) {
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra(ARG_PDF_PATH, path);
        intent.putExtra(ARG_PDF_NAME, pdfName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf_viewer);
        // Slide animation on entering; onPause sets the reverse pair for leaving.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        shareTextView = findViewById(R.id.shareBtn);
        backBtn = findViewById(R.id.backBtn);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.message_loading_please_wait));
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot dismiss it during the download; onPostExecute and
        // onDestroy dismiss it.
        progressDialog.setCancelable(false);

        // Without extras both fields stay null, which TextUtils.isEmpty treats as empty.
        if (getIntent().getExtras() != null) {
            pdfPath = getIntent().getExtras().getString(ARG_PDF_PATH);
            pdfName = getIntent().getExtras().getString(ARG_PDF_NAME);
        }

        setColorFilterWhiteLabel(backBtn);
        setColorFilterWhiteLabel(shareTextView);

        backBtn.setOnClickListener(v -> onBackPressed());

        FileCache fileCache = new FileCache(this);
        File cacheDir = fileCache.getCacheDir();

        File folderPdf = new File(cacheDir.getAbsolutePath() + "/pdf");
        folderPdf.mkdirs();
        // For example, pdfPath "docs/" and pdfName "guide.pdf" give cache/pdf/guide.pdf; mkdirs
        // simply returns false when the folder already exists.
        File fileToSave = new File(folderPdf, fileName());

        // A cached file is reused without downloading again; if a permission must first be
        // requested, the action runs only later, from onRequestPermissionsResult.
        if (fileToSave.exists()) {
            PdfViewActivityPermissionsDispatcher.openPdfWithPermissionCheck(this, fileToSave);
        } else {
            PdfViewActivityPermissionsDispatcher.downloadPdfWithPermissionCheck(this);
        }

        shareTextView.setOnClickListener(v -> {
            // This is the local from onCreate, checked when tapped, so a file whose download
            // finished after onCreate can still be shared.
            if (fileToSave.exists()) {
                Uri uri = FileProvider.getUriForFile(this, "com.skylab.mindmovies.provider", fileToSave);
                Intent shareIntent = ShareCompat.IntentBuilder.from(this)
                        .setType("application/pdf")
                        .setStream(uri)
                        .getIntent();
                // The receiving app gets temporary read access to the content URI, not direct
                // access to the cache file.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the background thread, and a cancelled AsyncTask skips
        // onPostExecute, so it won't touch this destroyed activity; dismissing the dialog avoids
        // leaking its window.
        if (downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel(true);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Called by the dispatcher once read permission is held, either directly or after the user
     * grants it.
     */
    protected void openPdf(File fileToSave) {
    }

    /**
     * Rebuilds the same cache path as onCreate because that local is not kept; storing the task in
     * a field lets onDestroy cancel it.
     */
    protected void downloadPdf() {
        String downloadPath = downloadPath();

        FileCache fileCache = new FileCache(this);
        File cacheDir = fileCache.getCacheDir();

        File folderPdf = new File(cacheDir.getAbsolutePath() + "/pdf");
        folderPdf.mkdirs();
        File fileToSave = new File(folderPdf, fileName());
        downloadTask = new DownloadTask(fileToSave);
        progressDialog.show();
        downloadTask.execute(downloadPath);
    }

    private class DownloadTask extends AsyncTask<String, Void, File> {

        private File fileToSave;

        DownloadTask(File fileToSave) {
            this.fileToSave = fileToSave;
        }

        @Override
        protected File doInBackground(String... arg0) {
            try {
                URL url = new URL(arg0[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                Log.d("ANDRO_ASYNC", "Lenght of file: " + connection.getContentLength());
                // download the file
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(fileToSave.getAbsolutePath())) {

                byte data[] = new byte[1024];
                int count;
                while ((count = input.read(data)) != -1) {
                    // writing data to file
                    output.write(data, 0, count);
                }


                // flushing output
                output.flush();

                }


                // Returning the file signals success; null follows any exception, after the
                // partial file is deleted so the next launch does not treat it as cached.
                return fileToSave;
            } catch (Exception e) {
                Log.e("ANDRO_ASYNC", "Download failed", e);
                fileToSave.delete();
            }
            return null;
        }

        @Override
        protected void onPostExecute(File result) {
            if (result != null) {
                PdfViewActivityPermissionsDispatcher.openPdfWithPermissionCheck(PdfViewActivity.this, result);
            } else {
                Toast.makeText(PdfViewActivity.this, R.string.toast_unknown_error_try_again, Toast.LENGTH_LONG).show();
            }
            progressDialog.dismiss();
        }

    }

    @Override
    public void onPause() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PdfViewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // With a folder path the file lives on S3, otherwise the name is used as the full link
    private String downloadPath() {
        // Same rule as PDFHelper: folder and name are joined with no separator, so a non-empty
        // pdfPath must end with "/".
        String link = "http://s3.amazonaws.com/" + AWSManager.S3BucketName + "/" + pdfPath + pdfName;
        return !TextUtils.isEmpty(pdfPath) ? link : pdfName;
    }

    /**
     * With a folder, only the last path segment of pdfName is kept, so "sub/guide.pdf" becomes
     * "guide.pdf"; with a full link, FileHelp extracts the name from it.
     */
    private String fileName() {
        String fileName = pdfName;
        return !TextUtils.isEmpty(pdfPath) ? new File(fileName).getName() : FileHelp.extractFileNameWithExtension(pdfName);
    }
}
