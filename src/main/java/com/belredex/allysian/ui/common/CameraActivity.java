/*
 * Runs a full-screen photo capture screen on the legacy android.hardware.Camera API and writes the
 * shot to the file the caller passed in MediaStore.EXTRA_OUTPUT. onCreate reads the output file,
 * an optional task title and a requested camera facing. onStart attaches the preview surface, and
 * its surfaceCreated callback runs the permission-checked initCamera, which opens the camera,
 * sizes the surface, picks a focus mode, starts the preview and builds the flash cycle. Tapping
 * the shutter, once storage permission is granted, focuses if needed and shoots. onPictureTaken
 * then writes the JPEG on a background thread, rotated unless cameraOrientation is 0, and shows a
 * preview that can be rotated again or confirmed. The fields camera, cameraParams and
 * saveResultThread are shared across these steps, and the visibility of btnOk marks whether a
 * picture is on screen.
 */
package com.belredex.allysian.ui.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.LevelListDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.common.collect.Lists;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.Navigator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;
import timber.log.Timber;

@RuntimePermissions

@SuppressWarnings("deprecation")

public class CameraActivity extends Activity implements Camera.PictureCallback, TouchCameraCallback {
    /**
     * Android rotates clockwise for positive angles, so each rotatePicture tap turns the saved
     * image a quarter turn counterclockwise, and four taps bring it back to where it started.
     */
    private static final float ROTATE_DEGREE = -90f;

    @BindView(R.id.surface)  protected PreviewSurfaceView surface;
    @BindView(R.id.progressBar)  protected ProgressBar progressBar;
    @BindView(R.id.btnDone)  protected View btnOk;
    @BindView(R.id.takePicture)  protected View btnTakePicture;
    @BindView(R.id.switchCamera)  protected View btnSwitchCamera;
    @BindView(R.id.cameraFlash)  protected ImageView btnCameraFlash;
    @BindView(R.id.imgPreview) protected ImageView imgPreview;
    @BindView(R.id.btnRotatePicture) protected View btnRotatePicture;
    @BindView(R.id.surfaceFrame) protected View surfaceFrame;
    @BindView(R.id.textView2) protected TextView title;
    /**
     * Null while released in onStop or switchCamera, or when opening failed, so most methods check
     * it before use.
     */
    private Camera camera;
    /**
     * True only while the autofocus started by takePhoto is pending, so a second shutter tap
     * cancels the focus and shoots at once.
     */
    private boolean cameraIsFocusing;
    /**
     * Index into the device's cameras, from 0 to getNumberOfCameras() - 1; it starts at 0 and is
     * changed by initCameraId and switchCamera.
     */
    private int cameraId;
    /**
     * Degrees passed to setDisplayOrientation; onPictureTaken also reads it to decide whether the
     * JPEG must be rotated before saving.
     */
    private int cameraOrientation;
    /**
     * Parameters read once in initCamera; the flash code changes this same object and pushes it
     * back with setParameters.
     */
    private Camera.Parameters cameraParams;
    /**
     * Maps surface pixel coordinates to the camera's -1000..1000 focus-area space; it stays the
     * identity matrix until setMatrix fills it on the first surfaceChanged.
     */
    private Matrix matrix;
    private AudioManager audioMngr;
    /**
     * Stays null when no EXTRA_OUTPUT was given or its URI could not be parsed, and in that case
     * nothing is written.
     */
    private File resultFile;
    /**
     * Non-null while a save or rotate job runs, and cleared on the UI thread when the job
     * finishes; rotatePicture treats it as a busy flag and onOk waits on it.
     */
    private Thread saveResultThread;
    private List<Camera.Size> mSupportedPreviewSizes;
    private Camera.Size mPreviewSize;
    private int height;
    private int width;
    private TaskTypeResponse taskTypeResponse;
    private SurfaceHolder surfaceHolder;
    private DrawingView drawingView;
    /**
     * Side, in surface pixels, of the touch-focus square; the metering square is 1.5 times that,
     * 450 pixels.
     */
    private float focusAreaSize = 300f;
    /**
     * Set in surfaceChanged once the open camera reports at least one metering area.
     */
    private boolean meteringAreaSupported;
    private WhiteLabelSettingPresenter whiteLabelSettingPresenter;
    /**
     * Created on first use in playShotSound and released in onDestroy.
     */
    private MediaActionSound shotSound;

    /**
     * Passed to autoFocus by focusOnTouch, which lets the focus settle and ignores whether it
     * succeeded.
     */
    Camera.AutoFocusCallback myAutoFocusCallback = (success, camera) -> {
    };

    /**
     * Pairs a Camera.Parameters flash mode string with the icon shown for it; the order of entries
     * in flashStates is the order in which taps cycle through them.
     */
    private static class FlashState {

        private final String stateName;
        private final int drawableResId;

        FlashState(String stateName, int drawableResId) {
            this.stateName = stateName;
            this.drawableResId = drawableResId;
        }

        /**
         * Returns the index of the first entry with that mode, or -1. A null mode also gives -1,
         * because equals(null) is false.
         */
        static int findByName(List<FlashState> flashStates, String stateName) {
            for(int i=0; i!=flashStates.size(); ++i) {
                if(flashStates.get(i).stateName.equals(stateName))
                    return i;
            }
            return -1;
        }
    }

    /**
     * Filled with only the on, off and auto modes, in the order the camera reports them, and
     * rebuilt on every initCamera.
     */
    private List<FlashState> flashStates = new ArrayList<>();


    /**
     * Activity methods
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        audioMngr = (AudioManager) getSystemService(AUDIO_SERVICE);
        // File(URI) accepts an absolute file: URI; if the URI fails to parse, resultFile stays
        // null and the shot is only previewed.
        if(getIntent().hasExtra(MediaStore.EXTRA_OUTPUT)) {
            Uri imageUri = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try {
                this.resultFile = new File(new URI(imageUri.toString()));
            }catch (URISyntaxException ex){
                ex.printStackTrace();
            }
        }
        // Despite the key name, this extra holds a TaskTypeResponse parcelable, and a non-empty
        // title from it replaces the layout's title text.
        if (getIntent().hasExtra("task_id")){
            taskTypeResponse = getIntent().getParcelableExtra("task_id");
            if (taskTypeResponse != null && !TextUtils.isEmpty(taskTypeResponse.title)){
                title.setText(taskTypeResponse.title);
            }


        }
        // Must run before initCamera so that openCamera uses the requested facing.
        initCameraId();
        matrix = new Matrix();
        // A hidden btnOk is what pictureIsTaken reads as "no picture yet", so this sets the screen
        // to live-preview mode.
        btnOk.setVisibility(View.INVISIBLE);
        btnRotatePicture.setVisibility(View.INVISIBLE);
        btnSwitchCamera.setVisibility(Camera.getNumberOfCameras() > 1 ? View.VISIBLE : View.INVISIBLE);
        btnCameraFlash.setVisibility(getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) ? View.VISIBLE : View.INVISIBLE);
        imgPreview.setVisibility(View.GONE);
    }

    /**
     * Scans the white-label dashboard buttons that link to "task_type"; the last one whose linked
     * id equals task_id supplies the title, because later matches overwrite earlier ones.
     */
    private void setCameraTitle(int task_id) {
        if (whiteLabelSettingPresenter != null){
            List<WhiteLabelSettingResponse.ActionsDashboardButtons> dashboardButtons = whiteLabelSettingPresenter.getActionsDashboardButtonsAll();
            if (dashboardButtons != null){
                for (WhiteLabelSettingResponse.ActionsDashboardButtons dashboardButton: dashboardButtons){
                    if ("task_type".equals(dashboardButton.linkto.value)){
                      if (dashboardButton.linkto_data.value == task_id){
                          title.setText(dashboardButton.title());
                      }
                    }
                }
            }
        }
    }

    /**
     * Turns the requested facing into a camera index. If several cameras share that facing the
     * last one wins, and with a single camera or no match cameraId stays 0.
     */
    private void initCameraId() {
        if (getIntent().hasExtra("android.intent.extras.CAMERA_FACING")) {
            Intent intent = getIntent();
            int requestedCameraId = intent.getIntExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_BACK);
            if(Camera.getNumberOfCameras() > 1) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                for(int i=0; i!=Camera.getNumberOfCameras(); ++i) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if(cameraInfo.facing == requestedCameraId)
                        this.cameraId = i;
                }
            }
        }
    }

    private void onShowProgress(){
        progressBar.setVisibility(View.VISIBLE);
    }

    private void onHideProgress(){
        progressBar.setVisibility(View.GONE);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // A null holder means there is no live surface yet, either on the first start or after
        // surfaceDestroyed, so camera setup waits for surfaceCreated. Otherwise the surface
        // survived, and the camera that onStop released is reopened here.
        if (surfaceHolder == null) {
            initSurfaceView();
        }else {
            CameraActivityPermissionsDispatcher.initCameraWithPermissionCheck(this);
        }
    }

    /**
     * Rebuilds the flash cycle for the current camera and hides the button when cameraParams is
     * null or none of on, off or auto is supported. The drawable set here has no levels;
     * initCamera sets the active mode's icon right after.
     */
    private void initFlashIconStateDrawables() {
        List<String> supportedFlashStates = cameraParams != null ? cameraParams.getSupportedFlashModes() : new ArrayList<>();
        LevelListDrawable flashStateListDrawable = new LevelListDrawable();
        //In case initFlashIconStateDrawables was called before during the other cameraId initialization
        flashStates.clear();

        // getSupportedFlashModes returns null on cameras without flash, hence the null check.
        if(supportedFlashStates != null && !supportedFlashStates.isEmpty()) {
            for(String supportedFlashState : supportedFlashStates) {
                if(Camera.Parameters.FLASH_MODE_ON.equals(supportedFlashState))
                    flashStates.add(new FlashState(Camera.Parameters.FLASH_MODE_ON,  R.drawable.icn_camera_flash_on));
                else if(Camera.Parameters.FLASH_MODE_OFF.equals(supportedFlashState))
                    flashStates.add(new FlashState(Camera.Parameters.FLASH_MODE_OFF,  R.drawable.icn_camera_flash_off));
                else if(Camera.Parameters.FLASH_MODE_AUTO.equals(supportedFlashState))
                    flashStates.add(new FlashState(Camera.Parameters.FLASH_MODE_AUTO,  R.drawable.icn_camera_flash_auto));
            }
        }

        if(flashStates.isEmpty()) {
            btnCameraFlash.setVisibility(View.INVISIBLE);
        } else {
            btnCameraFlash.setVisibility(View.VISIBLE);
            btnCameraFlash.setImageDrawable(flashStateListDrawable);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the generated dispatcher run initCamera or takePhoto on grant, or the
        // @OnNeverAskAgain handler when the user chose not to be asked again.
        CameraActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing here frees the camera for other apps, and setting the field to null makes the
        // next initCamera open it again.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shotSound != null) {
            shotSound.release();
            shotSound = null;
        }
    }

    /**
     * OnPermissions
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @NeedsPermission(Manifest.permission.CAMERA)
    protected void initCamera() {
        // Reuses an already open camera so that repeated calls do not open it twice.
        if(camera==null)
            camera = openCamera();
        // Sizes the surface from the preview size the camera currently reports, before the display
        // orientation is applied.
        setPreviewSize(true);
        if (camera != null) {
            try {
                cameraOrientation = getCameraOrientation(getWindowManager().getDefaultDisplay().getRotation(), cameraId);
                camera.setDisplayOrientation(cameraOrientation);
                cameraParams = camera.getParameters();
                // The preview is stopped before parameters change and restarted once the surface
                // is attached.
                camera.stopPreview(); // Stop here

                // autofocus
                List<String> focusModes = cameraParams.getSupportedFocusModes();
                // Preference is continuous-picture, then auto, then infinity, then whatever mode
                // is listed first; for example, a camera offering only [fixed, infinity] gets
                // infinity.
                if(focusModes != null && focusModes.contains("continuous-picture"))
                    cameraParams.setFocusMode("continuous-picture");
                else if(focusModes != null && focusModes.contains("auto"))
                    cameraParams.setFocusMode("auto");
                else if(focusModes != null && focusModes.contains("infinity"))
                    cameraParams.setFocusMode("infinity");
                else if(focusModes!=null && !focusModes.isEmpty())
                    cameraParams.setFocusMode(focusModes.get(0));
                camera.setParameters(cameraParams);

                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview(); // Start here
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the camera failed to open before cameraParams was ever read, cameraParams is null
        // here, so flashStates is empty and the button is hidden.
        initFlashIconStateDrawables();
        if(!flashStates.isEmpty()) {
            // Shows the icon of the mode the camera starts in; a mode outside on, off and auto
            // leaves the icon unchanged.
            String activeFlashMode = cameraParams.getFlashMode();
            int activeFlashStateIndex = FlashState.findByName(flashStates, activeFlashMode);

            if(activeFlashStateIndex != -1) {
                FlashState activeFlashState = flashStates.get(activeFlashStateIndex);
                btnCameraFlash.setImageResource(activeFlashState.drawableResId);
            }
        }
    }

    /**
     * Sets the surface size so that the preview either covers the display (fullScreen, cropping
     * the overflow) or fits inside it, keeping the preview's aspect ratio. For example, a
     * 1080x2340 portrait display with a 1920x1080 preview swaps the preview to 1080x1920; covering
     * scales it by max(1, 2340/1920) = 1.21875, giving 1316x2340, while fitting gives 1080x1920.
     */
    void setPreviewSize(boolean fullScreen) {
        // No camera could be opened, so there is no preview size to apply
        if (camera == null)
            return;

        // calculate max width and height
        Display display = getWindowManager().getDefaultDisplay();
        // In portrait the preview's width and height are swapped so that it is compared with the
        // display in the same orientation.
        boolean widthIsMax = display.getWidth() > display.getHeight();

        Camera.Size size = camera.getParameters().getPreviewSize();

        RectF rectDisplay = new RectF();
        RectF rectPreview = new RectF();

        rectDisplay.set(0,0,display.getWidth(), display.getHeight());

        // landscape mode
        if (widthIsMax){
            rectPreview.set(0,0, size.width, size.height);
        }

        // portrait mode
        else {
            rectPreview.set(0,0, size.height, size.width);
        }

        // use this if we want to Show the entire camera inside surface
        Matrix matrixPreviewToDisplay = new Matrix();

        if (fullScreen == false) {
            matrixPreviewToDisplay.setRectToRect(rectPreview, rectDisplay, Matrix.ScaleToFit.START);
        }

        // use this if we want to Show the entire surface ( camera crop )
        else {

            // Mapping display to preview with START scales by the smaller ratio, so the inverse
            // scales preview to display by the larger ratio, which is what makes the preview cover
            // the whole display.
            matrixPreviewToDisplay.setRectToRect(rectDisplay, rectPreview, Matrix.ScaleToFit.START);
            matrixPreviewToDisplay.invert(matrixPreviewToDisplay);
        }

        // Both rectangles start at 0,0 and START adds no offset, so right and bottom become the
        // scaled width and height.
        matrixPreviewToDisplay.mapRect(rectPreview);

        surface.getLayoutParams().height = (int) (rectPreview.bottom);
        surface.getLayoutParams().width = (int) (rectPreview.right);
    }

    /**
     * Sets one focus area at the maximum Camera.Area weight of 1000 without starting an autofocus
     * pass; any failure is only logged.
     */
    public void doTouchFocus(final Rect tfocusRect) {
        Timber.i( "TouchFocus");
        try {
            final List<Camera.Area> focusList = new ArrayList<Camera.Area>();
            Camera.Area focusArea = new Camera.Area(tfocusRect, 1000);
            focusList.add(focusArea);

            Camera.Parameters p = camera.getParameters();
            p.setFocusAreas(focusList);

            camera.setParameters(p);
        } catch (Exception e){
            e.printStackTrace();
            Timber.i( "Unable to autofocus");
        }
    }
    /**
     * Cancels any focus in progress, builds a 300-pixel focus square and a 450-pixel metering
     * square around the touch, switches to FOCUS_MODE_AUTO and starts autofocus. The auto mode
     * stays until initCamera runs again, so takePhoto then takes its autofocus branch.
     */
    protected void focusOnTouch(MotionEvent event) {
        if (camera != null ) {
            camera.cancelAutoFocus();
            Rect focusRect = calculateTapArea(event.getX(), event.getY(), 1f);
            Rect meteringRect = calculateTapArea(event.getX(), event.getY(), 1.5f);

            Camera.Parameters parameters = null;
            try{
                parameters = camera.getParameters();
            }catch (Exception e){
                Timber.e(e);
            }
            if (parameters != null) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

                parameters.setFocusAreas(Lists.newArrayList(new Camera.Area(focusRect, 1000)));

                if (meteringAreaSupported) {
                    parameters.setMeteringAreas(Lists.newArrayList(new Camera.Area(meteringRect, 1000)));
                }

                try{
                    camera.setParameters(parameters);
                    camera.autoFocus(myAutoFocusCallback);
                }catch (Exception e){
                    Timber.e(e);
                }
            }
        }
    }

    /**
     * Centers a square on the tap, keeps it inside the surface and maps it into camera area space.
     * For example, a tap at (50, 400) on a 1080x1920 surface with coefficient 1 gives left 0 and
     * top 250; the square (0,250,300,550) then maps to about (-1000,-740,-444,-427).
     */
    private Rect calculateTapArea(float x, float y, float coefficient) {
        int areaSize = Float.valueOf(focusAreaSize * coefficient).intValue();

        int left = clamp((int) x - areaSize / 2, 0, surface.getWidth() - areaSize);
        int top = clamp((int) y - areaSize / 2, 0, surface.getHeight() - areaSize);

        RectF rectF = new RectF(left, top, left + areaSize, top + areaSize);
        matrix.mapRect(rectF);

        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * The upper bound is tested first, so when the surface is smaller than the area and max falls
     * below min, the result is max.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }
    /**
     * Registers the surface callbacks: surfaceCreated starts the camera, surfaceChanged updates
     * the touch matrix and the metering flag, and surfaceDestroyed unregisters and clears the
     * holder so that the next onStart sets everything up again.
     */
    protected void initSurfaceView() {
        getWindowManager().getDefaultDisplay();
        surfaceHolder = surface.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                CameraActivityPermissionsDispatcher.initCameraWithPermissionCheck(CameraActivity.this);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                Timber.e("surfaceChanged ------> : " + width + "   " + height);
                setMatrix(width, height);
                if (camera != null && camera.getParameters().getMaxNumMeteringAreas() > 0){
                    meteringAreaSupported = true;
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                holder.removeCallback(this);
                surfaceHolder = null;
            }
        });

        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registers this activity as the surface's TouchCameraCallback; getTouchCameraArea
        // forwards those touches to focusOnTouch.
        surface.setListener(this);

        drawingView = (DrawingView) findViewById(R.id.drawing_surface);
        surface.setDrawingView(drawingView);
    }

    /**
     * Builds the camera-area-to-view map, from -1000..1000 to 0..width, and stores its inverse in
     * the shared matrix field. For width 1080, x = -1000 maps to 0 and x = 1000 maps to 1080.
     */
    private void setMatrix(int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postScale(width / 2000f, height / 2000f);
        matrix.postTranslate(width / 2f, height / 2f);
        matrix.invert(this.matrix);
    }

    /**
     * Returns null when opening fails; a missing Camera.open(int) falls back to Camera.open(),
     * which opens the first back-facing camera.
     */
    private Camera openCamera() {
        Camera camera = null;
        try {
            Timber.d("Camera ID: " + cameraId);

            camera = Camera.open(cameraId);
        }
        catch(NoSuchMethodError e) {
            camera = Camera.open();
         }catch(Exception ex) {
            ex.printStackTrace();
        }
        return camera;
    }

    /**
     * Combines display rotation and sensor mount into the angle for setDisplayOrientation. A back
     * sensor at 90 with rotation 0 gives (90 - 0 + 360) % 360 = 90. A front sensor at 270 gives
     * (270 + 0) % 360 = 270, then (360 - 270) % 360 = 90, which allows for the front camera's
     * mirroring. An unknown rotation counts as 0, and a failed lookup returns 0.
     */
    @SuppressWarnings("ConstantConditions")
    private int getCameraOrientation(int deviceRotation, int cameraId) {
        int degrees = 0;
        switch (deviceRotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        int orientation = 0;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                orientation = (info.orientation + degrees) % 360;
                orientation = (360 - orientation) % 360;
            } else {
                orientation = (info.orientation - degrees + 360) % 360;
            }
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
            e.printStackTrace();
        }
        return orientation;
    }

    /**
     * Releases the current camera before moving to the next index, wrapping around; with two
     * cameras, index 1 moves to 2 and wraps to 0.
     */
    @OnClick(R.id.switchCamera)
    protected void switchCamera() {
        if (camera != null) {
            try {
                camera.stopPreview(); //stop the camera
                camera.release(); //release the camera for other applications
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cameraId++;
        if (cameraId >= Camera.getNumberOfCameras())
            cameraId = 0;
        CameraActivityPermissionsDispatcher.initCameraWithPermissionCheck(this);
    }

    @OnClick(R.id.cameraFlash)
    protected void switchFlashMode() {
        // Do not process this method call if there is not active camera to change flash state
        if(camera == null)
            return;

        if(!flashStates.isEmpty()) {
            try {
                String activeFlashMode = cameraParams.getFlashMode();
                // A mode not in the list gives -1 + 1 = 0, the first entry. With [off, auto, on]
                // and "on" active, 2 + 1 wraps to 0, so the next mode is off.
                int nextFlashStateIndex = FlashState.findByName(flashStates, activeFlashMode) + 1;
                if (nextFlashStateIndex >= flashStates.size())
                    nextFlashStateIndex = 0;
                FlashState nextFlashState = flashStates.get(nextFlashStateIndex);

                btnCameraFlash.setImageResource(nextFlashState.drawableResId);
                //Be sure that is no ongoing autofocus process, because it may cause taking snapshot even if the flash mode was changed
                camera.cancelAutoFocus();
                cameraParams.setFlashMode(nextFlashState.stateName);
                camera.setParameters(cameraParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    protected void neverAskCameraPermissionsSelected() {
        // Shown when camera permission was denied permanently; "allow" opens the app's system
        // settings so the user can grant it there.
        new AlertDialog.Builder(this)
                .setMessage(R.string.to_continue_enable_camera_permissions)
                .setPositiveButton(R.string.allow, (dialog, which) -> Navigator.openDeviceAppSetting(CameraActivity.this))
                .setNegativeButton(R.string.disable, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    protected void neverAskStoragePermission() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.to_continue_enable_storage_permissions)
                .setPositiveButton(R.string.allow, (dialog, which) -> Navigator.openDeviceAppSetting(CameraActivity.this))
                .setNegativeButton(R.string.disable, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @OnClick(R.id.takePicture)
    protected void onTakePhotoClick() {
        // Storage permission is checked here, before shooting, because the picture is written to a
        // file.
        CameraActivityPermissionsDispatcher.takePhotoWithPermissionCheck(this);
    }

    /**
     * In continuous-picture mode it shoots right away. In other modes it first autofocuses and
     * shoots only if focus succeeded, so a failed focus does nothing until the user taps again. A
     * tap while focusing cancels the focus and shoots at once.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    protected void takePhoto() {
        if(camera != null) {
            if (camera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                camera.takePicture(null, null, this);
            } else {
                if (!cameraIsFocusing) {
                    cameraIsFocusing = true;
                    camera.autoFocus((boolean success, Camera camera1) -> {
                            cameraIsFocusing = false;
                            if (success) {
                                    camera1.takePicture(null, null, CameraActivity.this);
                            }
                        }
                    );
                } else {
                    // Take picture immediately
                    camera.cancelAutoFocus();
                    cameraIsFocusing = false;
                    camera.takePicture(null, null, CameraActivity.this);
                }
            }
        }
    }

    @OnTouch(R.id.takePicture)
    protected boolean changTakeIcon(){
        btnTakePicture.setBackgroundResource(R.drawable.circle_gray);
        // Returning false leaves the touch unconsumed, so the click still reaches
        // onTakePhotoClick.
        return false;
    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        saveResultThread = new Thread(() -> {
            Bitmap resultBitmap = null;
            try {
                if (resultFile != null) {
                    if (resultFile.exists())
                        resultFile.delete();

                    try (OutputStream fos = new FileOutputStream(resultFile)) {
                    // Orientation 0 means the image needs no turn, so the raw bytes are written
                    // and the preview is decoded from them. Otherwise saveRotatedImage writes a
                    // re-encoded JPEG. If that fails, the raw bytes are written and no preview
                    // bitmap is shown.
                    boolean defaultCameraFacing = cameraOrientation == 0;
                    if (defaultCameraFacing)
                        resultBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    boolean bitmapSaved = !defaultCameraFacing && saveRotatedImage(bytes, fos);
                    if (!bitmapSaved)
                        fos.write(bytes);
                    else
                        resultBitmap = BitmapFactory.decodeFile(resultFile.getAbsolutePath());

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap finalResultBitmap = resultBitmap;
            runOnUiThread(() -> {
                // The user may have discarded the shot before the worker finished, so the preview
                // is only shown while still in the "taken" state.
                if (pictureIsTaken()) {
                    imgPreview.setImageBitmap(finalResultBitmap);
                    imgPreview.setVisibility(View.VISIBLE);

                    btnTakePicture.setVisibility(View.INVISIBLE);
                    btnRotatePicture.setVisibility(View.VISIBLE);
                }
                onHideProgress();
                saveResultThread = null;
            });
        });
        onShowProgress();
        saveResultThread.start();
        btnOk.setVisibility(View.VISIBLE);
        btnSwitchCamera.setVisibility(View.INVISIBLE);
        btnCameraFlash.setVisibility(View.INVISIBLE);
        btnTakePicture.setEnabled(false);
        playShotSound();
    }

    /**
     * Decodes, transforms and re-encodes at JPEG quality 100, and returns false on a decode
     * failure or any exception so that the caller falls back to the raw bytes. A back camera is
     * rotated by cameraOrientation, so 90 turns a landscape frame upright. A front camera at 90 is
     * rotated 270 and then flipped horizontally, and at other angles it is only flipped.
     * createBitmap shifts the transformed bounds back to the origin, so the flip needs no
     * translation.
     */
    private boolean saveRotatedImage(byte[] data, OutputStream fos) {
        try {
            Bitmap initialBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (initialBitmap != null) {
                Matrix matrix = new Matrix();
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    float[] mirrorY = {-1, 0, 0, 0, 1, 0, 0, 0, 1};
                    Matrix matrixMirrorY = new Matrix();
                    matrixMirrorY.setValues(mirrorY);

                    if(cameraOrientation == 0){
                        matrix.postRotate(180);
                    }
                    else if(cameraOrientation == 90) {
                        matrix.postRotate(270);
                    }
                    matrix.postConcat(matrixMirrorY);

                } else {
                    matrix.setRotate(cameraOrientation);
                }
                Bitmap resultBitmap = Bitmap.createBitmap(initialBitmap, 0, 0, initialBitmap.getWidth(), initialBitmap.getHeight(), matrix, false);
                // Frees the decoded source before compressing, so that two full-size bitmaps are
                // held only as long as needed.
                initialBitmap.recycle();
                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @OnClick(R.id.btnRotatePicture)
    protected void rotatePicture(){
        // Ignored while a save or rotate job is running, so two jobs never write resultFile at
        // once.
        if (saveResultThread != null)
            return;
        onShowProgress();
        saveResultThread = new Thread(() -> {
            Bitmap bitmap = null;
            try{
                if (resultFile != null){
                    // Reads the saved file back, turns it by ROTATE_DEGREE and overwrites it; if
                    // there is no file or decoding fails, the preview is left as it was.
                    Bitmap initBitmap = BitmapFactory.decodeFile(resultFile.getAbsolutePath());
                    if (initBitmap != null){
                        Matrix matrix = new Matrix();
                        matrix.setRotate(ROTATE_DEGREE);
                        bitmap = Bitmap.createBitmap(initBitmap, 0, 0, initBitmap.getWidth(), initBitmap.getHeight(), matrix, false);
                        initBitmap.recycle();
                        try (OutputStream out = new FileOutputStream(resultFile)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        }
                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            Bitmap finalBitmap = bitmap;
            runOnUiThread(() -> {
                if (finalBitmap != null){
                    imgPreview.setImageBitmap(finalBitmap);
                    imgPreview.setVisibility(View.VISIBLE);
                }
                onHideProgress();
                saveResultThread = null;
            });
        });
        saveResultThread.start();

    }

    @OnClick(R.id.btnDone)
    protected void onOk() {
        if(saveResultThread != null){
            try {
                // Waits for a pending write so that the caller finds a complete file; the result
                // carries no data Intent, and the caller reads the file it supplied.
                saveResultThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.btnCancel)
    protected void onCancel() {
        // With a picture on screen, cancel returns to the live preview and leaves the activity
        // open; otherwise the screen closes with RESULT_CANCELED.
        if(pictureIsTaken()) {
            discardTakenPicture();
        } else {
            if(saveResultThread != null){
                saveResultThread.interrupt();
                saveResultThread = null;
            }
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors onCancel, except that super.onBackPressed finishes with the activity's default
        // result.
        if(pictureIsTaken())
            discardTakenPicture();
        else {
            if(saveResultThread != null){
                saveResultThread.interrupt();
                saveResultThread = null;
            }
            super.onBackPressed();
        }
    }

    /**
     * Restores the pre-capture controls and restarts the preview that takePicture stopped.
     * resultFile is left in place, and the next shot deletes and rewrites it.
     */
    private void discardTakenPicture() {
        btnOk.setVisibility(View.INVISIBLE);
        btnSwitchCamera.setVisibility(View.VISIBLE);
        btnCameraFlash.setVisibility(View.VISIBLE);
        btnRotatePicture.setVisibility(View.INVISIBLE);
        btnTakePicture.setVisibility(View.VISIBLE);
        btnTakePicture.setEnabled(true);
        btnTakePicture.setBackgroundResource(R.drawable.ring_gray);
        imgPreview.setImageBitmap(null);
        imgPreview.setVisibility(View.GONE);
        camera.startPreview();
    }

    private boolean pictureIsTaken() {
        // Done's visibility is the only "picture taken" flag: onPictureTaken sets it and
        // discardTakenPicture clears it.
        return btnOk.getVisibility() == View.VISIBLE;
    }

    private void playShotSound() {
        // The shutter sound plays only when the notification stream volume is above zero, so a
        // muted device stays silent.
        if(audioMngr.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
            if (shotSound == null)
                shotSound = new MediaActionSound();
            shotSound.play(MediaActionSound.SHUTTER_CLICK);
        }
    }


    @Override
    public void getTouchCameraArea(MotionEvent event) {
        this.focusOnTouch(event);
    }
}
