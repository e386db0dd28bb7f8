/*
 * Runs a two-page phone-number verification screen used for sign-up, log-in, or changing the phone
 * number from settings, chosen from the launching intent's "type" extra. The first page builds a
 * number from the selected country code and the typed digits and requests a third-party
 * credential, so the server sends a five-character code; in the settings flow the account's phone
 * is updated first and the old number is kept so it can be restored. A valid credential response
 * advances the pager to the code page, whose button calls the credential check and then either
 * stores the logged-in user and navigates on, or hands off to the associated-accounts screen.
 * State shared between these async steps lives in fields: the pending number, the credential id,
 * the old number and the display name. Every code send first passes through an SMS attempt
 * limiter, which a successful sign-in resets.
 */
package com.belredex.allysian.presentation.auth;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.CDNRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.presentation.auth.newsignup.CustomSpinnerAdapter;
import com.belredex.allysian.presentation.auth.signup.GetSignUpScreen;
import com.belredex.allysian.presentation.auth.signup.SignUpScreen;
import com.belredex.allysian.services.RegistrationIntentService;
import com.belredex.allysian.share.DefaultBranchAppShareImpl;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.PhoneUtils;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;
import com.belredex.allysian.utils.sms.ISMSLimiter;
import com.altazo.activities.PagerActivity;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.controls.FormattedTextInput;
import com.altazo.controls.PhoneFormatTextWatcher;
import com.altazo.controls.PlaceholderFormatTextWatcher;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.ErrorCode;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AccountShortResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.utils.AutoAddFriendsUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Paging is driven by the base pager activity; this class supplies two PageData entries, phone
 * first and code second, and disables swiping, so pages only change through next() and back().
 */
public class PhoneTwoFactorAuthActivity extends PagerActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.page_phone)
    View viewPagePhone;
    @BindView(R.id.separator)
    LinearLayout separator;
    @BindView(R.id.page_verification)
    View viewPageVerification;
    /**
     * Phone-entry page; added to the pager first, so it sits at index 0.
     */
    PageData pageCreateProfile;
    /**
     * Code-entry page at index 1; entering it clears any previous code.
     */
    PageData pageVerification;
    /**
     * Action button of the phone page; enabled only while isPhoneNumberFilled() holds.
     */
    @BindView(R.id.btnNext)
    Button btnAction;
    /**
     * Action button of the code page; enabled only when exactly five code characters are entered.
     */
    @BindView(R.id.btnNext01)
    Button btnAction01;
    @BindView(R.id.btnResend)
    Button btnResend;
    @BindView(R.id.tvTerm)
    AppCompatTextView tvTerm;
    @BindView(R.id.sign_up_name)
    AppCompatEditText inputName;
    @BindView(R.id.countryCodeSpinner)
    Spinner countryCodeSpinner;
    /**
     * Looked up by id inside the phone page view rather than bound, and given a
     * PhoneFormatTextWatcher whose unformatted result is appended to the country code.
     */
    FormattedTextInput inputPhone;
    /**
     * Code field; its unformatted input is sent as the secret in performSignIn.
     */
    FormattedTextInput inputVerification;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.backgroundLogin)
    ImageView ivBackground;

    @BindView(R.id.tvLanguageName)
    AppCompatTextView tvLanguageName;
    @Inject
    protected ILanguageSelectedProvider languageSelectedProvider;
    @Inject
    protected ISMSLimiter smsLimiter;
    /**
     * Set only in the sign-up branch; passed on as "display_name" when the user must choose among
     * associated accounts.
     */
    private String displayName;
    private static final String TAG = PhoneTwoFactorAuthActivity.class.getSimpleName();
    private Dialog progressDialog;

    private PhoneFormatTextWatcher phoneFormatter;

    /**
     * Id returned by the create-credential call; performSignIn and performResendMFACode both send
     * it back, so they only work after a valid create response.
     */
    private long thirdPartyCredentialId;

    /**
     * Checked against the three TYPE_ values, these flags are mutually exclusive: a missing type
     * gives sign-up, "log_in" gives log-in, "from_settings" gives settings, and any other value
     * leaves all three false.
     */
    private boolean isSignUp;
    private boolean isFromSettings;
    private boolean isLogIn;

    /**
     * Intent extra key whose value selects one of the TYPE_ constants below.
     */
    public static final String ARG_TYPE = "type";
    public static final String TYPE_SIGN_UP = "sign_up";
    public static final String TYPE_LOG_IN = "log_in";
    public static final String TYPE_FROM_SETTINGS = "from_settings";

    /**
     * Saved the old phone number in case cancel changing phone number in settings
     */
    private String oldPhoneNumber = null;

    /**
     * Saved the new phone number temp before verify
     */
    private String tempPhoneNumber;

    /**
     * Binding and injection happen before the pages are built because initPagePhone reads bound
     * views and the listeners use the injected limiter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_phone_two_factor_auth);

        ButterKnife.bind(this);
        SkylabApplication.getAppComponent().getOnboardingFlowComponent().inject(this);

        // With no extras or no type, the default is sign-up, so a bare launch behaves as sign-up.
        isSignUp = BundleHelp.getString(getIntent().getExtras(), ARG_TYPE, TYPE_SIGN_UP).equals(TYPE_SIGN_UP);

        // The defaults in these two reads do not matter once sign-up is ruled out, since a missing
        // type already made isSignUp true.
        if (!isSignUp)
            isLogIn = BundleHelp.getString(getIntent().getExtras(), ARG_TYPE, TYPE_LOG_IN).equals(TYPE_LOG_IN);

        if (!isLogIn)
            isFromSettings = BundleHelp.getString(getIntent().getExtras(), ARG_TYPE, TYPE_SIGN_UP).equals(TYPE_FROM_SETTINGS);

        // Pages must be added in this order before initPager, because onClickActionButton treats
        // every position before the last as the phone step.
        initPagePhone();
        pages.add(pageCreateProfile);

        initPageVerification();
        pages.add(pageVerification);

        initPager(savedInstanceState);

        // Swiping is off so the code page can only be reached after the server accepted the
        // number.
        pager.setPagingEnabled(false);
        pager.setResizeForCurrentItemOnly(true);

        setupWhiteLabel();

        btnResend.setText(TextHelp.fromHtml("<u>" + getString(R.string.resend_code) + "</u>"));
    }

    /**
     * Refreshes the language label after returning from the language selector, and clears SMS
     * attempt counts once the block period is over, so the limit is lifted before the next send.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tvLanguageName.setText(getCurrentLanguage());

        if (smsLimiter.hasBlockTimeElapsed()) {
            smsLimiter.resetAttemptCounts();
        }
    }

    /**
     * The sign-up screen branding is loaded on a JobExecutor and delivered on the UI thread to
     * WLSubscriber; separately, the CDN base URL is pushed into the CDNRepository singleton, and a
     * failure there only prints the stack trace.
     */
    private void setupWhiteLabel() {
        WhiteLabelRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());
        new GetSignUpScreen(whiteLabelRepository, new JobExecutor(), new UIThread()).execute(new PhoneTwoFactorAuthActivity.WLSubscriber());
        whiteLabelRepository.getTechnicalOtherCDNUrl().subscribe(CDNurl -> CDNRepository.getInstance().setCDNurl(CDNurl), Throwable::printStackTrace);
    }

    /**
     * Receives the branded screen data; an error only logs, so the layout's default look stays.
     */
    private class WLSubscriber extends DefaultSubscriber<SignUpScreen> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            //render fail
            Timber.d(e, "Cannot load sign up screen");
        }

        @Override
        public void onNext(SignUpScreen signUpScreen) {
            super.onNext(signUpScreen);
            renderWL(signUpScreen);
        }
    }

    /**
     * Applies branding: button background, logo, close-icon tint and a cropped background image
     * loaded with Picasso.
     */
    private void renderWL(SignUpScreen signUpScreen) {
        String buttonColor = signUpScreen.getLoginButtonColor();
        GradientDrawable enableShape = new GradientDrawable();
        GradientDrawable disabledShape = new GradientDrawable();
        enableShape.setCornerRadius(20f);
        disabledShape.setCornerRadius(20f);
        // Negative attribute means "not enabled", so the second colour in the list is used for
        // disabled buttons.
        int[][] states = {{android.R.attr.state_enabled}, // enabled
                {-android.R.attr.state_enabled}};
        // A null or malformed colour string leaves the default button backgrounds in place.
        int enabledColor;
        try {
            // For example "#3366FF" parses to an opaque blue; null throws NullPointerException and
            // a string like "blue?" throws IllegalArgumentException, both caught below.
            enabledColor = Color.parseColor(buttonColor);
        } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException ex) {
            // Clearing buttonColor is what stops the two setBackground calls below.
            buttonColor = null;
            enabledColor = ContextCompat.getColor(this, R.color.gray);
        }
        // Enabled state takes the brand colour, disabled state is always gray; both shapes share
        // this list and differ in nothing else.
        int[] colors = {
                enabledColor,
                ContextCompat.getColor(this, R.color.gray)
        };
        ColorStateList myList = new ColorStateList(states, colors);
        enableShape.setColor(myList);
        disabledShape.setColor(myList);
        if (btnAction != null && buttonColor != null)
            btnAction.setBackground(enableShape);
        if (btnAction01 != null && buttonColor != null)
            btnAction01.setBackground(disabledShape);

        AWSUtils.displayImage(this, ivLogo, null, signUpScreen.getPathSpecificLogo(), signUpScreen.getNameSpecificLogo());
        ivClose.setColorFilter(Color.parseColor(signUpScreen.getCloseButtonColor()));

        Uri background = AWSUtils
                .getUri(signUpScreen.getPathBackground(), signUpScreen.getNameBackground());
        // White is shown while loading and a gray placeholder if the image cannot be loaded.
        Picasso.with(this)
                .load(background)
                .placeholder(R.color.white)
                .error(R.color.place_holder_gray)
                .fit()
                .centerCrop()
                .into(this.ivBackground);
    }

    /**
     * Routed through onBackPressed so the close icon also reverts a pending settings phone change.
     */
    @OnClick(R.id.ivClose)
    public void onClickClose() {
        onBackPressed();
    }

    /**
     * While a settings phone change is pending, back first restores the old number on the server
     * and closes once that update has finished, even when it failed.
     */
    @Override
    public void onBackPressed() {
        if (oldPhoneNumber != null) {
            revertToOldPhoneNumber(true);
        } else
            super.onBackPressed();
    }

    /**
     * Resends to the number from the phone page using the current credential id, and stays on the
     * code page because isGoNextAfterSuccess is false.
     */
    @OnClick(R.id.btnResend)
    public void onClickResend() {
        performResendMFACode(tempPhoneNumber, false);
    }

    @OnClick({R.id.tvLanguageCode, R.id.tvLanguageName})
    public void selectLanguage() {
        Navigator.openLanguageSelectorActivity(this);
    }

    /**
     * One handler serves both pages: a position below the last child index means the phone page,
     * otherwise the code page submits.
     */
    @OnClick({R.id.btnNext, R.id.btnNext01})
    public void onClickActionButton() {
        final int currentPosition = pager.getCurrentItem();
        final int lastPosition = pager.getChildCount() - 1;

        if (currentPosition < lastPosition) {
            if (isSignUp) {
                String name = WidgetHelp.getString(inputName);
                // Number is country code plus unformatted digits, e.g. "+1" and "5551234567" give
                // "+15551234567"; with no selected code only the digits are used.
                String phoneNumber = (countryCodeSpinner.getSelectedItem() != null ? countryCodeSpinner.getSelectedItem().toString() : "") +
                        phoneFormatter.getUnformattedResult();
                tempPhoneNumber = phoneNumber;
                displayName = name;
                // Sign-up sends the typed name, while log-in below sends the number as the name
                // and sets signinOnlyMode.
                performCreateTPC(null, name, phoneNumber, false);
            } else if (isLogIn) {
                String phoneNumber = (countryCodeSpinner.getSelectedItem() != null ? countryCodeSpinner.getSelectedItem().toString() : "") +
                        phoneFormatter.getUnformattedResult();
                tempPhoneNumber = phoneNumber;
                performCreateTPC(null, phoneNumber, phoneNumber, true);
            } else if (isFromSettings) {
                String phoneNumber = (countryCodeSpinner.getSelectedItem() != null ? countryCodeSpinner.getSelectedItem().toString() : "") +
                        phoneFormatter.getUnformattedResult();
                tempPhoneNumber = phoneNumber;
                // If no user is stored, nothing is sent and the screen stays on the phone page.
                UserDBEntity userDBEntity = UserDBEntity.get();
                if (userDBEntity != null) {
                    oldPhoneNumber = TextUtils.isEmpty(userDBEntity.phone) ? "" : userDBEntity.phone;
                    // The account's phone is changed to the new number first; performUpdateAccount
                    // then requests the code because needCreateTPCAfter is true.
                    performUpdateAccount(AltazoProxy.toProfileResponse(userDBEntity), phoneNumber, true, false);
                }
            }

        } else {
            // Only the settings flow names an account; otherwise null is sent and the credential
            // decides the account.
            Long accountId = null;
            if (isFromSettings)
                accountId = UserDBEntity.loggedInId();
            performSignIn(accountId, tempPhoneNumber, inputVerification.getUnformattedInput());
        }
    }

    /**
     * The activity is registered as the spinner's listener but reacts to nothing; the selection is
     * read on demand when the number is built.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Preselects the stored user's country code, or "+1" when none is stored; if the code is not
     * among the supported codes, the first entry is selected.
     */
    private void initPagePhone() {
        UserDBEntity userDBEntity = UserDBEntity.get();
        String countryCode = null;
        if (userDBEntity != null) {
            countryCode = userDBEntity.country_code;
        }

        if (StringUtil.isEmptyString(countryCode)) {
            countryCode = "+1";
        }

        ArrayList<String> supportCountryCodes = PhoneUtils.getSupportCountryCodes();
        // With no supported codes the spinner gets no adapter, so getSelectedItem() returns null
        // and the button stays disabled.
        if (supportCountryCodes != null && supportCountryCodes.size() > 0) {
            String[] countryCodes = new String[supportCountryCodes.size()];
            int selectedCountryCodePosition = 0;
            for (int i = 0; i < supportCountryCodes.size(); i++) {
                countryCodes[i] = supportCountryCodes.get(i);
                // If a code appears more than once, the last match is selected.
                if (supportCountryCodes.get(i).equals(countryCode)) {
                    selectedCountryCodePosition = i;
                }
            }

            countryCodeSpinner.setOnItemSelectedListener(this);
            CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(getContext(), R.layout.spinner_item, countryCodes);
            countryCodeSpinner.setAdapter(customSpinnerAdapter);
            countryCodeSpinner.setSelection(selectedCountryCodePosition);
        }

        inputPhone = viewPagePhone.findViewById(R.id.inputPhone);

        phoneFormatter = new PhoneFormatTextWatcher(inputPhone, true, false);
        inputPhone.setFormatTextWatcher(phoneFormatter);


        // Re-evaluates the button after every edit so it tracks the six-digit rule.
        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnAction.setEnabled(isPhoneNumberFilled());
            }
        });

        // On entering the page the button label and enabled state are reset, since the same page
        // may be re-entered after back() from the code page.
        pageCreateProfile = new PageData(viewPagePhone, new PageDelegate() {
            @Override
            public void onEnter() {
                btnAction.setText(R.string.send_confirmation_code);
                btnAction.setEnabled(isPhoneNumberFilled());
                btnAction.setVisibility(View.VISIBLE);
            }

            @Override
            public void onExit() {

            }
        });

        tvTerm.setText(TextHelp.fromHtml(getString(R.string.setting_term)));
    }

    /**
     * At least six unformatted characters and a selected country code, e.g. "55512" keeps the
     * button disabled and "555123" enables it.
     */
    private boolean isPhoneNumberFilled() {
        return countryCodeSpinner.getSelectedItem() != null && inputPhone.getUnformattedInput().length() >= 6;
    }

    private void initPageVerification() {
        inputVerification = viewPageVerification.findViewById(R.id.inputVerificaiton);
        // Formats the code field as five placeholder slots filled with "-".
        inputVerification.setFormatTextWatcher(new PlaceholderFormatTextWatcher(inputVerification, "-", 5));
        // Wide spacing spreads typed characters over the placeholders; it is dropped only when
        // focus leaves an empty field, so a partly typed code keeps its spacing.
        inputVerification.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ((FormattedTextInput) v).setLetterSpacing(0.35f);
            } else {
                if (((FormattedTextInput) v).getText().length() == 0) {
                    ((FormattedTextInput) v).setLetterSpacing(0f);
                }
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses exactly five, so a pasted longer value would keep the button disabled.
                btnAction01.setEnabled(inputVerification.getUnformattedInput().length() == 5);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        inputVerification.addTextChangedListener(textWatcher);

        pageVerification = new PageData(viewPageVerification, new PageDelegate() {
            @Override
            public void onEnter() {
                // Clears any earlier code so each visit, including after a resend or re-entry,
                // starts empty and the button starts disabled.
                inputVerification.setText("");
                inputVerification.setSelection(0);
                btnAction01.setText(R.string.done);
                btnAction01.setEnabled(inputVerification.getUnformattedInput().length() == 5);
                btnAction01.setVisibility(View.VISIBLE);
            }

            @Override
            public void onExit() {

            }
        });
    }

    /**
     * One loading dialog is created lazily and reused, so nested calls show the same dialog and a
     * single hide dismisses it.
     */
    protected void onShowProgress() {
        if (progressDialog == null) {
            progressDialog = DialogFactory.createSimpleLoadingDialog(getContext());
        }
        progressDialog.show();
    }

    protected void onHideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Asks the server to create a phone credential under a fresh random key, which triggers the
     * code SMS; the accountId argument is not passed on, as the request always sends
     * accountId(null).
     */
    private void performCreateTPC(final Long accountId, final String name, final String phoneNumber, boolean isSigningIn) {
        // Blocked attempts return before the counter is incremented or any request is made.
        if (preventUserFromLoggingInViaSMS()) return;
        smsLimiter.incrementAttempts(1);
            onShowProgress();
            AltazoApiHelper.set(this)
                    .displayUi(true)
                    .displayErrorUi(false)
                    .accountId(null)
                    .addParam("signinOnlyMode",isSigningIn)
                    .thirdPartyApi()
                    .performCreateCredential(UUID.randomUUID().toString(), name, phoneNumber, "PHONE_V2", (status, response, exception, apiCall) -> {
                        onHideProgress();
                        switch (status) {
                            case Valid:
                                // Stored before next() so the code page can send it back with the
                                // secret.
                                thirdPartyCredentialId = response.getThirdPartyCredential().getThirdPartyCredentialId();
                                next();
                                break;
                            case Invalid:
                                // Error codes 1069 and 1070 show the same maximum-attempts dialog
                                // and stay on the phone page.
                                if (response.getErrorCode().equals(ErrorCode._1069.getCode())) {
                                    DialogFactory.showConfirmDialog(this, getString(R.string.error), getString(R.string.you_have_reached_the_maximum_login_attempts_please_try_again_later), getString(R.string.done), false).show();
                                } else if (response.getErrorCode().equals(ErrorCode._1070.getCode())) {
                                    DialogFactory.showConfirmDialog(this, getString(R.string.error), getString(R.string.you_have_reached_the_maximum_login_attempts_please_try_again_later), getString(R.string.done), false).show();
                                } else if (response.getErrorCode().equals(ErrorCode._1063.getCode())) {
                                    // Error 1063 retries once with signinOnlyMode false and the
                                    // stored number; this retry passes through the limiter again
                                    // and counts as another attempt.
                                    performCreateTPC(null, name, tempPhoneNumber, false);
                                }
                                break;
                            default:
                                ToastHelp.textError("Error creating TPC");
                                break;
                        }
                    });
    }

    /**
     * Checks the typed code against the stored credential id; a result with a positive account id
     * logs the user in, otherwise the associated accounts decide what happens.
     */
    private void performSignIn(Long accountId, final String phoneNumber, String tpSecret) {
            onShowProgress();
            AltazoApiHelper.set(this)
                    .displayUi(true)
                    .displayErrorUi(false)
                    .addParam("referralAccountId", DefaultBranchAppShareImpl.getReferralId())
                    .addParam("appKey", Altazo.getInstance().getAppKey())
                    .accountId(accountId)
                    .thirdPartyApi()
                    .performGetCredential(phoneNumber, thirdPartyCredentialId, tpSecret, "PHONE_V2", false, (status, response, exception, apiCall) -> {
                        switch (status) {
                            case Valid:
                                // Success clears the SMS attempt counter, so later sends start
                                // from zero.
                                smsLimiter.resetAttemptCounts();
                                if (response.getProfileInfo().getAccountId() > 0) {
                                    // On sign-up, a first name beginning with "Guest" is blanked
                                    // before the user is stored, so onboarding does not show it.
                                    if (isSignUp && response.getProfileInfo() != null && response.getProfileInfo().getContact() != null &&
                                            !TextUtils.isEmpty(response.getProfileInfo().getContact().getFirstName()) &&
                                            response.getProfileInfo().getContact().getFirstName().startsWith("Guest")) {
                                        response.getProfileInfo().getContact().setFirstName("");
                                    }
                                    // The progress dialog stays up while the user is stored; the
                                    // settings branch hides it directly and the other branch hides
                                    // it inside getConfiguration.
                                    UserDBEntity.processLoggedInUser(this, response, null, null, phoneNumber, isSignUp || isLogIn, (status1, data, exception1, apiCall1) -> {
                                        // Queues the registration service for the newly logged-in
                                        // user in every flow.
                                        RegistrationIntentService.enqueueWork(this, new Intent(this, RegistrationIntentService.class));
                                        // Only the settings flow lands here, as the three flags
                                        // are exclusive; with none set the callback does nothing
                                        // more and the dialog stays.
                                        if (!isSignUp && !isLogIn) {
                                            if (isFromSettings) {
                                                onHideProgress();
                                                // Any configured onboarding users are added as
                                                // friends of the logged-in account once the
                                                // repository emits them.
                                                new WhiteLabelDataRepository(getContext()).getOnboardingUsersAddedAsFriends().subscribe(onboardingUserFriends -> {
                                                    AutoAddFriendsUtil.autoAddUsersAsFriends(UserDBEntity.loggedInId(), onboardingUserFriends);
                                                });
                                                ToastHelp.textSuccess();
                                                finish();
                                            }
                                        } else {
                                            // Navigation happens inside getConfiguration, which
                                            // also finishes this screen.
                                            AltazoManager.getInstance().sendAnalytics("Login","","");
                                            getConfiguration();
                                            new WhiteLabelDataRepository(getContext()).getOnboardingUsersAddedAsFriends().subscribe(onboardingUserFriends -> {
                                                AutoAddFriendsUtil.autoAddUsersAsFriends(UserDBEntity.loggedInId(), onboardingUserFriends);
                                            });
                                        }
                                    });
                                } else {
                                    // A log-in with exactly one associated account repeats the
                                    // check with that account id, e.g. one account 42 leads to
                                    // performSignIn(42, number, code).
                                    if (isLogIn && response.getAssociatedAccounts().size() == 1) {
                                        LogCat.d(TAG, "Received only one associated account on login, auto-selecting account and logging in.");
                                        performSignIn(response.getAssociatedAccounts().get(0).getAccountId(), phoneNumber, tpSecret);
                                    } else {
                                        onHideProgress();
                                        LogCat.d(TAG, "Didn't receive account, number of associated accounts with number: "
                                                + response.getAssociatedAccounts().size());
                                        // Zero or several accounts, or any non-log-in flow, hands
                                        // the full response, the typed code and the display name
                                        // to the chooser screen; this screen stays open.
                                        Bundle bundle = BundleHelp.build()
                                                .putParcelable("third_party_profile_response", response)
                                                .putString("third_party_secret", tpSecret)
                                                .putString("display_name", displayName)
                                                .getBundle();
                                        IntentHelp.build(this, PhoneAssociatedAccountsActivity.class)
                                                .setExtras(bundle)
                                                .startActivity();
                                    }
                                }
                                break;
                            default:
                                // Any non-valid status restores the old number in the settings
                                // flow without closing, then returns to the phone page.
                                onHideProgress();
                                ToastHelp.textError("Error logging in");
                                revertToOldPhoneNumber(false);
                                back();
                                break;
                        }
                    });
        }

    /**
     * Does nothing unless a settings change is pending; a successful revert clears oldPhoneNumber,
     * so back then closes normally.
     */
    private void revertToOldPhoneNumber(boolean isFinishAfter) {
        if (oldPhoneNumber != null)
            performUpdateAccount(AltazoProxy.toProfileResponse(UserDBEntity.get()), oldPhoneNumber, false, isFinishAfter);
    }


    /**
     * Sends the profile with only the cell phone replaced and terms accepted, asking for every
     * profile section except NULL and apps and achievements.
     */
    private void performUpdateAccount(ProfileResponse profileResponse, String newPhoneNumber, final boolean needCreateTPCAfter, final boolean isFinishAfter) {
            onShowProgress();
            // A LinkedList copy is needed because the list returned by Arrays.asList cannot have
            // elements removed.
            List<ProfileFilters> profileFilters = new LinkedList(Arrays.asList(ProfileFilters.values()));
            profileFilters.remove(ProfileFilters.NULL);
            // Check if this filter is there, remove it, don't need to query apps & achievements
            profileFilters.remove(ProfileFilters.APPS_ACHIEVEMENTS);
            AltazoApiHelper.set(this)
                    .displayUi(true)
                    .displayErrorUi(false)
                    .accountId(profileResponse.getProfileInfo().getAccountId())
                    .addParam("referralAccountId", DefaultBranchAppShareImpl.getReferralId())
                    .addParam("appKey", Altazo.getInstance().getAppKey())
                    .accountApi()
                    .performUpdateAccount(profileResponse)
                    .setCellPhone(newPhoneNumber)
                    .setAcceptedTerms(true)
                    .setResponseFilters(profileFilters)
                    .execute((status, response, exception, apiCall) -> {
                        switch (status) {
                            case Valid:
                                // For a forward change the progress stays up and chains into the
                                // credential request for the new number, so oldPhoneNumber stays
                                // set until verification ends.
                                if (isFromSettings && needCreateTPCAfter) {
                                    performCreateTPC(response.getProfileInfo().getAccountId(), response.getProfileInfo().getDisplay(), tempPhoneNumber, false);
                                } else {
                                    onHideProgress();
                                    // Clearing here means the revert is done, so a later back
                                    // press leaves the screen directly.
                                    oldPhoneNumber = null;
                                    if (isFinishAfter) {
                                        finish();
                                    }
                                }
                                break;
                            // A failed update hides the progress dialog; a failed change leaves
                            // nothing to revert, and the screen still closes if asked.
                            default:
                                onHideProgress();
                                ToastHelp.textError("Error updating account");
                                // Only a forward change clears it; a failed revert keeps
                                // oldPhoneNumber, so back will try the revert again.
                                if (needCreateTPCAfter) {
                                    oldPhoneNumber = null;
                                }
                                if (isFinishAfter) {
                                    finish();
                                }
                                break;
                        }
                    });
    }

    /**
     * Shares the same attempt limiter as the credential request, so resends count toward the
     * block.
     */
    private void performResendMFACode(String phoneNumber, boolean isGoNextAfterSuccess) {
        if (preventUserFromLoggingInViaSMS()) return;
            smsLimiter.incrementAttempts(1);
            onShowProgress();
            AltazoApiHelper.set(this)
                    .displayUi(true)
                    .displayErrorUi(false)
                    .thirdPartyApi()
                    .performSendMFAChallenge(phoneNumber, thirdPartyCredentialId, "PHONE_V2", (status, response, exception, apiCall) -> {
                        onHideProgress();
                        switch (status) {
                            case Valid:
                                ToastHelp.textSuccess();
                                if (isGoNextAfterSuccess)
                                    next();
                                break;
                            default:
                                ToastHelp.textError("Error resending code");
                                break;
                        }
                    });
    }

    /**
     * Fetches the white-label configuration before routing; on a valid result the user is sent to
     * the location screen for sign-up or pending onboarding, otherwise to the main or
     * profile-settings screen with this intent, and the screen finishes.
     */
    private void getConfiguration() {
        onShowProgress();
        AltazoManager.getInstance().getWhiteLabel(true, (status, response, exception, apiCall) -> {
            onHideProgress();
            switch (status) {
                case Valid:
                    UserDBEntity userDBEntity = UserDBEntity.get();
                    // Without a stored user nothing is opened and the screen stays visible.
                    if (userDBEntity != null) {
                        if (isSignUp || userDBEntity.requiresOnboarding()) {
                            Navigator.navigateToLocationActivity(this, true);
                        } else {
                            Navigator.openMainOrSettingProfile(this, getIntent());
                        }
                        finish();
                    }

                    break;
                // Null, Invalid and Exception results are only logged, leaving the user here after
                // the dialog hides.
                case Null:
                case Invalid:
                    Timber.d("Failed to get configurations");
                    break;
                case Exception:
                    Timber.d(exception, "Cannot get configurations");
                    break;
            }
        });
    }

    private String getCurrentLanguage() {
        return languageSelectedProvider.getCurrentLanguageCode();
    }

    /**
     * Returns true when sending must be refused, after showing the maximum-attempts dialog.
     */
    private boolean preventUserFromLoggingInViaSMS() {
        // An elapsed block period clears both timestamps and the count first, so an old block
        // never outlives its time.
        if (smsLimiter.hasBlockTimeElapsed()) {
            smsLimiter.setFirstAttemptTimestamp(0L);
            smsLimiter.setLastAttemptTimestamp(0L);
            smsLimiter.resetAttemptCounts();
        }

        // The decision is left to the limiter; this method only shows the dialog and reports the
        // result.
        if (smsLimiter.shouldUserBeBlockedFromAttempting()) {
            DialogFactory.showConfirmDialog(this, getString(R.string.error),
                    getString(R.string.you_have_reached_the_maximum_login_attempts_please_try_again_later), getString(R.string.done), false).show();
            return true;
        }
        return false;
    }
}
