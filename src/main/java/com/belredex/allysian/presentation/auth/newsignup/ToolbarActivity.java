package com.belredex.allysian.presentation.auth.newsignup;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

/**
 * Base of the sign-up step screens: a toolbar with a skip button, the number of the current step
 * and one fragment container.
 */
public abstract class ToolbarActivity extends BaseActivity {

    private int step;

    /** Makes the layout's toolbar (when it has one) the action bar, without a title. */
    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    protected void hideSkip() {
        View skip = findViewById(R.id.tv_skip);
        if (skip != null) {
            skip.setVisibility(View.GONE);
        }
    }

    protected void showSkip() {
        View skip = findViewById(R.id.tv_skip);
        if (skip != null) {
            skip.setVisibility(View.VISIBLE);
        }
    }

    protected void resetSteps() {
        step = 0;
    }

    protected void setStep(int step) {
        this.step = step;
    }

    protected int getStep() {
        return step;
    }

    protected void addFragment(@IdRes int containerViewId, Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(containerViewId, fragment)
                .commit();
    }
}
