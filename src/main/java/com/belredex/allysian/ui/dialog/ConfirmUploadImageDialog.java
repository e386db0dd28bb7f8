/*
 * A full-screen dialog that previews the image file at path inside a zoomable view, scaled to fit
 * a box one screen width minus 10dp wide and 1.5 times as tall. Each onStart recomputes the box
 * and reloads the file. Yes saves the cropped rectangle when cropping is shown and passes the
 * saved path, or an empty string, to the listener. No closes the dialog without a callback.
 */
package com.belredex.allysian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.scaleandzoomphoto.ImageSource;
import com.belredex.allysian.ui.view.scaleandzoomphoto.ScaleAndZoomImageView;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ConfirmUploadImageDialog extends Dialog {

    public static final int YES = 1;

    @BindView(R.id.iv_Photo) ScaleAndZoomImageView iv_Photo;

    @BindView(R.id.tv_Yes) TextView tv_Yes;

    @BindView(R.id.tv_No) TextView tv_No;

    private ConfirmDialogListener actionSelfieDialog;

    private Uri imageUri;

    private int imageWidth;
    private int imageHeight;
    private String path;

    /**
     * path is read on every onStart and must name an image file that BitmapFactory can decode.
     */
    ConfirmUploadImageDialog(@NonNull Context context, ConfirmDialogListener actionSelfieDialog, String path) {
        super(context);
        this.actionSelfieDialog = actionSelfieDialog;
        this.imageUri = imageUri;
        this.path = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_upload_image);
        ButterKnife.bind(this);
        final Window window = getWindow();
        // The window fills the screen and has a transparent background, so the layout draws its
        // own backdrop.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.getAttributes().gravity = Gravity.CENTER_VERTICAL;
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 10dp becomes pixels at the display density: at density 3 that is 30px, so a 1080px
        // screen gives imageWidth 1050.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());
        imageWidth = UIUtils.getScreenWidth(getContext()) - margin;
        // The multiplication comes before the integer division, so 1050 gives 1575 and an odd
        // width such as 1051 gives 3153/2 = 1576.
        imageHeight = 3 * imageWidth / 2;
        setDatas();
    }

    private void setDatas() {

        File pictureFile = new File(path);

        // decodeFile scales to the imageWidth and imageHeight fields rather than to its own
        // parameters; both hold the same values here.
        Bitmap bitmap = (decodeFile(pictureFile, imageWidth, imageHeight));
        iv_Photo.setImage(ImageSource.bitmap(bitmap));
    }

    @Override
    public void dismiss() {
        // The listener is dropped on every dismiss, so the No branch never calls it.
        actionSelfieDialog = null;
        super.dismiss();
    }

    @OnClick({R.id.tv_Yes , R.id.tv_No})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_No:
                dismiss();
                break;
            case R.id.tv_Yes:
                // The listener receives an empty string when no crop rectangle is being drawn.
                String path = "";
                if (iv_Photo.isDrawCropping()) {
                    Bitmap bitmap = iv_Photo.takeRectanglePicture();
                    path = FileUtil.saveImageToStorage(getContext(), bitmap, "selfie_event");
                }
                // The path is reported before dismiss because dismiss clears the listener.
                actionSelfieDialog.onAction(path);
                dismiss();
                break;
        }
    }

    public interface ConfirmDialogListener {
        void onAction(String path);
    }

    private Bitmap decodeFile(File f, int showWidth, int showHeight) {
        Bitmap b = null;

        // try-with-resources closes the stream on every exit, including the return inside the
        // block.
        try (FileInputStream fis = new FileInputStream(f)) {
            b = BitmapFactory.decodeStream(fis, null, null);
            return resizeBitmap(b, imageWidth, imageHeight);
        } catch (FileNotFoundException e) {
            // After a FileNotFoundException b is still null, so the method returns null.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    private Bitmap resizeBitmap(Bitmap original, int showWidth, int showHeight) {
        int originWidth = original.getWidth();
        int originHeight = original.getHeight();
        float requiredWidth = showWidth;
        float requiredHeight = showHeight;

        Bitmap bitmap;
        // The axis with the larger source-to-box ratio limits the size. For example, 4000x3000
        // into 1050x1575 gives 3.81 against 1.90, so the result is 1050 wide and 3000/3.81, which
        // truncates to 787, tall, keeping the aspect ratio.
        if (originWidth/requiredWidth > originHeight/requiredHeight)
            bitmap = Bitmap.createScaledBitmap(original,
                    showWidth, (int)(originHeight/(originWidth/requiredWidth)), false);
        else
            bitmap = Bitmap.createScaledBitmap(original,
                    (int)(originWidth/(originHeight/requiredHeight)), showHeight, false);

        // Both sizes are logged at error level on every resize.
        Log.e("Required", showWidth + " - " + showHeight);
        Log.e("Bitmap", bitmap.getWidth() + " - " + bitmap.getHeight());
        return bitmap;
    }
}
