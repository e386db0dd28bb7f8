/*
 * Shows one challenge reward step as a full-frame dialog: a blurred banner, title, expiry,
 * optional address and phone rows, and a redeem button, all tinted with the step's text colour.
 * The step, its category id and its challenge id come from the fragment arguments, and showData
 * fills the views from them once the views are bound. Tapping redeem opens a confirm dialog, then
 * asks RedeemStepPresenter for a promo code, which reports back through the RedeemView callbacks.
 * A fetched code stays visible for five minutes before a Handler swaps it for the "used" tick.
 * ChallengeManager shares redeem results between screens through a listener registered in
 * onCreateView and removed in onDestroyView.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.data.api.models.challenges.PromoCode;
import com.belredex.allysian.data.repository.ChallengesDataRepository;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.home.contests.challenge.manager.SimpleListenerStep;
import com.belredex.allysian.ui.view.BlurringView;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.PhoneUtils;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;

import org.parceler.Parcels;

import timber.log.Timber;

public class RedeemRewardFragment extends DialogFragment implements RedeemStepPresenter.RedeemView {

    @BindView(R.id.ivCircle)
    ImageView ivCircle;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvExpirationDate)
    TextView tvExpirationDate;

    @BindView(R.id.tvStreet)
    TextView tvStreet;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.btnRedeem)
    Button btnRedeem;

    @BindView(R.id.flUsePromo)
    FrameLayout flUsePromo;

    @BindView(R.id.ivTick)
    ImageView ivTick;

    @BindView(R.id.ibtnOpenWeb)
    ImageView ibtnOpenWeb;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.tvCodeRedeem)
    TextView tvCodeRedeem;

    @BindView(R.id.ivBackground)
    ImageView ivBackground;

    @BindView(R.id.llInfo)
    LinearLayout llInfo;

    @BindView(R.id.llReedem)
    LinearLayout llReedem;

    @BindView(R.id.blurringView)
    BlurringView blurringView;

    @BindView(R.id.llShowMap)
    LinearLayout llShowMap;

    @BindView(R.id.llShowCall)
    LinearLayout llShowCall;

    @BindView(R.id.ivMap)
    ImageView ivMap;

    @BindView(R.id.ivCall)
    ImageView ivCall;

    @BindView(R.id.tvTermAndConditions)
    TextView tvTermAndConditions;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    private Dialog dialog;

    private RedeemStepPresenter presenter;

    private Unbinder unbinder;

    private ChallengeStep challengeStep;

    private String challengeCategory_id;

    private String chalenge_id;

    private ImageLoader imageLoader;

    /**
     * Five minutes in milliseconds (5 × 60 × 1000 = 300000), the time a promo code stays visible
     * after it is redeemed.
     */
    private static final int TIME_HIDE_PROMO_CODE = 5 * 60 * 1000;

    /**
     * Set only while a hide is scheduled; onDestroyView and clear cancel the pending runnable
     * through it.
     */
    private Handler handler;

    public static RedeemRewardFragment newInstance(Bundle args) {
        RedeemRewardFragment fragment = new RedeemRewardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the frame-less style and the image loader must be ready before onCreateView runs.
        setStyle(STYLE_NO_FRAME, R.style.AppDialog_Panel);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_redeem_reward, container, false);

        unbinder = ButterKnife.bind(this, view);

        // ivBackground is the source the blur is drawn from, so the overlay must be redrawn
        // whenever that image changes, as the image callback in showData does.
        blurringView.setBlurredView(ivBackground);
        blurringView.invalidate();
        blurringView.setOverlayColor(ResourcesCompat.getColor(getResources(), R.color.background_dialog_badge_detail, null));

        // The code row starts hidden; showData only reveals it for a redemption less than five
        // minutes old.
        tvCodeRedeem.setVisibility(View.GONE);

        ServerAPI serverAPI = Dependencies.getServerAPI();

        ChallengesDataRepository dataRepository = new ChallengesDataRepository(serverAPI);

        presenter = new RedeemStepPresenter(dataRepository);

        // Binding the view is required before any call to the presenter, since results come back
        // through this fragment's RedeemView methods.
        presenter.bindView(this);

        if (getArguments() != null) {
            Bundle args = getArguments();
            // The other two values are read only when the step is present. If "challengeid" is
            // absent, String.valueOf turns the null into the text "null".
            if (args.containsKey("HUNT_STEP_OBJ_ARG")) {
                challengeStep = Parcels.unwrap(args.getParcelable("HUNT_STEP_OBJ_ARG"));
                challengeCategory_id = args.getString("challengeCategory_id");
                chalenge_id = String.valueOf(args.getString("challengeid"));
            }
        }

        challengeManager = ChallengeManager.getInstance();
        // The listener lets a redemption reported elsewhere update this dialog through
        // setPromoCode. onDestroyView removes it again, so the registration lasts only as long as
        // the view.
        challengeManager.registerStep(listenerStep);


        // Runs after the views are bound and the step is read; it returns without changes when the
        // arguments held no step.
        showData();

        return view;
    }


    private void showData() {
        if (challengeStep == null) {
            return;
        }
        // The tint is set first, so every later change only affects visibility and text.
        setTextColor(challengeStep.text_color);

        if (!TextUtils.isEmpty(challengeStep.contest_banner_path) && !TextUtils.isEmpty(challengeStep.contest_banner_name)) {

            Uri url = AWSUtils.getUri(challengeStep.contest_banner_path, challengeStep.contest_banner_name);
            Timber.d(url.toString());
            pbLoading.setVisibility(View.VISIBLE);

            // The banner is requested at full screen width and 180dp high, converted to pixels for
            // the current screen density.
            int popupheight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getActivity().getResources().getDisplayMetrics());
            int popupwidth = getActivity().getResources().getDisplayMetrics().widthPixels;

            imageLoader.DisplayImage(url.toString(), ivCircle, 0f, popupwidth, popupheight, image -> {
                // The callback can arrive after onDestroyView, when unbinding has nulled the bound
                // views, so each view is checked first. A failed load (null image) puts a grey
                // placeholder in both image views.
                if(image != null) {
                    if (ivBackground != null) {
                        ivBackground.setImageBitmap(image);
                    }

                    if (ivCircle != null) {
                        ivCircle.setImageBitmap(image);
                    }
                }else{
                    if(ivCircle != null) {
                        ivCircle.setImageResource(R.color.place_holder_gray);
                    }
                    if(ivBackground != null) {
                        ivBackground.setImageResource(R.color.place_holder_gray);
                    }
                }

                if (pbLoading != null) {
                    pbLoading.setVisibility(View.GONE);
                }
                if(blurringView != null) {
                    blurringView.invalidate();
                }
            });
        }

        if (!TextUtils.isEmpty(challengeStep.title)) {
            tvTitle.setText(challengeStep.title);
        }

        // A step that cannot be redeemed loses the whole redeem row; nothing in this method shows
        // it again.
        if (!challengeStep.redeemable) {
            llReedem.setVisibility(View.GONE);
        }

        // A zero or negative timestamp means no expiry line is shown. The date is also skipped if
        // it converts to empty text.
        if (challengeStep.expiration_date > 0) {
            String expiration_date = DateUtils.convertTimestampToDate(challengeStep.expiration_date);
            if(!TextUtils.isEmpty(expiration_date)) {
                tvExpirationDate.setText(getString(R.string.expires, DateUtils.convertTimestampToDate(challengeStep.expiration_date)));
            }
        }

        if (challengeStep.show_address) {
            llShowMap.setVisibility(View.VISIBLE);
            tvStreet.setText(challengeStep.address);
        }

        if (challengeStep.show_phone_number) {
            llShowCall.setVisibility(View.VISIBLE);
            tvPhone.setText(challengeStep.phone_number);
        }

        if (!TextUtils.isEmpty(challengeStep.promo_code)) {
            tvCodeRedeem.setText(challengeStep.promo_code);
        }

        // A redeemed step shows the "used" tick instead of the button or the code; the next block
        // may replace this with the code while it is still inside the five-minute window.
        if (challengeStep.redeemed) {
            llReedem.setVisibility(View.GONE);
            tvCodeRedeem.setVisibility(View.GONE);
            flUsePromo.setVisibility(View.VISIBLE);
        }


        if (challengeStep.redeemed && challengeStep.redeemed_date > 0) {

            // The returned value is taken as milliseconds since redemption. For example, 120000
            // leaves 300000 − 120000 = 180000, so the code is shown and hidden after about three
            // more minutes; at 300000 or more it stays hidden.
            long estimated = DateUtils.checkTimePromoCode(challengeStep.redeemed_date);

            long result = TIME_HIDE_PROMO_CODE - estimated;

            if (result > 0) {
                llReedem.setVisibility(View.GONE);
                tvCodeRedeem.setVisibility(View.VISIBLE);
                flUsePromo.setVisibility(View.GONE);

                handler = new Handler();
                // The delay is worked out again from the same timestamp, so it matches the
                // remaining time computed above.
                handler.postDelayed(runnable, TIME_HIDE_PROMO_CODE - DateUtils.checkTimePromoCode(challengeStep.redeemed_date));
            }
        }

    }

    @Override
    public Context getContext() {
        // Gives the host activity context, which the presenter and the redeem dialog both use.
        return super.getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. Removing the pending runnable afterwards keeps it from
        // firing against a destroyed view, and the manager listener is removed so redeem updates
        // no longer reach this instance.
        unbinder.unbind();
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
            runnable = null;
        }

        if (challengeManager != null) {
            challengeManager.unRegisterStep(listenerStep);
        }
    }

    /**
     * All confirm dialogs here use the view with id btnSubscribe as their confirm button and
     * attach the action to it after show(), since the view is looked up in the shown dialog.
     */
    @OnClick({R.id.btnRedeem, R.id.tvTermAndConditions, R.id.ivClose, R.id.llShowMap, R.id.llShowCall})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.llShowMap:
                // The map is opened only when the network is up and the user confirms; offline, an
                // error dialog is shown instead.
                if (!CommonUtils.isNetworkOnline(v.getContext())) {
                    Dialog dialog = DialogFactory.createInfo(getActivity(), getString(R.string.errors_connection));
                    dialog.show();
                    return;
                }

                final Dialog mapPermissionDialog = DialogFactory.createConfirmDialog(getActivity(), getString(R.string.google_map_header), "", getString(R.string.cancel), getString(R.string.btn_show));
                mapPermissionDialog.show();
                View mapSkipDialog = mapPermissionDialog.findViewById(R.id.btnSubscribe);
                mapSkipDialog.setOnClickListener(view -> {
                    mapPermissionDialog.dismiss();
                    Navigator.openAppMaps(getActivity(), challengeStep.address);
                });

                break;
            case R.id.llShowCall:

                // A number that fails validation never reaches the confirm dialog or the
                // permission request.
                if (!PhoneUtils.isValidPhoneNumber(challengeStep.phone_number)) {
                    DialogFactory.createInfo(getActivity(), getString(R.string.invalid_phone_number)).show();
                    return;
                }

                final Dialog phoneConfirmDialog = DialogFactory.createConfirmDialog(getActivity(), challengeStep.phone_number, "", getString(R.string.cancel), getString(R.string.call));

                phoneConfirmDialog.show();

                View view = phoneConfirmDialog.findViewById(R.id.btnSubscribe);
                view.setOnClickListener(v1 -> {
                    phoneConfirmDialog.dismiss();
                    // Goes through the dispatcher, which calls initiatePhoneCall at once if
                    // CALL_PHONE is already granted, or after the user grants it.
                    RedeemRewardFragmentPermissionsDispatcher.initiatePhoneCallWithPermissionCheck(RedeemRewardFragment.this, challengeStep.phone_number);
                });
                break;
            case R.id.btnRedeem:
                final Dialog dialog = DialogFactory.createConfirmDialog(getContext(),
                        getContext().getString(R.string.badge_detail_title),
                        getContext().getString(R.string.promocode_expires),
                        getContext().getString(R.string.cancel),
                        getContext().getString(R.string.badge_detail_continue_button));
                dialog.show();

                View btnSkip = dialog.findViewById(R.id.btnSubscribe);

                btnSkip.setOnClickListener(view1 -> {
                    dialog.dismiss();
                    // The code is requested only after confirmation and only for steps that use
                    // promo codes; other steps get a toast. The step id is sent as text along with
                    // the two ids read from the arguments.
                    if (challengeStep.use_promo_code) {
                        presenter.getRedeemCode(challengeCategory_id, chalenge_id, String.valueOf(challengeStep.id));
                    } else {
                        Toast.makeText(v.getContext(), getString(R.string.badge_detail_this_badge_doesnot_promo_code), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.tvTermAndConditions:
                if (!CommonUtils.isNetworkOnline(v.getContext())) {
                    Dialog dialog1 = DialogFactory.createInfo(getActivity(), getString(R.string.errors_connection));
                    dialog1.show();
                    return;
                }
                Navigator.openSkyLabWebView(getActivity(), "https://legal.example/#/terms", getString(R.string.terms_and_conditions));
                break;

            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    @SuppressWarnings("MissingPermission")
    protected void initiatePhoneCall(final String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so a call waiting for permission can go ahead.
        RedeemRewardFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The step colour tints every text, icon and drawable in the dialog. A malformed or missing
     * code makes parseColor throw, and the catch falls back to white; for example "#FF0000" turns
     * them all red.
     */
    private void setTextColor(String code) {
        int color = Color.WHITE;

        try {
            color = Color.parseColor(code);
        } catch (Exception e) {
            color = Color.WHITE;
        }

        tvTitle.setTextColor(color);
        tvExpirationDate.setTextColor(color);
        tvStreet.setTextColor(color);
        tvPhone.setTextColor(color);
        btnRedeem.setTextColor(color);
        // The helpers may return null, in which case the button and the tick frame keep their
        // layout backgrounds.
        Drawable btn_drawable = UIUtils.getDrawableBorderRadius(color);
        if (btn_drawable != null) {
            btnRedeem.setBackground(btn_drawable);
        }
        Drawable background = UIUtils.getDrawableCircle(color);
        if (background != null) {
            flUsePromo.setBackground(background);
        }
        ivTick.setColorFilter(color);
        tvTermAndConditions.setTextColor(color);
        ivClose.setColorFilter(color);
        tvCodeRedeem.setTextColor(color);
        ibtnOpenWeb.setColorFilter(color);
        ivCall.setColorFilter(color);
        ivMap.setColorFilter(color);
    }


    @Override
    public void showLoadUI() {
        // One loading dialog is created on first use and reused for later requests.
        if (dialog == null) {
            dialog = DialogFactory.createSimpleLoadingDialog(getActivity());
        }
        dialog.show();
    }

    @Override
    public void hideLoadUI() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void errorUI(Throwable throwable) {
        Toast.makeText(getActivity(), R.string.txt_error_get_promocode, Toast.LENGTH_LONG).show();
    }

    @Override
    public void getPromocodeSuccess(PromoCode promoCode) {
        // The code is shown here first, then passed to ChallengeManager so its stored step and any
        // other listeners reflect the redemption.
        setPromoCode(challengeStep, promoCode.promo_code);
        challengeManager.updateStepRedeemCode(String.valueOf(challengeStep.challenge), challengeStep, promoCode.redeemed_date, promoCode.promo_code);
        challengeManager.updateChallengeStepRedeem(challengeStep, promoCode.promo_code);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Both views may already be null if the view was destroyed before the timer fired; in
            // that case nothing is changed.
            if (tvCodeRedeem != null && flUsePromo != null) {
                tvCodeRedeem.setVisibility(View.GONE);
                flUsePromo.setVisibility(View.VISIBLE);
            }
        }
    };

    private void setPromoCode(ChallengeStep challStep, String promoCode) {

        // Steps are matched by id, so updates for other steps sent through the shared listener are
        // ignored. A match always starts a full five-minute timer, because the code was just
        // received.
        if (challStep.id == challengeStep.id) {
            llReedem.setVisibility(View.GONE);
            tvCodeRedeem.setVisibility(View.VISIBLE);
            tvCodeRedeem.setText(promoCode);

            handler = new Handler();
            handler.postDelayed(runnable, TIME_HIDE_PROMO_CODE);
        }
    }

    private ChallengeManager challengeManager;

    private SimpleListenerStep listenerStep = new SimpleListenerStep() {
        @Override
        public void updateRedeemStep(ChallengeStep c, String promocode) {
            setPromoCode(c, promocode);
        }
    };

    /**
     * Cancels a pending hide so the code stays on screen. Unlike onDestroyView, the runnable is
     * kept, so a later setPromoCode can schedule it again.
     */
    public void clear() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }
}
