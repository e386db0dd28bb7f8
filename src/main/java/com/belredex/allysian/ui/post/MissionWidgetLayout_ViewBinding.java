package com.belredex.allysian.ui.post;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.responses.MissionWidgetMetadata;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.LinkTo;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.ui.base.Inflatable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import java.text.NumberFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;

/**
 * The ButterKnife binding of the view: its views and listeners from the layout; unbind releases them.
 */
public class MissionWidgetLayout_ViewBinding implements Unbinder {
  private MissionWidgetLayout target;
  private View ivWinnerIconLeftView;
  private View ivWinnerIconRightView;
  private View tvWinnerTextView;
  private View tvDaysTextView;
  private View tvHourTextView;
  private View tvMinuteTextView;
  private View tvSecondTextView;
  private View ivTimerIconLeftView;
  private View ivTimerIconRightView;

  @UiThread
  public MissionWidgetLayout_ViewBinding(MissionWidgetLayout target) {
    this(target, target);
  }

  @UiThread
  public MissionWidgetLayout_ViewBinding(final MissionWidgetLayout target, View source) {
    this.target = target;

    View view;
    target.widgetBackground = Utils.findRequiredViewAsType(source, R.id.widgetBackground, "field 'widgetBackground'", View.class);
    target.headerBackground = Utils.findRequiredViewAsType(source, R.id.headerBackground, "field 'headerBackground'", View.class);
    target.timerBackground = Utils.findRequiredViewAsType(source, R.id.timerBackground, "field 'timerBackground'", View.class);
    target.grHeader = Utils.findRequiredViewAsType(source, R.id.grHeader, "field 'grHeader'", Group.class);
    target.grTimer = Utils.findRequiredViewAsType(source, R.id.grTimer, "field 'grTimer'", Group.class);
    target.grWinner = Utils.findRequiredViewAsType(source, R.id.grWinner, "field 'grWinner'", Group.class);
    view = Utils.findRequiredView(source, R.id.ivWinnerIconLeft, "field 'ivWinnerIconLeft' and method 'WinnerClicked'");
    target.ivWinnerIconLeft = Utils.castView(view, R.id.ivWinnerIconLeft, "field 'ivWinnerIconLeft'", ImageView.class);
    ivWinnerIconLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WinnerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWinnerIconRight, "field 'ivWinnerIconRight' and method 'WinnerClicked'");
    target.ivWinnerIconRight = Utils.castView(view, R.id.ivWinnerIconRight, "field 'ivWinnerIconRight'", ImageView.class);
    ivWinnerIconRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WinnerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWinnerText, "field 'tvWinnerText' and method 'WinnerClicked'");
    target.tvWinnerText = Utils.castView(view, R.id.tvWinnerText, "field 'tvWinnerText'", AppCompatTextView.class);
    tvWinnerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WinnerClicked();
      }
    });
    target.tvTimeRemainingText = Utils.findRequiredViewAsType(source, R.id.tvTimeRemainingText, "field 'tvTimeRemainingText'", AppCompatTextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tvDayCount, "field 'tvDayCount'", AppCompatTextView.class);
    target.tvHourCount = Utils.findRequiredViewAsType(source, R.id.tvHourCount, "field 'tvHourCount'", AppCompatTextView.class);
    target.tvMinuteCount = Utils.findRequiredViewAsType(source, R.id.tvMinuteCount, "field 'tvMinuteCount'", AppCompatTextView.class);
    target.tvSecondCount = Utils.findRequiredViewAsType(source, R.id.tvSecondCount, "field 'tvSecondCount'", AppCompatTextView.class);
    target.tvDayHourColon = Utils.findRequiredViewAsType(source, R.id.tvDayHourColon, "field 'tvDayHourColon'", AppCompatTextView.class);
    target.tvHourMinuteColon = Utils.findRequiredViewAsType(source, R.id.tvHourMinuteColon, "field 'tvHourMinuteColon'", AppCompatTextView.class);
    target.tvMinuteSecondColon = Utils.findRequiredViewAsType(source, R.id.tvMinuteSecondColon, "field 'tvMinuteSecondColon'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvDaysText, "field 'tvDaysText' and method 'TimerClicked'");
    target.tvDaysText = Utils.castView(view, R.id.tvDaysText, "field 'tvDaysText'", AppCompatTextView.class);
    tvDaysTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TimerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHourText, "field 'tvHourText' and method 'TimerClicked'");
    target.tvHourText = Utils.castView(view, R.id.tvHourText, "field 'tvHourText'", AppCompatTextView.class);
    tvHourTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TimerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMinuteText, "field 'tvMinuteText' and method 'TimerClicked'");
    target.tvMinuteText = Utils.castView(view, R.id.tvMinuteText, "field 'tvMinuteText'", AppCompatTextView.class);
    tvMinuteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TimerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSecondText, "field 'tvSecondText' and method 'TimerClicked'");
    target.tvSecondText = Utils.castView(view, R.id.tvSecondText, "field 'tvSecondText'", AppCompatTextView.class);
    tvSecondTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TimerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTimerIconLeft, "field 'ivTimerIconLeft' and method 'TimerClicked'");
    target.ivTimerIconLeft = Utils.castView(view, R.id.ivTimerIconLeft, "field 'ivTimerIconLeft'", ImageView.class);
    ivTimerIconLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TimerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTimerIconRight, "field 'ivTimerIconRight' and method 'TimerClicked'");
    target.ivTimerIconRight = Utils.castView(view, R.id.ivTimerIconRight, "field 'ivTimerIconRight'", ImageView.class);
    ivTimerIconRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TimerClicked();
      }
    });
    target.recyclerObjectives = Utils.findRequiredViewAsType(source, R.id.recyclerObjectives, "field 'recyclerObjectives'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionWidgetLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetBackground = null;
    target.headerBackground = null;
    target.timerBackground = null;
    target.grHeader = null;
    target.grTimer = null;
    target.grWinner = null;
    target.ivWinnerIconLeft = null;
    target.ivWinnerIconRight = null;
    target.tvWinnerText = null;
    target.tvTimeRemainingText = null;
    target.tvDayCount = null;
    target.tvHourCount = null;
    target.tvMinuteCount = null;
    target.tvSecondCount = null;
    target.tvDayHourColon = null;
    target.tvHourMinuteColon = null;
    target.tvMinuteSecondColon = null;
    target.tvDaysText = null;
    target.tvHourText = null;
    target.tvMinuteText = null;
    target.tvSecondText = null;
    target.ivTimerIconLeft = null;
    target.ivTimerIconRight = null;
    target.recyclerObjectives = null;

    ivWinnerIconLeftView.setOnClickListener(null);
    ivWinnerIconLeftView = null;
    ivWinnerIconRightView.setOnClickListener(null);
    ivWinnerIconRightView = null;
    tvWinnerTextView.setOnClickListener(null);
    tvWinnerTextView = null;
    tvDaysTextView.setOnClickListener(null);
    tvDaysTextView = null;
    tvHourTextView.setOnClickListener(null);
    tvHourTextView = null;
    tvMinuteTextView.setOnClickListener(null);
    tvMinuteTextView = null;
    tvSecondTextView.setOnClickListener(null);
    tvSecondTextView = null;
    ivTimerIconLeftView.setOnClickListener(null);
    ivTimerIconLeftView = null;
    ivTimerIconRightView.setOnClickListener(null);
    ivTimerIconRightView = null;
  }
}
