package com.belredex.allysian.ui.challenges;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.CategoryResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecorationChannel;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import java.util.ArrayList;
import java.util.List;

/**
 * The ButterKnife binding of the target: its views from the layout; unbind releases them.
 */
public class ChallengeTabsFragment_ViewBinding implements Unbinder {
  private ChallengeTabsFragment target;

  @UiThread
  public ChallengeTabsFragment_ViewBinding(ChallengeTabsFragment target, View source) {
    this.target = target;

    target.rvChannels = Utils.findRequiredViewAsType(source, R.id.rvChannels, "field 'rvChannels'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeTabsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChannels = null;
    target.refreshLayout = null;
  }
}
