package com.belredex.allysian.ui.tags.categories;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.BindView;
import butterknife.internal.Utils;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.tags.TagsSelectFragment;
import com.belredex.allysian.ui.tags.TagsSelectFragment_ViewBinding;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.Adapter;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.CatagoryDataRequester;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.CategoryStatusListener;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.DataModel;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.OnCategoryClickListener;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.OnCategoryNavigationListener;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * The ButterKnife binding of the target: its views from the layout; unbind releases them.
 */
public class CategoryTagsSelectFragment_ViewBinding extends TagsSelectFragment_ViewBinding {
  private CategoryTagsSelectFragment target;

  @UiThread
  public CategoryTagsSelectFragment_ViewBinding(CategoryTagsSelectFragment target, View source) {
    super(target, source);

    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CategoryTagsSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    super.unbind();
  }
}
