package com.belredex.allysian.presentation.auth.newsignup.whoareyouselect;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import org.apmem.tools.layouts.FlowLayout;

public class WhoAreYouFragment_ViewBinding implements Unbinder {
  private WhoAreYouFragment target;

  private View ivNextView;

  @UiThread
  public WhoAreYouFragment_ViewBinding(final WhoAreYouFragment target, View source) {
    this.target = target;

    View view;
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_forth_arrow_next, "field 'ivNext' and method 'onButtonNextClick'");
    target.ivNext = Utils.castView(view, R.id.iv_forth_arrow_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.profileHolder, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoAreYouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFlow = null;
    target.progressBar = null;
    target.tvGuide = null;
    target.tvHeader = null;
    target.ivNext = null;
    target.scrollView = null;

    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
