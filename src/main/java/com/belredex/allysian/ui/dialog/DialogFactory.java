/*
 * Builds the app's dialogs, pickers, menus, toasts and loading indicators through static methods
 * that each inflate or assemble one dialog, wire its buttons, and either show it or return it for
 * the caller to show. Results reach callers through listener interfaces, plain DialogInterface
 * listeners or Runnables; most custom buttons call the listener first and then dismiss the dialog.
 * A few methods reach into shared app state: the white-label presenter, the socket manager, the
 * action-task repository, the signed-in user and preferences. The photo pickers start activities
 * for result with request codes that the calling Activity must handle in onActivityResult. The
 * visibility picker keeps its pending choice as a tag on the dialog window's decor view until Done
 * is pressed.
 */
package com.belredex.allysian.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Task;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.ui.common.CameraActivity;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.belredex.allysian.ui.groups.profile.metadata.ActionsModel;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.home.contests.badges.detail.BadgeDetailDialog;
import com.belredex.allysian.ui.home.contests.voting.PhotoDetailFragment;
import com.belredex.allysian.ui.view.BlurringView;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.LocaleUtil;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;
import com.belredex.allysian.utils.downloadimage.Utils;
import com.belredex.allysian.utils.listener.ActionListForActionIconsListener;
import com.belredex.allysian.utils.listener.ChallengeMenuListener;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.GroupMenuListener;
import com.belredex.allysian.utils.listener.Listener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;
import com.belredex.allysian.utils.listener.ListenerDeleteContentSuccess;
import com.belredex.allysian.utils.listener.ListenerForgotPassword;
import com.belredex.allysian.utils.listener.ListenerGroupCode;
import com.belredex.allysian.utils.listener.ListenerLocation;
import com.belredex.allysian.utils.listener.ListenerMediaContent;
import com.belredex.allysian.utils.listener.ListenerPhoneNumber;
import com.belredex.allysian.utils.listener.ListenerProfile;
import com.belredex.allysian.utils.listener.ListenerSendMessageAgain;
import com.belredex.allysian.utils.listener.ListenerUpdateRequireAccept;
import com.belredex.allysian.utils.listener.ListenerVerificationCode;
import com.belredex.allysian.utils.listener.ListenerVisibilitySelection;
import com.belredex.allysian.utils.listener.PickContentListener;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.helpers.LogCat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ul.helpers.Validations;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.MediaPickerActivity;

/**
 * Holds only static members; being abstract means it cannot be instantiated with new.
 */
public abstract class DialogFactory {

    /**
     * Log tag used with LogCat in the visibility picker and the badge dialog.
     */
    private static final String TAG = DialogFactory.class.getSimpleName();

    /**
     * Shows the error layout at once and returns nothing, so the caller cannot dismiss it in code;
     * OK cancels it.
     */
    public static void createDialogUnPublished(Context context, String message) {
        // The untitled window plus a transparent background lets the rounded layout of
        // dialog_error supply its own frame; this pattern repeats through the class.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_error);
        ((TextView) dialog.findViewById(R.id.txtError)).setText(message);
        dialog.findViewById(R.id.btnOkay).setOnClickListener(view -> {
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Reuses the error layout with a fixed no-account message and relabels the OK button to the
     * upper-cased Done text. The dialog is returned unshown, so the caller must call show().
     */
    public static Dialog createSignUpViaEmailDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_error);
        ((TextView) dialog.findViewById(R.id.txtError)).setText(R.string.error_no_account_sign_up_via_email);
        Button btnOk = (Button) dialog.findViewById(R.id.btnOkay);
        btnOk.setAllCaps(true);
        btnOk.setText(R.string.done);
        btnOk.setOnClickListener(view -> {
            dialog.cancel();
        });
        return dialog;
    }

    /**
     * Same as createDialogUnPublished but also returns the shown dialog, so the caller can dismiss
     * it early or attach listeners.
     */
    public static Dialog createDialogError(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_error);
        ((TextView) dialog.findViewById(R.id.txtError)).setText(message);
        dialog.findViewById(R.id.btnOkay).setOnClickListener(view -> {
            dialog.cancel();
        });
        dialog.show();
        return dialog;
    }


    /**
     * Picks the title from the count: 1 uses the singular string, above 1 the plural, each
     * formatted with the count (3 gives the plural text with 3). Zero or a negative count leaves
     * the title empty.
     */
    public static AlertDialog createDeleteTagDialog(Context context, int nbSelected, DialogInterface.OnClickListener listener) {
        String title;
        if (nbSelected == 1) {
            title = context.getString(R.string.dialog_title_delete_tag, nbSelected);
        } else if (nbSelected > 1) {
            title = context.getString(R.string.dialog_title_delete_tags, nbSelected);
        } else {
            title = "";
        }

        // Both buttons share one listener, so it must check which: BUTTON_NEGATIVE carries the
        // confirm-delete label and BUTTON_POSITIVE the cancel label.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(R.string.dialog_delete_tag_content_chatrooms_associated)
                .setNegativeButton(R.string.dialog_delete_tag_content_chatrooms_associated_option_confirm_delete, listener)
                .setPositiveButton(R.string.dialog_delete_tag_content_chatrooms_associated_option_confirm_cancel, listener)
                .create();
    }

    /**
     * OK does not dismiss the dialog; with a non-empty code the listener receives the dialog and
     * must close it itself. An empty field only shows a toast, and a null listener makes OK do
     * nothing.
     */
    public static Dialog createGroupCodeVerifyDialog(final Activity context, final ListenerGroupCode listenerGroupCode) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_enter_group_code);

        AppCompatEditText edtGroupCode = dialog.findViewById(R.id.edtEnterGroupCode);

        dialog.findViewById(R.id.tv_group_code_ok).setOnClickListener(v -> {
            if (listenerGroupCode != null) {
                // getText() can return null for an EditText, so requireNonNull turns that into an
                // immediate NullPointerException instead of a later one.
                String groupCode = Objects.requireNonNull(edtGroupCode.getText()).toString();
                if (!TextUtils.isEmpty(groupCode)) {
                    listenerGroupCode.onApplyButtonListener(dialog, groupCode);
                } else {
                    Toast.makeText(context, R.string.show_toast_enter_group_code, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Cancel always dismisses, after telling the listener if one is set.
        dialog.findViewById(R.id.tv_group_code_cancel).setOnClickListener(v -> {
            if (listenerGroupCode != null) {
                listenerGroupCode.onCancelButtonListener(dialog);
            }
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * The showConfirmDialog overloads all end in the six-argument version, filling the gaps with
     * defaults: cancelable true, the localized OK label, and a listener that only dismisses. For
     * example, (context, title, message, listener) becomes cancelable with OK as the button.
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        return showConfirmDialog(context, title, message, true, listener);
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message, String positiveButton, boolean cancelAble) {
        // The default listener only dismisses, so the button just closes the dialog.
        return showConfirmDialog(context, title, message, positiveButton, cancelAble, (dialog, which) -> {
            dialog.dismiss();
        });
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message, boolean cancelAble) {
        return showConfirmDialog(context, title, message, cancelAble, (dialog, which) -> {
            dialog.dismiss();
        });
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message, boolean cancelAble, DialogInterface.OnClickListener listener) {
        return showConfirmDialog(context, title, message, context.getString(R.string.dialog_ok_button_title), cancelAble, listener);
    }

    /**
     * Builds without showing; every overload returns this unshown AlertDialog.
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, String positiveButton, boolean cancelAble, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, listener)
                .setCancelable(cancelAble)
                .create();
    }

    /**
     * One listener serves both buttons: BUTTON_NEGATIVE is Report and BUTTON_POSITIVE is Cancel,
     * so it must branch on which.
     */
    public static AlertDialog createReportDialog(Context context, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(R.string.dialog_report_message)
                .setNegativeButton(R.string.dialog_report_btn_report, listener)
                .setPositiveButton(R.string.dialog_report_btn_cancel, listener)
                .setCancelable(true)
                .create();
    }

    /**
     * Convenience wrapper that builds via getSimpleDialog and shows immediately.
     */
    public static void showSimpleDialog(Context context, String title, String message) {
        getSimpleDialog(context, title, message).show();
    }

    /**
     * A null click listener still closes the dialog, because AlertDialog buttons dismiss on click
     * by default.
     */
    public static AlertDialog getSimpleDialog(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.dialog_ok_button_title), null)
                .setCancelable(true)
                .create();
    }

    /**
     * Not cancelable, so back and outside taps are ignored and OK is the only way out; the
     * listener runs on that tap.
     */
    public static void showSimpleDialog(Context context, String title, String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.dialog_ok_button_title), onClickListener)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Returned unshown and not cancelable, so one of the two buttons has to close it.
     */
    public static AlertDialog showSimpleYesNoDialog(Context context, String title, String message, String positiveLabel, String negativeLabel, DialogInterface.OnClickListener onClickListenerPos, DialogInterface.OnClickListener onClickListenerNeg) {
        return new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveLabel, onClickListenerPos)
                .setNegativeButton(negativeLabel, onClickListenerNeg)
                .setCancelable(false)
                .create();
    }

    /**
     * Uses the framework AlertDialog rather than the appcompat one; the empty click handler leaves
     * the button's built-in dismiss as its only effect.
     */
    public static final void raiseDialogSingleButton(String title, String message, Context context, String buttonText) {
        android.app.AlertDialog.Builder mBuilder = new android.app.AlertDialog.Builder(context);
        mBuilder.setTitle(title);
        mBuilder.setMessage(message);
        mBuilder.setPositiveButton(buttonText, (dialog, id) -> {

        });

        android.app.AlertDialog alertD = mBuilder.create();
        alertD.show();
    }

    /**
     * Message-only variant with no title; it stays cancelable by back and outside tap because
     * cancelable is not changed.
     */
    public static void showSimpleDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.dialog_ok_button_title), null)
                .create()
                .show();
    }

    /**
     * The three loading-dialog overloads build a non-cancelable ProgressDialog without showing it;
     * the caller must show() and later dismiss() it, since back cannot close it.
     */
    public static ProgressDialog createLoadingDialog(Context context) {
        ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage(context.getString(R.string.loading_dialog_message));
        pDialog.setCancelable(false);
        return pDialog;
    }

    public static ProgressDialog createLoadingDialog(Context context, String message) {
        ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage(message);
        pDialog.setCancelable(false);
        return pDialog;
    }

    public static ProgressDialog createLoadingDialog(Context context, String title, String message) {
        ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setTitle(title);
        pDialog.setMessage(message);
        pDialog.setCancelable(false);
        return pDialog;
    }

    /**
     * Not cancelable by back or outside touch, so code must dismiss it; the transparent window
     * background leaves only the spinner visible.
     */
    public static Dialog createSimpleLoadingDialog(Context context) {
        Dialog loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(50, 50));
        loadingDialog.setContentView(progressBar);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return loadingDialog;
    }

    /**
     * The message is formatted from confirm_subscribe_with_price with userName as the first
     * argument and price as the second. The dialog is not cancelable, and within this method only
     * the Cancel button gets a click handler.
     */
    public static Dialog createDialogConfirmWithPrice(Context context, String userName, String price) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_channel_screen);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView txtMsg = (TextView) dialog.findViewById(R.id.txtMsg);
        Button cancel = (Button) dialog.findViewById(R.id.btnCancel);

        txtMsg.setText(String.format(context.getString(R.string.confirm_subscribe_with_price), userName, price));

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The layout is applied after setContentView so the window spans the screen width and
        // wraps its content height.
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    /**
     * Adds one inflated row per ActionsModel, so an empty list shows only Cancel. Not cancelable,
     * so a row tap or Cancel is the only way out.
     */
    public static Dialog createGroupActionsSelectionDialog(Context context, LayoutInflater layoutInflater, List<ActionsModel> lstActionModels, View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_choose_group_actions);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout layoutActions = dialog.findViewById(R.id.actions_list);

        for (int i = 0; i < lstActionModels.size(); i++) {
            ActionsModel actionsModel = lstActionModels.get(i);

            // Inflating with the container as parent but attachToRoot false keeps the row's layout
            // params; addView at the end of the loop attaches it.
            View dialogItem = layoutInflater.inflate(R.layout.layout_group_action_dialog_item, layoutActions, false);
            TextView tvText = dialogItem.findViewById(R.id.tvText);
            // getTitle receives a numbered action label built from i + 1, so the third row is
            // given number 3.
            tvText.setText(actionsModel.getTitle(context.getString(R.string.action_number, i + 1)));
            // The model is stored as the row's tag so the single shared listener can recover which
            // action was tapped through v.getTag().
            dialogItem.setTag(actionsModel);
            dialogItem.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            });

            layoutActions.addView(dialogItem);
        }

        TextView tvCancel = dialog.findViewById(R.id.btnCancel);
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    /**
     * Sets the heading, message and both button labels from the arguments. Not cancelable; within
     * this method only the negative button gets a click handler.
     */
    public static Dialog createConfirmDialog(Context context, String title, String summary, String negativeButton, String positiveButton) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_channel_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView txtHeading = dialog.findViewById(R.id.txtHeading);
        TextView txtMsg = dialog.findViewById(R.id.txtMsg);
        Button cancel = dialog.findViewById(R.id.btnCancel);
        Button subscribe = dialog.findViewById(R.id.btnSubscribe);

        txtHeading.setText(title);
        txtMsg.setText(summary);
        cancel.setText(negativeButton);
        subscribe.setText(positiveButton);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }


    /**
     * Builds a list dialog from R.array.chat_photo_list and reacts by row position. Position 4
     * just closes it. Any other row first needs camera and storage permission on Android 6.0+, and
     * otherwise starts an activity whose result comes back through onActivityResult with request
     * code 10 or 20.
     */
    public static AlertDialog createSelectPhotoDialogChatConversation(final Activity act, Uri imageCaptureUri, int mode, final String colorMain) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        final String[] items = act.getResources().getStringArray(R.array.chat_photo_list);
        builder.setAdapter(new ArrayAdapter<String>(act,
                android.R.layout.simple_list_item_1, items) {
            // The first row is drawn at 22sp bold. Every row is tinted with colorMain when it is
            // set, and Color.parseColor throws IllegalArgumentException for a string it cannot
            // parse.
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setText(items[position]);
                if (position == 0) {
                    tv.setTextSize(22);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                }
                if (colorMain != null) {
                    tv.setTextColor(Color.parseColor(colorMain));
                }
                return tv;
            }
        }, (dialog, item) -> {
            if (item == 4) {
                dialog.dismiss();
            } else {
                // Runtime permissions exist only from API 23. If either permission is missing,
                // both are requested with code 200 and the dialog closes; the user has to pick
                // again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        (ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                    dialog.dismiss();
                } else {
                    if (item == 1) {
                        // Only the _ID column is needed, and sorting by DATE_TAKEN descending puts
                        // the newest image first, so moveToFirst lands on it.
                        String[] projection = {MediaStore.Images.Media._ID};
                        Cursor cursor = act.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                                MediaStore.Images.Media.DATE_TAKEN + " DESC");
                        if (cursor != null && cursor.moveToFirst()) {
                            int image_id = cursor.getInt(0);
                            // The newest image is wrapped as a single MediaItem and handed to the
                            // photos manager. An empty gallery or a null cursor opens nothing.
                            MediaItem mediaItem = new MediaItem(image_id, 1, 1);
                            ArrayList<MediaItem> mediaItems = new ArrayList<>();
                            mediaItems.add(mediaItem);
                            Navigator.openPhotosManager(act, mediaItems);
                        }
                        // The cursor is closed on both paths, including when it was empty.
                        if (cursor != null) {
                            cursor.close();
                        }
                    } else if (item == 2) {
                        Intent intent = new Intent(act, CreatePostActivity.class);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri);
                        act.startActivityForResult(intent, 10);
                    } else if (item == 3) {
                        Intent intent = new Intent(act, MediaPickerActivity.class);
                        // Mode 1 allows a single pick and any other mode allows up to 8; for
                        // example, mode 2 gives max 8.
                        int max = 1;
                        if (mode != 1) {
                            max = 8;
                        }
                        intent.putExtra("max", max);
                        intent.putExtra("type", "IMAGE");
                        intent.putExtra("color_main", colorMain);
                        intent.putExtra("MediaPickerActivity.MODE_KEY", mode);
                        act.startActivityForResult(intent, 20);
                    }
                }
            }
        }
        );
        return builder.create();
    }

    /**
     * Same list as the chat version, but with no permission check. Position 1 is handed to the
     * supplied listener instead of being handled here, and position 4 also drops this task from
     * the shared task list before closing.
     */
    public static AlertDialog createSelectPhotoDialogSelfie(final Activity act, Uri imageCaptureUri, int mode, final String colorMain, final TaskTypeResponse actionDetail, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        final String[] itemsArray = act.getResources().getStringArray(R.array.chat_photo_list);
        final List<String> items = new ArrayList<>(Arrays.asList(itemsArray));

        builder.setAdapter(new ArrayAdapter<String>(act,
                android.R.layout.simple_list_item_1, items) {
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setText(items.get(position));
                if (position == 0) {
                    tv.setTextSize(22);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                }
                if (colorMain != null) {
                    tv.setTextColor(Color.parseColor(colorMain));
                }
                return tv;
            }
        }, (dialog, item) -> {
            if (item == 4) {
                // Removes the entry keyed by the task's hashkey from the repository singleton's
                // task list, so any other screen reading that list no longer sees it.
                ActionTasksUpdateRepository.getInstance().getTaskList().remove(actionDetail.hashkey);
                dialog.dismiss();
            } else if (item == 1) {
                onClickListener.onClick(dialog, item);
            } else if (item == 2) {
                Intent intent = new Intent(act, CreatePostActivity.class);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri);
                // The task response travels with the intent under "task_id" so CreatePostActivity
                // can link the post to it.
                intent.putExtra("task_id", actionDetail);
                act.startActivityForResult(intent, 10);
            } else if (item == 3) {
                // This branch uses the app's own MediaPickerActivity class, not the ul.helpers one
                // imported at the top, with the same extras and request code 20.
                Intent intent = new Intent(act, com.belredex.allysian.utils.imagepicker.MediaPickerActivity.class);
                int max = 1;
                if (mode != 1) {
                    max = 8;
                }
                intent.putExtra("max", max);
                intent.putExtra("type", "IMAGE");
                intent.putExtra("color_main", colorMain);
                intent.putExtra("MediaPickerActivity.MODE_KEY", mode);
                act.startActivityForResult(intent, 20);
            }
        }
        );
        return builder.create();
    }


    /**
     * With isUserProfile the entry at position 3 is removed before the adapter is built, and every
     * later entry moves up by one. That is why the click handler treats position 3 on a profile
     * like position 4 elsewhere and just dismisses.
     */
    public static AlertDialog createSelectAvatarDialog(final Activity act, Uri imageCaptureUri, int mode, final String colorMain, boolean isUserProfile, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        final String[] itemsArray = act.getResources().getStringArray(R.array.avatar_photo_list);
        final List<String> items = new ArrayList<>(Arrays.asList(itemsArray));
        if (isUserProfile)
            items.remove(3);

        builder.setAdapter(new ArrayAdapter<String>(act,
                android.R.layout.simple_list_item_1, items) {
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setText(items.get(position));
                // The first row is styled as plain dark-grey 16sp text. Other rows get 18sp and
                // the main color only when colorMain is set; otherwise they keep the adapter
                // defaults.
                if (position == 0) {
                    tv.setTextSize(16);
                    tv.setTypeface(Typeface.DEFAULT);
                    tv.setTextColor(Color.DKGRAY);
                } else {
                    if (colorMain != null) {
                        tv.setTextSize(18);
                        tv.setTextColor(Color.parseColor(colorMain));
                    }
                }
                return tv;
            }
        }, (dialog, item) -> {
            if (item == 4 || (isUserProfile && item == 3)) {
                dialog.dismiss();
            } else {
                // Unlike the chat picker, a missing permission here triggers the request without
                // dismissing, so the list stays open behind the permission prompt.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        (ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                } else {
                    // Position 1 opens CameraActivity, writing to imageCaptureUri, with request
                    // code 10. Position 2 opens the picker with code 20. Position 3 opens the
                    // avatar chooser and is the only launch that also dismisses.
                    if (item == 1) {
                        Intent intent = new Intent(act, CameraActivity.class);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri);
                        act.startActivityForResult(intent, 10);
                    } else if (item == 2) {
                        Intent intent = new Intent(act, MediaPickerActivity.class);
                        int max = 1;
                        if (mode != 1) {
                            max = 8;
                        }
                        intent.putExtra("max", max);
                        intent.putExtra("type", "IMAGE");
                        intent.putExtra("color_main", colorMain);
                        intent.putExtra("MediaPickerActivity.MODE_KEY", mode);
                        act.startActivityForResult(intent, 20);
                    } else if (item == 3) {
                        Navigator.openChooseAvatar(act, colorMain);
                        dialog.dismiss();
                    }
                }
            }
        }
        );
        return builder.create();
    }

    /**
     * Plain list dialog over R.array.chat_type_list; the listener receives the tapped index as
     * which.
     */
    public static AlertDialog createDialogChatTypes(Activity context, DialogInterface.OnClickListener onClickListener) {
        final CharSequence[] items = context.getResources().getTextArray(R.array.chat_type_list);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_chat_type_title);
        builder.setItems(items, onClickListener);
        return builder.create();
    }


    /**
     * The negative button shows either the block or the unblock label depending on isBlockContact,
     * and the positive button is Cancel. Both go to the same listener.
     */
    public static AlertDialog createBlockContactDialog(Context context, boolean isBlockContact, DialogInterface.OnClickListener listener) {
        int viewBtnNetative = R.string.dialog_block_confirm_block_contact;
        if (isBlockContact) {
            viewBtnNetative = R.string.txt_unblock_contacts;
        }
        return new AlertDialog.Builder(context)
                .setMessage(R.string.dialog_block_confirm_title)
                .setNegativeButton(viewBtnNetative, listener)
                .setPositiveButton(R.string.dialog_block_confirm_cancel, listener)
                .setCancelable(true).create();
    }

    /**
     * Rows are matched by comparing the tapped row's text with the same string resources. Delete
     * maps to onNegativeButtonListener and Cancel to onPositiveButtonListener.
     */
    public static AlertDialog createDeleteContactsDialog(Context context, Listener listener) {
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        arrayAdapter.add(context.getString(R.string.dialog_delete_confirm_delete_contact));
        arrayAdapter.add(context.getString(R.string.dialog_delete_confirm_cancel));

        return new AlertDialog
                .Builder(context)
                .setAdapter(arrayAdapter, (dialog, which) -> {
                    if ((arrayAdapter.getItem(which)).equals(context.getString(R.string.dialog_delete_confirm_delete_contact))) {
                        listener.onNegativeButtonListener(dialog);
                    } else if ((arrayAdapter.getItem(which)).equals(context.getString(R.string.dialog_delete_confirm_cancel))) {
                        listener.onPositiveButtonListener(dialog);
                    }
                })
                .create();
    }

    /**
     * Exactly two rows are shown: the first is unblock when unblockStatus is true, otherwise block
     * when blockStatus is true, otherwise delete; the second is always cancel. For example,
     * unblockStatus false and blockStatus true gives block then cancel, and tapping block calls
     * onStatusButtonListener.
     */
    public static AlertDialog createProfileDialog(Context context, boolean blockStatus, boolean unblockStatus, ListenerProfile listenerProfile) {
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);

        String unblock = context.getString(R.string.txt_unblock_contacts);
        String block = context.getString(R.string.dialog_block_confirm_block_contact);
        String delete = context.getString(R.string.dialog_delete_confirm_delete_contact);
        String cancel = context.getString(R.string.cancel);

        arrayAdapter.add(unblockStatus ? unblock : blockStatus ? block : delete);
        arrayAdapter.add(cancel);

        return new AlertDialog
                .Builder(context)
                .setAdapter(arrayAdapter, (dialog, which) -> {
                    // Dispatch goes by row text, checked in the order block, unblock, delete,
                    // cancel. If two of these strings resolve to the same text, the first match in
                    // that order wins.
                    if ((arrayAdapter.getItem(which)).equals(block)) {
                        listenerProfile.onStatusButtonListener(dialog);
                    } else if (arrayAdapter.getItem(which).equals(unblock)) {
                        listenerProfile.onUnblockButtonListener(dialog);
                    } else if (arrayAdapter.getItem(which).equals(delete)) {
                        listenerProfile.onDeleteButtonListener(dialog);
                    } else if (arrayAdapter.getItem(which).equals(cancel)) {
                        listenerProfile.onCancelButtonListener(dialog);
                    }
                })
                .create();
    }


    /**
     * Shows the message as a long toast with a custom view, pinned to the bottom edge and
     * stretched across the full width.
     */
    public static void showBottomPopup(final Context context, String msg) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentLayout = li.inflate(R.layout.view_bottom_popup, null);
        TextView tvText = contentLayout.findViewById(R.id.text);
        tvText.setText(msg);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(contentLayout);
        toast.show();
    }

    /**
     * Not cancelable, so Yes or No must be chosen. Yes disconnects the socket, finishes the
     * activity and then unbinds the white-label presenter from its view; No only cancels the
     * dialog.
     */
    public static AlertDialog createLogoutDialog(final Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.title_exit_app_dialog))
                .setMessage(context.getString(R.string.message_exit_app_dialog))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.dialog_yes_button_title),
                        (dialog, id) -> {
                            Dependencies.getSocketManager().disconnect();
                            context.finish();
                            WhiteLabelSettingActivity.whiteLabelSettingPresenter().unbindView();
                            Log.w("WhiteLabel", "WhiteLabelSettingActivity(1) = null");
                        })
                .setNegativeButton(context.getString(R.string.dialog_no_button_title), (dialog, id) -> dialog.cancel());

        return builder.create();
    }

    /**
     * The single button is set as the negative button but shows the OK label. The dialog is not
     * cancelable, so the listener runs on the only way out.
     */
    public static AlertDialog createPermissionDialog(Context context, final DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.message_permission_dialog))
                .setNegativeButton(context.getString(R.string.dialog_ok_button_title), listener)
                .setCancelable(false)
                .create();
    }

    /**
     * Backs the resource-id overload below, which resolves both ids to strings before calling it.
     */
    private static AlertDialog createPermissionDialog(Context context, String title, String message, final DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message)
                .setNegativeButton(context.getString(R.string.dialog_ok_button_title), listener)
                .setCancelable(false).create();
    }

    public static AlertDialog createPermissionDialog(Context context, int title, int message, final DialogInterface.OnClickListener listener) {
        return createPermissionDialog(context, context.getString(title), context.getString(message), listener);
    }

    /**
     * Access opens the location-tag editor and closes the dialog; Cancel only closes it.
     */
    public static Dialog createLocationDialog(final Activity context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_location_access);

        dialog.findViewById(R.id.tv_access_location).setOnClickListener(v -> {
            Navigator.openEditLocationTags(context);
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tv_cancel_location).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Built from the framework AlertDialog with a custom view set before show, so
     * requestWindowFeature comes before any content is installed, as the window requires.
     * Validation errors open a second dialog on top and leave this one open.
     */
    public static android.app.AlertDialog createRecoverPasswordWithEmailDialog(final Activity context, ListenerForgotPassword listenerForgotPassword) {
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View content = context.getLayoutInflater().inflate(R.layout.activity_change_email_alert_recover_when_not_login, null);
        dialog.setView(content);

        AppCompatEditText edtEmail = content.findViewById(R.id.edtEmailForRecoverPassword);

        content.findViewById(R.id.tv_recover_ok).setOnClickListener(v -> {
            String email = edtEmail.getText().toString();
            // Validation runs in order: an empty field shows a blank-email error, then a malformed
            // address shows a format error, and only a valid address reaches the listener and
            // closes the dialog.
            if (TextUtils.isEmpty(email)) {
                DialogFactory.showSimpleDialog(context, context.getString(R.string.title_popup_error),
                        context.getString(R.string.message_error_email_blank));
            } else if (!Validations.isValidEmail(email)) {
                AlertDialog alertDialog = DialogFactory.getSimpleDialog(context, context.getString(R.string.title_popup_error),
                        context.getString(R.string.message_error_valid_email_login));
                // Replacing the positive button after create but before show relabels it to Got it
                // while keeping the close-on-tap behavior.
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.got_it), (DialogInterface.OnClickListener) null);
                alertDialog.show();
            } else {
                if (listenerForgotPassword != null) {
                    listenerForgotPassword.onRecoverPasswordButtonListener(dialog, email);
                }
                dialog.dismiss();
            }
        });

        content.findViewById(R.id.tv_recover_cancel).setOnClickListener(v -> {
            if (listenerForgotPassword != null) {
                listenerForgotPassword.onCancelButtonListener(dialog);
            }
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Fills the message with the given email, then on OK passes that same email to the listener
     * before dismissing.
     */
    public static Dialog createRecoverPassworDialog(Context context, final String email, ListenerForgotPassword listenerForgotPassword) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_change_email_alert_recover);

        TextView tvReoverPasswordByEmail = dialog.findViewById(R.id.tv_change_email_show_alert_recover_content);
        tvReoverPasswordByEmail.setText(context.getString(R.string.content_recovery_password, email));

        dialog.findViewById(R.id.tv_recover_ok).setOnClickListener(v -> {
            if (listenerForgotPassword != null) {
                listenerForgotPassword.onRecoverPasswordButtonListener(dialog, email);
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tv_recover_cancel).setOnClickListener(v -> {
            if (listenerForgotPassword != null) {
                listenerForgotPassword.onCancelButtonListener(dialog);
            }
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * The next five confirm methods share one shape: a custom layout whose confirm button calls
     * the listener's onClick and then dismisses, and whose cancel button only dismisses. The
     * listener is called without a null check, so callers must pass one.
     */
    public static Dialog createDeactivate(Context context, DeactivateUserListener deactivateUserListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_confirm_deactivate);

        dialog.findViewById(R.id.deactivate_access_deactivate).setOnClickListener(v -> {
            deactivateUserListener.onClick();
            dialog.dismiss();
        });

        dialog.findViewById(R.id.deactivate_access_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    public static Dialog createDeleteComment(Context context, DeleteCommentListener listenerDeactivateUser) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_confirm_delete_comment);

        dialog.findViewById(R.id.delete_comment_delete_button).setOnClickListener(v -> {
            listenerDeactivateUser.onClick();
            dialog.dismiss();
        });

        dialog.findViewById(R.id.delete_comment_cancel_button).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    public static Dialog createRemoveAccess(Context context, RemoveAccessListener removeAccessListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_confirm_remove_access);

        dialog.findViewById(R.id.remove_access_remove_access).setOnClickListener(v -> {
            removeAccessListener.onClick();
            dialog.dismiss();
        });

        dialog.findViewById(R.id.remove_access_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    public static Dialog createDeleteUser(Context context, DeleteUserListener deleteUserListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_confirm_delete_user);

        dialog.findViewById(R.id.delete_access_remove_access).setOnClickListener(v -> {
            deleteUserListener.onClick();
            dialog.dismiss();
        });

        dialog.findViewById(R.id.delete_access_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    public static Dialog createGiveAccess(Context context, GiveAccessListener giveAccessListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_confirm_give_access);

        dialog.findViewById(R.id.give_access_give_access).setOnClickListener(v -> {
            giveAccessListener.onClick();
            dialog.dismiss();
        });

        dialog.findViewById(R.id.give_access_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Tapping anywhere on the success layout dismisses first and then reports to the listener,
     * which is optional.
     */
    public static Dialog createReportContentSuccessDialog(Context context, final FlagContentListener flagContentListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_report_content_success);

        dialog.findViewById(R.id.layout_report_content_success).setOnClickListener(v -> {
            dialog.dismiss();
            if (flagContentListener != null) {
                flagContentListener.onReportButtonListener(dialog);
            }
        });

        return dialog;
    }

    /**
     * Reuses the report-success layout with a custom message; a tap only dismisses.
     */
    public static Dialog createInfo(Context context, String mgs) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_report_content_success);

        TextView txtMessage = dialog.findViewById(R.id.txtMessage);
        txtMessage.setText(mgs);

        dialog.findViewById(R.id.layout_report_content_success).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    public static Dialog createReportContentSuccessFromImageViewAcivity(Context context, final FlagContentListener
            flagContentListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_report_content_success);

        dialog.findViewById(R.id.layout_report_content_success).setOnClickListener(v -> {
            dialog.dismiss();
            if (flagContentListener != null) {
                flagContentListener.onReportButtonListener(dialog);
            }
        });

        return dialog;
    }

    /**
     * Delete and save start hidden. An admin sees Delete, wired to onDeleteButtonListener, and
     * Report is hidden; anyone else sees Report. Save stays hidden in every case, though it is
     * still wired.
     */
    public static Dialog createContentFlaggingDialog(final Context context, boolean admin, boolean isSupportGlide
            , final FlagContentListener flagContentListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_report_content);

        View tvDeleteContent = dialog.findViewById(R.id.tvDeleteContent);
        View tvDeleteContentLine = dialog.findViewById(R.id.tvDeleteContent_line);
        View tvSaveContent = dialog.findViewById(R.id.tvSaveContent);
        tvDeleteContent.setVisibility(View.GONE);
        tvDeleteContentLine.setVisibility(View.GONE);
        View tvReportContent = dialog.findViewById(R.id.tvReportContent);
        View tvDeleteContentLine2 = dialog.findViewById(R.id.tvDeleteContent_line);
        tvSaveContent.setVisibility(View.GONE);
        if (admin) {
            tvDeleteContentLine.setVisibility(View.VISIBLE);
            tvDeleteContent.setVisibility(View.VISIBLE);
            tvDeleteContent.setOnClickListener(v -> {
                if (flagContentListener != null) {
                    flagContentListener.onDeleteButtonListener(dialog);
                }
                dialog.dismiss();
            });
            tvReportContent.setVisibility(View.GONE);
            tvDeleteContentLine2.setVisibility(View.GONE);
        }

        tvReportContent.setOnClickListener(v -> {
            if (flagContentListener != null) {
                flagContentListener.onReportButtonListener(dialog);
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tvCancelReportContent).setOnClickListener(v -> {
            if (flagContentListener != null) {
                flagContentListener.onCancelButtonListener(dialog);
            }
            dialog.dismiss();
        });

        tvSaveContent.setOnClickListener(v -> {
            if (flagContentListener != null) {
                flagContentListener.onSaveImageToLocal(dialog);
            }
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Each option forwards to the matching PickContentListener method, if a listener is set, and
     * then dismisses.
     */
    public static Dialog createSendMoreFilesDialog(Context context, final PickContentListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_pick_attachments);

        TextView tvSendLocation = dialog.findViewById(R.id.tvSendLocation);
        TextView tvSendFile = dialog.findViewById(R.id.tvSendFile);
        TextView tvStartVideoChat = dialog.findViewById(R.id.tvStartVideoChat);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        tvSendLocation.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLocation(dialog);
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(dialog);
            }
            dialog.dismiss();
        });

        tvSendFile.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFiles(dialog);
            }
            dialog.dismiss();
        });

        tvStartVideoChat.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStartVideoChat(dialog);
            }
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Starts with the reject label and Confirm visible. The two status checks can each override
     * this; a known status replaces the label and hides Confirm. For example,
     * "ACCEPT_FOLLOW_STATUS" shows delete_follower with no Confirm, and an unknown status keeps
     * reject plus Confirm.
     */
    public static Dialog createFriendAccessFlaggingDialog(Context context, String statusFriend, final FlagContentListener flagContentListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_request_friend);

        TextView tvDeleteRequestFriend = dialog.findViewById(R.id.tvDeleteRequestFriend);
        View tvSaveContent = dialog.findViewById(R.id.tvDeleteContent_line);
        TextView tvConfirmFriend = dialog.findViewById(R.id.tvConfirmFriend);

        tvDeleteRequestFriend.setText(R.string.reject_request);

        if ("PENDING_FRIEND_STATUS".equals(statusFriend)) {
            tvDeleteRequestFriend.setText(R.string.delete_request);
            tvConfirmFriend.setVisibility(View.GONE);
        } else if ("ACCEPT_FRIEND_STATUS".equals(statusFriend)) {
            tvDeleteRequestFriend.setText(R.string.delete_friend);
            tvConfirmFriend.setVisibility(View.GONE);
        }

        if ("PENDING_FOLLOW_STATUS".equals(statusFriend)) {
            tvDeleteRequestFriend.setText(R.string.delete_request);
            tvConfirmFriend.setVisibility(View.GONE);
        } else if ("ACCEPT_FOLLOW_STATUS".equals(statusFriend)) {
            tvDeleteRequestFriend.setText(R.string.delete_follower);
            tvConfirmFriend.setVisibility(View.GONE);
        }

        tvDeleteRequestFriend.setOnClickListener(v -> {
            if (flagContentListener != null) {
                flagContentListener.onDeleteButtonListener(dialog);
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tvCancelFriend).setOnClickListener(v -> {
            if (flagContentListener != null) {
                flagContentListener.onCancelButtonListener(dialog);
            }
            dialog.dismiss();
        });

        // Confirm is routed through FlagContentListener.onSaveImageToLocal, which is the callback
        // this dialog uses for accepting a request.
        tvConfirmFriend.setOnClickListener(v -> {
            if (flagContentListener != null) {
                flagContentListener.onSaveImageToLocal(dialog);
            }
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Approve, Feature and Reject show only for admins; Delete shows for admins or the author
     * (isMine). isVisible does not affect the layout here.
     */
    public static Dialog createChallengeMenuDialog(final Context context, boolean isMine, boolean isAdmin, boolean isVisible, final ChallengeMenuListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(R.layout.activity_challenge_menu);

        Button btnApprove = dialog.findViewById(R.id.btnApprove);
        Button btnFeature = dialog.findViewById(R.id.btnFeature);
        Button btnReject = dialog.findViewById(R.id.btnReject);
        Button btnDelete = dialog.findViewById(R.id.btnDelete);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        btnApprove.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        btnFeature.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        btnReject.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility(isAdmin || isMine ? View.VISIBLE : View.GONE);

        btnApprove.setOnClickListener(v -> {
            if (listener != null) {
                // Approve and Feature share onClickApprove and differ only by the flag: false
                // approves and true features.
                listener.onClickApprove(false);
            }
            dialog.dismiss();
        });

        btnFeature.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickApprove(true);
            }
            dialog.dismiss();
        });

        btnReject.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickReject();
            }
            dialog.dismiss();
        });

        btnDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickDelete();
            }
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Visibility rules: Report is always hidden; Share and Flag show unless isBlocked; Leave needs
     * not blocked, a member, and isMine false; Edit needs not blocked and admin; both Broadcast
     * buttons need only admin, even when blocked.
     */
    public static Dialog createGroupMenuDialog(final Context context,
                                               boolean isMine,
                                               boolean isAdmin,
                                               boolean isMember,
                                               int numberOfEvents,
                                               boolean isBlocked,
                                               final GroupMenuListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(R.layout.activity_group_menu);

        Button btnShareGroup = dialog.findViewById(R.id.tvShareGroup);
        Button btnLeaveGroup = dialog.findViewById(R.id.tvLeaveGroup);
        Button btnReportGroup = dialog.findViewById(R.id.tvReportGroup);
        Button btnFlagGroup = dialog.findViewById(R.id.tvFlagGroup);
        Button btnEditGroup = dialog.findViewById(R.id.tvEditGroup);
        Button btnBroadcastMessage = dialog.findViewById(R.id.tvBroadcastMessage);
        Button btnBroadcastMedia = dialog.findViewById(R.id.tvBroadcastMedia);
        Button tvEventCounts = dialog.findViewById(R.id.tvEventCount);
        Button btnCancel = dialog.findViewById(R.id.tvCancelGroup);

        btnShareGroup.setVisibility(isBlocked ? View.GONE : View.VISIBLE);
        btnReportGroup.setVisibility(View.GONE);
        btnFlagGroup.setVisibility(!isBlocked ? View.VISIBLE : View.GONE);
        btnLeaveGroup.setVisibility(!isBlocked && isMember && !isMine ? View.VISIBLE : View.GONE);
        btnEditGroup.setVisibility(!isBlocked && isAdmin ? View.VISIBLE : View.GONE);
        btnBroadcastMessage.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        btnBroadcastMedia.setVisibility(isAdmin ? View.VISIBLE : View.GONE);

        // Exactly one event uses the singular string and any other count uses the plural. For
        // example, 3 gives the number_events text with 3; zero also formats as plural but is then
        // hidden.
        if (numberOfEvents == 1) {
            tvEventCounts.setText(context.getString(R.string.number_event, numberOfEvents));
        } else {
            tvEventCounts.setText(context.getString(R.string.number_events, numberOfEvents));
        }

        // The events button shows only for a positive count on a group that is not blocked.
        tvEventCounts.setVisibility(numberOfEvents > 0 && !isBlocked ? View.VISIBLE : View.GONE);

        btnShareGroup.setOnClickListener(v -> {
            if (listener != null) {
                listener.shareGroup();
            }
            dialog.dismiss();
        });

        btnLeaveGroup.setOnClickListener(v -> {
            if (listener != null) {
                listener.leaveGroup();
            }
            dialog.dismiss();
        });

        btnReportGroup.setOnClickListener(v -> {
            if (listener != null) {
                listener.reportGroup();
            }
            dialog.dismiss();
        });

        btnFlagGroup.setOnClickListener(v -> {
            if (listener != null) {
                listener.flagGroup();
            }
            dialog.dismiss();
        });

        btnEditGroup.setOnClickListener(v -> {
            if (listener != null) {
                listener.editGroup();
            }
            dialog.dismiss();
        });

        btnBroadcastMessage.setOnClickListener(v -> {
            if (listener != null) {
                listener.broadcastMessage();
            }
            dialog.dismiss();
        });

        btnBroadcastMedia.setOnClickListener(v -> {
            if (listener != null) {
                listener.broadcastMedia();
            }
            dialog.dismiss();
        });

        tvEventCounts.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickEvents();
            }
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Mirrors createGroupMenuDialog with the same rules and callbacks; only the inflated layout
     * differs, so changes to one usually belong in both.
     */
    public static Dialog createPageMenuDialog(final Context context,
                                               boolean isMine,
                                               boolean isAdmin,
                                               boolean isMember,
                                               int numberOfEvents,
                                               boolean isBlocked,
                                               final GroupMenuListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(R.layout.activity_page_menu);

        Button btnShareGroup = dialog.findViewById(R.id.tvShareGroup);
        Button btnLeaveGroup = dialog.findViewById(R.id.tvLeaveGroup);
        Button btnReportGroup = dialog.findViewById(R.id.tvReportGroup);
        Button btnFlagGroup = dialog.findViewById(R.id.tvFlagGroup);
        Button btnEditGroup = dialog.findViewById(R.id.tvEditGroup);
        Button btnBroadcastMessage = dialog.findViewById(R.id.tvBroadcastMessage);
        Button btnBroadcastMedia = dialog.findViewById(R.id.tvBroadcastMedia);
        Button btnCancel = dialog.findViewById(R.id.tvCancelGroup);
        Button tvEventCounts = dialog.findViewById(R.id.tvEventCount);

        btnShareGroup.setVisibility(isBlocked ? View.GONE : View.VISIBLE);
        btnReportGroup.setVisibility(View.GONE);
        btnFlagGroup.setVisibility(!isBlocked ? View.VISIBLE : View.GONE);
        btnLeaveGroup.setVisibility(!isBlocked && isMember && !isMine ? View.VISIBLE : View.GONE);
        btnEditGroup.setVisibility(!isBlocked && isAdmin ? View.VISIBLE : View.GONE);
        btnBroadcastMessage.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        btnBroadcastMedia.setVisibility(isAdmin ? View.VISIBLE : View.GONE);

        if (numberOfEvents == 1) {
            tvEventCounts.setText(context.getString(R.string.number_event, numberOfEvents));
        } else {
            tvEventCounts.setText(context.getString(R.string.number_events, numberOfEvents));
        }

        tvEventCounts.setVisibility(numberOfEvents > 0 && !isBlocked ? View.VISIBLE : View.GONE);

        btnShareGroup.setOnClickListener(v -> {
            if (listener != null) {
                listener.shareGroup();
            }

            dialog.dismiss();
        });

        btnLeaveGroup.setOnClickListener(v -> {
            if (listener != null) {
                listener.leaveGroup();
            }

            dialog.dismiss();
        });

        btnReportGroup.setOnClickListener(v -> {
            if (listener != null) {
                listener.reportGroup();
            }

            dialog.dismiss();
        });

        btnFlagGroup.setOnClickListener(v -> {
            if (listener != null) {
                listener.flagGroup();
            }

            dialog.dismiss();
        });

        btnEditGroup.setOnClickListener(v -> {
            if (listener != null) {
                listener.editGroup();
            }

            dialog.dismiss();
        });

        btnBroadcastMessage.setOnClickListener(v -> {
            if (listener != null) {
                listener.broadcastMessage();
            }

            dialog.dismiss();
        });

        btnBroadcastMedia.setOnClickListener(v -> {
            if (listener != null) {
                listener.broadcastMedia();
            }

            dialog.dismiss();
        });

        tvEventCounts.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickEvents();
            }

            dialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    public static Dialog createAdminAccessDialog(final Activity activity,
                                                 final UserDBEntity currentUser,
                                                 final UserEntity selectedUser,
                                                 final AdminAccessListener adminAccessListener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_admin_access);

        View removePlanetButton = dialog.findViewById(R.id.user_admin_remove_access_planet_button);
        View givePlanetView = dialog.findViewById(R.id.user_admin_give_access_planet_view);
        View givePlanetButton = dialog.findViewById(R.id.user_admin_give_access_planet_button);
        View removeExperienceButton = dialog.findViewById(R.id.user_admin_remove_access_experience_button);
        View giveExperienceButton = dialog.findViewById(R.id.user_admin_give_access_experience_button);

        // Planet controls follow the selected user's admin_planet flag. When it is set, Remove
        // planet shows and both experience buttons are hidden for now, but the admin_world check
        // that follows always sets one of them visible again.
        if (selectedUser.admin_planet) {
            givePlanetButton.setVisibility(View.GONE);
            removePlanetButton.setVisibility(View.VISIBLE);
            removePlanetButton.setOnClickListener(v -> {
                if (adminAccessListener != null) {
                    adminAccessListener.onRemoveAccessToPlanet(dialog);
                }
                dialog.dismiss();
            });
            removeExperienceButton.setVisibility(View.GONE);
            giveExperienceButton.setVisibility(View.GONE);
        } else {
            removePlanetButton.setVisibility(View.GONE);
            givePlanetButton.setVisibility(View.VISIBLE);
            givePlanetButton.setOnClickListener(v -> {
                if (adminAccessListener != null) {
                    adminAccessListener.onGiveAccessToPlanet(dialog);
                }
                dialog.dismiss();
            });
        }

        // Experience controls follow admin_world and override the hiding above. For example, a
        // user with both flags ends up with Remove planet and Remove experience visible.
        if (selectedUser.admin_world) {
            giveExperienceButton.setVisibility(View.GONE);
            removeExperienceButton.setVisibility(View.VISIBLE);

            removeExperienceButton.setOnClickListener(v -> {
                if (adminAccessListener != null) {
                    adminAccessListener.onRemoveAccessToExperience(dialog);
                }
                dialog.dismiss();
            });
        } else {
            removeExperienceButton.setVisibility(View.GONE);
            giveExperienceButton.setVisibility(View.VISIBLE);
            giveExperienceButton.setOnClickListener(v -> {
                if (adminAccessListener != null) {
                    adminAccessListener.onGiveAccessToExperience(dialog);
                }
                dialog.dismiss();
            });
        }

        // The current user's rights are applied last and can only hide things. Without
        // admin_planet every planet control and its container go; without admin_world as well, the
        // experience buttons go too. Deactivate and Delete remain in every case.
        if (!currentUser.admin_planet) {
            givePlanetButton.setVisibility(View.GONE);
            removePlanetButton.setVisibility(View.GONE);
            givePlanetView.setVisibility(View.GONE);
            if (!currentUser.admin_world) {
                giveExperienceButton.setVisibility(View.GONE);
                removeExperienceButton.setVisibility(View.GONE);
            }
        }

        dialog.findViewById(R.id.user_admin_deactivate_user_button).setOnClickListener(v -> {
            if (adminAccessListener != null) {
                adminAccessListener.onDeactivateUser(dialog);
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.user_admin_delete_user_button).setOnClickListener(v -> {
            if (adminAccessListener != null) {
                adminAccessListener.onDeleteUser(dialog);
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.user_admin_cancel_button).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Not cancelable, so Accept is the only exit. The locale changes before the app is reopened,
     * so the restarted screens load the new language.
     */
    public static Dialog createChangeLanguageDialog(Activity context, final String code) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_accept_change_language);
        dialog.setCancelable(false);

        dialog.findViewById(R.id.tv_accept_change_language).setOnClickListener(view -> {
            LocaleUtil.changeLanguage(context, code);

            // Reopen app
            Navigator.openApplication(context);

            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Builds the contest-start popup, loads the prize banner into both the prize image and the
     * blurred background, and marks the popup as shown for this user and contest in preferences at
     * build time rather than when shown.
     */
    public static Dialog createPopupStartViralityContest(Activity context, int idContest, String contest_banner_path, String contest_banner_name, String contest_active_message) {
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_notify_start_virality_contacts);

        ImageLoader imageLoader = ImageLoaderManager.getInstance().getImageLoader();

        // The image request is sized to the screen width by 310dp converted to pixels for the
        // current display density.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 310, context.getResources().getDisplayMetrics());
        int width = UIUtils.getScreenWidth(context);

        BlurringView blurringView = dialog.findViewById(R.id.blurringView);
        ImageView ivBackground = dialog.findViewById(R.id.ivBackground);
        ImageView imagePrize = dialog.findViewById(R.id.image_prize);

        // The blurring view renders a blurred copy of ivBackground, so it must be invalidated
        // again whenever that image changes, as the load callback does.
        blurringView.setBlurredView(ivBackground);
        blurringView.invalidate();
        blurringView.setOverlayColor(ResourcesCompat.getColor(context.getResources(), R.color.background_dialog_detail_photo, context.getTheme()));
        // The banner loads only when both path and name are non-empty; otherwise both images keep
        // whatever the layout defines.
        if (!TextUtils.isEmpty(contest_banner_path) && !TextUtils.isEmpty(contest_banner_name)) {
            Uri prizeUrl = AWSUtils.getUri(contest_banner_path, contest_banner_name);
            String prizeBannerUrl = String.format("%s://%s%s", prizeUrl.getScheme(), prizeUrl.getAuthority(), prizeUrl.getPath());
            imageLoader.DisplayImage(
                    prizeBannerUrl,
                    imagePrize,
                    -2.0F,
                    width,
                    height,
                    bitmap -> {
                        // A loaded bitmap fills both images; a null bitmap puts the grey
                        // placeholder color in both, and the blur is then redrawn from the new
                        // background.
                        if (bitmap != null) {
                            if (ivBackground != null) {
                                ivBackground.setImageBitmap(bitmap);
                            }
                            if (imagePrize != null) {
                                imagePrize.setImageBitmap(bitmap);
                            }
                        } else {
                            if (imagePrize != null) {
                                imagePrize.setImageResource(R.color.place_holder_gray);
                            }
                            if (ivBackground != null) {
                                ivBackground.setImageResource(R.color.place_holder_gray);
                            }
                        }
                        if (blurringView != null) {
                            blurringView.invalidate();
                        }
                    });
        }

        // An empty or null contest message leaves the text empty; ScrollingMovementMethod lets
        // long messages scroll inside the fixed-height text view.
        String message = "";
        message = !TextUtils.isEmpty(contest_active_message) ? contest_active_message : message;
        TextView txtDescript = dialog.findViewById(R.id.txt_descript);
        txtDescript.setMovementMethod(new ScrollingMovementMethod());
        txtDescript.setText(message);

        // Close, Share and Rank each clear the image loader's cache before dismissing. Share and
        // Rank open the contest screen with identical arguments.
        dialog.findViewById(R.id.image_close).setOnClickListener(v -> {
            if (imageLoader != null) {
                imageLoader.clearCache();
            }

            dialog.dismiss();
        });

        dialog.findViewById(R.id.flShare).setOnClickListener(v -> {
            Navigator.openViralityContest(context, idContest, 6);
            if (imageLoader != null) {
                imageLoader.clearCache();
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.flRank).setOnClickListener(v -> {
            Navigator.openViralityContest(context, idContest, 6);
            if (imageLoader != null) {
                imageLoader.clearCache();
            }
            dialog.dismiss();
        });

        // The key has the form userId-show-popup-app-sharing-contestId; for example, user u1 and
        // contest 42 give "u1-show-popup-app-sharing-42". It is written when the dialog is built,
        // even if it is never shown.
        UserDBEntity currentUser = UserDBEntity.get();
        String userId = currentUser != null ? currentUser.user_id : "";
        String KEY = userId + "-" + "show-popup-app-sharing" + "-" + idContest;
        PreferencesManager.setPreferenceBooleanByKey(context, KEY, true);

        return dialog;
    }

    /**
     * The next helpers only construct the dedicated dialog classes and show them, passing the
     * callback through.
     */
    public static void showChoosePhotoDialog(Activity activity, ChoosePhotoDialog.PhotoDialogChooseAction onActionSelfieDialog) {
        final ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog(activity, onActionSelfieDialog);
        choosePhotoDialog.show();
    }

    public static void showConfirmUploadImageDialog(Activity activity, String pathFile, ConfirmUploadImageDialog.ConfirmDialogListener actionSelfieDialog) {
        final ConfirmUploadImageDialog confirmUploadImageDialog = new ConfirmUploadImageDialog(activity, actionSelfieDialog, pathFile);
        confirmUploadImageDialog.show();
    }

    /**
     * The contest is passed to the fragment as a Serializable under "selfie_object", and the class
     * name is used as the fragment tag.
     */
    public static void showSelfieHowToWinDialog(FragmentManager fragmentManager, VotingHowToWinDialog.ActionSelfieDialog actionSelfieDialog, VotingContest votingContest) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selfie_object", votingContest);
        VotingHowToWinDialog votingHowToWinDialog = VotingHowToWinDialog.newInstance(bundle);
        votingHowToWinDialog.setListener(actionSelfieDialog);
        votingHowToWinDialog.show(fragmentManager, VotingHowToWinDialog.class.getName());
    }

    /**
     * Works like the group-code dialog: OK does not dismiss, so the listener closes it after a
     * non-empty code, and an empty field shows a toast. A code of only spaces counts as non-empty
     * because only the length is checked.
     */
    public static Dialog createVerificationCodeDialog(Context context, ListenerVerificationCode listenerVerificationCode) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_enter_verification_code);

        AppCompatEditText edtVerificationCode = dialog.findViewById(R.id.edtEnterVerficationCode);

        dialog.findViewById(R.id.tv_verification_code_ok).setOnClickListener(v -> {
            if (listenerVerificationCode != null) {
                final String code = Objects.requireNonNull(edtVerificationCode.getText()).toString();
                if (code.length() > 0) {
                    listenerVerificationCode.onApplyButtonListener(dialog, code);
                } else {
                    Toast.makeText(context, R.string.show_toast_enter_verification_code, Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.findViewById(R.id.tv_verification_code_cancel).setOnClickListener(v -> {
            if (listenerVerificationCode != null) {
                listenerVerificationCode.onCancelButtonListener(dialog);
            }
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * Overload with a listener and no back or outside cancel; Agree and Cancel each notify the
     * listener and then dismiss.
     */
    public static Dialog createLocationDialog(final Activity context, final ListenerLocation listenerLocation) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_location_access);
        dialog.setCancelable(false);

        dialog.findViewById(R.id.tv_access_location).setOnClickListener(v -> {
            if (listenerLocation != null) {
                listenerLocation.onAgreeButtonListener(dialog);
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tv_cancel_location).setOnClickListener(v -> {
            if (listenerLocation != null) {
                listenerLocation.onCancelButtonListener(dialog);
            }
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Same flow as the listener-based location dialog, for phone number access.
     */
    public static Dialog createPhoneNumberDialog(final Activity context, final ListenerPhoneNumber listenerPhoneNumber) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_access_phone_number);
        dialog.setCancelable(false);

        dialog.findViewById(R.id.tv_access_phone_number).setOnClickListener(v -> {
            if (listenerPhoneNumber != null) {
                listenerPhoneNumber.onAgreeButtonListener(dialog);
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tv_cancel_phone_number).setOnClickListener(v -> {
            if (listenerPhoneNumber != null) {
                listenerPhoneNumber.onCancelButtonListener(dialog);
            }
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Lets the user pick one Visibility value using two radio buttons (everyone, only tagged) and
     * three checkboxes (friends, followers, following) whose checked set maps to a combined value.
     * The pending value lives in the decor view's tag; Done reports it and Cancel drops it.
     */
    public static Dialog createVisibilitySelectionDialog(final Activity context, final Visibility mDefaultVisibility, final ListenerVisibilitySelection listenerVisibilitySelection) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.visibility_selection_dialog);
        dialog.setCancelable(false);

        // Each checkbox shows only when its white-label flag is enabled. Followers shows when
        // either the confirmed-followers flag or the followers flag is enabled, and each flag is
        // parsed with false as the second argument.
        WhiteLabelSettingResponse mData = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getWLData();
        boolean enableGlobalByFriend = WhiteLabelSettingResponse.parseBoolean(mData.enable_friends_global, false);
        boolean enableGlobalByFollower = WhiteLabelSettingResponse.parseBoolean(mData.enable_confirmed_followers_global, false) || WhiteLabelSettingResponse.parseBoolean(mData.enable_followers_global, false);
        boolean enableGlobalByFollowing = WhiteLabelSettingResponse.parseBoolean(mData.enable_following_global, false);

        AppCompatCheckBox btnFriends = dialog.findViewById(R.id.btnFriends);
        AppCompatCheckBox btnFollowers = dialog.findViewById(R.id.btnFollowers);
        AppCompatCheckBox btnFollowing = dialog.findViewById(R.id.btnFollowing);
        AppCompatRadioButton btnOnlyTagged = dialog.findViewById(R.id.btnOnlyTagged);
        AppCompatRadioButton btnEveryone = dialog.findViewById(R.id.btnEveryone);

        TextView tvDone = dialog.findViewById(R.id.tvDone);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        btnFriends.setVisibility(enableGlobalByFriend ? View.VISIBLE : View.GONE);
        btnFollowers.setVisibility(enableGlobalByFollower ? View.VISIBLE : View.GONE);
        btnFollowing.setVisibility(enableGlobalByFollowing ? View.VISIBLE : View.GONE);

        // An anonymous class rather than a lambda, so it can pass itself as this to
        // updateVisibilityDialogUI and be reattached after the checkboxes are set
        // programmatically.
        final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Starts from the stored pending value, or the default when nothing is stored yet;
                // every checked-branch below overwrites it.
                Visibility mSelectedVisibility = mDefaultVisibility;
                Object tag = dialog.getWindow().getDecorView().getTag();
                if (tag instanceof Visibility) {
                    mSelectedVisibility = (Visibility) tag;
                }
                if (b) {
                    if (compoundButton.getId() == R.id.btnEveryone) {
                        mSelectedVisibility = Visibility.PUBLIC;
                    } else if (compoundButton.getId() == R.id.btnOnlyTagged) {
                        mSelectedVisibility = Visibility.PRIVATE;
                    } else if (compoundButton.getId() == R.id.btnFollowing) {
                        mSelectedVisibility = Visibility.FOLLOWING;
                        if (btnFriends.isChecked() && btnFollowers.isChecked()) {
                            mSelectedVisibility = Visibility.FRIENDS_FOLLOWER_FOLLOWING;
                        } else if (btnFriends.isChecked()) {
                            mSelectedVisibility = Visibility.FRIENDS_FOLLOWING;
                        } else if (btnFollowers.isChecked()) {
                            mSelectedVisibility = Visibility.FOLLOWING_FOLLOWER;
                        }
                    } else if (compoundButton.getId() == R.id.btnFollowers) {
                        mSelectedVisibility = Visibility.FOLLOWER;
                        if (btnFriends.isChecked() && btnFollowing.isChecked()) {
                            mSelectedVisibility = Visibility.FRIENDS_FOLLOWER_FOLLOWING;
                        } else if (btnFriends.isChecked()) {
                            mSelectedVisibility = Visibility.FRIENDS_FOLLOWER;
                        } else if (btnFollowing.isChecked()) {
                            mSelectedVisibility = Visibility.FOLLOWING_FOLLOWER;
                        }
                    } else if (compoundButton.getId() == R.id.btnFriends) {
                        mSelectedVisibility = Visibility.FRIENDS;
                        if (btnFollowers.isChecked() && btnFollowing.isChecked()) {
                            mSelectedVisibility = Visibility.FRIENDS_FOLLOWER_FOLLOWING;
                        } else if (btnFollowers.isChecked()) {
                            mSelectedVisibility = Visibility.FRIENDS_FOLLOWER;
                        } else if (btnFollowing.isChecked()) {
                            mSelectedVisibility = Visibility.FRIENDS_FOLLOWING;
                        }
                    }
                } else {
                    // Unchecking a box keeps whatever the other two still cover, for example
                    // unchecking Followers with only Friends left gives FRIENDS. When no box
                    // remains checked, the value returns to the dialog's default, not to the
                    // previous choice.
                    if (compoundButton.getId() == R.id.btnFollowing) {
                        mSelectedVisibility = btnFriends.isChecked() && btnFollowers.isChecked() ? Visibility.FRIENDS_FOLLOWER :
                                btnFriends.isChecked() ? Visibility.FRIENDS : btnFollowers.isChecked() ? Visibility.FOLLOWER : mDefaultVisibility;
                    } else if (compoundButton.getId() == R.id.btnFollowers) {
                        mSelectedVisibility = btnFriends.isChecked() && btnFollowing.isChecked() ? Visibility.FRIENDS_FOLLOWING :
                                btnFriends.isChecked() ? Visibility.FRIENDS : btnFollowing.isChecked() ? Visibility.FOLLOWING : mDefaultVisibility;
                    } else if (compoundButton.getId() == R.id.btnFriends) {
                        mSelectedVisibility = btnFollowers.isChecked() && btnFollowing.isChecked() ? Visibility.FOLLOWING_FOLLOWER :
                                btnFollowers.isChecked() ? Visibility.FOLLOWER : btnFollowing.isChecked() ? Visibility.FOLLOWING : mDefaultVisibility;
                    }
                }
                LogCat.d(TAG, "Selected visibility: {0}", mSelectedVisibility);
                //save visibility selected temporary and will update after click done
                dialog.getWindow().getDecorView().setTag(mSelectedVisibility);

                // Redraws all five controls from the computed value, so picking a radio clears
                // every box, because PUBLIC and PRIVATE match no box, and checking a box clears
                // both radios.
                updateVisibilityDialogUI(mSelectedVisibility, btnFriends, btnFollowers, btnFollowing, btnEveryone, btnOnlyTagged, this);
            }
        };

        // The initial state is drawn from the default before the listeners are attached, so this
        // first pass cannot store a tag.
        updateVisibilityDialogUI(mDefaultVisibility, btnFriends, btnFollowers, btnFollowing, btnEveryone, btnOnlyTagged, listener);

        btnFriends.setOnCheckedChangeListener(listener);
        btnFollowers.setOnCheckedChangeListener(listener);
        btnFollowing.setOnCheckedChangeListener(listener);
        btnEveryone.setOnCheckedChangeListener(listener);
        btnOnlyTagged.setOnCheckedChangeListener(listener);

        // Done reports the pending value, or the default when nothing was changed.
        tvDone.setOnClickListener(v -> {
            Visibility mSelectedVisibility = mDefaultVisibility;
            Object tag = dialog.getWindow().getDecorView().getTag();
            if (tag instanceof Visibility) {
                mSelectedVisibility = (Visibility) tag;
            }
            if (listenerVisibilitySelection != null) {
                listenerVisibilitySelection.onSelectedVisibility(mSelectedVisibility);
            }
            dialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Listeners are detached before setChecked and reattached afterwards. Each setChecked call
     * would otherwise fire the listener again, which would recompute and re-store the selection in
     * the middle of this update.
     */
    private static void updateVisibilityDialogUI(Visibility selectedVisibility, AppCompatCheckBox btnFriends, AppCompatCheckBox btnFollowers, AppCompatCheckBox btnFollowing, AppCompatRadioButton btnEveryone, AppCompatRadioButton btnOnlyTagged, CompoundButton.OnCheckedChangeListener listener) {
        btnEveryone.setOnCheckedChangeListener(null);
        btnFollowers.setOnCheckedChangeListener(null);
        btnFollowing.setOnCheckedChangeListener(null);
        btnFriends.setOnCheckedChangeListener(null);
        btnOnlyTagged.setOnCheckedChangeListener(null);

        btnEveryone.setChecked(selectedVisibility.equals(Visibility.PUBLIC));
        // Each box is checked when the value includes it. For example, FRIENDS_FOLLOWER_FOLLOWING
        // checks all three boxes and neither radio.
        btnFollowers.setChecked(selectedVisibility.equals(Visibility.FOLLOWER)
                || selectedVisibility.equals(Visibility.FOLLOWING_FOLLOWER)
                || selectedVisibility.equals(Visibility.FRIENDS_FOLLOWER)
                || selectedVisibility.equals(Visibility.FRIENDS_FOLLOWER_FOLLOWING));
        btnFollowing.setChecked(selectedVisibility.equals(Visibility.FOLLOWING)
                || selectedVisibility.equals(Visibility.FOLLOWING_FOLLOWER)
                || selectedVisibility.equals(Visibility.FRIENDS_FOLLOWING)
                || selectedVisibility.equals(Visibility.FRIENDS_FOLLOWER_FOLLOWING));
        btnFriends.setChecked(selectedVisibility.equals(Visibility.FRIENDS)
                || selectedVisibility.equals(Visibility.FRIENDS_FOLLOWING)
                || selectedVisibility.equals(Visibility.FRIENDS_FOLLOWER)
                || selectedVisibility.equals(Visibility.FRIENDS_FOLLOWER_FOLLOWING));
        btnOnlyTagged.setChecked(selectedVisibility.equals(Visibility.PRIVATE));

        btnEveryone.setOnCheckedChangeListener(listener);
        btnFollowers.setOnCheckedChangeListener(listener);
        btnFollowing.setOnCheckedChangeListener(listener);
        btnFriends.setOnCheckedChangeListener(listener);
        btnOnlyTagged.setOnCheckedChangeListener(listener);
    }

    /**
     * Each option is shown by its own flag: Copy by isCopy, Share by isSupportSave, Save by
     * isImage, Delete only for your own chat media, Report only for another user's chat media. For
     * example, isChat true, isMine false and isImage true shows Save and Report but not Delete.
     */
    public static Dialog createMediaContentDialog(final Activity context, boolean isMine, boolean isChat, boolean isImage, boolean  isCopy, boolean isSupportSave, final ListenerMediaContent listenerMediaContent) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_media_content);
        dialog.setCancelable(false);

        View tvCopy = dialog.findViewById(R.id.tvCopy);
        tvCopy.setOnClickListener(v -> {
            if (listenerMediaContent != null) {
                listenerMediaContent.onCopyButtonListener(dialog);
            }
            dialog.dismiss();
        });

        tvCopy.setVisibility(isCopy ? View.VISIBLE : View.GONE);

        View tvShare = dialog.findViewById(R.id.tvShare);
        tvShare.setOnClickListener(v -> {
            if (listenerMediaContent != null) {
                listenerMediaContent.onShareButtonListener(dialog);
            }
            dialog.dismiss();
        });

        tvShare.setVisibility(isSupportSave ? View.VISIBLE : View.GONE);

        View tvSave = dialog.findViewById(R.id.tvSave);
        tvSave.setOnClickListener(v -> {
            if (listenerMediaContent != null) {
                listenerMediaContent.onSaveButtonListener(dialog);
            }
            dialog.dismiss();
        });

        tvSave.setVisibility(isImage ? View.VISIBLE : View.GONE);

        View tvDelete = dialog.findViewById(R.id.tvDelete);
        tvDelete.setOnClickListener(v -> {
            if (listenerMediaContent != null) {
                listenerMediaContent.onDeleteButtonListener(dialog);
            }
            dialog.dismiss();
        });

        tvDelete.setVisibility(isChat && isMine ? View.VISIBLE : View.GONE);

        View tvReport = dialog.findViewById(R.id.tvReport);
        tvReport.setOnClickListener(v -> {
            if (listenerMediaContent != null) {
                listenerMediaContent.onReportButtonListener(dialog);
            }
            dialog.dismiss();
        });

        tvReport.setVisibility(isChat && !isMine ? View.VISIBLE : View.GONE);

        dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Passes chatUserId through to the delete callback unchanged; both buttons notify the listener
     * and then dismiss.
     */
    public static Dialog createDeleteContentDialog(final Activity context, final ListenerDeleteContent listenerDeleteContent, final String chatUserId) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_delete_content);
        dialog.setCancelable(false);

        dialog.findViewById(R.id.tvDeleteContent).setOnClickListener(v -> {
            if (listenerDeleteContent != null) {
                listenerDeleteContent.onDeleteButtonListener(dialog, chatUserId);
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tvCancelContent).setOnClickListener(v -> {
            if (listenerDeleteContent != null) {
                listenerDeleteContent.onCancelButtonListener(dialog);
            }
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Delegates with a null info so the layout's own message text is kept.
     */
    public static Dialog createDeleteContentSuccessDialog(final Activity context, final ListenerDeleteContentSuccess listenerDeleteContentSuccess) {
        return createDialogWithInfo(context, listenerDeleteContentSuccess, null);
    }

    /**
     * Not cancelable; a tap on the layout is the only exit and notifies the optional listener
     * first. A non-null info replaces the message only if the layout contains tvMessage.
     */
    public static Dialog createDialogWithInfo(Context context, final ListenerDeleteContentSuccess listener, String info) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_delete_content_success);
        dialog.setCancelable(false);

        if (info != null) {
            final TextView tvMessage = dialog.findViewById(R.id.tvMessage);
            if (tvMessage != null) {
                tvMessage.setText(info);
            }
        }

        dialog.findViewById(R.id.layout_delete_content_success).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSuccessButtonListener(dialog);
            }
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Uses the framework android.app.FragmentManager, unlike the androidx FragmentManager taken by
     * the badge and photo helpers below.
     */
    public static void showUpdateDialog(android.app.FragmentManager fragmentManager, Bundle bundle, CheckedUpdateDialog.UpdateDialogListener updateDialogListener) {
        CheckedUpdateDialog checkedUpdateDialog = CheckedUpdateDialog.newInstance(bundle);
        checkedUpdateDialog.setListener(updateDialogListener);
        checkedUpdateDialog.show(fragmentManager, CheckedUpdateDialog.class.getName());
    }

    /**
     * Null or empty labels become empty text. The right button dismisses first and then starts the
     * image share, with the fixed subject "Title" and the dialog title as the share text.
     */
    public static Dialog createOpenAppDialog(final Activity context, String title, String left, String right, final String urlImage, String fileName, int resultCode) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_open_app_access);

        TextView tvTitle = dialog.findViewById(R.id.title);
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);

        TextView tvLeftButton = dialog.findViewById(R.id.tv_left);
        tvLeftButton.setText(TextUtils.isEmpty(left) ? "" : left);
        tvLeftButton.setOnClickListener(v -> {
            dialog.dismiss();
        });

        TextView tvRightButton = dialog.findViewById(R.id.tv_right);
        tvRightButton.setText(TextUtils.isEmpty(right) ? "" : right);
        tvRightButton.setOnClickListener(v -> {
            dialog.dismiss();
            shareImageUrlToInstagram(context, resultCode, "Title", title, urlImage, fileName);
        });

        return dialog;
    }

    /**
     * Try again and Delete each notify the optional listener before dismissing; Cancel only
     * dismisses, and back is disabled.
     */
    public static Dialog createSendMessageAgainDialog(final Activity context, final ListenerSendMessageAgain listenerSendMessageAgain) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_send_message_again);
        dialog.setCancelable(false);

        dialog.findViewById(R.id.tvTryAgain).setOnClickListener(v -> {
            if (listenerSendMessageAgain != null) {
                listenerSendMessageAgain.onTryAgainButtonListener(dialog);
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tvDeleteMessage).setOnClickListener(v -> {
            if (listenerSendMessageAgain != null) {
                listenerSendMessageAgain.onDeleteButtonListener(dialog);
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.tvCancelMessage).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Adds the fragment through a transaction committed with commitAllowingStateLoss, so it does
     * not throw when called after the host has saved its state.
     */
    public static void showBadgeDetailDialog(String badgeImagePath, FragmentManager fragmentManager) {
        BadgeDetailDialog mBadgeDetailDialog = BadgeDetailDialog.newInstance(badgeImagePath);
        fragmentManager.beginTransaction().add(mBadgeDetailDialog, "PopUp").commitAllowingStateLoss();
    }

    /**
     * show() runs a normal commit, which throws IllegalStateException after state has been saved;
     * that is caught and logged instead of crashing.
     */
    public static void showBadgeDetailDialog(Badge detail, FragmentManager fragmentManager) {
        final BadgeDetailDialog dialog = BadgeDetailDialog.newInstance(detail);
        try {
            dialog.show(fragmentManager, BadgeDetailDialog.class.getName());
        } catch (RuntimeException e) {
            LogCat.e(TAG, "Failed to show badge detail dialog!", e);
        }
    }

    /**
     * Shows the photo detail fragment tagged with its class name, using the bundle as its
     * arguments.
     */
    public static void showPhotoDetailDialog(FragmentManager fragmentManager, Bundle bundle) {
        final PhotoDetailFragment photoDetailFragment = PhotoDetailFragment.newInstance(bundle);
        photoDetailFragment.show(fragmentManager, PhotoDetailFragment.class.getName());
    }

    /**
     * Downloads the image, saves it to a local Uri off the main thread, and sends it with
     * ACTION_SEND to the one app package set on the intent, reporting back through resultCode. No
     * network shows a toast; a missing URL part or file name returns silently.
     */
    private static void shareImageUrlToInstagram(final Activity context, int resultCode, final String subject, String text,
                                                 final String urlImage, String fileName) {
        if (!CommonUtils.isNetworkOnline(context)) {
            Toast.makeText(context, context.getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(urlImage) || TextUtils.isEmpty(fileName)) {
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        Uri uri = AWSUtils.getUri(urlImage, fileName);
        // As in the contest popup, the URL keeps only scheme, authority and path, so any query
        // string is dropped.
        String url = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
        final Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (bitmap != null) {
                    // Saving the bitmap runs on a new thread and the result is handled on the main
                    // thread, where the dialog and the activity may be touched. The share starts
                    // only when a Uri comes back, and an error dismisses the progress dialog and
                    // shows a toast.
                    Observable.fromCallable(() -> Utils.getImageUri(context, bitmap, fileName))
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(imageUri -> {
                                if (imageUri != null) {
                                    progressDialog.dismiss();
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("image/*");
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                                    shareIntent.setPackage("com.instagram.android");
                                    context.startActivityForResult(shareIntent, resultCode);
                                }
                            }, e -> {
                                progressDialog.dismiss();
                                Toast.makeText(context, context.getString(R.string.error_cant_share_image_to_instagram), Toast.LENGTH_SHORT).show();
                            });
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(context, context.getString(R.string.error_cant_share_image_to_instagram), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                progressDialog.dismiss();
                Toast.makeText(context, context.getString(R.string.error_cant_load_image), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // The progress dialog appears only when Picasso actually begins loading, and each
                // outcome callback dismisses it.
                progressDialog.show();
            }
        };
        // Picasso keeps only a weak reference to the target, so the progress dialog holds it.
        progressDialog.getWindow().getDecorView().setTag(target);
        Picasso.with(context).load(url).into(target);
    }

    /**
     * Not cancelable; the tap dismisses before notifying the listener, and only when a listener
     * was given.
     */
    public static Dialog createUpdateTagRequireDialog(final Activity context, final ListenerUpdateRequireAccept listenerUpdateRequireAccept) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_accept_update_require_tag);
        dialog.setCancelable(false);

        dialog.findViewById(R.id.layout_require_tag_accept).setOnClickListener(v -> {
            if (listenerUpdateRequireAccept != null) {
                dialog.dismiss();
                listenerUpdateRequireAccept.onSuccessButtonListener(dialog);
            }
        });

        return dialog;
    }

    /**
     * Tapping the layout dismisses; back and outside taps also work since cancelable is left at
     * its default.
     */
    public static Dialog createSaveImageToLocalSuccessDialog(final Activity context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_save_image_to_local_success);
        dialog.findViewById(R.id.layout_save_image_to_local_success).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Not cancelable; only the OK layout closes it.
     */
    public static Dialog createNotContactDialog(final Activity context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_disappears_in_chats_main);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.layout_ok).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Title and message are set only when the layout has both views, so a layout missing either
     * leaves both untouched.
     */
    public static Dialog createAssignAdminDialog(final Activity context, final String title, final String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_assign_admin);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);

        if (tvTitle != null && tvMessage != null) {
            tvTitle.setText(title);
            tvMessage.setText(message);
        }

        dialog.findViewById(R.id.tv_okay).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Each action calls the optional listener and then dismisses. The task argument is accepted
     * but not read here.
     */
    public static Dialog createActionListForActionIconsDialog(final Activity context, Task task, final ActionListForActionIconsListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_action_list_for_action_icon);

        dialog.findViewById(R.id.txtLearnMoreButton).setOnClickListener(v -> {
            if (listener != null) {
                listener.onLearnMoreButtonListener(dialog);
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.txtBuyNowButton).setOnClickListener(v -> {
            if (listener != null) {
                listener.onBuyNowButtonListener(dialog);
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.txtAnalyticsButton).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAnalyticsButtonListener(dialog);
            }
            dialog.dismiss();
        });

        dialog.findViewById(R.id.txtCancelButton).setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * The three password result dialogs share this shape: OK runs the optional Runnable and then
     * dismisses, and only the layout differs.
     */
    public static Dialog createChangePasswordSuccess(Context context, final Runnable runnable) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_change_password_alert_success);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (runnable != null) runnable.run();
            dialog.dismiss();
        });

        return dialog;
    }

    public static Dialog createResetPasswordSuccess(Context context, final Runnable runnable) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_reset_password_alert_success);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (runnable != null) runnable.run();
            dialog.dismiss();
        });

        return dialog;
    }

    public static Dialog createResetPasswordFail(Context context, final Runnable runnable) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.activity_reset_password_alert_fail);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (runnable != null) runnable.run();
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Returns null for a null context or when construction throws, so callers must check the
     * result before showing it. The dialog is built with a small progress-bar style and a custom
     * indeterminate drawable, and it is not cancelable.
     */
    public static ProgressDialog showProgressDialog(Context context) {
        if (context != null) {
            try {
                ProgressDialog progressDialog = new ProgressDialog(context, R.style.Widget_ProgressBar_Small);
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminateDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.progressbar, context.getTheme()));
                return progressDialog;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }

    }
}
