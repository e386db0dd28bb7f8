/*
 * Builds the home screen's actions dashboard: a grid of up to eight white-label buttons whose
 * layout, icons, colours, rings, padding and background all come from the presenter returned by
 * WhiteLabelSettingActivity.whiteLabelSettingPresenter(). After inflation, ButterKnife binds the
 * views and setupDashboard runs. It picks a grid layout from a layout-kind string, fills each
 * button by index from the presenter's button list, and loads the background through a Picasso
 * Target. That Target then blurs a snapshot of the whole white-label frame into every button's
 * blur layer. A button tap resolves the button's linkto kind in kindLinkTo and forwards it either
 * to the host's Listener or to navigation helpers. Separate setters animate circular progress
 * rings for the learn, nutrition, daily, weekly and monthly values, while remove and cancel
 * release the target, the map and the listener.
 */
package com.belredex.allysian.ui.home.dashboard;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.view.ActionDashBoardView;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * A FrameLayout that is meant to be inflated from XML; every bound field below is null until
 * onFinishInflate has run ButterKnife.bind.
 */
public final class ActionsDashboardLayout extends FrameLayout {

    /**
     * Duration passed to every setProgressWithAnimation call in this class, so all five rings
     * animate at the same speed.
     */
    private final static long DURATION_ANIMATION = 400;
    /**
     * Layout-kind strings the presenter may return. settingActionDashboardItems matches each one
     * exactly to one item layout, and any unmatched string falls back to the four-button one-level
     * layout.
     */
    private final static String ONE_BUTTON_CENTER = "1_button_center";
    private final static String ONE_BUTTON_RIGHT = "1_button_right";
    private final static String THREE_BUTTONS_TWO_LEVEL = "3_buttons_2_levels";
    private final static String TWO_BUTTONS_ONE_LEVEL = "2_buttons_1_level";
    private final static String THREE_BUTTONS_ONE_LEVEL = "3_buttons_1_level";
    private final static String THREE_BUTTONS_TWO_LEVEL_STRETCH = "3_button_2_levels_stretch";
    private final static String FOUR_BUTTONS_ONE_LEVEL = "4_buttons_1_level";
    private final static String FIVE_BUTTONS_TWO_LEVEL_ALIGN_CENTER_TEXT_BOTTOM = "5_buttons_2_levels_button_align_center_text_bottom";
    private final static String FIVE_BUTTONS_TWO_LEVEL_ALIGN_CENTER_TEXT_TOP = "5_buttons_2_levels_button_align_center_text_around";
    private final static String FIVE_BUTTONS_TWO_LEVEL_ALIGN_JUSTIFY_TEXT_TOP = "5_buttons_2_levels_button_align_justify_text_around";
    private final static String FIVE_BUTTONS_THREE_LEVEL_ALIGN_JUSTIFY_TEXT_TOP = "5_buttons_3_levels_button_align_justify_text_around";
    private final static String SIX_BUTTONS_TWO_LEVEL_TEXT_TOP = "6_buttons_2_levels_text_around";
    private final static String SIX_BUTTONS_TWO_LEVEL_TEXT_BOTTOM = "6_buttons_2_levels_text_bottom";
    private final static String SEVEN_BUTTONS_TWO_LEVEL_TEXT_TOP = "7_buttons_2_levels_text_around";
    private final static String EIGHT_BUTTONS_TWO_LEVEL_TEXT_TOP = "8_buttons_2_levels_text_around";
    private final static String FOUR_BUTTONS_THREE_LEVEL = "4_buttons_3_levels";
    private final static String EIGHT_BUTTONS_TWO_LEVEL_TEXT_BOTTOM = "8_buttons_2_levels_text_bottom";
    /**
     * ButterKnife fills these views in onFinishInflate; none of them may be touched from the
     * constructor.
     */
    @BindView(R.id.flDashBoardAllysian)
    FrameLayout flDashBoardAllysian;
    @BindView(R.id.flDashBoardWhiteLabel)
    FrameLayout flDashBoardWhiteLabel;
    @BindView(R.id.ivBackgroundDashBoard)
    ImageView ivBackgroundDashBoard;
    @BindView(R.id.llActionDashBoard)
    LinearLayout llActionDashBoard;
    @BindView(R.id.txtTitleActionBoard)
    AppCompatTextView txtTitleActionBoard;
    @BindView(R.id.pbLearn)
    CircularProgressBar pbLearn;
    @BindView(R.id.pb2Nutrition)
    CircularProgressBar pbNutrition;
    @BindView(R.id.ivBrain)
    ImageView ivBrainBackGround;
    @BindView(R.id.txtLearnValue)
    AppCompatTextView txtLearnValue;
    @BindView(R.id.txtNutritionValue)
    AppCompatTextView txtNutritionValue;
    @BindView(R.id.pbDaily)
    CircularProgressBar pbDaily;
    @BindView(R.id.txtDailyValue)
    AppCompatTextView txtDailyValue;
    @BindView(R.id.pbWeekly)
    CircularProgressBar pbWeekly;
    @BindView(R.id.txtWeeklyValue)
    AppCompatTextView txtWeeklyValue;
    @BindView(R.id.pbMonthly)
    CircularProgressBar pbMonthly;
    @BindView(R.id.txtMonthlyValue)
    AppCompatTextView txtMonthlyValue;
    @BindView(R.id.fmLearn)
    FrameLayout fmLearn;
    @BindView(R.id.llTraining)
    LinearLayout llTraining;
    @BindView(R.id.imgLearn)
    ImageView imgLearn;
    @BindView(R.id.ivLearn)
    ImageView ivLearn;
    @BindView(R.id.ivDaily)
    ImageView ivDaily;
    @BindView(R.id.ll_action_second_level)
    LinearLayout actionSecondLevelView;
    @BindView(R.id.ll_action_one_level)
    LinearLayout actionOneLevelView;
    @BindView(R.id.item_brain_enhancing_actions_layout)
    View actionLayoutAllysian;
    @BindView(R.id.llBusinessAction)
    View bussinessActionView;

    /**
     * Points to llActionDashBoard only after a grid layout has been inflated into it. It stays
     * null when the presenter gives no layout kind, and in that case button setup and the blur
     * pass both stop early.
     */
    private LinearLayout actionDashBoard;

    // Ids of the actions the dashboard buttons link to
    private List<Long> listIdActions;
    /**
     * Holds the same map object as HomeActivity.mapInfoItems, because setupDashboard assigns the
     * reference; clear() in remove therefore empties that shared map as well.
     */
    private HashMap<String, String> mapInfoItems;
    /**
     * Kept in a field because Picasso holds a Target only weakly, so a local instance could be
     * collected before its load finishes. On success it shows the bitmap as the dashboard
     * background and then blurs the rendered frame behind the buttons.
     */
    private Target mTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // The local copy exists only for the null check; when no grid was inflated, the bitmap
            // is dropped and no blur is attempted.
            LinearLayout linearLayout = actionDashBoard;
            if (ivBackgroundDashBoard != null && linearLayout != null) {
                ivBackgroundDashBoard.setImageBitmap(bitmap);
                // Looks up the same frame that is bound as flDashBoardWhiteLabel. Its snapshot,
                // taken after the next layout, includes the new background.
                final FrameLayout frameLayout = findViewById(R.id.flDashBoardWhiteLabel);

                if (frameLayout != null) {
                    frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener unregisters itself before doing any work, so the
                            // snapshot and blur run once per delivered bitmap rather than on every
                            // later layout pass.
                            frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            Context context = getContext();
                            try {
                                // The frame is drawn into a bitmap once and blurred once, and that
                                // single blurred image is then shared by every button found below.
                                Bitmap overlay = AWSUtils.FastBlur.drawViewToBitmap(null, frameLayout);
                                Bitmap image = AWSUtils.FastBlur.blur(context, 25, overlay);
                                // Each lookup returns null when the inflated grid lacks that
                                // button id, and that button is simply skipped. Any exception in
                                // the snapshot or blur is swallowed, which leaves the blur layers
                                // unchanged.
                                ActionDashBoardView item_action_dashboard_button_1 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_1);
                                if (item_action_dashboard_button_1 != null) {
                                    item_action_dashboard_button_1.ivBlurBackground.setImageBitmap(image);
                                }

                                ActionDashBoardView item_action_dashboard_button_2 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_2);
                                if (item_action_dashboard_button_2 != null) {
                                    item_action_dashboard_button_2.ivBlurBackground.setImageBitmap(image);
                                }

                                ActionDashBoardView item_action_dashboard_button_3 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_3);
                                if (item_action_dashboard_button_3 != null) {
                                    item_action_dashboard_button_3.ivBlurBackground.setImageBitmap(image);
                                }

                                ActionDashBoardView item_action_dashboard_button_4 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_4);
                                if (item_action_dashboard_button_4 != null) {
                                    item_action_dashboard_button_4.ivBlurBackground.setImageBitmap(image);
                                }

                                ActionDashBoardView item_action_dashboard_button_5 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_5);
                                if (item_action_dashboard_button_5 != null) {
                                    item_action_dashboard_button_5.ivBlurBackground.setImageBitmap(image);
                                }

                                ActionDashBoardView item_action_dashboard_button_6 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_6);
                                if (item_action_dashboard_button_6 != null) {
                                    item_action_dashboard_button_6.ivBlurBackground.setImageBitmap(image);
                                }

                                ActionDashBoardView item_action_dashboard_button_7 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_7);
                                if (item_action_dashboard_button_7 != null) {
                                    item_action_dashboard_button_7.ivBlurBackground.setImageBitmap(image);
                                }

                                ActionDashBoardView item_action_dashboard_button_8 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_8);
                                if (item_action_dashboard_button_8 != null) {
                                    item_action_dashboard_button_8.ivBlurBackground.setImageBitmap(image);
                                }

                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }
        }

        // On failure nothing changes: the background image and the blur layers keep whatever they
        // showed before.
        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };
    // check training is visible or not
    private boolean isCognifitVisible;

    /**
     * Releases the references this view holds. Unlike cancel, it does not call cancelRequest, and
     * it nulls mTarget first, so call cancel before this if a pending load should be stopped.
     * Afterwards every listener-based click path does nothing, although the leaderboard and
     * default deep-link paths in kindLinkTo still run.
     */
    public void remove() {
        mTarget = null;
        if (mapInfoItems != null) {
            mapInfoItems.clear();
        }
        mapInfoItems = null;
        listener = null;
    }

    public interface Listener {

        /**
         * Called only from the "action" kind, with linkto_data.value as the id and an empty link
         * type.
         */
        void onLinkTo(long l, String linkType);

        void onNextAvailableLesson();

        void onDiscoverClick(String link);

        void onPagesClick(String link);

        /**
         * Receives the button's linkto_data unchanged, which may be null.
         */
        void onChallengeClick(WhiteLabelSettingResponse.LinktoData link);

        /**
         * Called with the kind string itself ("channels"), not a URL, because kindLinkTo passes
         * value. The tags, training, contacts, groups and chat callbacks receive their kind
         * strings in the same way.
         */
        void onChannelClick(String link);

        void onTagsClick(String link);

        void onTrainingClick(String link);

        void onContactClick(String link);

        void onGroupsClick(String link);

        /**
         * This class always passes null headers here. When a button has headers, kindLinkTo opens
         * the URL through Navigator instead of calling the listener.
         */
        void onExternalUrlClick(String link, Map<String, String> headers);

        /**
         * Called only for a non-empty internal_url that has no header map; with headers,
         * Navigator.openWebExternalURL handles the URL instead.
         */
        void onInternalUrlClick(String link);

        void onProfileClick();

        void onComingSoonClick();

        void onChatClick(String link);

        /**
         * Receives linkto_data, possibly null, for both task_type and photo_verify buttons, and
         * also from comingSoonAction.
         */
        void onSelfieClick(WhiteLabelSettingResponse.LinktoData link);

        void onTrainingViewClick();

        void onNutritionViewClick();

        void onBodyViewClick();

        void onShareClick();

        void onInterestsClick();

        void onChangeEcosystems(WhiteLabelSettingResponse.LinktoData link);

        void onNotificationCenter();

        void onTournamentClick(WhiteLabelSettingResponse.LinktoData linkToData);

        /**
         * Called only when both values are non-null. Because getSupportEmailSubject falls back to
         * "", only a missing email blocks the call.
         */
        void onSupportEmailClick(String supportEmail, String supportEmailSubject);

        void onWeeklyClick();

        void onMonthlyClick();
    }

    private Listener listener;

    /**
     * The list is created here because itemButton appends to it during onFinishInflate, which runs
     * after the constructor.
     */
    public ActionsDashboardLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        listIdActions = new ArrayList<>();
    }

    /**
     * Binding has to come before setupDashboard, since every step of that setup reads or writes
     * bound views.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setupDashboard();
    }

    /**
     * Public so the host can run the setup again. The white-label setup runs first, then the title
     * text is read from the shared map under the key "home_screen_feature_actions".
     */
    public void setupDashboard() {
        settingWhiteLabel();
        mapInfoItems = HomeActivity.mapInfoItems;
        txtTitleActionBoard.setText(mapInfoItems.get("home_screen_feature_actions"));
    }

    /**
     * With no presenter, nothing is set up and both frames keep the visibility they were inflated
     * with. The daily icon is loaded only from a local file, with no URI fallback.
     */
    private void settingWhiteLabel() {
        WhiteLabelSettingPresenter function = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (function != null) {
            File file = function.getDashboardButtonsDaily();
            if (file != null) {
                AWSUtils.loadingImageWithFile(getContext(), ivDaily, file);
            }
            settingActionDashboard();
        }
    }

    /**
     * Hides the default frame and shows the white-label one. Items are set up before the
     * background load, so actionDashBoard is already assigned if Picasso delivers a cached bitmap
     * at once; in the reverse order the blur pass would be skipped.
     */
    private void settingActionDashboard() {
        flDashBoardAllysian.setVisibility(GONE);
        flDashBoardWhiteLabel.setVisibility(VISIBLE);
        settingActionDashboardItems();
        settingActionDashboardBackground();
    }


    /**
     * Both bound views trigger the same fixed link: a LinktoData with the given title and value,
     * routed as task_type with an empty URL and no headers, so the listener's onSelfieClick
     * receives it.
     */
    @OnClick({2131363713, 2131363714})
    public void comingSoonAction() {
        WhiteLabelSettingResponse.LinktoData linktoData = new WhiteLabelSettingResponse.LinktoData();
        linktoData.title("Selfies/Selfie/Selfie");
        linktoData.value = 29L;
        linktoData.help_text = "value is task type id";
        kindLinkTo("task_type", linktoData, "", null);
    }

    /**
     * Chooses the background source: the local file if one exists and read permission is granted,
     * otherwise the presenter's URI, otherwise nothing.
     */
    private void settingActionDashboardBackground() {
        WhiteLabelSettingPresenter function = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (function != null) {
            File file = function.getActionsDashboardBackground();
            // A download starts only when there is no local copy and write permission is granted.
            // The local file variable stays null for the rest of this pass, so the URI branch
            // below is the one used.
            if (file == null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                function.downloadActionsDashboardBackground();
            }
            if (file != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Picasso.with(getContext()).load(file).priority(Picasso.Priority.HIGH).noPlaceholder().into(mTarget);
            } else if (function.getUriActionsDashboardBackground() != null) {
                Picasso.with(getContext()).load(function.getUriActionsDashboardBackground()).into(mTarget);
            }

            // The height arrives as a string. For example "300" is parsed to 300 and applied to
            // both the image and the frame, so the two always share one height. A non-numeric
            // string makes parseInt throw.
            String sizeActionsActionDashboard = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getHeightActionsActionDashboard();
            if (!TextUtils.isEmpty(sizeActionsActionDashboard)) {
                int height = Integer.parseInt(sizeActionsActionDashboard);
                UIUtils.updateHeightLayout(ivBackgroundDashBoard, height);
                UIUtils.updateHeightLayout(flDashBoardWhiteLabel, height);
            }
        }
    }

    /**
     * Rebuilds the button grid on each call: old views are removed, the layout chosen by the kind
     * string is inflated, and alignment, padding, title colour and the buttons themselves are then
     * applied in that order.
     */
    private void settingActionDashboardItems() {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null) {
            String kind_of_layout = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getKindActionDashBoardLayout();
            if (llActionDashBoard != null && !TextUtils.isEmpty(kind_of_layout)) {
                llActionDashBoard.removeAllViews();
                View viewItem;
                // This starting value is always overwritten by the switch below; its default
                // branch picks the same four-button layout.
                int resItem = R.layout.item_4_buttons_1_level;
                switch (kind_of_layout) {
                    case ONE_BUTTON_CENTER:
                        resItem = R.layout.item_1_button_center;
                        break;
                    case ONE_BUTTON_RIGHT:
                        resItem = R.layout.item_1_button_right;
                        break;
                    case FOUR_BUTTONS_THREE_LEVEL:
                        resItem = R.layout.item_4_buttons_3_level;
                        break;
                    case THREE_BUTTONS_TWO_LEVEL:
                        resItem = R.layout.item_3_buttons_2_levels;
                        break;
                    case THREE_BUTTONS_TWO_LEVEL_STRETCH:
                        resItem = R.layout.item_3_buttons_2_levels_stretch;
                        break;
                    case FOUR_BUTTONS_ONE_LEVEL:
                        resItem = R.layout.item_4_buttons_1_level;
                        break;
                    case FIVE_BUTTONS_TWO_LEVEL_ALIGN_CENTER_TEXT_BOTTOM:
                        resItem = R.layout.item_5_buttons_2_levels_align_center_text_bottom;
                        break;
                    case FIVE_BUTTONS_TWO_LEVEL_ALIGN_CENTER_TEXT_TOP:
                        resItem = R.layout.item_5_buttons_2_levels_align_center_text_top;
                        break;
                    case FIVE_BUTTONS_TWO_LEVEL_ALIGN_JUSTIFY_TEXT_TOP:
                        resItem = R.layout.item_5_buttons_2_levels_align_justify_text_top;
                        break;
                    case SIX_BUTTONS_TWO_LEVEL_TEXT_TOP:
                        resItem = R.layout.item_6_buttons_2_levels_text_top;
                        break;
                    case SEVEN_BUTTONS_TWO_LEVEL_TEXT_TOP:
                        resItem = R.layout.item_7_buttons_2_levels_text_top;
                        break;
                    case EIGHT_BUTTONS_TWO_LEVEL_TEXT_TOP:
                        resItem = R.layout.item_8_buttons_2_levels_text_top;
                        break;
                    case EIGHT_BUTTONS_TWO_LEVEL_TEXT_BOTTOM:
                        resItem = R.layout.item_8_buttons_2_levels_text_bottom;
                        break;
                    case SIX_BUTTONS_TWO_LEVEL_TEXT_BOTTOM:
                        resItem = R.layout.item_6_buttons_2_levels_text_bottom;
                        break;
                    case FIVE_BUTTONS_THREE_LEVEL_ALIGN_JUSTIFY_TEXT_TOP:
                        resItem = R.layout.item_5_buttons_3_levels_align_justify_text_top;
                        break;
                    case THREE_BUTTONS_ONE_LEVEL:
                        resItem = R.layout.item_3_buttons_1_level;
                        break;
                    case TWO_BUTTONS_ONE_LEVEL:
                        resItem = R.layout.item_2_buttons_1_level;
                        break;
                    default:
                        resItem = R.layout.item_4_buttons_1_level;
                        break;
                }

                // Inflated with a null root, so the item root's layout_ attributes are not applied
                // and addView gives it the LinearLayout's default layout params.
                viewItem = inflate(getContext(), resItem, null);
                llActionDashBoard.addView(viewItem);
                // Refers to the container, not to the inflated item; later findViewById calls
                // reach the buttons by searching its children.
                actionDashBoard = llActionDashBoard;
            }
            // Reached with a null actionDashBoard only when no grid has ever been inflated, for
            // example when the layout kind is empty on the first run.
            if (actionDashBoard == null) return;
            String layout_action_dashboard_alignment = whiteLabelSettingPresenter.alignmentActionsActionDashboard();
            if (!TextUtils.isEmpty(layout_action_dashboard_alignment)) {
                // "top" sets Gravity.TOP, "middle" sets CENTER_VERTICAL, and any other non-empty
                // value sets BOTTOM, which positions the inflated grid inside the container.
                actionDashBoard.setGravity(getGravity(layout_action_dashboard_alignment));
            }
            String layout_action_dashboard_vertical_top_padding =
                    whiteLabelSettingPresenter.getPaddingActionDashboard();
            if (!TextUtils.isEmpty(layout_action_dashboard_vertical_top_padding)) {
                // For example "24": with "top" the grid gets 24 of top padding, with "middle" all
                // padding is cleared, and otherwise it gets 24 of bottom padding. Padding on the
                // other sides is always zero.
                int padding = Integer.parseInt(layout_action_dashboard_vertical_top_padding);
                // getGravity is called with the alignment string, which may be empty here; an
                // empty, null or unknown string maps to BOTTOM.
                if (getGravity(layout_action_dashboard_alignment) == Gravity.TOP) {
                    actionDashBoard.setPadding(0, padding, 0, 0);
                } else if (getGravity(layout_action_dashboard_alignment) == Gravity.CENTER_VERTICAL) {
                    actionDashBoard.setPadding(0, 0, 0, 0);
                } else if (getGravity(layout_action_dashboard_alignment) == Gravity.BOTTOM) {
                    actionDashBoard.setPadding(0, 0, 0, padding);
                }
            }
            // text color
            String layout_action_dashboard_button_mobile_text_color =
                    whiteLabelSettingPresenter.getActionDashboardButtonMobileTextColor();
            if (!TextUtils.isEmpty(layout_action_dashboard_button_mobile_text_color)) {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for anything it cannot parse.
                txtTitleActionBoard.setTextColor(Color.parseColor(layout_action_dashboard_button_mobile_text_color));
            }
            kindIOfLayout(kind_of_layout);
        }
    }

    /**
     * Maps the view with button id n to index n - 1 in the presenter's button list. For example,
     * with two configured buttons, buttons 3 to 8 keep their inflated look and get no click
     * handler.
     */
    private void kindIOfLayout(String kind_of_layout) {
        ActionDashBoardView actionDashBoardView1 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_1);
        itemButton(actionDashBoardView1, 0);
        ActionDashBoardView actionDashBoardView2 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_2);
        itemButton(actionDashBoardView2, 1);
        ActionDashBoardView actionDashBoardView3 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_3);
        itemButton(actionDashBoardView3, 2);
        ActionDashBoardView actionDashBoardView4 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_4);
        itemButton(actionDashBoardView4, 3);
        ActionDashBoardView actionDashBoardView5 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_5);
        itemButton(actionDashBoardView5, 4);
        ActionDashBoardView actionDashBoardView6 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_6);
        itemButton(actionDashBoardView6, 5);
        ActionDashBoardView actionDashBoardView7 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_7);
        itemButton(actionDashBoardView7, 6);
        ActionDashBoardView actionDashBoardView8 = (ActionDashBoardView) actionDashBoard.findViewById(R.id.item_action_dashboard_button_8);
        itemButton(actionDashBoardView8, 7);
    }

    /**
     * Switches between two arrangements. Only the true path resizes views, and the false path does
     * not reset the sizes that an earlier true call set.
     */
    public void setCognifitTraining(boolean isCognifitTraining) {

        if (isCognifitTraining) {
            setupCognifitDashboard();
        } else {
            llTraining.setVisibility(GONE);
            imgLearn.setVisibility(VISIBLE);
            fmLearn.setVisibility(GONE);
            actionOneLevelView.setVisibility(VISIBLE);
            actionSecondLevelView.setVisibility(GONE);
        }
    }

    /**
     * The brain background and the actions layout both become 290 dp tall. The business actions
     * view is 210 dp tall with a top margin of 290 dp, so it starts right where the actions layout
     * ends.
     */
    private void setupCognifitDashboard() {
        llTraining.setVisibility(VISIBLE);
        imgLearn.setVisibility(VISIBLE);
        fmLearn.setVisibility(GONE);
        actionOneLevelView.setVisibility(GONE);
        actionSecondLevelView.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, convertDIPToPixels(290));
        ivBrainBackGround.setLayoutParams(layoutParams);
        ivBrainBackGround.setImageResource(R.drawable.img_brainactions_bg_bandw);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, convertDIPToPixels(290));
        actionLayoutAllysian.setLayoutParams(params);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, convertDIPToPixels(210));
        params1.topMargin = convertDIPToPixels(290);
        bussinessActionView.setLayoutParams(params1);
    }

    /**
     * Converts density-independent pixels to pixels and truncates the result; for example, at
     * density 2.0, 290 dp becomes 580 px.
     */
    private int convertDIPToPixels(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    /**
     * The null guard is needed because a switch on a null String throws NullPointerException, so
     * null is treated like the empty string.
     */
    private int getGravity(String layout_action_dashboard_alignment) {
        int stanGravity = Gravity.BOTTOM;
        switch (layout_action_dashboard_alignment == null ? "" : layout_action_dashboard_alignment) {
            case "top":
                stanGravity = Gravity.TOP;
                break;
            case "middle":
                stanGravity = Gravity.CENTER_VERTICAL;
                break;
        }
        return stanGravity;
    }

    /**
     * Sets up one button from the presenter's entry at the given index. It returns without change
     * when the view is missing, the presenter is null, or the list is null or too short.
     */
    private void itemButton(final ActionDashBoardView item, final int index) {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter =
                WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter == null) return;
        List<WhiteLabelSettingResponse.ActionsDashboardButtons> models = whiteLabelSettingPresenter.getActionsDashboardButtonsHome();
        if (models != null && models.size() > index && item != null) {
            final WhiteLabelSettingResponse.ActionsDashboardButtons actionsDashboardButtons = models.get(index);
            ImageView ivDashboard = item.ivDashboard;
            if (ivDashboard != null) {
                // Uses the same source order as the background: the local file if one exists and
                // read permission is granted, otherwise the URI for this index, and a download is
                // started when no file exists.
                File file = whiteLabelSettingPresenter.getLocalImageActionsDashboardButtons(index);
                if (file == null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    whiteLabelSettingPresenter.downloadActionsDashboardButtons(index);
                }
                if (file != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Picasso.with(getContext()).load(file).into(ivDashboard);
                } else if (whiteLabelSettingPresenter.getUriActionsDashboardButtons(index) != null) {
                    Picasso.with(getContext()).load(whiteLabelSettingPresenter.getUriActionsDashboardButtons(index)).into(ivDashboard);
                }
                // One tint colour, when configured, is applied to every button icon, whatever the
                // image source.
                if (!TextUtils.isEmpty(whiteLabelSettingPresenter.getIconColorActionDashBoard())) {
                    ivDashboard.setColorFilter(Color.parseColor(whiteLabelSettingPresenter.getIconColorActionDashBoard()));
                }
            }
            TextView txtDashboard = item.txtDashboard;
            if (txtDashboard != null) {
                // A null title leaves the text from the inflated layout in place.
                if (actionsDashboardButtons != null && actionsDashboardButtons.title() != null) {
                    txtDashboard.setText(actionsDashboardButtons.title());
                }
                // As with the title colour, an empty string is skipped.
                if (!TextUtils.isEmpty(whiteLabelSettingPresenter.getActionDashboardButtonMobileTextColor())) {
                    txtDashboard.setTextColor(Color.parseColor
                            (whiteLabelSettingPresenter.getActionDashboardButtonMobileTextColor()));
                }
            }

            // This local shadows the field of the same name and refers to the button's own ring
            // image, not to the dashboard background.
            ImageView ivBackgroundDashBoard = item.ivBackgroundDashBoard;
            if (ivBackgroundDashBoard != null) {
                // "on" gives alpha 1, and any other non-empty value gives alpha 0. Because alpha 0
                // only hides the view, the click listener set below still responds. An empty value
                // leaves the alpha untouched.
                if (!TextUtils.isEmpty(whiteLabelSettingPresenter.getEnableRingActionDashBoard())) {
                    String status = whiteLabelSettingPresenter.getEnableRingActionDashBoard();
                    ivBackgroundDashBoard.setAlpha("on".equals(status) ? 1f : 0);

                }
                // The ring drawable is built only when both a colour and a width are set; with
                // either one missing, the inflated image stays.
                if (!TextUtils.isEmpty(whiteLabelSettingPresenter.getRingColorActionDashBoard()) && !TextUtils.isEmpty(whiteLabelSettingPresenter.getWidthRingActionDashBoard())) {
                    Drawable drawable = UIUtils.getShapeImageViewStrokeColor(ivBackgroundDashBoard, whiteLabelSettingPresenter.getRingColorActionDashBoard(), whiteLabelSettingPresenter.getWidthRingActionDashBoard());
                    ivBackgroundDashBoard.setImageDrawable(drawable);
                }

                // The ring image is the button's tap target. Analytics are sent even for buttons
                // without a link; for example, the title "Profile" gives the label
                // "Profile_Dashboard_Button", and a null title gives "null_Dashboard_Button".
                ivBackgroundDashBoard.setOnClickListener(v -> {
                    AltazoManager.getInstance().sendAnalytics("Usage",
                            "Actions", actionsDashboardButtons != null ? actionsDashboardButtons.title() + "_Dashboard_Button" : "Dashboard_Button", "Clicked");
                    if (actionsDashboardButtons != null && actionsDashboardButtons.linkto != null && actionsDashboardButtons.linkto.value != null) {
                        // getAsItem is passed along for every kind, but only the "/leaderboard/"
                        // branch of kindLinkTo uses it.
                        kindLinkTo(actionsDashboardButtons.linkto.value, actionsDashboardButtons.linkto_data, actionsDashboardButtons.linkto_url(), actionsDashboardButtons.linkto_headers(), actionsDashboardButtons.getAsItem());
                    }
                });
            }

            // Only "action" buttons with a target value of zero or more are recorded; for example,
            // 0 is added and -1 is skipped.
            if (actionsDashboardButtons != null && actionsDashboardButtons.linkto != null && actionsDashboardButtons.linkto.value != null && actionsDashboardButtons.linkto.value.equals("action")) {
                if (actionsDashboardButtons.linkto_data != null && actionsDashboardButtons.linkto_data.value > -1) {
                    listIdActions.add(actionsDashboardButtons.linkto_data.value);
                }
            }
        }
    }

    /**
     * Overload with no navigation item, used where a link is built locally rather than taken from
     * a configured button.
     */
    private void kindLinkTo(String value, WhiteLabelSettingResponse.LinktoData linkto_data, String url, Map<String, String> map) {
        kindLinkTo(value, linkto_data, url, map, null);
    }

    /**
     * Dispatches on the link kind string, which must not be null because a switch on a null String
     * throws. Most kinds reach the listener only when it is set, while "/leaderboard/" and unknown
     * kinds go to NavigationDLHelper even without a listener.
     */
    private void kindLinkTo(String value,
                            WhiteLabelSettingResponse.LinktoData linkto_data,
                            String url, Map<String, String> map, WhiteLabelSettingResponse.MobileNavigation.Item item) {
        switch (value) {
            case "action":
                // An "action" link needs linkto_data, because its value is the id handed to
                // onLinkTo.
                if (linkto_data != null && listener != null) {
                    listener.onLinkTo(linkto_data.value, "");
                }
                break;
            case "challenges":
                if (listener != null) {
                    listener.onChallengeClick(linkto_data);
                }
                break;
            case "channels":
                if (listener != null) {
                    listener.onChannelClick(value);
                }
                break;
            case "training":
                if (listener != null) {
                    listener.onTrainingClick(value);
                }
                break;
            case "tags":
                if (listener != null) {
                    listener.onTagsClick(value);
                }
                break;
            case "contacts":
                if (listener != null) {
                    listener.onContactClick(value);
                }
                break;
            case "internal_url":
                if (listener != null) {
                    // An empty URL does nothing. A URL with a header map bypasses the listener and
                    // opens through Navigator.openWebExternalURL, exactly as in the external_url
                    // branch.
                    if (!TextUtils.isEmpty(url)) {
                        if (map == null) {
                            listener.onInternalUrlClick(url);
                        } else {
                            Navigator.openWebExternalURL(getContext(), url, map);
                        }
                    }
                }
                break;
            case "groups":
                if (listener != null) {
                    listener.onGroupsClick(value);
                }
                break;
            case "next_available_lesson":
                if (listener != null) {
                    listener.onNextAvailableLesson();
                }
                break;
            case "external_url":
                if (listener != null) {
                    if (!TextUtils.isEmpty(url)) {
                        if (map == null) {
                            listener.onExternalUrlClick(url, null);
                        } else {
                            Navigator.openWebExternalURL(getContext(), url, map);
                        }
                    }
                }
                break;
            case "profile":
                if (listener != null) {
                    listener.onProfileClick();
                }
                break;
            case "coming":
                if (listener != null) {
                    listener.onComingSoonClick();
                }
                break;
            case "chat":
                if (listener != null) {
                    listener.onChatClick(value);
                }
                break;
            // Both kinds use the selfie handler. linkto_data is logged only when present.
            case "task_type":
            case "photo_verify":
                if (listener != null) {
                    if (linkto_data != null) {
                        Log.e("Selfie", linkto_data.title() + " - " + linkto_data.value);
                    }
                    listener.onSelfieClick(linkto_data);
                }
                break;
            case "set-interests":
                if (listener != null) {
                    listener.onInterestsClick();
                }
                break;
            case "share_the_app":
                if (listener != null) {
                    listener.onShareClick();
                }
                break;
            case "change-ecosystem":
                if (listener != null) {
                    listener.onChangeEcosystems(linkto_data);
                }
                break;
            case "notification_center":
                if (listener != null) {
                    listener.onNotificationCenter();
                }
                break;
            case "tournaments":
                if (listener != null) {
                    listener.onTournamentClick(linkto_data);
                }
                break;
            case "email_support":
                // getSupportEmail is called twice, once for the check and once for the call; each
                // call reads the presenter again.
                if (listener != null && getSupportEmail() != null && getSupportEmailSubject() != null) {
                    listener.onSupportEmailClick(getSupportEmail(), getSupportEmailSubject());
                }
                break;
            // Only the leaderboard kind hands the button's navigation item to the helper; the
            // default branch uses the overload without it.
            case "/leaderboard/":
                NavigationDLHelper.parseDLData(getContext(), value , item, null);
                break;
            default:
                NavigationDLHelper.parseDLData(getContext(), value , null);
                break;
        }
    }

    /**
     * Returns null when there is no presenter or no configured email, which prevents the
     * email_support branch from calling the listener.
     */
    private String getSupportEmail() {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter =
                WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter == null || whiteLabelSettingPresenter.getSupportEmail() == null)
            return null;
        return whiteLabelSettingPresenter.getSupportEmail();
    }

    /**
     * Falls back to an empty subject instead of null, so a missing subject never blocks the
     * support email.
     */
    private String getSupportEmailSubject() {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter =
                WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter == null || whiteLabelSettingPresenter.getSupportEmailSubject() == null)
            return "";
        return whiteLabelSettingPresenter.getSupportEmailSubject();
    }

    public void getAltazoAd(String altazo_app_key) {
    }

    /**
     * Null is accepted, because every listener call site checks for it first.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A label longer than four characters, such as "12345" or "-1000", switches to text size 12,
     * and nothing restores the larger size later. Values of 0 or less hide the label and dim the
     * ring to 0.3. The raw value goes to the ring without the wrap-around used by the daily,
     * weekly and monthly setters.
     */
    public void setNutritionValue(int value) {
        if (String.valueOf(value).length() > 4) {
            txtNutritionValue.setTextSize(12);
        }
        txtNutritionValue.setVisibility(value > 0 ? VISIBLE : GONE);
        txtNutritionValue.setText(String.format("%s%%", value));
        pbNutrition.setAlpha(value > 0 ? 1f : 0.3f);
        pbNutrition.setProgressWithAnimation(value, DURATION_ANIMATION);
        setupBackground(value);
    }

    /**
     * Picks one of four backgrounds from two flags: whether the value has reached 100 and whether
     * Cognifit is visible. For example, 100 with Cognifit gives the colour image, and 99 without
     * Cognifit gives the non-Cognifit black-and-white image. isVisibleBusinessActions must be
     * called before setNutritionValue for the flag to take effect.
     */
    private void setupBackground(int value) {
        boolean isColor = value >= 100;
        @DrawableRes int idRes = R.drawable.img_brainactions_bg_bandw;
        if (isColor && isCognifitVisible) {
            idRes = R.drawable.img_brainactions_bg_color;
        } else if (!isColor && isCognifitVisible) {
            idRes = R.drawable.img_brainactions_bg_bandw;
        } else if (isColor && !isCognifitVisible) {
            idRes = R.drawable.img_brainactions_bg_color_non_cognifit;
        } else if (!isColor && !isCognifitVisible) {
            idRes = R.drawable.img_brainactions_bg_bandw_non_cognifit;
        }
        Picasso.with(getContext()).load(idRes).noPlaceholder().into(ivBrainBackGround);
    }

    /**
     * The ring is animated and then hidden with GONE, so only the label shows, and only when the
     * value is positive.
     */
    public void setLearnValue(int value) {
        if (String.valueOf(value).length() > 4) {
            txtLearnValue.setTextSize(12);
        }
        txtLearnValue.setVisibility(value > 0 ? VISIBLE : GONE);
        txtLearnValue.setText(String.format("%d%%", value));
        pbLearn.setAlpha(value > 0 ? 1f : 0.3f);
        pbLearn.setProgressWithAnimation(value, DURATION_ANIMATION);
        pbLearn.setVisibility(GONE);
    }

    /**
     * The label shows the raw value, while the ring receives the value wrapped above 100. For
     * example, 150 shows "150%" and animates to 50, 200 animates to 0, and 100 stays at 100
     * because only values above 100 wrap.
     */
    public void setDailyValue(int value) {
        if (String.valueOf(value).length() > 4) {
            txtDailyValue.setTextSize(12);
        }
        txtDailyValue.setVisibility(value > 0 ? VISIBLE : GONE);
        txtDailyValue.setText(String.format("%d%%", value));
        pbDaily.setAlpha(value > 0 ? 1f : 0.3f);
        int _value = value;
        if (_value > 100) {
            _value = _value % 100;
        }
        pbDaily.setProgressWithAnimation(_value, DURATION_ANIMATION);
    }

    /**
     * Same steps as setDailyValue, applied to the weekly label and ring; for example, 130 animates
     * to 30.
     */
    public void setWeeklyValue(int value) {
        if (String.valueOf(value).length() > 4) {
            txtWeeklyValue.setTextSize(12);
        }
        txtWeeklyValue.setVisibility(value > 0 ? VISIBLE : GONE);
        txtWeeklyValue.setText(String.format("%d%%", value));
        pbWeekly.setAlpha(value > 0 ? 1f : 0.3f);
        int _value = value;
        if (_value > 100) {
            _value = _value % 100;
        }
        pbWeekly.setProgressWithAnimation(_value, DURATION_ANIMATION);
    }

    /**
     * Same steps as setDailyValue, applied to the monthly label and ring; for example, 250
     * animates to 50.
     */
    public void setMonthlyValue(int value) {
        if (String.valueOf(value).length() > 4) {
            txtMonthlyValue.setTextSize(12);
        }
        txtMonthlyValue.setVisibility(value > 0 ? VISIBLE : GONE);
        txtMonthlyValue.setText(String.format("%d%%", value));
        pbMonthly.setAlpha(value > 0 ? 1f : 0.3f);
        int _value = value;
        if (_value > 100) {
            _value = _value % 100;
        }
        pbMonthly.setProgressWithAnimation(_value, DURATION_ANIMATION);
    }

    /**
     * Tapping the nutrition label opens the nutrition view. The label is GONE for values of 0 or
     * less, so it cannot be tapped then; the same holds for the learn, daily, weekly and monthly
     * labels below.
     */
    @OnClick(R.id.txtNutritionValue)
    public void onNutritionClick() {
        if (listener != null) {
            listener.onNutritionViewClick();
        }
    }

    /**
     * The learn label leads to the next available lesson, the same callback as the
     * "next_available_lesson" link kind.
     */
    @OnClick(R.id.txtLearnValue)
    public void onLearnClick() {
        if (listener != null) {
            listener.onNextAvailableLesson();
        }
    }

    @OnClick(R.id.llTraining)
    public void onTrainingClick() {
        if (listener != null) {
            listener.onTrainingViewClick();
        }
    }

    /**
     * The daily label opens the body view through onBodyViewClick; there is no separate daily
     * callback.
     */
    @OnClick(R.id.txtDailyValue)
    public void onDailyClick() {
        if (listener != null) {
            Timber.d("run onDailyClick pbDaily");
            listener.onBodyViewClick();
        }
    }

    @OnClick(R.id.txtWeeklyValue)
    public void onWeeklyClick() {
        if (listener != null) {
            listener.onWeeklyClick();
        }
    }

    @OnClick(R.id.txtMonthlyValue)
    public void onMonthlyClick() {
        if (listener != null) {
            listener.onMonthlyClick();
        }
    }

    /**
     * Stops a pending background load for the current target and then drops it. If this runs after
     * remove, the target is already null, so no pending load is matched.
     */
    public void cancel() {
        Picasso.with(getContext()).cancelRequest(mTarget);
        mTarget = null;
    }

    /**
     * Only stores the flag. It changes the brain background on the next setNutritionValue call,
     * and until then the flag keeps its default of false.
     */
    public void isVisibleBusinessActions(boolean cognifitVisible) {
        isCognifitVisible = cognifitVisible;
    }
}
