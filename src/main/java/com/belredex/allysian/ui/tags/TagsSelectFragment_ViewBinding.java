package com.belredex.allysian.ui.tags;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belredex.allysian.R;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The ButterKnife binding of the target: its views from the layout; unbind releases them.
 */
public class TagsSelectFragment_ViewBinding implements Unbinder {
  private TagsSelectFragment target;

  @UiThread
  public TagsSelectFragment_ViewBinding(TagsSelectFragment target, View source) {
    this.target = target;

    target.recycler_Tags = Utils.findRequiredViewAsType(source, R.id.recycler_Tags, "field 'recycler_Tags'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_Tags = null;
    target.swipeRefreshLayout = null;
  }
}
