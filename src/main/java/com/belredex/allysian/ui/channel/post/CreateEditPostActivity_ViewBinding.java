package com.belredex.allysian.ui.channel.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.channel.createchannel.TagsCategoryMenuModel;
import com.belredex.allysian.ui.channel.createchannel.Tagsu421hannelMenuAdapter;
import com.belredex.allysian.ui.channel.post.model.MediaPostModel;
import com.belredex.allysian.ui.channel.post.model.PostBaseModel;
import com.belredex.allysian.ui.channel.post.model.TextPostModel;
import com.belredex.allysian.utils.UIUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.apmem.tools.layouts.FlowLayout;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class CreateEditPostActivity_ViewBinding implements Unbinder {
  private CreateEditPostActivity target;
  private View btAddItemView;

  @UiThread
  public CreateEditPostActivity_ViewBinding(CreateEditPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateEditPostActivity_ViewBinding(final CreateEditPostActivity target, View source) {
    this.target = target;

    View view;
    target.rvRecyclerContent = Utils.findRequiredViewAsType(source, R.id.rvRecyclerContent, "field 'rvRecyclerContent'", RecyclerView.class);
    target.rvTagsMenu = Utils.findRequiredViewAsType(source, R.id.rvTagsMenu, "field 'rvTagsMenu'", RecyclerView.class);
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btAddItem, "method 'onAddTypelick'");
    btAddItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTypelick();
      }
    });
    target.tagsHolder = Utils.findRequiredViewAsType(source, R.id.tagsHolder, "field 'tagsHolder'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEditPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerContent = null;
    target.rvTagsMenu = null;
    target.layoutFlow = null;
    target.tagsHolder = null;

    btAddItemView.setOnClickListener(null);
    btAddItemView = null;
  }
}
