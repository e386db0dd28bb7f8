package com.belredex.allysian.ui.home.contests.voting.winners;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altazo.common.help.GlideHelp;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.ui.home.contests.voting.HeaderListener;
import com.belredex.allysian.ui.view.CirclePhoto;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The ButterKnife binding of the view: its views from the layout; unbind releases them.
 */
public class WinnersHeader_ViewBinding implements Unbinder {
  private WinnersHeader target;

  @UiThread
  public WinnersHeader_ViewBinding(WinnersHeader target) {
    this(target, target);
  }

  @UiThread
  public WinnersHeader_ViewBinding(WinnersHeader target, View source) {
    this.target = target;

    target.iv_Large_Photo = Utils.findRequiredViewAsType(source, R.id.iv_Large_Photo, "field 'iv_Large_Photo'", ImageView.class);
    target.iv_Avatar = Utils.findRequiredViewAsType(source, R.id.iv_Avatar, "field 'iv_Avatar'", CirclePhoto.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_Vote_Count = Utils.findRequiredViewAsType(source, R.id.tv_Vote_Count, "field 'tv_Vote_Count'", TextView.class);
    target.tv_Recent_Winners = Utils.findRequiredViewAsType(source, R.id.tv_Recent_Winners, "field 'tv_Recent_Winners'", TextView.class);
    target.tvWinners = Utils.findRequiredViewAsType(source, R.id.tvWinners, "field 'tvWinners'", TextView.class);
    target.ln_winner_title = Utils.findRequiredViewAsType(source, R.id.ln_winner_title, "field 'ln_winner_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinnersHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Large_Photo = null;
    target.iv_Avatar = null;
    target.tv_Name = null;
    target.tv_Vote_Count = null;
    target.tv_Recent_Winners = null;
    target.tvWinners = null;
    target.ln_winner_title = null;
  }
}
