/*
 * Shows one challenge step as a full-screen dialog: its title, reward text, a remotely loaded
 * banner with a blurred copy behind it, and optional address and phone rows. The caller's
 * arguments carry a Parcels-wrapped ChallengeStep under HUNT_STEP_OBJ_ARG. onCreate sizes the
 * image, and onCreateView binds the views, unwraps the step and fills the UI through setupUi. Taps
 * go through one onClick, and a phone call passes a confirm dialog and a CALL_PHONE permission
 * check before initiatePhoneCall runs. onDestroyView clears the bound views, so the async image
 * callback null-checks each one.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.BlurringView;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.PhoneUtils;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;

import org.parceler.Parcels;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import timber.log.Timber;

/**
 * Pairs with ActionStepFragmentPermissionsDispatcher, which onClick and onRequestPermissionsResult
 * use to run initiatePhoneCall only after CALL_PHONE is granted.
 */
@RuntimePermissions
public class ActionStepFragment extends DialogFragment {
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.txtTitleDialog)
    TextView txtTitleDialog;
    @BindView(R.id.txtContent)
    TextView txtContent;
    @BindView(R.id.ivBackgroundDialogStep)
    ImageView ivBackgroundDialogStep;
    @BindView(R.id.ivClose)
    ImageButton ivClose;
    @BindView(R.id.txtTitleContent)
    TextView txtTitleContent;
    @BindView(R.id.ivMap)
    ImageView ivMap;
    @BindView(R.id.tvStreet)
    TextView tvStreet;
    @BindView(R.id.ibtnOpenWeb)
    ImageView ibtnOpenWeb;
    @BindView(R.id.llShowMap)
    LinearLayout llShowMap;
    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llShowCall)
    LinearLayout llShowCall;
    @BindView(R.id.tvTermAndConditions)
    TextView tvTermAndConditions;
    @BindView(R.id.lnDashboard)
    LinearLayout lnDashboard;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.blurringView)
    BlurringView blurringView;

    private Unbinder unbinder;

    /**
     * newInstance does not add this key, so the caller's bundle must already hold the
     * Parcels-wrapped step under it, or the dialog shows only layout defaults.
     */
    private static final String HUNT_STEP_OBJ_ARG = "HUNT_STEP_OBJ_ARG";
    private ChallengeStep challengeStep;
    /**
     * Target decode size in pixels: the width is the full screen width, and the height is 231dp
     * converted for this display, e.g. 462 px at density 2.0.
     */
    private int showWidth, showHeight;
    private ImageLoader imageLoader;


    public static ActionStepFragment newInstance(Bundle bundle) {
        ActionStepFragment fragment = new ActionStepFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and then there is no
        // window to animate.
        if (getDialog() == null)
            return;

        getDialog().getWindow().setWindowAnimations(
                R.style.dialog_animation_fade);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run in onCreate, before the dialog is built, for the frameless style and theme to
        // apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog_Panel);

        showWidth = UIUtils.getScreenWidth(this.getActivity().
                getApplicationContext());

        showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 231,
                this.getActivity().getResources().getDisplayMetrics());

        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_step_action, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The blurring view draws a blurred copy of the background image; the image callback
        // invalidates it again once the bitmap is set.
        blurringView.setBlurredView(ivBackgroundDialogStep);
        blurringView.invalidate();
        blurringView.setOverlayColor(ResourcesCompat.getColor(getResources(), R.color.background_dialog_badge_detail, null));
        // Without the argument, challengeStep stays null and setupUi returns at once.
        if (getArguments() != null) {
            Bundle arg = getArguments();
            if (arg.containsKey(HUNT_STEP_OBJ_ARG)) {
                challengeStep = Parcels.unwrap(arg.getParcelable(HUNT_STEP_OBJ_ARG));
            }
        }
        setupUi();
        return view;
    }

    private void setupUi() {

        if (this.challengeStep == null) return;
        // Runs before any text is set; an unparsable text_color falls back to white.
        setTextColor(challengeStep.text_color);
        // The banner is loaded only when both the path and the name are non-empty.
        if (!TextUtils.isEmpty(this.challengeStep.contest_banner_path) &&
                !TextUtils.isEmpty(this.challengeStep.contest_banner_name)) {
            Uri uri = AWSUtils.getUri(this.challengeStep.contest_banner_path,
                    this.challengeStep.contest_banner_name);
            Timber.d(uri.toString());

            pbLoading.setVisibility(View.VISIBLE);
            // The callback may fire after onDestroyView has nulled the views, hence the checks. On
            // a null bitmap, both image views get the gray placeholder, and the spinner is hidden
            // either way.
            imageLoader.DisplayImage(uri.toString(), ivImage, -2f, showWidth, showHeight, (bitmap) -> {
                if (bitmap != null) {
                    if (ivBackgroundDialogStep != null)
                        ivBackgroundDialogStep.setImageBitmap(bitmap);
                    if (ivImage != null) ivImage.setImageBitmap(bitmap);
                } else {
                    if (ivImage != null)
                        ivImage.setImageResource(R.color.place_holder_gray);
                    if (ivBackgroundDialogStep != null)
                        ivBackgroundDialogStep.setImageResource(R.color.place_holder_gray);
                }
                if (pbLoading != null)
                    pbLoading.setVisibility(View.GONE);
                if (blurringView != null)
                    blurringView.invalidate();

            });

        }
        // These rows are only ever made visible here; nothing in this class hides them.
        if (this.challengeStep.show_address) {
            this.llShowMap.setVisibility(View.VISIBLE);
            tvStreet.setText(challengeStep.address);
        }

        if (this.challengeStep.show_phone_number) {
            this.llShowCall.setVisibility(View.VISIBLE);
            tvPhone.setText(challengeStep.phone_number);
        }

        this.txtTitleDialog.setText(challengeStep.title);
        this.txtContent.setText(challengeStep.reward);


    }

    @OnClick({R.id.ivClose, R.id.llShowMap, R.id.llShowCall, R.id.tvTermAndConditions})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose: {
                dismiss();
                break;
            }
            case R.id.llShowCall: {
                // An invalid number gets an info dialog, and no call is offered.
                if (!PhoneUtils.isValidPhoneNumber(challengeStep.phone_number)) {
                    DialogFactory.createInfo(getActivity(), getString(R.string.invalid_phone_number)).show();
                    return;
                }
                Dialog dialog = DialogFactory.createConfirmDialog(getActivity(), challengeStep.phone_number, "", getString(R.string.cancel), getString(R.string.call));
                dialog.show();
                // The confirm button is looked up after show(), once the dialog's content exists;
                // it closes the dialog and then asks for the call.
                dialog.findViewById(R.id.btnSubscribe).setOnClickListener((btn) -> {
                    dialog.dismiss();
                    // Goes through the dispatcher, so the permission is requested when missing and
                    // initiatePhoneCall runs only once it is granted.
                    ActionStepFragmentPermissionsDispatcher.initiatePhoneCallWithPermissionCheck(ActionStepFragment.this, challengeStep.phone_number);
                });
                break;
            }
            case R.id.llShowMap: {
                // Both the map and terms actions need a connection; offline, they stop at an info
                // dialog.
                if (!CommonUtils.isNetworkOnline(view.getContext())) {
                    DialogFactory.createInfo(getActivity(), getString(R.string.errors_connection)).show();
                    return;
                }
                Dialog dialog = DialogFactory.createConfirmDialog(getActivity(), getString(R.string.google_map_header), "", getString(R.string.cancel), getString(R.string.btn_show));
                dialog.show();
                dialog.findViewById(R.id.btnSubscribe).setOnClickListener((btn) -> {
                    dialog.dismiss();
                    Navigator.openAppMaps(getActivity(), challengeStep.address);
                });
                break;
            }
            case R.id.tvTermAndConditions: {
                if (!CommonUtils.isNetworkOnline(view.getContext())) {
                    DialogFactory.createInfo(getActivity(), getString(R.string.errors_connection)).show();
                    return;
                }
                // Opens the terms page in the app's own web view, titled with the browser string.
                Navigator.openSkyLabWebView(getActivity(), "https://portal.example/#/terms", getString(R.string.browser));
                break;
            }
        }
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void initiatePhoneCall(String phone) {
        // ACTION_CALL places the call directly, which is why this method sits behind the
        // CALL_PHONE permission.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can run the call that was waiting on the grant.
        ActionStepFragmentPermissionsDispatcher.onRequestPermissionsResult(ActionStepFragment.this, requestCode, grantResults);
    }


    /**
     * Color.parseColor throws on null or malformed input, so any failure keeps white; "#FF0000",
     * for example, turns every text and icon red.
     */
    private void setTextColor(String colorString) {
        int color = Color.WHITE;
        try {
            color = Color.parseColor(colorString);
        } catch (Exception ex) {

        }

        this.tvStreet.setTextColor(color);
        this.txtTitleDialog.setTextColor(color);
        this.txtTitleContent.setTextColor(color);
        this.tvPhone.setTextColor(color);
        this.tvTermAndConditions.setTextColor(color);
        ivClose.setColorFilter(color);
        ibtnOpenWeb.setColorFilter(color);
        ivCall.setColorFilter(color);
        ivMap.setColorFilter(color);
        this.txtContent.setTextColor(color);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all bound views; the binding throws if unbind runs twice.
        unbinder.unbind();
    }


}
