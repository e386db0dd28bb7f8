/*
 * Hosts the challenge screens: a list of challenge completions, or the steps of one challenge when
 * a "challengeid" extra is present. initFragment supplies that first fragment for the container
 * that getLayoutId names. Later screens go through pushFragment into FragmentHelper, and back, the
 * back icon and "see less" pop from it, falling back to default back handling once it is empty.
 * setUpHeader switches the header between list and detail modes, tinted by the white-label main
 * color when one is set. The view callbacks at the end drive the line progress bar.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.home.contests.challenge.popup.StepMainPupop;
import com.belredex.allysian.ui.home.contests.voting.FragmentHelper;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;

public class ChallengeCategoryActivity extends BaseActivity implements ChallengeCategoryActivityPresenter.ChallengeCategoryView {

    /**
     * Shared instance whose title and challengeCompletion.title supply the header text in the two
     * modes.
     */
    private ChallengeManager challengeManager;

    @BindView(R.id.iv_Back)
    ImageView iv_Back;
    @BindView(R.id.iv_Imformation)
    ImageView iv_Imformation;
    @BindView(R.id.txt_scavenger_hunt_name)
    TextView txtTitle;
    private ChallengesCompletionsFragment challengesCompletionsFragment;
    private ChallengeStepsFragment challengeStepsFragment;
    private String challenge_id;
    private ChallengeCategoryActivityPresenter presenter;
    @BindView(R.id.flBack)
    LinearLayout flBack;
    @BindView(R.id.conversation_line_loading)
    ProgressBar lineLoadingUi;

    @BindView(R.id.txtSeeLess)
    TextView txtSeeLess;
    @BindView(R.id.ivCup)
    ImageView ivCup;

    private FragmentHelper fragmentHelper;
    /**
     * The white-label main color string, or null when no white-label presenter exists.
     */
    private String color_branding_link_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_completion);
        ButterKnife.bind(this);
        challengeManager = ChallengeManager.getInstance();
        // Must follow ButterKnife.bind, because it tints the bound header views.
        settingWhiteLabel();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves challenge_id null, which selects list mode in initFragment
            // and onClick.
            challenge_id = intent.getStringExtra("challengeid");
        }
        // Keeps the stack of pushed fragments for back navigation.
        fragmentHelper = new FragmentHelper(this, 0);
    }

    private void settingWhiteLabel() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            color_branding_link_color = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (color_branding_link_color != null && !color_branding_link_color.trim().isEmpty()) {
                int color = Color.parseColor(color_branding_link_color);
                iv_Back.setColorFilter(color);
                flBack.setBackgroundColor(color);
                iv_Imformation.setColorFilter(color);

                // setProgressTintList needs API 21; older versions tint the progress drawable with
                // SRC_IN instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ColorStateList colorStateList = ColorStateList.valueOf(color);
                    lineLoadingUi.setProgressTintList(colorStateList);
                } else {
                    PorterDuff.Mode mMode = PorterDuff.Mode.SRC_IN;
                    lineLoadingUi.getProgressDrawable().setColorFilter(color, mMode);
                }
            }
        }
    }

    public void setTitle(String str) {
        txtTitle.setText(str);
    }

    /**
     * true gives the list header: back and info icons hidden, cup and "see less" shown, title
     * uppercase. false gives the reverse, with a black title and no uppercase.
     */
    public void setUpHeader(boolean isListCategoryChallenges) {
        int visibility = isListCategoryChallenges ? View.GONE : View.VISIBLE;
        iv_Back.setVisibility(visibility);
        iv_Imformation.setVisibility(visibility);
        visibility = isListCategoryChallenges ? View.VISIBLE : View.GONE;
        ivCup.setVisibility(visibility);
        txtSeeLess.setVisibility(visibility);
        txtTitle.setAllCaps(isListCategoryChallenges);
        iv_Imformation.setVisibility(isListCategoryChallenges ? View.GONE : View.VISIBLE);
        // The list header uses color_branding_link_color when a white-label color is set.
        boolean useBranding = isListCategoryChallenges && color_branding_link_color != null && !color_branding_link_color.trim().isEmpty();
        txtTitle.setTextColor(useBranding ? Color.parseColor(color_branding_link_color) : Color.BLACK);
        // In detail mode, or without a branding color, the header falls back to the
        // color_header_step resource.
        flBack.setBackgroundColor(useBranding ? Color.parseColor(color_branding_link_color) : ResourcesCompat.getColor(getContext().getResources(), R.color.color_header_step, this.getTheme()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public NewBaseFragment[] initFragment() {
        // Holds one fragment, and only one of the two fragment fields is set, depending on
        // challenge_id.
        NewBaseFragment[] newFragments = new NewBaseFragment[1];
        if (TextUtils.isEmpty(challenge_id)) {
            challengesCompletionsFragment = ChallengesCompletionsFragment.newInstance(getApplicationContext(), this);
            newFragments[0] = challengesCompletionsFragment;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("challengeid", challenge_id);
            challengeStepsFragment = ChallengeStepsFragment.newInstance(getApplicationContext(), bundle, this);
            newFragments[0] = challengeStepsFragment;
            // Needs challengeManager.challengeCompletion to be set before the activity opens in
            // detail mode.
            setTitle(challengeManager.challengeCompletion.title);
            setUpHeader(false);
        }

        return newFragments;
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick({R.id.iv_Back, R.id.iv_Imformation, R.id.txtSeeLess})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_Imformation:
                showPopupStep();
                break;
            case R.id.iv_Back:
                // In list mode, the back icon shows only while a pushed detail is on screen, so it
                // restores the list header and then pops that detail.
                if (TextUtils.isEmpty(challenge_id)) {
                    setTitle(challengeManager.title);
                    setUpHeader(true);
                    back();
                } else {
                    super.onBackPressed();
                }
                break;
            case R.id.txtSeeLess:
                back();
                break;
        }
    }

    private void back() {
        // popFragment returns false when nothing is left to pop, and then the default back
        // handling runs.
        boolean hasFragment = fragmentHelper.popFragment();
        //when there is no fragment in stack
        if (!hasFragment) {
            super.onBackPressed();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    private void showPopupStep() {
        Bundle bundle = new Bundle();
        bundle.putString("challengeCategory_id", challenge_id);
        StepMainPupop stepMainPupop = StepMainPupop.newInstance(bundle);
        stepMainPupop.show(getSupportFragmentManager(), "fragment_dialog");
    }

    @Override
    public int getLayoutId() {
        return R.id.fl_layout_root;
    }

    @Override
    public FragmentManager setFragmentManager() {
        return getSupportFragmentManager();
    }

    public void pushFragment(NewBaseFragment newBaseFragment) {
        fragmentHelper.pushFragment(newBaseFragment);
    }

    /**
     * fragmentHelper is nulled after removal, so a second call skips it.
     */
    private void release() {
        if (fragmentHelper != null) {
            fragmentHelper.remove();
            fragmentHelper = null;
        }
        if (presenter != null) {
            presenter.unbindView(this);
        }

    }

    @Override
    public void onProgressUpdate(int percentage) {
        // The bar is made visible on the first update; later calls only move the progress.
        if (lineLoadingUi.getVisibility() != View.VISIBLE) {
            lineLoadingUi.setVisibility(View.VISIBLE);
        }
        lineLoadingUi.setProgress(percentage);
    }

    @Override
    public void onError() {
        lineLoadingUi.setVisibility(View.GONE);

    }

    /**
     * onFinish leaves the bar visible at 100, while only onError hides it.
     */
    @Override
    public void onFinish() {
        if (lineLoadingUi.getVisibility() != View.VISIBLE) {
            lineLoadingUi.setVisibility(View.VISIBLE);
        }
        lineLoadingUi.setProgress(100);
    }
}
