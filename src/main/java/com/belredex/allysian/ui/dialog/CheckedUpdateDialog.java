/*
 * A DialogFragment that tells the user about an app update, in either a required or an optional
 * form. onCreate reads a version string, two flags and a view id from the arguments. onCreateView
 * inflates and binds the layout and points the blurring view at a view in the host activity.
 * onViewCreated then picks the texts from the flags. Clicks are passed to the listener before the
 * dialog dismisses itself, so setListener must be called before any click, and before destruction
 * when the update is required, because the listener is dereferenced without a check.
 */
package com.belredex.allysian.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BlurringView;

public class CheckedUpdateDialog extends DialogFragment {

    @BindView(R.id.tv_Title) TextView tv_Title;
    @BindView(R.id.tv_Content) TextView tv_Content;
    @BindView(R.id.tv_Go_To_Store) TextView tv_Go_To_Store;
    @BindView(R.id.blurringView) BlurringView blurringView;
    @BindView(R.id.ln_Alert) LinearLayout ln_Alert;
    @BindView(R.id.tv_Ignore) TextView tv_Ignore;
    @BindView(R.id.tv_Show) TextView tv_Show;

    private UpdateDialogListener listener;

    private boolean required;
    private boolean alert;
    private int blurId;

    private String current;


    /**
     * Arguments are attached only for a non-null bundle; without them onCreate leaves current
     * null, both flags false and blurId 0.
     */
    public static CheckedUpdateDialog newInstance(Bundle bundle) {
        CheckedUpdateDialog popup = new CheckedUpdateDialog();
        if (bundle != null)
            popup.setArguments(bundle);
        return popup;
    }

    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    //region LifeCycle Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because it must be in place before the dialog and its window are
        // created.
        this.setStyle(STYLE_NO_FRAME, R.style.AppDialog_Panel);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys read as null, false or 0, so the caller must supply all four for the
            // texts and blur target to be meaningful.
            current = bundle.getString("current_version");
            alert = bundle.getBoolean("alert_update");
            required = bundle.getBoolean("required_update");
            blurId = bundle.getInt("blur_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.popup_check_update, container, false);
        ButterKnife.bind(this, rootView);

        // The view to blur is looked up in the host activity first, then in its parent activity;
        // if there is no parent, the second lookup is skipped.
        View blurredView = getActivity().findViewById(blurId);
        if(blurredView == null && getActivity().getParent() != null)
            blurredView = getActivity().getParent().findViewById(blurId);
        // blurredView is still null here when neither activity contains a view with blurId.
        blurringView.setBlurredView(blurredView);
        blurringView.invalidate();

        blurringView.setOverlayColor(ResourcesCompat.getColor(getResources(), R.color.background_snooze_fragment, getActivity().getTheme()));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // required is tested first, so a bundle with both flags set shows the required-update
        // texts; with neither flag set the layout's own texts stay unchanged.
        if (required) {
            tv_Title.setText(R.string.title_update_required);
            // The message's placeholders are filled in order: first the current version from the
            // arguments, then the fixed literal string.
            tv_Content.setText(String.format(getResources().getString(R.string.message_require_update),
                    current, "5.6.7"));
            // The required form hides ln_Alert and leaves tv_Go_To_Store visible.
            ln_Alert.setVisibility(View.GONE);
        } else if (alert) {
            tv_Title.setText(R.string.title_update_current);
            tv_Content.setText(String.format(getResources().getString(R.string.message_current_update),
                    getResources().getString(R.string.app_name), current));
            // The optional form hides the store button instead, leaving the ln_Alert row.
            tv_Go_To_Store.setVisibility(View.GONE);
        }
    }
    //endregion

    //region onClick Methods
    @OnClick({R.id.tv_Go_To_Store, R.id.tv_Ignore, R.id.tv_Show})
    public void onClick(View v) {
        // tv_Show both opens the store and calls close; tv_Go_To_Store only opens the store.
        switch (v.getId()) {
            case R.id.tv_Go_To_Store:
                listener.goToGooglePlay();
                break;

            case R.id.tv_Ignore:
                listener.ignore();
                break;

            case R.id.tv_Show:
                listener.goToGooglePlay();
                listener.close();
                break;
        }
        // Every handled click ends the dialog, so each button acts at most once per showing.
        dismiss();
    }
    //endregion

    @Override
    public void onDestroy() {
        // For a required update close runs on every destruction, including one that follows a
        // tv_Go_To_Store click, which then yields goToGooglePlay followed by close. The listener
        // is then dropped so the fragment no longer refers to its host.
        if(required)
            listener.close();
        listener = null;
        super.onDestroy();
    }

    /**
     * The callbacks the host implements; the dialog itself only changes texts and visibility.
     */
    public interface UpdateDialogListener {
        void goToGooglePlay();
        void ignore();
        void close();
    }
}
