/*
 * Shows the congratulation layout and finishes when its close button is tapped, a click the
 * binding class in this package routes to close().
 */
package com.belredex.allysian.ui.training.post;

import android.os.Bundle;

import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

public class CongratulationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulation);
    }

    @OnClick(R.id.btnClose)
    public void close() {
        finish();
    }
}
