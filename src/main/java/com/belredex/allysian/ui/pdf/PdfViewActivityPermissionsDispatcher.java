/*
 * Runs a PdfViewActivity action only once the runtime storage permission it needs is held: write
 * access for downloading, read access for opening. When the permission is missing, it requests it
 * under its own request code, and the activity forwards the result back through
 * onRequestPermissionsResult. Opening needs the file, so the pending open waits in a static field
 * until the result arrives. Downloading needs no arguments and is simply called again on the
 * target.
 */
package com.belredex.allysian.ui.pdf;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PdfViewActivityPermissionsDispatcher {
    /**
     * The two codes must differ so that the result switch can tell the requests apart.
     */
    private static final int REQUEST_DOWNLOADPDF = 29;

    private static final String[] PERMISSION_DOWNLOADPDF = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_OPENPDF = 30;

    private static final String[] PERMISSION_OPENPDF = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Holds at most one pending open, so a new request replaces the previous one; it is cleared
     * after every open result, granted or not.
     */
    private static GrantableRequest PENDING_OPENPDF;

    private PdfViewActivityPermissionsDispatcher() {
    }

    static void openPdfWithPermissionCheck(PdfViewActivity target, File localFile) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENPDF)) {
            target.openPdf(localFile);
        } else {
            PENDING_OPENPDF = new PdfViewActivityOpenPdfPermissionRequest(target, localFile);
            ActivityCompat.requestPermissions(target, PERMISSION_OPENPDF, REQUEST_OPENPDF);
        }
    }

    static void downloadPdfWithPermissionCheck(PdfViewActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADPDF)) {
            target.downloadPdf();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADPDF, REQUEST_DOWNLOADPDF);
        }
    }

    /**
     * If the user denies, nothing runs and the action is dropped without a message; only a granted
     * result triggers the stored or direct call.
     */
    static void onRequestPermissionsResult(PdfViewActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOWNLOADPDF:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.downloadPdf();
                }
                break;
            case REQUEST_OPENPDF:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Null when no open is pending, for instance when this static field was reset
                    // because the process was recreated.
                    if (PENDING_OPENPDF != null) {
                        PENDING_OPENPDF.grant();
                    }
                }
                PENDING_OPENPDF = null;
                break;
            default:
                break;
        }
    }

    private static final class PdfViewActivityOpenPdfPermissionRequest implements GrantableRequest {
        /**
         * A weak reference, so the static pending request does not keep a destroyed activity
         * alive; grant and proceed then do nothing.
         */
        private final WeakReference<PdfViewActivity> weakTarget;

        private final File localFile;

        private PdfViewActivityOpenPdfPermissionRequest(PdfViewActivity target, File localFile) {
            this.weakTarget = new WeakReference<PdfViewActivity>(target);
            this.localFile = localFile;
        }

        @Override
        public void grant() {
            PdfViewActivity target = weakTarget.get();
            if (target == null) return;
            target.openPdf(localFile);
        }

        @Override
        public void proceed() {
            PdfViewActivity target = weakTarget.get();
            if (target == null) return;
            // Asks again under the same code, so the result comes back through the same switch
            // case.
            ActivityCompat.requestPermissions(target, PERMISSION_OPENPDF, REQUEST_OPENPDF);
        }

        @Override
        public void cancel() {
        }
    }
}
