/*
 * Shows a modal overlay with a progress bar and an optional message line. newInstance packs the
 * message and cancel flags into the fragment arguments, onCreate sets the dialog style, and
 * onCreateView inflates the layout, binds the two views and shows the stored message.
 * updateProgressText can change the message afterwards, but it does nothing until the views are
 * bound.
 */
package com.altazo.common.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altazo.common.R;
import com.altazo.common.app.SupportAppDialogFragment;

public class ProgressOverlayDialogFragment
        extends SupportAppDialogFragment {
    /**
     * Bundle key for the message; it is read back under the same key in onCreateView.
     */
    private static String MESSAGE = "Message";

    @BindView(2783)
    ContentLoadingProgressBar progressBar;
    private String mMessage;

    @BindView(2896)
    TextView textView_progressText;

    public ProgressOverlayDialogFragment() {
        this.TAG = "ProgressOverlayDialogFragment";
    }

    public static ProgressOverlayDialogFragment newInstance(String message) {
        return newInstance(message, true, true);
    }

    /**
     * Putting the values in the arguments rather than in fields means they are restored with the
     * fragment when it is recreated. Only the MESSAGE entry is read back in this class.
     */
    public static ProgressOverlayDialogFragment newInstance(String message, boolean cancelableWithBack, boolean cancelableWithTouchOutside) {
        ProgressOverlayDialogFragment fragment = new ProgressOverlayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE, message);
        bundle.putBoolean("SS_setRetainInstance", true);
        bundle.putBoolean("SS_setCancelableWBack", cancelableWithBack);
        bundle.putBoolean("SS_setCancelableWTouchOutside", cancelableWithTouchOutside);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ContentLoadingProgressBar getProgressBar() {
        return this.progressBar;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // getActivity must be non-null here, so the fragment has to be attached. The view is
        // inflated with no parent, and the view from super.onCreateView is dropped.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialogfragment_progress_overlay, null, false);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the key is missing, the current mMessage is kept, which is null on a new
            // instance.
            this.mMessage = arguments.getString(MESSAGE, this.mMessage);
        }
        // A null or empty message leaves the text view with whatever text the layout gives it.
        if (!TextUtils.isEmpty(this.mMessage)) {
            this.textView_progressText.setText(this.mMessage);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle is called before super.onCreate so the style is in place before the base class
        // goes on to build the dialog.
        setStyle(1, 0);
        super.onCreate(savedInstanceState);
    }

    public void updateProgressText(String text) {
        // The text view stays null until onCreateView has bound it, so a call made before that is
        // silently ignored. A null text clears the line instead of being passed to setText.
        if (this.textView_progressText != null) {
            if (text == null) {
                this.textView_progressText.setText("");
            } else {
                this.textView_progressText.setText(text);
            }
        }
    }
}
