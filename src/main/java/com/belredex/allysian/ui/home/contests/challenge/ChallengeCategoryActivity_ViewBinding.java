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
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.home.contests.challenge.popup.StepMainPupop;
import com.belredex.allysian.ui.home.contests.voting.FragmentHelper;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class ChallengeCategoryActivity_ViewBinding implements Unbinder {
  private ChallengeCategoryActivity target;
  private View ivBackView;
  private View ivImformationView;
  private View txtSeeLessView;

  @UiThread
  public ChallengeCategoryActivity_ViewBinding(ChallengeCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeCategoryActivity_ViewBinding(final ChallengeCategoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Back, "field 'iv_Back' and method 'onClick'");
    target.iv_Back = Utils.castView(view, R.id.iv_Back, "field 'iv_Back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Imformation, "field 'iv_Imformation' and method 'onClick'");
    target.iv_Imformation = Utils.castView(view, R.id.iv_Imformation, "field 'iv_Imformation'", ImageView.class);
    ivImformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_scavenger_hunt_name, "field 'txtTitle'", TextView.class);
    target.flBack = Utils.findRequiredViewAsType(source, R.id.flBack, "field 'flBack'", LinearLayout.class);
    target.lineLoadingUi = Utils.findRequiredViewAsType(source, R.id.conversation_line_loading, "field 'lineLoadingUi'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.txtSeeLess, "field 'txtSeeLess' and method 'onClick'");
    target.txtSeeLess = Utils.castView(view, R.id.txtSeeLess, "field 'txtSeeLess'", TextView.class);
    txtSeeLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCup = Utils.findRequiredViewAsType(source, R.id.ivCup, "field 'ivCup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Back = null;
    target.iv_Imformation = null;
    target.txtTitle = null;
    target.flBack = null;
    target.lineLoadingUi = null;
    target.txtSeeLess = null;
    target.ivCup = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivImformationView.setOnClickListener(null);
    ivImformationView = null;
    txtSeeLessView.setOnClickListener(null);
    txtSeeLessView = null;
  }
}
