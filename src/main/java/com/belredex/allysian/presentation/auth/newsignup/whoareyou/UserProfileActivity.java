package com.belredex.allysian.presentation.auth.newsignup.whoareyou;

import android.os.Bundle;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.presentation.auth.newsignup.ToolbarActivity;
import com.belredex.allysian.presentation.auth.newsignup.whoareyouselect.WhoAreYouActivity;

import android.content.Intent;

import javax.inject.Inject;

/**
 * Sign-up step 2, after the location step: the user fills in their profile (UserProfileFragment:
 * name, handle, avatar, identity tags). When the fragment reports the step done, the "who are
 * you" step opens, with the same intent extras (a pending deep link or notification stays).
 */
public class UserProfileActivity extends ToolbarActivity implements UserProfileFragment.onUserProfileEventListener {

    @Inject
    WhiteLabelRepository whiteLabelRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_toolbar);
        SkylabApplication.getAppComponent().getLoginComponent().inject(this);
        initToolbar();
        hideSkip();
        resetSteps();
        setStep(2);
        if (savedInstanceState == null) {
            addFragment(R.id.fl_main, UserProfileFragment.newInstance());
        }
    }

    @Override
    public void nextEvent() {
        Intent intent = new Intent(this, WhoAreYouActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
