/*
 * A bottom-aligned dialog offering four photo options, which reports the user's choice to a
 * callback as an int code. Every option click ends in the overridden dismiss, which also reports
 * CANCEL and then drops the callback. A chosen option is therefore followed by CANCEL: tapping
 * tv_take_photo yields TAKE_PHOTO, then CANCEL.
 */
package com.belredex.allysian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

public class ChoosePhotoDialog extends Dialog {

    /**
     * These codes are the values passed to onAction.
     */
    public static final int LAST_PHOTO_TAKEN = 0;
    public static final int TAKE_PHOTO = 1;
    public static final int CHOOSE_FROM_LIBRARY = 2;
    public static final int CANCEL = 3;

    @BindView(R.id.tv_use_last_photo) TextView tv_use_last_photo;
    @BindView(R.id.tv_take_photo) TextView tv_take_photo;
    @BindView(R.id.tv_choose_photo_library) TextView tv_choose_photo_library;
    @BindView(R.id.tv_cancel) TextView tv_cancel;

    private PhotoDialogChooseAction photoDialogChooseAction;

    public interface PhotoDialogChooseAction {
        void onAction(int action);
    }

    public ChoosePhotoDialog(@NonNull Context context, PhotoDialogChooseAction photoDialogChooseAction) {
        super(context);
        this.photoDialogChooseAction = photoDialogChooseAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the window rejects the
        // request.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_photo_selection);
        ButterKnife.bind(this);
        final Window window = getWindow();
        // The window spans the full width and wraps its content, anchored to the bottom of the
        // screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getAttributes().gravity = Gravity.BOTTOM;
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void dismiss() {
        // CANCEL is reported on every dismiss, whether from a button or from outside the dialog,
        // so the callback must still be set when this runs.
        photoDialogChooseAction.onAction(CANCEL);
        this.photoDialogChooseAction = null;
        super.dismiss();
    }

    @OnClick({R.id.tv_use_last_photo, R.id.tv_take_photo, R.id.tv_choose_photo_library, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_use_last_photo:
                // super.dismiss closes the window without the override, so this branch reports
                // LAST_PHOTO_TAKEN first; the CANCEL still follows from the dismiss below.
                super.dismiss();
                photoDialogChooseAction.onAction(LAST_PHOTO_TAKEN);
                break;

            case R.id.tv_take_photo:
                photoDialogChooseAction.onAction(TAKE_PHOTO);
                break;

            case R.id.tv_choose_photo_library:
                photoDialogChooseAction.onAction(CHOOSE_FROM_LIBRARY);
                break;

        }
        // This runs for every button, so tv_cancel reports only the CANCEL sent from dismiss.
        dismiss();
    }
}
