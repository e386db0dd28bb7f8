package com.belredex.allysian.presentation.auth.newsignup.whoareyouselect;

import android.os.Bundle;

import com.belredex.allysian.R;
import com.belredex.allysian.presentation.auth.newsignup.ToolbarActivity;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;

/**
 * Sign-up step where the user picks the tags that describe them (WhoAreYouFragment); the toolbar's
 * skip button is wired by the fragment. When the step is done the app's main screen opens.
 */
public class WhoAreYouActivity extends ToolbarActivity implements WhoAreYouFragment.onNextEventListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar);
        initToolbar();
        resetSteps();
        setStep(3);
        if (savedInstanceState == null) {
            addFragment(R.id.fl_main, WhoAreYouFragment.newInstance(new ArrayList<>()));
        }
    }

    @Override
    public void nextEvent() {
        Navigator.openMainOrSettingProfile(this, getIntent());
        finish();
    }
}
