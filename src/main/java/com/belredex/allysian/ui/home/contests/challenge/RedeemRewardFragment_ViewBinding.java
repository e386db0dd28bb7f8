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
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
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

/**
 * The ButterKnife binding of the target: its views and listeners from the layout; unbind releases them.
 */
public class RedeemRewardFragment_ViewBinding implements Unbinder {
  private RedeemRewardFragment target;
  private View btnRedeemView;
  private View ivCloseView;
  private View llShowMapView;
  private View llShowCallView;
  private View tvTermAndConditionsView;

  @UiThread
  public RedeemRewardFragment_ViewBinding(final RedeemRewardFragment target, View source) {
    this.target = target;

    View view;
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRedeem, "field 'btnRedeem' and method 'onClick'");
    target.btnRedeem = Utils.castView(view, R.id.btnRedeem, "field 'btnRedeem'", Button.class);
    btnRedeemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flUsePromo = Utils.findRequiredViewAsType(source, R.id.flUsePromo, "field 'flUsePromo'", FrameLayout.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.ivTick, "field 'ivTick'", ImageView.class);
    target.ibtnOpenWeb = Utils.findRequiredViewAsType(source, R.id.ibtnOpenWeb, "field 'ibtnOpenWeb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCodeRedeem = Utils.findRequiredViewAsType(source, R.id.tvCodeRedeem, "field 'tvCodeRedeem'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.llReedem = Utils.findRequiredViewAsType(source, R.id.llReedem, "field 'llReedem'", LinearLayout.class);
    target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurringView, "field 'blurringView'", BlurringView.class);
    view = Utils.findRequiredView(source, R.id.llShowMap, "field 'llShowMap' and method 'onClick'");
    target.llShowMap = Utils.castView(view, R.id.llShowMap, "field 'llShowMap'", LinearLayout.class);
    llShowMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShowCall, "field 'llShowCall' and method 'onClick'");
    target.llShowCall = Utils.castView(view, R.id.llShowCall, "field 'llShowCall'", LinearLayout.class);
    llShowCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.ivMap, "field 'ivMap'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvTermAndConditions, "field 'tvTermAndConditions' and method 'onClick'");
    target.tvTermAndConditions = Utils.castView(view, R.id.tvTermAndConditions, "field 'tvTermAndConditions'", TextView.class);
    tvTermAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCircle = null;
    target.tvTitle = null;
    target.tvExpirationDate = null;
    target.tvStreet = null;
    target.tvPhone = null;
    target.btnRedeem = null;
    target.flUsePromo = null;
    target.ivTick = null;
    target.ibtnOpenWeb = null;
    target.ivClose = null;
    target.tvCodeRedeem = null;
    target.ivBackground = null;
    target.llInfo = null;
    target.llReedem = null;
    target.blurringView = null;
    target.llShowMap = null;
    target.llShowCall = null;
    target.ivMap = null;
    target.ivCall = null;
    target.tvTermAndConditions = null;
    target.pbLoading = null;

    btnRedeemView.setOnClickListener(null);
    btnRedeemView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llShowMapView.setOnClickListener(null);
    llShowMapView = null;
    llShowCallView.setOnClickListener(null);
    llShowCallView = null;
    tvTermAndConditionsView.setOnClickListener(null);
    tvTermAndConditionsView = null;
  }
}
