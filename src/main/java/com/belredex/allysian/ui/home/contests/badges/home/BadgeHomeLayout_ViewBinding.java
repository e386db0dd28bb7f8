package com.belredex.allysian.ui.home.contests.badges.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.model.BadgeHome;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.view.DisableSwipeViewPager;
import com.belredex.allysian.utils.Navigator;
import info.hoang8f.android.segmented.SegmentedGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The ButterKnife binding of the view: its views and listeners from the layout; unbind releases them.
 */
public class BadgeHomeLayout_ViewBinding implements Unbinder {
  private BadgeHomeLayout target;
  private View txtSeeAllView;

  @UiThread
  public BadgeHomeLayout_ViewBinding(BadgeHomeLayout target) {
    this(target, target);
  }

  @UiThread
  public BadgeHomeLayout_ViewBinding(final BadgeHomeLayout target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.txtBunnyBrags, "field 'title'", TextView.class);
    target.segmentGroup = Utils.findRequiredViewAsType(source, R.id.segmentedUiView, "field 'segmentGroup'", SegmentedGroup.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", DisableSwipeViewPager.class);
    target.trainigTab = Utils.findRequiredViewAsType(source, R.id.rbCourses, "field 'trainigTab'", RadioButton.class);
    target.prizeTab = Utils.findRequiredViewAsType(source, R.id.rbRewards, "field 'prizeTab'", RadioButton.class);
    target.actionTab = Utils.findRequiredViewAsType(source, R.id.rbBadges, "field 'actionTab'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.txtSeeAll, "field 'txtSeeAll' and method 'onClick'");
    target.txtSeeAll = Utils.castView(view, R.id.txtSeeAll, "field 'txtSeeAll'", LinearLayout.class);
    txtSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BadgeHomeLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.segmentGroup = null;
    target.pbLoading = null;
    target.viewPager = null;
    target.trainigTab = null;
    target.prizeTab = null;
    target.actionTab = null;
    target.txtSeeAll = null;

    txtSeeAllView.setOnClickListener(null);
    txtSeeAllView = null;
  }
}
